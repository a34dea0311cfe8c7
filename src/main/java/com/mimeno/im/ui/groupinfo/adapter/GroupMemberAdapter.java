/*
 * Binds the grid of group member avatars, where a bean's type field also marks action tiles. Type
 * 2 shows the add-member icon and type 3 the remove-member icon, and both hide the name. Any other
 * type is a real member, shown with its icon string or the default head, and with a name that
 * ImHelper picks for the group type.
 */
package com.mimeno.im.ui.groupinfo.adapter;

import android.text.TextUtils;

import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.common.util.AvatarUtils;
import com.mimeno.common.view.CompositionAvatarView;
import com.mimeno.im.ImResource;
import com.mimeno.im.ui.groupmanagement.entity.GroupManagementSC;
import com.mimeno.im.util.ImHelper;

/**
 * 作用描述:群成员头像适配器
 */
public class GroupMemberAdapter extends BaseQuickAdapter<GroupManagementSC.GroupMemberBean, BaseViewHolder> {

    private boolean isManager;
    /**
     * Passed to ImHelper.getMemberDisplayName, so the displayed name depends on the group type.
     */
    private int groupType;

    public GroupMemberAdapter(boolean isManager, int groupType) {
        super(ImResource.ImLayout.mimeno_im_item_group_member);
        this.isManager = isManager;
        this.groupType = groupType;
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupManagementSC.GroupMemberBean item) {
        bindMember(helper, item);
    }

    protected void bindMember(BaseViewHolder helper, GroupManagementSC.GroupMemberBean item) {
        CompositionAvatarView imageView = (CompositionAvatarView) helper.getView(ImResource.ImId.iv_head_portrait);
        if (item.type == 2) {//加群
            AvatarUtils.setAvatars(imageView, new int[]{ImResource.Drawable2.mimeno_im_ic_add_member_new});
            helper.setVisible(ImResource.ImId.tv_name, false);
        } else if (item.type == 3) {//减群
            AvatarUtils.setAvatars(imageView, new int[]{ImResource.Drawable2.mimeno_im_ic_delete_member});
            helper.setVisible(ImResource.ImId.tv_name, false);
        } else {
            if (!TextUtils.isEmpty(item.icon)) {
                // The whole icon string is handed to AvatarUtils, which fills the composite avatar
                // view from it.
                AvatarUtils.setAvatarsFromString(imageView, item.icon);
            } else {
                AvatarUtils.setAvatars(imageView, new int[]{ImResource.Drawable2.mimeno_game_circle_default_head});
            }
            helper.setText(ImResource.ImId.tv_name, ImHelper.Companion.getMemberDisplayName(groupType, item));
            // The name is made visible again because a recycled row may last have held an action
            // tile with its name hidden.
            helper.setVisible(ImResource.ImId.tv_name, true);
        }
    }

}
