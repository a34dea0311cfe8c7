/*
 * Binds rows of group member search results using the same row layout as the indexed list. The
 * catalog header is always hidden, and the member's userName is shown without remark-name lookup.
 * The avatar is loaded with rounded corners, or the default head is set when there is no icon.
 */
package com.mimeno.im.ui.groupinfo.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.im.ImResource;
import com.mimeno.im.ui.groupmanagement.entity.GroupManagementSC;

/**
 * 显示群成员
 */

public class SearchGroupMemberAdapter extends BaseQuickAdapter<GroupManagementSC.GroupMemberBean, BaseViewHolder> {

    public SearchGroupMemberAdapter() {
        super(ImResource.ImLayout.mimeno_im_item_group_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupManagementSC.GroupMemberBean item) {
        bindMember(helper, item);
    }


    protected void bindMember(BaseViewHolder helper, GroupManagementSC.GroupMemberBean item) {
        // The shared layout includes the catalog header, which is hidden on every row because
        // search results have no sections.
        helper.setVisible(ImResource.ImId.red_envelope_friend_list_item_catalog_title_ll, false);
        ImageView headIcon = (ImageView) helper.getView(ImResource.ImId.iv_head_portrait);
        if (!TextUtils.isEmpty(item.icon)) {
            ImageLoaderUtil.displayRoundedNoAnim(mContext, item.icon, headIcon,
                    ImResource.Drawable2.mimeno_game_circle_default_head, ImResource.Drawable2.mimeno_game_circle_default_head, 5);
        } else {
            headIcon.setImageResource(ImResource.Drawable2.mimeno_game_circle_default_head);
        }

        // The name is cleared when userName is empty.
        if (!TextUtils.isEmpty(item.userName)) {
            helper.setText(ImResource.ImId.tv_name, item.userName);
        } else {
            // Setting an empty string explicitly stops a recycled row from showing the previous
            // member's name.
            helper.setText(ImResource.ImId.tv_name, "");
        }

    }
}
