/*
 * Shows search history strings, one text row each, through BaseQuickAdapter. It registers each
 * row's delete icon as a child click, so removal is left to the child-click listener set on this
 * adapter.
 */
package com.mimeno.circle.ui.favort.adapter;

import com.mimeno.circle.CircleResources;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;

public class SearchHistotyListAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public SearchHistotyListAdapter() {
        super(CircleResources.Layout2.mimeno_circle_search_history_list_itme);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, String item){
            helper.setText(CircleResources.Id.tv_search_content,item);
            helper.addOnClickListener(CircleResources.Id.img_delete_history);

    }
}
