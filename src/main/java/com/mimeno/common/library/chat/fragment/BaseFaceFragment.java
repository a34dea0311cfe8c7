/*
 * Shared base for the face-panel fragments. It keeps a row of page-indicator dots in step with a
 * ViewPager and holds the listener that subclasses pass into their page views. A subclass must
 * assign pointLayout before calling addPointViews and register pageChangeListener on its pager.
 * Each page change then repaints every dot, marking only the one at the selected index.
 */
package com.mimeno.common.library.chat.fragment;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mimeno.app.market.fragment.BaseFragment;
import com.mimeno.common.res.ResourceIds;
import com.mimeno.common.library.chat.view.FaceView;
import com.mimeno.common.library.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFaceFragment extends BaseFragment {
    private List<ImageView> pointViews = new ArrayList<>();
    protected LinearLayout pointLayout;
    protected FaceView.FaceListener faceListener;

    /**
     * For example, selecting page 2 of 4 gives dot 2 the selected drawable and dots 0, 1 and 3 the
     * normal one.
     */
    protected ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            for (int i = 0; i < pointViews.size(); i++) {
                updatePoint(i, position, pointViews.get(i));
            }
        }
    };

    /**
     * Adds one 6dp square dot per page, with 5dp margins on each side, so neighbouring dots sit
     * 10dp apart.
     */
    protected void addPointViews(int pageCount) {
        int widthDp = 6 ; // 6dp
        int widthPx = DensityUtil.dp2px(widthDp);
        //控制point的间隔
        int margin = DensityUtil.dp2px(5);

        for (int i = 0; i < pageCount; ++i) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            params.leftMargin = margin;
            params.rightMargin = margin;
            params.width = widthPx;
            params.height = widthPx;
            ImageView pointView = new ImageView(getContext());
            // Dot 0 starts selected because a pager shows its first page right after an adapter is
            // set.
            updatePoint(i, 0, pointView);
            pointLayout.addView(pointView, params);
            pointViews.add(pointView);
        }
    }

    private void updatePoint(int position, int selectPosition, ImageView pointView) {
        if (position == selectPosition) {
            pointView.setBackgroundResource(ResourceIds.DrawableRes.mimeno_im_chat_face_point_selected);
        } else {
            pointView.setBackgroundResource(ResourceIds.DrawableRes.mimeno_im_chat_face_point_normal);
        }
    }

    /**
     * Must be set before the subclass builds its pages, since the listener is handed to each page
     * view at construction.
     */
    public void setFaceListener(FaceView.FaceListener faceListener) {
        this.faceListener = faceListener;
    }
}
