/*
 * A vertical layout with a top view, an indicator and a ViewPager that scrolls itself by up to the
 * top view's height. Once that height is reached, the indicator stays at the top and the pager
 * fills the rest. onInterceptTouchEvent compares the drag direction, isTopReached and the current
 * page's inner scroll view to decide whether this layout or the inner view gets the drag.
 * onTouchEvent then scrolls the layout and turns a release into a fling. scrollTo keeps the offset
 * within range and keeps isTopReached current.
 */
package com.mimeno.app.market.myview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.OverScroller;
import android.widget.ScrollView;

import com.mimeno.common.res.ResourceIds;

public class StickyNavLayout extends LinearLayout {

	private View topView;
	private View indicatorView;
	private ViewPager viewPager;

	private float lastTouchY;
	private int touchSlop;
	private ViewGroup innerScrollView;

	private OverScroller scroller;
	private VelocityTracker velocityTracker;
	private int maxFlingVelocity;
	private int minFlingVelocity;

	private int topViewHeight;
	private boolean isDragging;
	private boolean isTopReached = false;

	/**
	 * Page index last read from the pager, refreshed on each intercepted move.
	 */
	int currentPage;

	@SuppressLint("Recycle")
	public StickyNavLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.VERTICAL);
		scroller = new OverScroller(context);
		velocityTracker = VelocityTracker.obtain();
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		maxFlingVelocity = ViewConfiguration.get(context)
				.getScaledMaximumFlingVelocity();
		minFlingVelocity = ViewConfiguration.get(context)
				.getScaledMinimumFlingVelocity();
	}

	// 在 inflate XML之后被调用
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		topView = findViewById(ResourceIds.Id.id_stickynavlayout_topview);
		indicatorView = findViewById(ResourceIds.Id.id_stickynavlayout_indicator);
		View view = findViewById(ResourceIds.Id.id_stickynavlayout_viewpager);
		// The layout depends on all three child ids. The pager check fails fast, while a missing
		// top view or indicator only causes an error later, during measuring.
		if (!(view instanceof ViewPager)) {
			throw new RuntimeException(
					"id_stickynavlayout_viewpager show used by ViewPager !");
		}
		viewPager = (ViewPager) view;
	}

	// 在这里让 viewPager的高度没有indicatorView
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Sizing the pager to the full height minus the indicator means that, after the top view
		// scrolls off, the indicator and pager together fill the layout exactly.
		viewPager.getLayoutParams().height = getMeasuredHeight()
				- indicatorView.getMeasuredHeight();
	}

	// 在这里让topViewHeight等于 topView的高
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Sets the scroll limit used by scrollTo and fling. It is updated only when this layout's
		// size changes.
		topViewHeight = topView.getMeasuredHeight();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		int action = ev.getAction();
		float y = ev.getY();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			lastTouchY = y;
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = y - lastTouchY;
			getCurrentScrollView();
			// Decides only once the movement passes the touch slop. isDragging is set here so
			// onTouchEvent scrolls from its first move. lastTouchY is left at the DOWN position,
			// so that first move covers the whole distance since the finger went down.
			if (Math.abs(dy) > touchSlop) {
				isDragging = true;
				if (innerScrollView instanceof ScrollView) {
					// With a ScrollView, the layout takes every drag until the top view is fully
					// hidden. After that, it takes only a downward drag while the inner view is at
					// its top, which brings the top view back.
					if (!isTopReached) {
						return true;
					} else {
						if (innerScrollView.getScrollY() == 0 && isTopReached
								&& dy > 0) {
							return true;
						}
					}
				} else if (innerScrollView instanceof ListView) {
					ListView lv = ((ListView) innerScrollView);
					Object tag = lv.getTag();
					// A ListView decides through a Boolean tag. True means the layout always takes
					// the drag. Otherwise a downward drag is taken when the first item is visible,
					// and an upward drag is taken until the top view is hidden. Without a Boolean
					// tag, the layout takes every drag.
					if (tag != null && (tag instanceof Boolean)) {
						boolean isSlipping = (Boolean) lv.getTag();
						if (isSlipping) {
							return true;
						}
						if (dy >0) {
							return lv.getFirstVisiblePosition() <= 0;
						} else {
                            return !isTopReached;
                        }
					}
                    return true;
                }
			}
		}
		return super.onInterceptTouchEvent(ev);
	}

	/**
	 * Finds the inner scroll view in the current page's fragment view by its shared id. Adapters
	 * of any other type leave the previous value unchanged.
	 */
	private void getCurrentScrollView() {
		currentPage = viewPager.getCurrentItem();
		PagerAdapter adapter = viewPager.getAdapter();
		if (adapter instanceof FragmentPagerAdapter) {
			innerScrollView = (ViewGroup) ((FragmentPagerAdapter) adapter)
					.getItem(currentPage)
					.getView()
					.findViewById(ResourceIds.Id.id_stickynavlayout_innerscrollview);
		} else if (adapter instanceof FragmentStatePagerAdapter) {
			innerScrollView = (ViewGroup) ((FragmentStatePagerAdapter) adapter)
					.getItem(currentPage)
					.getView()
					.findViewById(ResourceIds.Id.id_stickynavlayout_innerscrollview);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		velocityTracker.addMovement(event);
		int action = event.getAction();
		float y = event.getY();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			if (!scroller.isFinished()) {
				scroller.abortAnimation();
			}
			velocityTracker.clear();
			velocityTracker.addMovement(event);
			lastTouchY = y;
			// Returning true keeps later events coming here. Any fling still running is stopped,
			// so a new touch holds the content still.
			return true;
		case MotionEvent.ACTION_MOVE:
			float dy = y - lastTouchY;
			if (!isDragging && Math.abs(dy) > touchSlop) {
				isDragging = true;
			}
			if (isDragging) {
				// The scroll moves against the finger. For example, an upward move of 30 px gives
				// dy = -30 and scrollBy(0, 30), which hides more of the top view.
				scrollBy(0, (int) -dy);
				lastTouchY = y;
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			isDragging = false;
			if (!scroller.isFinished()) {
				scroller.abortAnimation();
			}
			break;
		case MotionEvent.ACTION_UP:
			isDragging = false;
			// The velocity is in pixels per second and capped at the system maximum. It is negated
			// for fling because scroll offsets grow opposite to the finger's direction.
			velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
			int yVelocity = (int) velocityTracker.getYVelocity();
			if (Math.abs(yVelocity) > minFlingVelocity) {
				fling(-yVelocity);
			}
			velocityTracker.clear();
		}
		return super.onTouchEvent(event);
	}

	public void fling(int velocityY) {
		// The fling is limited to scroll offsets from 0 to topViewHeight, and computeScroll then
		// drives it frame by frame.
		scroller.fling(0, getScrollY(), 0, velocityY, 0, 0, 0, topViewHeight);
		invalidate();
	}

	@Override
	public void scrollTo(int x, int y) {
		// Every scroll, whether by drag, fling or a direct call, is clamped to 0..topViewHeight.
		// For example, 250 with a 200 px top view becomes 200. isTopReached is recomputed even
		// when the offset does not change.
		if (y < 0) {
			y = 0;
		}
		if (y > topViewHeight) {
			y = topViewHeight;
		}
		if (y != getScrollY()) {
			super.scrollTo(x, y);
		}
		isTopReached = getScrollY() == topViewHeight;
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(0, scroller.getCurrY());
			invalidate();
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The tracker is recycled on detach, so a view attached again needs a new one.
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		if (velocityTracker != null) {
			velocityTracker.recycle();
			velocityTracker = null;
		}
		super.onDetachedFromWindow();
	}

}
