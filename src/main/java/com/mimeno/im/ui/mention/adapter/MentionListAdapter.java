/*
 * Renders each group member as a row with an avatar and a name. convert passes each item to
 * bindMember. When the member has an icon URL, bindMember loads it as a rounded image. Otherwise
 * it sets the default circular head directly, so a recycled row without an icon never keeps an
 * earlier member's picture.
 */
package com.mimeno.im.ui.mention.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.im.ImResource;
import com.mimeno.im.ui.groupmanagement.entity.GroupManagementSC;

/**
 * <p>
 * @人列表适配器
 */

public class MentionListAdapter extends BaseQuickAdapter<GroupManagementSC.GroupMemberBean, BaseViewHolder> {

    public MentionListAdapter() {
        super(ImResource.ImLayout.mimeno_im_item_mention_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupManagementSC.GroupMemberBean item) {
        bindMember(helper, item);
    }

    protected void bindMember(BaseViewHolder helper, GroupManagementSC.GroupMemberBean groupMemberBean) {
        ImageView ivImage = helper.getView(ImResource.ImId.iv_head_icon);
        TextView nickname = helper.getView(ImResource.ImId.tv_name);

        if (!TextUtils.isEmpty(groupMemberBean.icon)) {
            // The default head serves as both the placeholder and the error image while the URL
            // loads.
            ImageLoaderUtil.displayRoundedNoAnim(mContext, groupMemberBean.icon, ivImage,
                    ImResource.Drawable2.mimeno_game_circle_default_head, ImResource.Drawable2.mimeno_game_circle_default_head, 5);
        } else {
            ivImage.setImageResource(ImResource.Drawable2.mimeno_game_circle_default_head);
        }

        // A null userName shows as empty text.
        nickname.setText(groupMemberBean.userName);
    }
}
