/*
 * Binds member rows in the selected-friend layout, showing only each member's avatar. The icon URL
 * is loaded at size through ImageLoaderUtil, with the default round head as both placeholder and
 * error image. Rows without an icon get the default head directly, which also replaces any image
 * left from a recycled row.
 */
package com.mimeno.im.ui.groupinfo.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.im.ImResource;
import com.mimeno.im.ui.groupmanagement.entity.GroupManagementSC;

public class SelectedGroupMemberAdapter extends BaseQuickAdapter<GroupManagementSC.GroupMemberBean, BaseViewHolder> {

    public SelectedGroupMemberAdapter() {
        super(ImResource.ImLayout.mimeno_im_item_selected_friend_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupManagementSC.GroupMemberBean item) {
        bindMember(helper, item);
    }

    protected void bindMember(BaseViewHolder helper, GroupManagementSC.GroupMemberBean item) {
        ImageView headIcon = (ImageView) helper.getView(ImResource.ImId.iv_head_portrait);
        if (!TextUtils.isEmpty(item.icon)) {
            ImageLoaderUtil.displayBitmapWithSize(mContext, item.icon, headIcon,
                    ImResource.Drawable2.mimeno_game_circle_default_head, ImResource.Drawable2.mimeno_game_circle_default_head);
        } else {
            headIcon.setImageResource(ImResource.Drawable2.mimeno_game_circle_default_head);
        }

    }
}
