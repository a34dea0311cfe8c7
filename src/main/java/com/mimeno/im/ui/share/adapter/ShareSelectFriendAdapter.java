/*
 * Lists recent chats as share targets and tracks which ones the user has picked. selectMode and
 * selectedChats are shared state that is read while binding. setSelectMode rebinds every row to
 * show or hide its checkbox. selectChat and deselectChat only edit the list, so the caller must
 * refresh rows for the ticks to follow. Names and group badges follow the same rules as the
 * search-result rows.
 */
package com.mimeno.im.ui.share.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.app.market.util.RemarkNameManager;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.common.util.AvatarUtils;
import com.mimeno.common.view.CompositionAvatarView;
import com.mimeno.im.ImResource;
import com.mimeno.im.entity.ChatHistoryBean;
import com.mimeno.im.util.ImHelper;

import java.util.ArrayList;
import java.util.List;

public class ShareSelectFriendAdapter extends BaseQuickAdapter {
    //是否是选择模式
    private boolean selectMode = false;

    //已选择的 Chatlist
    private List<ChatHistoryBean> selectedChats = new ArrayList<>();


    public ShareSelectFriendAdapter() {
        super(ImResource.ImLayout.mimeno_im_item_share_select_friend_list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
      // Every item must be a ChatHistoryBean, because the cast fails on anything else.
      bindChatItem(baseViewHolder,(ChatHistoryBean) o);
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        // Rebinds all rows so each checkbox shows or hides at once.
        notifyDataSetChanged();
    }

    /**
     * 把chat从已选取的列表移除
     */
    public void deselectChat(ChatHistoryBean chat) {
        if (selectedChats.contains(chat)) {
            selectedChats.remove(chat);
        }
    }

    /**
     * 把chat增加到已选取的列表
     */
    public void selectChat(ChatHistoryBean chat) {
        // The contains check keeps duplicates out, so repeated taps add the chat only once.
        if (!selectedChats.contains(chat)) {
            selectedChats.add(chat);
        }
    }

    /**
     * 加载Chat信息
     */
    protected void bindChatItem(final BaseViewHolder holder, final ChatHistoryBean bean) {
        TextView tv_name = holder.getView(ImResource.ImId.tv_name);
        final CheckBox checkBox = holder.getView(ImResource.ImId.cb_friend_selected_status);
        CompositionAvatarView cpv_image = holder.getView(ImResource.ImId.dev_iclap_iv_im_main_item_photo_pic);
        ImageView iv_room = holder.getView(ImResource.ImId.mimeno_im_iv_room);

        if (selectMode) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }
        // The checked state is set even while the box is hidden, so a recycled row never carries
        // another chat's tick into select mode.
        checkBox.setChecked(selectedChats.contains(bean));

        AvatarUtils.setAvatarsFromString(cpv_image, bean.chatPhotoUrl);
        // 2: group chat
        if (bean.type == 2) {
            tv_name.setText(bean.title);
        } else {// 设置备注名
            tv_name.setText(RemarkNameManager.getInstance().getRemarkName(bean.chatUserId,
                    bean.title));
        }

        // A value of 0 hides the badge; any other id is drawn and made visible.
        int groupImgResouceId = ImHelper.Companion.getGroupImgResourceId(bean.groupType,bean.groupId);
        if (groupImgResouceId == 0) {
            iv_room.setVisibility(View.GONE);
        } else {
            iv_room.setImageResource(groupImgResouceId);
            iv_room.setVisibility(View.VISIBLE);
        }
        holder.addOnClickListener(ImResource.ImId.rl_content);
    }
}
