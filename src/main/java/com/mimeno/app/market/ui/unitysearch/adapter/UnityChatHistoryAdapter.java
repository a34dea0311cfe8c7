/*
 * Binds one row of chat-record search results in one of two shapes, fixed at construction. In
 * group mode each item is a conversation whose dataList holds its matching messages. The row then
 * shows the chat's name and avatar, plus either a match count or the single message. Otherwise
 * each item is one message, and the sender's name and avatar come from a map supplied through
 * setUserInfoMap. Rows use a plain linear layout helper and all share one view type.
 */
package com.mimeno.app.market.ui.unitysearch.adapter;

import android.text.Html;

import com.mimeno.app.market.R;
import com.mimeno.app.market.util.RemarkNameManager;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.mimeno.common.util.AvatarUtils;
import com.mimeno.common.view.CompositionAvatarView;
import com.mimeno.im.entity.ChatUserInfo;
import com.mimeno.im.entity.SearchChatHistoryBean;
import com.mimeno.im.util.ImHelper;
import com.mimeno.im.util.DateTimeUtil;

import java.util.List;
import java.util.Map;

public class UnityChatHistoryAdapter extends BaseQuickAdapter<SearchChatHistoryBean, BaseViewHolder> {

    /**
     * Set once in the constructor and checked for every row, so one instance never mixes the two
     * row shapes.
     */
    private boolean groupMode;
    /**
     * Keyed by user id and read only in the non-group branch. It must be set before rows are bound
     * there, because get is called on it directly.
     */
    private Map<String, ChatUserInfo> userInfoMap;

    public UnityChatHistoryAdapter(boolean groupMode) {
        super(R.layout.mimeno_main_unity_search_item_chat_record);
        this.groupMode = groupMode;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SearchChatHistoryBean searchChatHistoryBean) {
        bindChatHistory(baseViewHolder, searchChatHistoryBean);
    }

    public void setUserInfoMap(Map<String, ChatUserInfo> userInfoMap) {
        this.userInfoMap = userInfoMap;
    }

    protected void bindChatHistory(BaseViewHolder viewHolder, SearchChatHistoryBean item) {
        CompositionAvatarView avatarView = (CompositionAvatarView)
                viewHolder.getView(R.id.mimeno_main_search_chat_record_iv_head);
        if (groupMode) {
            // Type 2 chats show chatName as it is. Any other type goes through RemarkNameManager
            // for chatId, with chatName passed as the fallback.
            if (item.chatType == 2) {
                viewHolder.setText(R.id.mimeno_main_search_chat_record_tv_name, item.chatName);
            } else {
                viewHolder.setText(R.id.mimeno_main_search_chat_record_tv_name, RemarkNameManager.getInstance().getRemarkName(item.chatId, item.chatName));
            }
            AvatarUtils.setAvatarsFromString(avatarView, item.imageUrl);
            viewHolder.setVisible(R.id.mimeno_main_search_chat_record_iv_logo, ImHelper.Companion.hasGroupLogo(item.groupType));
            List<SearchChatHistoryBean> dataList = item.dataList;
            // With three matches, the content is the count format filled with 3 and the time is
            // blanked, since no single message time applies. With exactly one match, that
            // message's HTML-rendered text and formatted time are shown.
            if (dataList.size() > 1) {
                viewHolder.setText(R.id.mimeno_main_search_chat_record_tv_content, mContext.getString(R.string.mimeno_main_chat_record_count_format, dataList.size()));
                viewHolder.setText(R.id.mimeno_main_search_chat_record_tv_time, "");
            } else {
                viewHolder.setText(R.id.mimeno_main_search_chat_record_tv_content, Html.fromHtml(dataList.get(0).messageContent));
                viewHolder.setText(R.id.mimeno_main_search_chat_record_tv_time, DateTimeUtil.formatChatListTime(dataList.get(0).messageTime));
            }
        } else {
            ChatUserInfo userInfo = userInfoMap.get(item.userId);
            // A sender missing from the map gets an empty ChatUserInfo, so the row is still bound,
            // with the name and avatar taken from that object's default fields.
            if (userInfo == null) {
                userInfo = new ChatUserInfo();
            }
            viewHolder.setText(R.id.mimeno_main_search_chat_record_tv_name, userInfo.userName);
            AvatarUtils.setAvatarsFromString(avatarView, userInfo.userHead);
            viewHolder.setVisible(R.id.mimeno_main_search_chat_record_iv_logo, false);
            viewHolder.setText(R.id.mimeno_main_search_chat_record_tv_content, Html.fromHtml(item.messageContent));
            viewHolder.setText(R.id.mimeno_main_search_chat_record_tv_time, DateTimeUtil.formatChatListTime(item.messageTime));
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    /**
     * adapter的viewType
     *
     * @param position the position
     * @return view type
     */
    @Override
    public int getItemViewType(int position) {
        // Every position gets this one type, distinct from the values the other adapters in this
        // package return.
        return 0x0103;
    }
}
