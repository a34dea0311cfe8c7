/*
 * Binds TagsData names into tag views, padding each row by its place and using a larger red style
 * for the row whose layout position equals selectedPosition. Taps on a tag go to an
 * OnSpecialItemClickListener with the adapter, the row view and the row's layout position.
 * selectedPosition starts at 0, which highlights the first row.
 */
package com.mimeno.circle.ui.home.adapter;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.mimeno.app.circle.entity.TagsData;
import com.mimeno.circle.R;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.BaseViewHolder;

/**
 * 动态详情页 专题
 */

public class DynamicDetailSpecialAdapter extends BaseQuickAdapter {

    private TextView tagView;

    private OnSpecialItemClickListener listener;

    private int selectedPosition;

    protected DynamicDetailSpecialAdapter() {
        super(0);
    }

    public interface OnSpecialItemClickListener{
        void onItemClick(BaseQuickAdapter adapter, View view, int postion);
    }

    public void setOnSpecialItemClickListener(OnSpecialItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindItem(holder, (TagsData) item);
    }

    protected void bindItem(final BaseViewHolder holder, TagsData item) {
        tagView = holder.getView(R.id.mimeno_circle_dynamic_tv_special);
        tagView.setText(item.name);
        // The first row gets no left padding and the last row no right padding; rows in between
        // get 40 px on both sides. With a single row only the first branch runs.
        if (holder.getLayoutPosition() == 0) {
            holder.itemView.setPadding(0, 20, 40, 20);
        } else if (holder.getLayoutPosition() == holder.getAdapter().getDataCount() - 1) {
            holder.itemView.setPadding(40, 20, 0, 20);
        } else {
            holder.itemView.setPadding(40, 20, 40, 20);
        }

        // Both branches set size and colour, so a recycled view does not keep the selected style.
        if (selectedPosition == holder.getLayoutPosition()) {
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tagView.setTextColor(mContext.getResources().getColor(R.color.mimeno_color_ff5548));
        }else {
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tagView.setTextColor(mContext.getResources().getColor(R.color.mimeno_color_666666));
        }
        tagView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    // Reads the layout position at tap time, so it reflects any moves since the
                    // bind; nothing happens when no listener is set.
                    listener.onItemClick(DynamicDetailSpecialAdapter.this, holder.itemView, holder.getLayoutPosition());
                }
            }
        });
    }
}
