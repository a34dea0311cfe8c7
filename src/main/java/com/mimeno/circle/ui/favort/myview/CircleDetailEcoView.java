/*
 * Shows a looping pager of content-economics pages, a row of five dot indicators, a formatted
 * total value and two tappable areas that open circle web pages. Construction inflates the layout,
 * looks up the child views and attaches the click and page-change listeners. setData then fills in
 * the total, installs a fresh pager adapter, rebuilds the dots and starts auto-advancing.
 * Auto-advance is driven by an ExposureTracker callback that moves the pager one page at a time,
 * and stopAutoScroll clears that tracker. The page-change listener keeps the dot whose index
 * equals the pager's current item selected.
 */
package com.mimeno.circle.ui.favort.myview;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.app.redenvelope.api.RedEnvelopeUrls;
import com.mimeno.app.redenvelope.common.entity.WebViewPageData;
import com.mimeno.circle.CircleResources;
import com.mimeno.circle.entity.home.CircleEcoPagerBean;
import com.mimeno.circle.ui.home.adapter.CircleEcoPagerAdapter;
import com.mimeno.common.library.loopingviewpager.LoopViewPager;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.util.exposure.ExposureTimer;
import com.mimeno.common.util.exposure.ExposureTracker;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CircleDetailEcoView extends FrameLayout {

    private LinearLayout bottomView;

    /**
     * Indicator dots currently added to guideLayout. addGuideViews rebuilds this list, and the
     * page-change listener walks it to move the selection.
     */
    private List<View> pointViews = new ArrayList<>();
    private TextView totalText;

    private LoopViewPager viewPager;

    private LinearLayout ecoTopView;

    private LinearLayout guideLayout;

    private boolean autoScroll = true;
    private int index = 1;

    /**
     * Created on the first startScroll call and kept afterwards, so later setData calls and
     * stopAutoScroll work on the same tracker.
     */
    private ExposureTracker exposureTracker;

    private ImageView imageView;

    private TextView praiseTv;
    public CircleDetailEcoView(@NonNull Context context) {
        super(context);
        init();
    }

    public CircleDetailEcoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleDetailEcoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflation must come first because bindView finds its views among the inflated children, and
     * bindEvent needs those views to be non-null.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(CircleResources.Layout2.mimeno_circle_dynamic_detail_ecoview, this);
        bindView();
        bindEvent();
    }

    private void bindView() {
        totalText = (TextView) findViewById(CircleResources.Id.title_content_total);
        bottomView = (LinearLayout) findViewById(CircleResources.Id.bottom_view);
        ecoTopView = (LinearLayout) findViewById(CircleResources.Id.eco_top_view);
        guideLayout = (LinearLayout) findViewById(CircleResources.Id.guideGroup);
        viewPager = (LoopViewPager) findViewById(CircleResources.Id.pager);

        imageView = (ImageView) findViewById(CircleResources.Id.ecoview_praise_iv);
        praiseTv = (TextView) findViewById(CircleResources.Id.ecoview_praise_num_tv);

    }

    private void bindEvent() {
        bottomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewPageData webViewPageData = new WebViewPageData();
                // The bottom area passes an empty id rather than circleId, so it opens the same
                // page whichever circle is shown.
                webViewPageData.url = RedEnvelopeUrls.buildCircleUrl("", 2);
                webViewPageData.webBussiness = 11;
                PageRouter.openWebView((Activity) getContext(), webViewPageData, 11);
            }
        });

        ecoTopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewPageData webViewPageData = new WebViewPageData();
                // circleId is read when the tap happens, so it reflects the latest setData call
                // and is null if the area is tapped before any setData.
                webViewPageData.url = RedEnvelopeUrls.buildCircleUrl(circleId, 1);
                webViewPageData.webBussiness = 11;
                PageRouter.openWebView((Activity) getContext(), webViewPageData, 11);
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                DyLog.logDebug("dyViewPager","onPageSelected:"+i);
                // Compares each dot index with getCurrentItem() rather than with the callback
                // argument. Dot k is selected when the current item is k, and a current item above
                // 4 leaves every dot unselected.
                for (int position = 0; position < pointViews.size(); position++) {
                    pointViews.get(position).setSelected(
                            position == viewPager.getCurrentItem());
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Holds the resource id given to setData for the top area's click handler.
     */
    private String circleId;
    public void setData(CircleEcoPagerBean subTabInfo, String resourceId, FragmentManager fragmentManager) {
        // circleId is stored before the null checks, so the top area uses the new id even when the
        // bean or its data is missing.
        this.circleId = resourceId;
        if(subTabInfo == null) return;
        CircleEcoPagerBean.DataBean dataBean = subTabInfo.getData();
        // An early return here leaves the previous total, adapter and dots untouched.
        if(subTabInfo.getData() == null) return;
        // "#.###" keeps at most three decimals and drops trailing zeros, so 12.5 shows as "12.5",
        // 3.14159 as "3.142" and 7.0 as "7".
        DecimalFormat myFormat = new DecimalFormat("#.###");
        totalText.setText(myFormat.format(dataBean.getContentTatalValue())+"");
        viewPager.setBoundaryCaching(true);
        CircleEcoPagerAdapter pagerAdapter = new CircleEcoPagerAdapter(fragmentManager, dataBean.getContentEconomics());
        viewPager.setAdapter(pagerAdapter);
        addGuideViews(guideLayout);
        startScroll(this);
    }

    /**
     * Old dots are removed from the layout and the list before new ones are made, so repeated
     * setData calls do not pile up indicators. Exactly five dots are created whatever the page
     * count, and only the first starts selected.
     */
    private void addGuideViews(LinearLayout layout) {

        for (View pointView : pointViews) {
            layout.removeView(pointView);
        }
        pointViews.clear();

        Context context = getContext();

        for (int i = 0; i < 5; i++) {
            View guideView = new View(getContext());
            guideView
                    .setBackgroundResource(CircleResources.ColorRes.mimeno_circle_eco_guide_selector);
            guideView.setSelected(i == 0);
            // Each dot is a 5dp square with a 10dp left margin and a 6dp bottom margin, converted
            // to pixels for the current screen density.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    DensityUtil.dip2px(context, 5),
                    DensityUtil.dip2px(context, 5));
            params.setMargins(DensityUtil.dip2px(context, 10), 0, 0,
                    DensityUtil.dip2px(context, 6));
            layout.addView(guideView, params);
            pointViews.add(guideView);
        }
    }

    private void startScroll(View needTrackView) {
        if (exposureTracker == null) {
            exposureTracker = ExposureTracker.create();
        }

        // Advance the pager every 5 seconds, wrapping back after the fifth page
        exposureTracker.track(needTrackView, 60 * 60 * 1000, 5 * 1000,
                new ExposureTimer.ExposureCallback() {
                    @Override
                    public void onExposed(View view) {
                    }

                    @Override
                    public void onProgress(View view, long millis) {
                        if (viewPager != null) {
                            // Steps from the pager's live position, so a manual swipe is followed
                            // by the next tick. For example, current item 3 goes to 4, and current
                            // item 4 becomes 5, which equals the fixed count, so it wraps to 0.
                            int index = viewPager.getCurrentItem();
                            int mAdapterCount = 5;
                            index++;
                            if (index == mAdapterCount) {
                                index = 0;
                            }
                            // The jump is made without animation. An IllegalStateException is
                            // swallowed so the tracker callback survives, and the next tick tries
                            // again from whatever item is current.
                            try {
                                viewPager.setCurrentItem(index, false);
                            } catch (IllegalStateException illegalStateException) {
                            }
                        }
                    }
                });
    }

    /**
     * Removes everything the tracker is following but keeps the tracker, so a later setData
     * restarts scrolling with the same instance.
     */
    public void stopAutoScroll() {
        if (exposureTracker != null) {
            exposureTracker.clearAll();
        }
    }
}
