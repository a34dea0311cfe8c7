/*
 * Shows one row of service items from a ProductServiceModel, fitting as many as the measured width
 * allows and adding a right-aligned "共N项" label when some are hidden. setData filters the list and
 * registers a pre-draw listener. On the first pre-draw with a non-zero width, that listener calls
 * setChildren once and unregisters, so layout waits until the view has a real size. setChildren
 * asks computeVisibleCount for the last index to show, recycles the current children into
 * ServiceViewCache, and binds reused item views through OnServiceClickListener.bindItem.
 * computeVisibleCount also leaves lastItemWidth behind for setChildren to read, so the two must
 * run in that order; onLayout then pins the label to the right edge.
 */
package com.mimeno.circle.ui.home.myview;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.app.circle.entity.ProductServiceBtnArgs;
import com.mimeno.app.circle.entity.ProductServiceModel;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.circle.CircleResources;
import com.mimeno.circle.dynamic.ServiceButtonFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务自定义布局
 */

public class CircleTagLayout extends LinearLayout {
    /*多余的宽度*/
    private int lastItemWidth = -1;
    /**
     * Used only to measure text widths, at 12dp, in computeVisibleCount and for moreMinWidth.
     */
    private Paint paint;
    private int iconWidth;
    private int itemMargin;
    private int moreTextPadding;
    /**
     * Smallest slice worth showing for an item that fits only partly: the width of "服务" plus one
     * icon. A slice at or below this is dropped.
     */
    private int moreMinWidth;
    /**
     * Model from the last setData; the pre-draw listener reads it, so it must be set before that
     * listener fires.
     */
    private ProductServiceModel model;
    private OnServiceClickListener listener;

    //布局管理器
    private LayoutInflater inflater;

    //服务缓存
    private ServiceViewCache viewCache;
    private ViewGroup moreView;
    private TextView moreText;
    private ViewTreeObserver.OnPreDrawListener preDrawListener;

    public CircleTagLayout(Context context) {
        super(context);
        init();
    }

