package com.mimeno.im.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.im.ImResource;
import com.mimeno.im.entity.ChatHistoryBean;
import com.mimeno.im.entity.ChatTableInforBean;
import com.mimeno.im.util.DateTimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息首页的会话列表: one row per chat (name, last message, time, unread count), the topped chats
 * first.
 */
public class HomeImAdapter extends BaseQuickAdapter<ChatHistoryBean, BaseViewHolder> {

    /** How many chats at the top of the list are topped. */
    private int topCount;

    public HomeImAdapter() {
        super(ImResource.ImLayout.mimeno_im_item_home_chat, new ArrayList<ChatHistoryBean>());
    }

    @Override
    protected void convert(BaseViewHolder holder, ChatHistoryBean item) {
        holder.setText(ImResource.ImId.mimeno_im_home_chat_title, item.title == null ? "" : item.title);
        holder.setText(ImResource.ImId.mimeno_im_home_chat_content, item.content == null ? "" : item.content);
        holder.setText(ImResource.ImId.mimeno_im_home_chat_time,
                item.dataTime > 0 ? DateTimeUtil.formatChatListTime(item.dataTime) : "");
        holder.setText(ImResource.ImId.mimeno_im_home_chat_unread, item.chatNoRead > 99 ? "99+" : String.valueOf(item.chatNoRead));
        holder.setVisible(ImResource.ImId.mimeno_im_home_chat_unread, item.chatNoRead > 0 && item.dnd != 1);
        holder.setVisible(ImResource.ImId.mimeno_im_home_chat_dnd, item.dnd == 1);
        holder.getView(ImResource.ImId.mimeno_im_home_chat_layout).setBackgroundColor(item.topTime > 0 ? 0xFFF2F2F2 : 0xFFFFFFFF);
        ImageView head = holder.getView(ImResource.ImId.mimeno_im_home_chat_head);
        String url = item.chatPhotoUrl;
        if (!TextUtils.isEmpty(url) && url.contains(",")) {
            url = url.substring(0, url.indexOf(','));
        }
        if (TextUtils.isEmpty(url)) {
            head.setImageResource(item.type == 2 ? ImResource.Drawable2.mimeno_im_ic_default_group
                    : ImResource.Drawable2.mimeno_game_circle_default_head);
        } else {
            ImageLoaderUtil.display(mContext, url, head);
        }
    }

    public void setTopCount(int topCount) {
        this.topCount = topCount;
    }

    public int getTopCount() {
        return topCount;
    }

    private int indexOf(String tableName) {
        List<ChatHistoryBean> data = getData();
        for (int i = 0; i < data.size(); i++) {
            if (TextUtils.equals(data.get(i).tableName, tableName)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A chat with a new message moves to the top of the untopped chats (a topped one stays among
     * the topped); a chat not yet listed is added there.
     */
    public void updateChat(ChatHistoryBean chat) {
        List<ChatHistoryBean> data = getData();
        int old = indexOf(chat.tableName);
        if (old >= 0) {
            ChatHistoryBean was = data.remove(old);
            if (chat.title == null) {
                chat.title = was.title;
                chat.chatPhotoUrl = was.chatPhotoUrl;
                chat.chatUserId = was.chatUserId;
                chat.adminId = was.adminId;
                chat.groupType = was.groupType;
                chat.dnd = was.dnd;
            }
            if (was.topTime > 0 && old < topCount) {
                topCount--;
            }
        }
        int at = chat.topTime > 0 ? 0 : Math.min(topCount, data.size());
        if (chat.topTime > 0) {
            topCount++;
        }
        data.add(at, chat);
        notifyDataSetChanged();
    }

    /**
     * The name, head and settings of a listed chat from its card.
     */
    public void updateTableInfo(ChatTableInforBean info) {
        int i = indexOf(info.tableName);
        if (i < 0) {
            return;
        }
        ChatHistoryBean chat = getData().get(i);
        chat.title = info.title;
        chat.chatPhotoUrl = info.photoUrl;
        chat.chatUserId = info.chatUserId;
        chat.adminId = info.adminId;
        chat.groupType = info.groupType;
        chat.dnd = info.dnd;
        notifyItemChanged(i + getHeaderLayoutCount());
    }

    public void updateDnd(ChatTableInforBean info) {
        updateTableInfo(info);
    }

    public void removeChat(String tableName) {
        int i = indexOf(tableName);
        if (i >= 0) {
            if (i < topCount) {
                topCount--;
            }
            remove(i);
        }
    }

    public void clearUnread(int position) {
        ChatHistoryBean chat = getItem(position);
        if (chat != null && chat.chatNoRead != 0) {
            chat.chatNoRead = 0;
            notifyItemChanged(position + getHeaderLayoutCount());
        }
    }

    public void clearData() {
        topCount = 0;
        getData().clear();
        notifyDataSetChanged();
    }

    /**
     * The first chat after position with unread messages, searching from the top again after the
     * last one; -1 when none has any.
     */
    public int findNextUnread(int position) {
        List<ChatHistoryBean> data = getData();
        int n = data.size();
        for (int k = 1; k <= n; k++) {
            int i = (position + k) % n;
            if (data.get(i).chatNoRead > 0 && data.get(i).dnd != 1) {
                return i;
            }
        }
        return -1;
    }
}
