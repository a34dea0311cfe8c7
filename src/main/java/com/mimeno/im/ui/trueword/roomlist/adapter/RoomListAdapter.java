/*
 * Binds room entries into rows of a room list. Each row takes one of three states: the user's own
 * room shows the host badge on a highlighted background, status 1 shows the full marker, and
 * status 2 shows the join button, both on the common background. The row then fills avatars, the
 * group name, an amount with two decimals, the member count against its cap and the friend count
 * through string resources. The host and join views are registered as child click targets, so taps
 * on them reach the base adapter's child-click listener.
 */
package com.mimeno.im.ui.trueword.roomlist.adapter;

import android.text.TextUtils;

import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.common.util.AvatarUtils;
import com.mimeno.common.view.CompositionAvatarView;
import com.mimeno.im.ImResource;
import com.mimeno.im.entity.trueword.RoomItemBean;

import java.text.DecimalFormat;

/**
 * 心声房间详情页房间列表
 */

public class RoomListAdapter extends BaseQuickAdapter<RoomItemBean, BaseViewHolder> {
    /**
     * Only the layout is passed, so the adapter starts without data.
     */
    public RoomListAdapter() {
        super(ImResource.ImLayout.mimeno_im_trueword_room_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomItemBean item) {
        bindRoom(helper, item);
    }

    protected void bindRoom(BaseViewHolder holder, RoomItemBean bean) {
        // selfGroup is checked first, so an own room shows the host state whatever its status.
        if (bean.selfGroup) {
            holder.setVisible(ImResource.ImId.trueword_list_host_room, true);
            holder.setVisible(ImResource.ImId.trueword_list_join_room, false);
            holder.setVisible(ImResource.ImId.trueword_list_full_room, false);
            holder.setBackgroundRes(ImResource.ImId.trueword_room_list_item_rl, ImResource.Drawable2.mimeno_im_most_money_room_bg);
        } else {
            // A status other than 1 or 2 changes no visibility here; only the common background
            // set below is applied.
            if (bean.status == 1) {
                holder.setVisible(ImResource.ImId.trueword_list_host_room, false);
                holder.setVisible(ImResource.ImId.trueword_list_join_room, false);
                holder.setVisible(ImResource.ImId.trueword_list_full_room, true);
                holder.setBackgroundRes(ImResource.ImId.trueword_room_list_item_rl, ImResource.Drawable2.mimeno_im_room_list_common_item_bg);
            } else if (bean.status == 2) {
                holder.setVisible(ImResource.ImId.trueword_list_host_room, false);
                holder.setVisible(ImResource.ImId.trueword_list_join_room, true);
                holder.setVisible(ImResource.ImId.trueword_list_full_room, false);
                holder.setBackgroundRes(ImResource.ImId.trueword_room_list_item_rl, ImResource.Drawable2.mimeno_im_room_list_common_item_bg);
            }
            holder.setBackgroundRes(ImResource.ImId.trueword_room_list_item_rl, ImResource.Drawable2.mimeno_im_room_list_common_item_bg);
        }

        // Avatars come from iconList through AvatarUtils, with null as the last argument.
        AvatarUtils.setAvatarsWithDefault((CompositionAvatarView) holder.getView(ImResource.ImId.trueword_room_list_user_icon), bean.iconList, null);
        // A null or empty groupName shows as an empty name.
        holder.setText(ImResource.ImId.trueword_room_list_hostname, TextUtils.isEmpty(bean.groupName) ? "" : bean.groupName);
        // addMoney goes through moneyFormat before it is put into the yuan string resource. For
        // example, 3.5 becomes "3.50" and 12 becomes "12.00".
        holder.setText(ImResource.ImId.trueword_room_list_redbag_size, mContext.getString(ImResource.ImString.mimeno_im_trueword_room_yuan_format, moneyFormat.format(bean.addMoney)));
        // The current member count and the cap are passed as two format arguments of one string
        // resource.
        holder.setText(ImResource.ImId.trueword_list_room_size, mContext.getString(ImResource.ImString.mimeno_im_trueword_group_number, bean.currMemberNumber, bean.memberNumberTop));
        holder.setText(ImResource.ImId.trueword_list_friend_num, mContext.getString(ImResource.ImString.mimeno_im_trueword_friends_number, bean.friendNum));

        // Registering both ids lets the child-click listener tell a host tap from a join tap by
        // view id. The full marker is not registered.
        holder.addOnClickListener(ImResource.ImId.trueword_list_host_room);
        holder.addOnClickListener(ImResource.ImId.trueword_list_join_room);
    }

    /**
     * One DecimalFormat serves every row. The pattern 0.00 keeps at least one integer digit and
     * exactly two decimals, so 0.5 becomes "0.50".
     */
    private DecimalFormat moneyFormat = new DecimalFormat("0.00");
}