    public CircleTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /***
     * 初始化
     */
    private void init() {
        paint = new Paint();
        int tempTextSize = DensityUtil.dp2px(getContext(), 12);
        paint.setTextSize(tempTextSize);
        iconWidth = com.mimeno.common.library.smartrefresh.layout.util.DensityUtil.dp2px(29);
        itemMargin = com.mimeno.common.library.smartrefresh.layout.util.DensityUtil.dp2px(6);
        moreTextPadding = com.mimeno.common.library.smartrefresh.layout.util.DensityUtil.dp2px(15);
        moreMinWidth = (int) (paint.measureText("服务") + iconWidth);
        setOrientation(LinearLayout.HORIZONTAL);
        inflater = LayoutInflater.from(getContext());
        viewCache = new ServiceViewCache();

        //预先缓存两个服务item
        for (int i = 0; i < 2; i++) {
            // These views are inflated without a parent, so they carry no usable layout params;
            // setChildren gives every bound item fresh params, which covers them.
            viewCache.availableViews.add(inflater.inflate(CircleResources.Layout2.mimeno_common_home_item_service, null));
        }
        // The label view lives outside the item pool and is reused by every layout pass.
        moreView = (ViewGroup) inflater.inflate(CircleResources.Layout2.mimeno_circle_home_item_service_more, null);
        moreText = (TextView) moreView.findViewById(CircleResources.Id.mimeno_circle_home_tv_service_more);

        preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // A zero width means the view is not laid out yet; the listener stays registered
                // and tries again on the next pre-draw, and returning true lets this frame draw
                // either way.
                if (CircleTagLayout.this.getWidth() != 0) {
                    //绘制
                    setChildren(model, CircleTagLayout.this.getWidth());
                    CircleTagLayout.this.getViewTreeObserver().removeOnPreDrawListener(this);
                }
                return true;
            }
        };
    }

    /**
     * 配置CircleProductServiceInfo
     */
    public void setData(ProductServiceModel model, OnServiceClickListener listener) {
        // Filtering changes the caller's model in place, and serviceNum is then reset to the
        // filtered count, so the label shows the filtered total.
        model.productList = ServiceButtonFilter.filterExcludedServices(model.productList);

        model.serviceNum = model.productList.size();
        this.model = model;
        this.listener = listener;
        getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }

    public void refreshData() {
        if (model != null && listener != null) {
            // Going through setData again re-filters the list and re-registers the pre-draw
            // listener, so the row is rebuilt on the next draw.
            setData(model, listener);
        }
    }

    /**
     * Lays out the items from productList, then adds the "more" label when some are hidden. Item 0
     * is always bound unless productList is empty.
     */
    public void setChildren(ProductServiceModel model, int measureWidth) {
        List<ProductServiceBtnArgs> services = model.productList;
        int total = services.size();
        // Inclusive index of the last item to show. It is 0 even for an empty list, which the i <
        // total guard below handles.
        int visibleCount = computeVisibleCount(model, measureWidth);

        //将more view 先放在缓冲区
        removeView(moreView);

        //移除所有的子view，保存到临时缓冲池
        viewCache.recycleChildren();

        boolean hasMore = false;
        //第一个可直接加入，第二个要判断剩余的宽度
        if (total > 1 && visibleCount < total - 1) {
            // Items 0..visibleCount are shown, so a smaller visibleCount means some are hidden.
            // For example, total 5 with visibleCount 2 hides items 3 and 4.
            hasMore = true;
        }

        for (int i = 0; i <= visibleCount && i < total; i++) {
            ProductServiceBtnArgs service = services.get(i);

            View item = viewCache.obtainView();
            ImageView ivIcon = (ImageView) item.findViewById(CircleResources.Id.mimeno_circle_home_iv_service);
            TextView tvName = (TextView) item.findViewById(CircleResources.Id.mimeno_circle_home_tv_service);

            if (this.listener != null) {
                this.listener.bindItem(tvName, ivIcon, service);
            }

            //配置参数
            LinearLayout.LayoutParams convertLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            convertLp.rightMargin = itemMargin;

            //只剩下一个位置，需要修改最后一个位置的宽度
            if (lastItemWidth != -1) {
                // Only the item at visibleCount, the one computeVisibleCount found to fit partly,
                // gets the fixed shrunken width; the others wrap their content.
                if (i == visibleCount) {
                    convertLp.width = lastItemWidth;
                }
            }

            item.setLayoutParams(convertLp);

            Integer tag = i;
            // The position tag lets click handlers find which productList entry the view shows.
            item.setTag(CircleResources.Id.mimeno_circle_service_position_id, tag);

            //注册点击监听事件
            item.setOnClickListener(this.itemClickListener);
            item.setOnLongClickListener(this.itemLongClickListener);

            addView(item);
        }

        // The label also appears whenever serviceNum exceeds the list size, even if every listed
        // item fits.
        if (hasMore || model.serviceNum > total) {
            moreText.setText(String.format("共%d项", model.serviceNum));
            LinearLayout.LayoutParams moreLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            moreLp.rightMargin = itemMargin;
            moreLp.weight = -1;
            moreView.setLayoutParams(moreLp);

            addView(moreView);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        //最后一个靠右
        View lastView = getChildAt(getChildCount() - 1);

        // With no children, getChildAt(-1) returns null, which never equals moreView. Otherwise
        // linear layout puts the label right after the last item; it is moved flush to the right
        // edge, with its top offset by half the spare height plus its top padding, and its bottom
        // at the layout's bottom.
        if (lastView == moreView) {
            int lastLeft = getWidth() - lastView.getWidth();
            int lastTop = (getHeight() - lastView.getHeight()) / 2 + lastView.getPaddingTop();
            int lastRight = getWidth();
            int lastBottom = getHeight();
            lastView.layout(lastLeft, lastTop, lastRight, lastBottom);
        }
    }

    /**
     * 计算出能够完全展示的个数
     */
    private int computeVisibleCount(ProductServiceModel model, int measureWidth) {
        // Reset so a shrunken width from an earlier pass does not carry over.
        lastItemWidth = -1;
        List<ProductServiceBtnArgs> services = model.productList;
        int total = services.size();
        // Space left after reserving the label, which is sized with the list size rather than
        // serviceNum. If this is negative, the first check skips every item and the method returns
        // total - 1.
        int restWidth = (int) (measureWidth - (paint.measureText(String.format("共%d项", total)) + moreTextPadding));
        float width = 0;
        int i = 0;
        for (; i < total; i++) {
            //已经超出可用宽度，跳过
            if (width > restWidth) {
                continue;
            }

            ProductServiceBtnArgs product = services.get(i);
            float textWidth = paint.measureText(TextUtils.isEmpty(product.serviceDesc) ? "" : product.serviceDesc);
            // Each item costs its text plus one icon, plus itemMargin for every item after the
            // first.
            float itemWidth = textWidth + iconWidth + (i == 0 ? 0 : itemMargin);

            //这里判断是否放得下
            width += itemWidth;

            //放不下则判断前面的item占更多的width供最后一个自动压缩
            float left = width - restWidth;
            //此时已经超出宽度
            if (left > 0) {
                // Example: with restWidth 240 and items costing 100, 106 and 106, width reaches
                // 312, left is 72, and 34 px of the third item fits. If moreMinWidth is 53, that
                // is too small, so the loop breaks at i = 2 and 1 is returned. Had 80 px fit,
                // lastItemWidth would become 74 and 2 would be returned.
                float itemLaveWidth = itemWidth - left;
                // A too-thin slice ends the loop, so the previous item becomes the last shown. A
                // wider slice is kept. If it is the last item and serviceNum adds nothing beyond
                // the list, i is returned with no width limit, since no label is needed. Otherwise
                // lastItemWidth is set to the slice minus one margin, leaving room for the label.
                if (itemLaveWidth <= moreMinWidth) {
                    //显示的宽度小于更多的宽度，那么前面的item一个都不显示，最少前面布局得是一个最小宽度的更多
                    break;
                } else {
                    //最后一个不是更多，那么需要动态计算显示的宽度
                    if (i == total - 1 && total >= model.serviceNum) {
                        //最后一个，正好符合条件
                        return i;
                    } else {
                        //需要预留更多出来
                        lastItemWidth = (int) itemLaveWidth - itemMargin;
                        return i;
                    }
                }
            }
        }

        //当前的i=first,需要更多的空间
        int ret = i - 1;
        // Reached after a break, or when nothing overflowed; in that case i equals total and every
        // item is shown. Clamping to 0 keeps the first item even when it alone overflows.
        if (ret <= 0) {
            //最少显示一个的空间
            ret = 0;
        }
        return ret;
    }

    /* ********************************************Start Listener for Click********************************************/

    public interface OnServiceClickListener {
        /**
         * Receives the tapped item view; its position is stored in the tag under
         * mimeno_circle_service_position_id.
         */
        void onItemClick(View view);

        /**
         * Called for each shown item on every setChildren, often on a recycled view, so anything
         * it leaves unset keeps the previous item's content.
         */
        void bindItem(TextView tvName, ImageView ivIcon, ProductServiceBtnArgs service);

        void onItemLongClick(View view);
    }

    private View.OnClickListener itemClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            if (CircleTagLayout.this.listener == null) {
                return;
            }
            CircleTagLayout.this.listener.onItemClick(view);
        }
    };

    private View.OnLongClickListener itemLongClickListener = new OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            if (listener != null) {
                listener.onItemLongClick(view);
                // The long press is consumed only when a listener exists.
                return true;
            }

            return false;
        }
    };

    /* ********************************************End Listener for Click********************************************/


    private class ServiceViewCache {
        /**
         * Views are never discarded, so the pool holds as many views as the largest row ever
         * shown, and at least two.
         */
        private List<View> availableViews = new ArrayList<>();
        /**
         * Scratch list used only inside recycleChildren; it is empty between calls.
         */
        private List<View> attachedViews = new ArrayList<>();

        /**
         * 移除所有的孩子，然后放在临时缓冲池中
         */
        void recycleChildren() {
            // Children are collected before removeAllViews, since they can no longer be reached by
            // index once removed.
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                attachedViews.add(child);
            }

            removeAllViews();

            availableViews.addAll(attachedViews);

            attachedViews.clear();
        }

        /**
         * 从缓冲池获得，如果没有则创建
         */
        View obtainView() {
            if (!availableViews.isEmpty()) {
                View child = availableViews.get(0);
                availableViews.remove(child);

                DyLog.logInfo("CircleTagLayout", "from cache");
                return child;
            } else {
                DyLog.logInfo("CircleTagLayout", "from inflate");
                // Inflating against this layout without attaching gives the new view LinearLayout
                // params.
                return inflater.inflate(CircleResources.Layout2.mimeno_common_home_item_service,
                        CircleTagLayout.this, false);
            }
        }
    }


}
