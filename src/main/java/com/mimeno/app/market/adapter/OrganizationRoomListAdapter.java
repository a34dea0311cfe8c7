/*
 * Binds chat room items into list rows that show an owner, full or joinable badge, composite
 * avatar, name, amount, member count and friend count. convert casts each item to RoomItemBean and
 * bindViews fills the row, then registers child click ids so that the base adapter's child-click
 * listener can tell which part of the row was tapped.
 */
package com.mimeno.app.market.adapter;

import android.text.TextUtils;

import com.mimeno.app.market.MarketResources.Id;
import com.mimeno.app.market.MarketResources.Layout2;
import com.mimeno.app.market.MarketResources.Strings;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.common.util.AvatarUtils;
import com.mimeno.common.view.CompositionAvatarView;
import com.mimeno.im.entity.trueword.RoomItemBean;

import java.text.DecimalFormat;

public class OrganizationRoomListAdapter extends BaseQuickAdapter {

    /**
     * Always shows two decimals, so 3.5 becomes "3.50" before it is inserted into the amount
     * string.
     */
    private DecimalFormat moneyFormat = new DecimalFormat("0.00");

    public OrganizationRoomListAdapter() {
        super(Layout2.mimeno_organization_room_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        RoomItemBean data = (RoomItemBean) item;
        bindViews(helper, data);
    }

    protected void bindViews(BaseViewHolder holder, RoomItemBean itemData) {
        // 状态  1=房间人满   2=进行中（可加入）
        if (itemData.selfGroup) {
            holder.setVisible(Id.trueword_list_host_room, true);
            holder.setVisible(Id.trueword_list_join_room, false);
            holder.setVisible(Id.trueword_list_full_room, false);
        } else if (itemData.status == 1) {
            holder.setVisible(Id.trueword_list_host_room, false);
            holder.setVisible(Id.trueword_list_join_room, false);
            holder.setVisible(Id.trueword_list_full_room, true);
        } else if (itemData.status == 2) {
            holder.setVisible(Id.trueword_list_host_room, false);
            holder.setVisible(Id.trueword_list_join_room, true);
            holder.setVisible(Id.trueword_list_full_room, false);
        }

        CompositionAvatarView avatarView = holder.getView(Id.trueword_room_list_user_icon);
        // With null as the last argument, the default handling is left to
        // AvatarUtils.setAvatarsWithDefault.
        AvatarUtils.setAvatarsWithDefault(avatarView, itemData.iconList,
                null);
        if (!TextUtils.isEmpty(itemData.groupName)) {
            holder.setText(Id.trueword_room_list_hostname, itemData.groupName);
        } else {
            // The name is cleared explicitly so that a recycled row does not keep another room's
            // name.
            holder.setText(Id.trueword_room_list_hostname, "");
        }

        if (!TextUtils.isEmpty(String.valueOf(itemData.addMoney))) {
            holder.setText(Id.trueword_room_list_redbag_money,
                    mContext.getString(Strings.mimeno_organization_trueword_yuan_format, moneyFormat.format(itemData.addMoney)));
        }

        if (!TextUtils.isEmpty(String.valueOf(itemData.currMemberNumber)) && !TextUtils.isEmpty(String.valueOf
                (itemData.memberNumberTop))) {
            // The format string receives the current member count and then the maximum, in that
            // order.
            holder.setText(Id.trueword_list_room_size,
                    mContext.getString(Strings.mimeno_organization_trueword_group_number, itemData.currMemberNumber,
                            itemData.memberNumberTop));
        }

        if (!TextUtils.isEmpty(String.valueOf(itemData.friendNum))) {
            holder.setText(Id.trueword_list_friend_num,
                    mContext.getString(Strings.mimeno_organization_trueword_friends_number, itemData.friendNum));
        }

        // Registers the row's content area, both action badges and the right-side view; taps on
        // them go to the adapter's child-click listener instead of the item click.
        holder.addOnClickListener(Id.content);
        holder.addOnClickListener(Id.trueword_list_host_room);
        holder.addOnClickListener(Id.trueword_list_join_room);

        holder.addOnClickListener(Id.right);
    }
}
