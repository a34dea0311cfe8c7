/*
 * Binds friend rows for a selection list: each row shows its catalog header only when its catalog
 * differs from the previous row's, an avatar from a URL or the default head, and a name. Selection
 * lives in selectedIds, which select and deselect change, while lockedIds comes in from outside.
 * Every bind recomputes the item's stateCode from those two lists and picks the checkbox image
 * from it. findCatalogPosition returns the index of the first row whose catalog starts with a
 * given character, or -1.
 */
package com.mimeno.im.ui.groupmanagement.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.common.entity.FriendsListBean;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.im.ImResource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择好友 Adapter
 */

public class SelectFriendAdapter extends BaseQuickAdapter<FriendsListBean,BaseViewHolder> {

    /**
     * Ids of checked friends, kept free of duplicates by select; rows show a change only after
     * they are bound again, since bindItem is the only reader.
     */
    private List<Integer> selectedIds;

    /**
     * Stays null until setLockedIds is called, which bindItem allows for; the list is kept by
     * reference, so later changes to it show on the next bind.
     */
    private List<Integer> lockedIds;

    /**
     * Catalog to the id of the row that last showed that catalog's header; filled only as rows are
     * bound.
     */
    private Map<String,Integer> catalogFirstIds = new HashMap<>();

    public void setLockedIds(List<Integer> ids){
        lockedIds = ids;
    }

    public void deselect(Integer id) {
        if (selectedIds.contains(id)) {
            // The argument is an Integer, so this removes by value, not by index.
            selectedIds.remove(id);
        }
    }

    public void select(Integer id) {
        if (!selectedIds.contains(id)) {
            selectedIds.add(id);
        }
    }

    public SelectFriendAdapter() {
        super(ImResource.ImLayout.mimeno_im_item_select_friend_list);
        selectedIds = new ArrayList<>();
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendsListBean item) {
        bindItem(helper,item);
    }

    protected void bindItem(BaseViewHolder helper, FriendsListBean item) {
        TextView titleTv = (TextView) helper.getView(ImResource.ImId.tv_title);
        ImageView headIv = (ImageView) helper.getView(ImResource.ImId.iv_head_icon);
        TextView nameTv = (TextView) helper.getView(ImResource.ImId.tv_name);
        String catalog = item.catalog ;
        // 每个分组标题只在该分组的第一个条目上显示
        int index = getData().indexOf(item);
        // indexOf matches by equals and gives -1 if absent, which also shows the header; catalogs
        // A, A, B show headers on rows 0 and 2.
        if ( index <= 0 || !TextUtils.equals(getData().get(index - 1).catalog, catalog) ) {
            helper.setVisible(ImResource.ImId.ll_title,true);
            titleTv.setText(item.catalog);
            this.catalogFirstIds.put(catalog ,item.id);
        } else {
            helper.setVisible(ImResource.ImId.ll_title,false);
        }
        if(!TextUtils.isEmpty(item.userImages)) {
            ImageLoaderUtil.displayBitmapWithSize(mContext,item.userImages, headIv,
                    ImResource.Drawable2.mimeno_game_circle_default_head,ImResource.Drawable2.mimeno_game_circle_default_head);
        } else {
            headIv.setImageResource(ImResource.Drawable2.mimeno_game_circle_default_head);
        }
        // A non-empty remark name wins over the user name.
        nameTv.setText(TextUtils.isEmpty(item.remarkName) ? item.userName : item.remarkName);
        // Selected is tested first, so an id that is both selected and locked shows as checked;
        // the state is written back into the item.
        if (selectedIds.contains(item.id)) {
            item.stateCode = 1;
        } else if(this.lockedIds != null && this.lockedIds.contains(item.id)){
            item.stateCode = 2;
        } else {
            item.stateCode = 0;
        }

        switch (item.stateCode) {
            case 0:
                helper.setImageResource(ImResource.ImId.cb_friend_selected_status, ImResource.Drawable2.mimeno_im_checkbox_not_checked);
                break;
            case 1:
                helper.setImageResource(ImResource.ImId.cb_friend_selected_status, ImResource.Drawable2.mimeno_im_checkbox_checked);
                break;
            case 2:
                helper.setImageResource(ImResource.ImId.cb_friend_selected_status, ImResource.Drawable2.mimeno_im_checkbox_unchecked);
                break;
            default:
                break;
        }
        // Taps on the row content reach the adapter's child-click listener.
        helper.addOnClickListener(ImResource.ImId.rl_content);
    }

    public int findCatalogPosition(int charCode){
        for(int i=0;i<getDataCount();i++){
            FriendsListBean b = getData().get(i);
            // Needs a non-null, non-empty catalog; a catalog "b" matches charCode 66.
            if (b.catalog.toUpperCase().charAt(0) == charCode){
                return i;
            }
        }
        return -1;
    }

}
