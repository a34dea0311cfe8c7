package com.mimeno.circle.ui.home.myview.colortrackview;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A TabLayout whose tabs are ColorTrackViews: the titles change colour with the pager's scroll,
 * can carry a red point, and take the padding and width the channel bar gives them.
 */
public class ColorTrackTabLayout extends TabLayout {

    private int tabPaddingLeft;
    private int tabPaddingRight;
    private ViewPager trackPager;
    private ViewPager.OnPageChangeListener trackListener;

    public ColorTrackTabLayout(Context context) {
        super(context);
    }

    public ColorTrackTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorTrackTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setupWithViewPager(ViewPager viewPager) {
        super.setupWithViewPager(viewPager);
        if (trackPager != null && trackListener != null) {
            trackPager.removeOnPageChangeListener(trackListener);
        }
        trackPager = viewPager;
        if (viewPager == null) {
            return;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < getTabCount(); i++) {
            Tab tab = getTabAt(i);
            ColorTrackView trackView = new ColorTrackView(getContext());
            CharSequence title = adapter != null ? adapter.getPageTitle(i) : tab.getText();
            trackView.setText(title == null ? "" : title.toString());
            trackView.setProgress(tab.isSelected() ? 1f : 0f);
            tab.setCustomView(trackView);
            applyPadding(i);
        }
        trackListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                for (int i = 0; i < getTabCount(); i++) {
                    ColorTrackView view = getTrackView(i);
                    if (view == null) {
                        continue;
                    }
                    if (i == position) {
                        view.setProgress(1f - positionOffset);
                    } else if (i == position + 1) {
                        view.setProgress(positionOffset);
                    } else {
                        view.setProgress(0f);
                    }
                }
            }
        };
        viewPager.addOnPageChangeListener(trackListener);
    }

    /** Left and right padding of every tab, now and for tabs set up later. */
    public void setTabPaddingLeftAndRight(int left, int right) {
        tabPaddingLeft = left;
        tabPaddingRight = right;
        for (int i = 0; i < getTabCount(); i++) {
            applyPadding(i);
        }
    }

    /** Makes the tab at position as wide as its title plus the tab padding. */
    public void setTabWidth(int position, ColorTrackView trackView) {
        View tabView = tabView(position);
        if (tabView == null || trackView == null) {
            return;
        }
        ViewGroup.LayoutParams lp = tabView.getLayoutParams();
        if (lp != null) {
            lp.width = trackView.getTextWidth() + tabPaddingLeft + tabPaddingRight;
            tabView.setLayoutParams(lp);
        }
    }

    public void setTabRedPoint(int position, boolean show) {
        ColorTrackView view = getTrackView(position);
        if (view != null) {
            view.setRedPoint(show);
        }
    }

    public ColorTrackView getTrackView(int position) {
        Tab tab = getTabAt(position);
        if (tab == null || !(tab.getCustomView() instanceof ColorTrackView)) {
            return null;
        }
        return (ColorTrackView) tab.getCustomView();
    }

    public void setCurrentItem(int position) {
        Tab tab = getTabAt(position);
        if (tab != null) {
            tab.select();
        }
    }

    private void applyPadding(int position) {
        View tabView = tabView(position);
        if (tabView != null) {
            tabView.setPadding(tabPaddingLeft, tabView.getPaddingTop(), tabPaddingRight, tabView.getPaddingBottom());
        }
    }

    private View tabView(int position) {
        View strip = getChildAt(0);
        if (!(strip instanceof ViewGroup) || position < 0 || position >= ((ViewGroup) strip).getChildCount()) {
            return null;
        }
        return ((ViewGroup) strip).getChildAt(position);
    }
}
