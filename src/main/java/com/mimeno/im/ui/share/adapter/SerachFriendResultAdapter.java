/*
 * Binds share-screen search results from a list that mixes chat-history entries and friend
 * entries. Each row gets an avatar, a display name and an optional group badge, chosen by the
 * item's runtime type. The content area is registered as a child click target so the host can
 * handle the tap.
 */
package com.mimeno.im.ui.share.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.app.market.util.RemarkNameManager;
import com.mimeno.common.entity.FriendsListBean;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.common.util.AvatarUtils;
import com.mimeno.common.view.CompositionAvatarView;
import com.mimeno.im.ImResource;
import com.mimeno.im.entity.ChatHistoryBean;
import com.mimeno.im.util.ImHelper;

public class SerachFriendResultAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public SerachFriendResultAdapter() {
        super(ImResource.ImLayout.mimeno_im_item_share_select_friend_list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object item) {
        TextView tv_name = baseViewHolder.getView(ImResource.ImId.tv_name);
        CompositionAvatarView cpv_image = (CompositionAvatarView) baseViewHolder.getView(ImResource.ImId.dev_iclap_iv_im_main_item_photo_pic);
        ImageView iv_room = baseViewHolder.getView(ImResource.ImId.mimeno_im_iv_room);
        if (item instanceof ChatHistoryBean) {
            ChatHistoryBean data = (ChatHistoryBean) item;
            AvatarUtils.setAvatarsFromString(cpv_image, data.chatPhotoUrl);
            // 2: group chat
            if (data.type == 2) {
                tv_name.setText(data.title);
            } else {// 设置备注名
                tv_name.setText(RemarkNameManager.getInstance().getRemarkName(data.chatUserId,
                        data.title));
            }

            // A result of 0 means no badge for this group type and id, so the icon is hidden.
            // Otherwise the icon is shown, which also undoes a GONE left on a recycled row.
            int groupImgResourceId = ImHelper.Companion.getGroupImgResourceId(data.groupType,data.groupId);
            if (groupImgResourceId == 0) {
                iv_room.setVisibility(View.GONE);
            } else {
                iv_room.setImageResource(groupImgResourceId);
                iv_room.setVisibility(View.VISIBLE);
            }
        }
        if (item instanceof FriendsListBean) {
            FriendsListBean data = (FriendsListBean) item;
            AvatarUtils.setAvatarsFromString(cpv_image, data.userImages);
            // A non-empty remark name wins: remarkName "" with userName "A" shows "A", and
            // remarkName "B" shows "B".
            tv_name.setText(TextUtils.isEmpty(data.remarkName) ? data.userName : data.remarkName);
            // Friend entries never carry a group badge, so the icon is always hidden for them.
            iv_room.setVisibility(View.GONE);
        }
        // This is registered on every bind, whatever the item type, so taps on the content area
        // reach the adapter's child-click handler.
        baseViewHolder.addOnClickListener(ImResource.ImId.rl_content);
    }

}
