/*
 * Binds one service-type tab. The first data entry of the CircleContentBean decides whether the
 * row is hidden and supplies the icon URLs, while the bean itself supplies the name and the
 * clicked flag. Clicked rows get the focus icon and red text, and other rows get the normal icon
 * and dark text.
 */
package com.mimeno.circle.ui.publish.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.circle.CircleResources;
import com.mimeno.circle.entity.CircleContentBean;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;

import java.util.List;

public class CircleServiceTypeAdapter extends BaseQuickAdapter {
    public CircleServiceTypeAdapter(@Nullable List data) {
        super(CircleResources.Layout2.mimeno_circle_service_type_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        CircleContentBean contentBean = (CircleContentBean) item;
        bindServiceTypeItem(helper, contentBean);
    }

    protected void bindServiceTypeItem(BaseViewHolder helper, CircleContentBean circleContentBean) {
        // Only the first entry of the data list is checked. When its isHide is 1, the whole row is
        // hidden.
        if (circleContentBean.getDataBeanList() != null
                && !circleContentBean.getDataBeanList().isEmpty()
                && circleContentBean.getDataBeanList().get(0) != null
                && circleContentBean.getDataBeanList().get(0).getIsHide() == 1) {
            // GONE is paired with a zero width and height so the row also takes no space in the
            // list. The existing layout params are changed in place and then set back, so the view
            // lays itself out again.
            helper.itemView.setVisibility(View.GONE);
            ViewGroup.LayoutParams param = helper.itemView.getLayoutParams();
            param.height = 0;
            param.width = 0;
            helper.itemView.setLayoutParams(param);
        } else {
            // Holders are reused, so a row that was hidden before must get its visibility and
            // MATCH_PARENT size back here. Without this it would stay collapsed when bound to a
            // visible item.
            helper.itemView.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams param = helper.itemView.getLayoutParams();
            param.height = ViewGroup.LayoutParams.MATCH_PARENT;
            param.width = ViewGroup.LayoutParams.MATCH_PARENT;
            helper.itemView.setLayoutParams(param);

            ImageView imgView = (ImageView) helper.itemView.findViewById(CircleResources.Id.img_icon);
            TextView textView = (TextView) helper.itemView.findViewById(CircleResources.Id.tx_type_name);
            textView.setText(circleContentBean.getTypeName());
            // With a null or empty list, or a null first entry, only the name is set. The icon and text colour stay as the
            // last binding of this holder left them.
            if (circleContentBean.getDataBeanList() != null && circleContentBean.getDataBeanList().size() > 0
                    && circleContentBean.getDataBeanList().get(0) != null) {
                // The clicked flag comes from the content bean, while both image URLs come from
                // the first data entry.
                if (circleContentBean.isClicked()) {
                    ImageLoaderUtil.displayWithSize(mContext,
                            circleContentBean.getDataBeanList().get(0).getTypeFocusImageUrl(),
                            imgView,
                            CircleResources.ColorRes.mimeno_circle_oval_solid_e0e0e0,
                            CircleResources.ColorRes.mimeno_circle_oval_solid_e0e0e0);
                    textView.setTextColor(mContext.getResources().getColor(CircleResources.Color.mimeno_color_ff5548));
                } else {
                    ImageLoaderUtil.displayWithSize(mContext,
                            circleContentBean.getDataBeanList().get(0).getTypeImageUrl(),
                            imgView,
                            CircleResources.ColorRes.mimeno_circle_oval_solid_e0e0e0,
                            CircleResources.ColorRes.mimeno_circle_oval_solid_e0e0e0);
                    textView.setTextColor(mContext.getResources().getColor(CircleResources.Color.mimeno_color_222222));
                }
            }
        }
    }
}
