/*
 * Shows one fixed view as the only item of a vlayout DelegateAdapter section, placed by the
 * LayoutHelper it is given. onCreateViewHolder first asks the UnitySearchAdapterManager for a
 * FixedViewHolder cached under the requested view type and returns it if one exists; otherwise it
 * wraps headerView in a new holder. Binding does nothing, so the view keeps whatever content it
 * had when passed in.
 */
package com.mimeno.app.market.ui.unitysearch.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.UnitySearchAdapterManager;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

public class FixedViewAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private View headerView;
    private LayoutHelper layoutHelper;
    private UnitySearchAdapterManager viewCache;

    public FixedViewAdapter(@NonNull View headerView, @NonNull LayoutHelper layoutHelper, int viewType, UnitySearchAdapterManager cache) {
        this.headerView = headerView;
        this.layoutHelper = layoutHelper;
        // The field declaration further down has an initializer of -1, but initializers run before
        // the constructor body, so this value is the one that stays.
        this.viewType = viewType;
        this.viewCache = cache;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    public static class FixedViewHolder extends RecyclerView.ViewHolder {

        public FixedViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Start time, read only for the debug log of a cache hit.
        long l = System.currentTimeMillis();
        if (viewCache != null) {
            // A holder cached under this viewType is reused as is.
            FixedViewHolder fixedViewHolder = viewCache.getCollectionViewHolders().get(viewType);
            if (fixedViewHolder != null) {
                DyLog.logDebug("SearchCollectionView", "onCreateViewHolder: viewType" + viewType + ",Cost:" + (System.currentTimeMillis() - l));
                return fixedViewHolder;
            }
        }
        return new FixedViewHolder(headerView);
    }

    @Override
    public int getItemCount() {
        // The section always holds exactly one item.
        return 1;
    }

    private int viewType = -1;


    @Override
    public int getItemViewType(int position) {
        // -1 means no type was supplied, so the base adapter's type is reported instead.
        if (viewType == -1) {
            return super.getItemViewType(position);
        } else {
            return viewType;
        }
    }


}
