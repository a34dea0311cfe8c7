/*
 * Binds group member rows that carry a checkbox, showing avatar, name and selection state. The
 * caller passes in the layout id and supplies the selection state through setSelectedMap, as a map
 * keyed by member cpaUserId. Every bind reads that map, so it must be set before any row binds.
 */
package com.mimeno.im.ui.groupinfo.adapter;

import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.RemarkNameManager;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.im.ImResource;
import com.mimeno.im.ui.groupmanagement.entity.GroupManagementSC;

import java.util.HashMap;

/**
 * 可勾选的群成员列表
 */

public class ChatMemberGroupListAdapter extends BaseQuickAdapter<GroupManagementSC.GroupMemberBean, BaseViewHolder> {

    public ChatMemberGroupListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    /**
     * The map is held by reference, so changes the caller makes to it appear the next time each
     * row binds.
     */
    private HashMap<Integer, Boolean> selectedMap;

    public void setSelectedMap(HashMap<Integer, Boolean> selectedMap) {
        this.selectedMap = selectedMap;
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupManagementSC.GroupMemberBean item) {
        bindMember(helper, item);
    }

    protected void bindMember(BaseViewHolder helper, GroupManagementSC.GroupMemberBean item) {
        ImageView headIcon = (ImageView) helper.getView(ImResource.ImId.iv_head_icon);
        // Without an icon URL the default round head is set directly, which also replaces an image
        // left over from a recycled row.
        if (!TextUtils.isEmpty(item.icon)) {
            ImageLoaderUtil.displayBitmapWithSize(mContext, item.icon, headIcon,
                    ImResource.Drawable2.mimeno_game_circle_default_head, ImResource.Drawable2.mimeno_game_circle_default_head);
        } else {
            headIcon.setImageResource(ImResource.Drawable2.mimeno_game_circle_default_head);
        }

        TextView userName = (TextView) helper.getView(ImResource.ImId.tv_name);
        String name = String.valueOf(item.cpaUserId);
        // Both the user id and userName go to RemarkNameManager, and the name it returns is the
        // one displayed.
        name = RemarkNameManager.getInstance().getRemarkName(name, item.userName);
        userName.setText(name);
        helper.setChecked(ImResource.ImId.cb_friend_selected_status, selectedMap.get(item.cpaUserId));

        // Clicks on rl_content are reported through the adapter's child-click listener.
        helper.addOnClickListener(ImResource.ImId.rl_content);
    }
}
