/*
 * Binds one service-operation chip in a list. Each item is cast to
 * CircleContentServiceTypeBean.DataBean and drawn as a short label, an icon and a rounded
 * background. The bean's clicked flag picks the look: clicked items get the focus icon, white text
 * and a red background, and other items get the normal icon, dark text and a white background.
 */
package com.mimeno.circle.ui.publish.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.circle.CircleResources;
import com.mimeno.common.entity.CircleContentServiceTypeBean;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;

import java.util.List;

/**
 * Items given to this adapter must be CircleContentServiceTypeBean.DataBean objects, or the cast
 * in convert throws a ClassCastException.
 */
public class CircleServiceOperationAdapter extends BaseQuickAdapter {

    public CircleServiceOperationAdapter(@Nullable List data) {
        super(CircleResources.Layout2.mimeno_circle_serviceoperation_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        CircleContentServiceTypeBean.DataBean dataBean = (CircleContentServiceTypeBean.DataBean) item;
        bindOperationItem(helper, dataBean);
    }

    protected void bindOperationItem(BaseViewHolder helper, CircleContentServiceTypeBean.DataBean dataBean) {
        ImageView imgView = (ImageView) helper.itemView.findViewById(CircleResources.Id.img_icon);
        TextView textView = (TextView) helper.itemView.findViewById(CircleResources.Id.tx_op_name);

        LinearLayout bgLayout = (LinearLayout) helper.itemView.findViewById(CircleResources.Id.bg_layout);
        // Names of five or more characters are cut to their first five, and shorter names are
        // shown whole. For example, "ABCDEFG" shows as "ABCDE".
        if (dataBean.getDefaultName().length() > 4) {
            textView.setText(dataBean.getDefaultName().substring(0, 5));
        } else {
            textView.setText(dataBean.getDefaultName());
        }

        // Both branches set the icon, the text colour and the background, so a recycled holder
        // never keeps the look of its previous item. Only the image URL, the text colour and the
        // background differ between them, and both pass the same oval resource as the loader's
        // last two arguments.
        if (dataBean.isClicked()) {
            ImageLoaderUtil.displayWithSize(mContext,
                    dataBean.getOperateFocusImageUrl(),
                    imgView,
                    CircleResources.ColorRes.mimeno_circle_oval_solid_e0e0e0,
                    CircleResources.ColorRes.mimeno_circle_oval_solid_e0e0e0);
            textView.setTextColor(mContext.getResources().getColor(CircleResources.Color.white));
            bgLayout.setBackgroundResource(CircleResources.ColorRes.mimeno_circle_rectangle_solid_ff5548_corners_4);
        } else {
            ImageLoaderUtil.displayWithSize(mContext,
                    dataBean.getOperateImageUrl(),
                    imgView,
                    CircleResources.ColorRes.mimeno_circle_oval_solid_e0e0e0,
                    CircleResources.ColorRes.mimeno_circle_oval_solid_e0e0e0);
            textView.setTextColor(mContext.getResources().getColor(CircleResources.Color.mimeno_color_222222));
            bgLayout.setBackgroundResource(CircleResources.ColorRes.mimeno_circle_rectangle_solid_white_corners_4);
        }
    }
}
