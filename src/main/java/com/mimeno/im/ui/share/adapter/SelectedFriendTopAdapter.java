/*
 * Shows each picked chat as an avatar-only row in the selected-recipients strip, passing its photo
 * URL string to the avatar view.
 */
package com.mimeno.im.ui.share.adapter;

import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.common.util.AvatarUtils;
import com.mimeno.common.view.CompositionAvatarView;
import com.mimeno.im.ImResource;
import com.mimeno.im.entity.ChatHistoryBean;

public class SelectedFriendTopAdapter extends BaseQuickAdapter {

    public SelectedFriendTopAdapter() {
        super(ImResource.ImLayout.mimeno_im_share_selected_friend_top_list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        // Items must be ChatHistoryBean; any other type throws ClassCastException here.
        bindAvatar(baseViewHolder,(ChatHistoryBean) o);
    }

    /**
     * 加载头像
     */
    protected void bindAvatar(final BaseViewHolder holder, final ChatHistoryBean bean) {
        final CompositionAvatarView avatar =  holder.getView(ImResource.ImId.dev_iclap_iv_im_main_item_photo_pic);
        AvatarUtils.setAvatarsFromString(avatar, bean.chatPhotoUrl);
    }
}
