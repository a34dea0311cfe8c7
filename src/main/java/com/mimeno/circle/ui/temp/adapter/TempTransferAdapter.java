/*
 * Binds the two row kinds of the transfer grid: type 1 rows show a header name, and type 2 rows
 * show a tag label that is red-toned when `isSelect` is set and grey otherwise. The constructor
 * starts with an empty list and registers one layout per type. convert casts each item and hands
 * it to convertEntity, which switches on the holder's view type; types other than 1 and 2 are left
 * unbound.
 */
package com.mimeno.circle.ui.temp.adapter;

import android.widget.TextView;

import com.mimeno.app.market.util.DyLog;
import com.mimeno.circle.CircleResources;
import com.mimeno.circle.entity.temp.CircleSpecialModel;
import com.mimeno.common.library.recyclerview.library.BaseMultiItemQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.mimeno.common.library.recyclerview.library.entity.MultiItemEntity;

import java.util.ArrayList;

public class TempTransferAdapter extends BaseMultiItemQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items must implement MultiItemEntity and, for convertEntity, be CircleSpecialModel
        // instances, or the casts throw.
        convertEntity(helper, (MultiItemEntity) item);
    }

    public TempTransferAdapter() {
        super(new ArrayList<MultiItemEntity>());
        // These type numbers must match the itemType values on the models, and the activity's span
        // lookup also relies on type 1.
        addItemType(1, CircleResources.Layout2.mimeno_circle_temp_item_transfer_adapter);
        addItemType(2, CircleResources.Layout2.mimeno_circle_temp_item_transfer_adapter2);
    }

    protected void convertEntity(BaseViewHolder helper, MultiItemEntity item) {
        DyLog.logDebug("TempTransferAdapter::convert", "item_view_type:"+helper.getItemViewType());
        final CircleSpecialModel model = (CircleSpecialModel) item;
        switch (helper.getItemViewType()) {
            /**
             * 仅显示标题 对应一级分类条目
             */
            case 1:
                helper.setText(CircleResources.Id.mimeno_circle_temp_special_name, model.name);
                break;

            /**
             * 对应显示二级 网格分类标签(网格条目)
             */
            case 2:
                TextView gridLabel = (TextView) helper.itemView.findViewById(CircleResources.Id.mimeno_circle_temp_item_gridview);
                gridLabel.setText(model.name);
                // The colour is worked out again on every bind, so a selection change only shows
                // after the caller notifies the adapter.
                if (model.isSelect) {
                    gridLabel.setTextColor(mContext.getResources().getColor(CircleResources.ColorValue.mimeno_color_ff5548));
                } else {
                    gridLabel.setTextColor(mContext.getResources().getColor(CircleResources.ColorValue.color_666666));
                }
                break;
        }
    }

}
