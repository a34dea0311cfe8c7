/*
 * Binds each result by building a new CircleGroupView, swapping it into the row's frame container
 * and filling it with the item's tag description and data. Nothing is bound until the adapter has
 * a context. The layout helper comes from the caller.
 */
package com.mimeno.app.market.ui.unitysearch.adapter;

import android.widget.FrameLayout;

import com.mimeno.app.market.R;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.circle.entity.home.UnitySearchChiGuaKeTangBean;
import com.mimeno.circle.ui.publish.myview.CircleGroupView;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;
import com.alibaba.android.vlayout.LayoutHelper;

public class UnitySearchChiGuaAdapter extends BaseQuickAdapter<UnitySearchChiGuaKeTangBean, BaseViewHolder> {

    private LayoutHelper layoutHelper;

    public UnitySearchChiGuaAdapter(LayoutHelper layoutHelper) {
        super(R.layout.mimeno_circle_recommend_group_item);
        this.layoutHelper = layoutHelper;
    }

    @Override
    protected void convert(BaseViewHolder bViewHolder, UnitySearchChiGuaKeTangBean unitySearchChiGuaKeTangBean) {
        bindChiGua(bViewHolder, unitySearchChiGuaKeTangBean);
    }

    /**
     * 吃瓜课堂绑定 circleGroupView
     *
     * @param viewHolder the view holder
     * @param item       the item
     */
    protected void bindChiGua(final BaseViewHolder viewHolder, UnitySearchChiGuaKeTangBean item) {
        if (mContext == null) {
            return;
        }
        // A new view is created on every bind rather than reused, so the container is emptied
        // first and then holds only the current item's view.
        CircleGroupView circleGroupView = new CircleGroupView(mContext, null, null, null);
        FrameLayout fl = (FrameLayout) viewHolder.getView(R.id.mimeno_circle_recommend_item_group);
        try {
            if (fl.getChildCount() > 0) {
                fl.removeAllViews();
            }
            fl.addView(circleGroupView);
        } catch (IllegalStateException i) {
            DyLog.logDebug("jerry", "UnitySearchChiGuaAdapter>>> i:" + i.getMessage());

        } catch (Exception e) {
            DyLog.logDebug("jerry", "UnitySearchChiGuaAdapter>>> e:" + e.getMessage());
        }
        // Both tagDesc and the whole item are passed to the view.
        circleGroupView.setListData(item.tagDesc, item);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    /**
     * adapter的viewType
     * @param position the position
     * @return view type
     */
    @Override
    public int getItemViewType(int position) {
        // Every position gets this one type, distinct from the values the other adapters in this
        // package return.
        return 0x0105;
    }
}
