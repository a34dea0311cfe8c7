/*
 * Shows plain strings one per row, each with a delete button whose clicks go to the adapter's
 * child-click callback; rows whose text is empty or only whitespace are hidden.
 */
package com.mimeno.music.adapter;

import android.text.TextUtils;

import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.common.res.ResourceIds;

import java.util.ArrayList;

public class PublishRecordListAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public PublishRecordListAdapter() {
        super(ResourceIds.Layout2.mimeno_common_publish_list_item,new ArrayList<String>());
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindView(helper,item);
    }

    protected void bindView(BaseViewHolder holder, String item) {
        holder.setText(ResourceIds.Id.title,item);
        holder.addOnClickListener(ResourceIds.Id.mimeno_circle_publish_delete_btn);

        // Both visibility states are set because rows are recycled; a blank string hides the row's
        // root layout and the mimeno_circle_didv_view view.
        if(TextUtils.isEmpty(item.trim())) {
            holder.setVisible(ResourceIds.Id.mimeno_common_publish_root_ll,false);
            holder.setVisible(ResourceIds.Id.mimeno_circle_didv_view,false);

        } else {
            holder.setVisible(ResourceIds.Id.mimeno_common_publish_root_ll,true);
            holder.setVisible(ResourceIds.Id.mimeno_circle_didv_view,true);
        }
    }
}
