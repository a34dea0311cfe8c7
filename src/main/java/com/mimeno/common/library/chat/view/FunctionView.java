/*
 * Splits the toolbar items into pages of eight for a ViewPager, with one FunctionPageView per
 * page, and draws a row of dots below that marks the selected page. setData builds the pages and
 * resets the dots. The page-change listener is registered only while the view is attached to a
 * window, and it repaints every dot when the page changes. Tool taps on any page go straight to
 * the listener passed to setData.
 */
package com.mimeno.common.library.chat.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mimeno.common.adapter.ViewPagerAdapter;
import com.mimeno.common.res.ResourceIds;
import com.mimeno.common.library.chat.entity.ImChatBottomToolBean;
import com.mimeno.common.library.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class FunctionView extends RelativeLayout {
    private ViewPager viewPager;
    private LinearLayout pointContainer;
    /**
     * Kept in page order, so index i is the dot for page i; initPoints rebuilds it on each
     * setData.
     */
    private List<ImageView> pointViews = new ArrayList<>();

    public FunctionView(Context context) {
        super(context);
        initView();
    }

    public FunctionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(ResourceIds.Layout2.mimeno_im_view_function, this, true);
        viewPager = findViewById(ResourceIds.Id.mimeno_im_function_view_pager);
        pointContainer = findViewById(ResourceIds.Id.mimeno_im_function_ll_point);
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Each dot's index is compared with the new position, so only the dot for that
            // position gets the selected drawable.
            int size = pointViews.size();
            for (int i = 0; i < size; i++) {
                updatePoint(i, position, pointViews.get(i));
            }
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Adding here and removing on detach keeps the pager from holding this listener after the
        // view leaves its window.
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        viewPager.removeOnPageChangeListener(pageChangeListener);
    }

    public void setData(boolean editable, List<ImChatBottomToolBean> items, OnFunctionClickListener listener) {
        List<View> pageViews = new ArrayList<>();
        int size = items.size();
        // Four columns by two rows, matching the four-column grid set up in FunctionPageView.
        int pageSize = 4 * 2;
        // Counts only full pages; the leftover items are handled after the loop. Example: 19 items
        // give 2 full pages (items 0–7 and 8–15) and a remainder of 3.
        int pageCount = size / pageSize;
        for (int i = 0; i < pageCount; i++) {
            int offset;
            if (i == 0) {
                offset = 0;
            } else {
                offset = i * pageSize;
            }
            List<ImChatBottomToolBean> pageItems = items.subList(offset, offset + pageSize);
            // Each page gets its own copy, because subList is only a view backed by the caller's
            // list.
            pageViews.add(new FunctionPageView(getContext(), new ArrayList<>(pageItems), editable, listener));
        }
        int remainder = size % pageSize;
        if (remainder > 0) {
            // The remainder is taken from the end of the list, directly after the last full page.
            List<ImChatBottomToolBean> pageItems = items.subList(size - remainder, size);
            List<ImChatBottomToolBean> tempList = new ArrayList<>(pageItems);
            int tempSize = tempList.size();
            // A short last page is padded with empty beans up to five cells. Example: a remainder
            // of 3 gets two empty beans, giving 5 cells; a remainder of 6 is left as it is.
            if (tempSize < pageSize - 3) {
                int n = pageSize - 3 - tempSize;
                for (int i = 0; i < n; i++) {
                    tempList.add(new ImChatBottomToolBean());
                }
            }
            pageViews.add(new FunctionPageView(getContext(), tempList, editable, listener));
        }
        ViewPagerAdapter adapter = new ViewPagerAdapter(pageViews);
        viewPager.setAdapter(adapter);
        initPoints(adapter.getCount());
    }

    private void initPoints(int count) {
        // The dots of an earlier setData go with its pages.
        pointContainer.removeAllViews();
        pointViews.clear();
        int pointSize = DensityUtil.dp2px(6f);
        int margin = DensityUtil.dp2px(5f);
        for (int i = 0; i < count; i++) {
            ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(p);
            params.leftMargin = margin;
            params.rightMargin = margin;
            params.width = pointSize;
            params.height = pointSize;
            ImageView pointView = new ImageView(getContext());
            // Every new dot is drawn against position 0, the page that a newly set adapter shows
            // first.
            updatePoint(i, 0, pointView);
            pointContainer.addView(pointView, params);
            pointViews.add(pointView);
        }
    }

    private void updatePoint(int position, int current, ImageView pointView) {
        if (position == current) {
            pointView.setBackgroundResource(ResourceIds.DrawableRes.mimeno_im_chat_face_point_selected);
        } else {
            pointView.setBackgroundResource(ResourceIds.DrawableRes.mimeno_im_chat_face_point_normal);
        }
    }

    public interface OnFunctionClickListener {
        void onFunctionClick(ImChatBottomToolBean bean);
    }
}
