/*
 * Binds organization items into row cells with an icon, a name and an optional label. When the
 * adapter holds fewer than five items, each cell is widened to a quarter of the screen width. The
 * label appears only on the cell whose click position is 0, and only if the adapter was built with
 * showLabel.
 */
package com.mimeno.app.market.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mimeno.app.market.MarketResources.Id;
import com.mimeno.app.market.MarketResources.Layout2;
import com.mimeno.app.market.entity.OrganizationListBean;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;

public class OrganizationTopListDetailAdapter extends BaseQuickAdapter {

    /**
     * The width is computed lazily on the first qualifying bind and then reused; 0 means it has
     * not been computed yet.
     */
    private int itemWidth = 0; //每个 item 的宽度
    private boolean showLabel = false; //是否显示 Label

    public OrganizationTopListDetailAdapter(boolean showLabel) {
        super(Layout2.mimeno_organization_top_list_item);
        this.showLabel = showLabel;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        OrganizationListBean bean = (OrganizationListBean) item;
        bindViews(helper, bean);
    }

    protected void bindViews(BaseViewHolder holder, OrganizationListBean bean) {

        if (getItemCount() < 5) {
            if (itemWidth == 0) {
                // For example, a screen 1080 px wide gives cells 270 px wide. Lists of five or
                // more items keep the width from the layout.
                itemWidth = mContext.getResources().getDisplayMetrics().widthPixels / 4; //按每页显示 4 个计算
            }
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            params.width = itemWidth;
            holder.itemView.setLayoutParams(params);
        }

        // organizationIcon is used directly as a drawable resource id, not as a URL.
        holder.setImageResource(Id.organization_icon, bean.organizationIcon);
        holder.setText(Id.organization_name, bean.organizationName);
        TextView tvLabel = holder.getView(Id.tv_label);
        if (showLabel) {
            // INVISIBLE keeps the label's space on the other cells so that they stay aligned,
            // while GONE removes it entirely when labels are off.
            tvLabel.setVisibility(holder.getClickPosition() == 0 ? View.VISIBLE : View.INVISIBLE);
        } else {
            tvLabel.setVisibility(View.GONE);
        }
    }
}
