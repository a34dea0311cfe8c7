/*
 * Binds the indexed member list. Each row shows an avatar and a name, and the first row of each
 * catalog letter also shows a section header with that letter. The section logic needs the data
 * already sorted by catalog and every bean to have a non-empty catalog, which
 * ShowMoreGroupInfoActivity arranges before setNewData. findCatalogPosition serves both the header
 * check here and the side-bar scroll in the activity.
 */
package com.mimeno.im.ui.groupinfo.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.RemarkNameManager;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.im.ImResource;
import com.mimeno.im.ui.groupmanagement.entity.GroupManagementSC;

/**
 * 显示群成员列表
 */

public class GroupMemberListAdapter extends BaseQuickAdapter<GroupManagementSC.GroupMemberBean, BaseViewHolder> {

    /**
     * When true, userName is shown as it is; when false, the name goes through RemarkNameManager
     * together with the user id.
     */
    private boolean isRealName;

    public GroupMemberListAdapter(boolean isRealName) {
        super(ImResource.ImLayout.mimeno_im_item_group_list);
        this.isRealName = isRealName;
    }

    /**
     * These are overwritten on every bind with the views of the row being bound, so they refer
     * only to that row.
     */
    private LinearLayout catalogTitleLayout;
    private TextView catalogText;

    @Override
    protected void convert(BaseViewHolder helper, GroupManagementSC.GroupMemberBean item) {
        bindMember(helper, item);
    }

    protected void bindMember(BaseViewHolder helper, GroupManagementSC.GroupMemberBean item) {
        catalogTitleLayout = (LinearLayout) helper.getView(ImResource.ImId.red_envelope_friend_list_item_catalog_title_ll);
        catalogText = (TextView) helper.getView(ImResource.ImId.red_envelope_friend_list_item_catalog);
        ImageView headIcon = (ImageView) helper.getView(ImResource.ImId.iv_head_portrait);
        if (!TextUtils.isEmpty(item.icon)) {
            // Loads the icon with a corner radius of 5 and no animation, falling back to the
            // default head.
            ImageLoaderUtil.displayRoundedNoAnim(mContext, item.icon, headIcon,
                    ImResource.Drawable2.mimeno_game_circle_default_head, ImResource.Drawable2.mimeno_game_circle_default_head, 5);
        } else {
            headIcon.setImageResource(ImResource.Drawable2.mimeno_game_circle_default_head);
        }

        if (isRealName) {
            helper.setText(ImResource.ImId.tv_name, item.userName);
        } else {
            String name = String.valueOf(item.cpaUserId);
            name = RemarkNameManager.getInstance().getRemarkName(name, item.userName);
            helper.setText(ImResource.ImId.tv_name, name);
        }

        // A row shows the header only if it is the first row with its catalog letter. E.g. with
        // catalogs [A, A, B], row 1 finds A at 0 and hides the header, while row 2 finds B at 2
        // and shows "B".
        int position = helper.getAdapterPosition();
        int catalog = getCatalogChar(position);
        int posi = findCatalogPosition(catalog);

        if (position == posi) {
            catalogTitleLayout.setVisibility(View.VISIBLE);
            GroupManagementSC.GroupMemberBean bean = getData().get(position);
            catalogText.setText(bean.catalog);
        } else {
            // The header must be hidden on every other row because views are recycled from rows
            // that showed one.
            catalogTitleLayout.setVisibility(View.GONE);
        }

    }

    /**
     * 获取catalog中第一个字母的ASCII值（A--Z：65-90）
     */
    public int getCatalogChar(int position) {
        // Rows with catalog "#" give 35, which findCatalogPosition matches like any letter.
        return getData().get(position).catalog.charAt(0);
    }

    /**
     * 根据catalog的首字母的Ascii值查找对应的位置，存在返回位置，不存在返回-1
     */

    public int findCatalogPosition(int catalogChar) {
        // Scans from the top, so each call can cost up to the list size and returns the earliest
        // match. The catalog is upper-cased before the comparison, so a lower-case catalog still
        // matches an upper-case letter.
        for (int i = 0; i < getDataCount(); i++) {
            if (getData().get(i).catalog.toUpperCase().charAt(0) == catalogChar) {
                return i;
            }
        }
        return -1;
    }
}
