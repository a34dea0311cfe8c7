/*
 * Keeps the remaining red-envelope count in RedEnvelopePrefs and decides how many grabs the home
 * page still allows. Each read and write goes straight to the prefs, so the singleton holds no
 * count of its own. A grab click first lowers the stored count. It then works out the available
 * count from the visible grab views that share the clicked view's parent, and asks
 * RedEnvelopeManager for a delay when that count is zero.
 */
package com.mimeno.app.redenvelope.util;

import android.view.View;
import android.widget.RelativeLayout;

import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.redenvelope.ui.home.myview.RedEnvelopeItemView;

public class RedEnvelopeCountUtil {
    private static String TAG = "RedEnvelopeCountUtil";

    private RedEnvelopeCountUtil() {
    }

    public static RedEnvelopeCountUtil getInstance() {
        return instance;
    }

    private final static RedEnvelopeCountUtil instance = new RedEnvelopeCountUtil();

    public void increment() {
        int count = getCount();
        count += 1;
        DyLog.logDebug(TAG, "count:" + count);
        setCount(count);
    }

    /**
     * No lower bound is applied, so a stored count of 0 becomes -1.
     */
    public void decrement() {
        int count = getCount();
        count -= 1;
        DyLog.logDebug(TAG, "count:" + count);
        setCount(count);
    }

    /**
     * 点击抢红包时减一，可抓数为0时延迟1500毫秒
     *
     * @param currentGrabView
     */
    public void onGrabClick(View currentGrabView) {
        // The decrement comes before the check, so the available count is based on the total that
        // has already been reduced.
        decrement();
        int availableGrabCount = getAvailableGrabCount(currentGrabView);
        if (availableGrabCount == 0) {
            RedEnvelopeManager.getInstance().startDelay(1500L);
        }
    }

    /**
     * 获取可抓数：
     * 剩余红包数为0，或抓取中的红包数（currentGrabView 为空时先减1）不大于1时，可抓数为0；
     * 否则可抓数为剩余红包数
     *
     * @param currentGrabView
     * @return
     */
    public int getAvailableGrabCount(View currentGrabView) {
        // Worked case: a total of 3 with two visible grab views gives existed 2 and returns 3,
        // while one visible view gives existed 1 and returns 0. With a null view, countGrabViews
        // yields 273, which drops to 272 here, so only a stored total of 0 can return 0.
        int total = RedEnvelopePrefs.getInstance().getRedEnvelopeCount();
        int existed = countGrabViews(currentGrabView);
        if (currentGrabView == null) {
            existed -= 1;
        }
        if (total == 0 || existed <= 1) {
            total = 0;
        } else {
            // Reads the prefs again instead of reusing total, so whenever grabbing is allowed the
            // result is the stored count.
            total = RedEnvelopePrefs.getInstance().getRedEnvelopeCount();
        }
        return total;
    }

    public int getCount() {
        return RedEnvelopePrefs.getInstance().getRedEnvelopeCount();
    }

    /**
     * 消耗完所有可用红包数
     */
    public void clearCount() {
        RedEnvelopePrefs.getInstance().clearRedEnvelopeCount();
    }

    public void setCount(int count) {
        RedEnvelopePrefs.getInstance().setRedEnvelopeCount(count);
    }

    /**
     * 首页中正在抓取中的红包数；
     * currentGrabView 或其父布局为空时返回273
     *
     * @param currentGrabView 当前可抓的红包view
     * @return 父布局中可见且已测量的抓取红包数
     */
    public int countGrabViews(View currentGrabView) {
        int existed = 0;
        if (currentGrabView == null) {
            existed = 273;
            return existed;
        }
        // Assumes the parent is a RelativeLayout; a parent of any other type makes the cast throw
        // ClassCastException.
        RelativeLayout rootRl = (RelativeLayout) currentGrabView.getParent();
        if (rootRl == null) {
            existed = 273;
            return existed;
        }
        DyLog.logDebug(TAG, "RedEnvelopeGrab rootRl:" + rootRl);
        if (rootRl != null) {
            for (int i = 0; i < rootRl.getChildCount(); i++) {
                // Counts only RedEnvelopeItemView children whose grab sub-view exists, has a
                // measured height above zero and is VISIBLE. Unmeasured or hidden ones are
                // skipped, and any child, currentGrabView included, counts if it passes.
                if (rootRl.getChildAt(i) instanceof RedEnvelopeItemView) {
                    if (((RedEnvelopeItemView) rootRl.getChildAt(i)).getGrabSubViw() != null
                            && ((RedEnvelopeItemView) rootRl.getChildAt(i)).getGrabSubViw().getMeasuredHeight() > 0
                            && ((RedEnvelopeItemView) rootRl.getChildAt(i)).getGrabSubViw().getVisibility() == View.VISIBLE) {
                        ++existed;
                    }
                }
            }
        }
        DyLog.logDebug(TAG, "getRedEnvelopeGrabCount:" + existed);
        return existed;
    }
}
