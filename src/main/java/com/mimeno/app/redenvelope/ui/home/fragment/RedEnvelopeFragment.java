/*
 * Lays out one home page of red-envelope item views at ten preset screen slots, then nudges them
 * up so they stay inside the fragment. The page size is measured once, on the first global layout
 * pass after initData. setEnvelopeInfo stores the data and calls layoutEnvelopes. Until width and
 * height are known, layoutEnvelopes re-posts itself every 500 ms. Once they are known, it clears
 * the page, places the self, system, friend and unfamiliar-user envelopes in that order, and
 * publishes how many are ready to the shared count singleton.
 */
package com.mimeno.app.redenvelope.ui.home.fragment;

import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.mimeno.app.market.fragment.BaseFragment;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.redenvelope.common.entity.MyNextRedEnvelopeBean;
import com.mimeno.app.redenvelope.entity.home.RedEnvelopeInfoBean;
import com.mimeno.app.redenvelope.entity.home.RedEnvelopeInfoFriendBean;
import com.mimeno.app.redenvelope.entity.home.RedEnvelopeInfoSelfBean;
import com.mimeno.app.redenvelope.res.RedEnvelopeRes;
import com.mimeno.app.redenvelope.ui.home.myview.RedEnvelopeItemView;
import com.mimeno.app.redenvelope.util.RedEnvelopeCountUtil;
import com.mimeno.app.redenvelope.util.RedEnvelopeManager;
import com.mimeno.common.util.MainHandler;
import com.mimeno.common.util.exposure.ExposureTracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Description:首页每一页
 */
public class RedEnvelopeFragment extends BaseFragment {

    /**
     * Last data passed to setEnvelopeInfo; while it is null, layoutEnvelopes and its retries do
     * nothing.
     */
    private RedEnvelopeInfoBean redEnvelopeInfo;

    private RelativeLayout container;
    /**
     * Free slots as {left, top} pixel margins. Each placed view removes its slot, so at most ten
     * envelopes show per layout.
     */
    private List<int[]> positions;
    /**
     * Picks slots for entries whose coolingTime is 0; recreated on every initPositions call.
     */
    private Random random;

    private RedEnvelopeItemView userItemView;

    private List<RedEnvelopeInfoFriendBean> friendBeans;

    /**
     * Both stay 0 until the first global layout pass records the measured size. Zero makes
     * layoutEnvelopes retry instead of placing views.
     */
    private int width = 0;
    private int height = 0;
    /**
     * Set in setEnvelopeInfo; used only for the COST debug log at the end of a layout.
     */
    private long startTime = 0;

    private RelativeLayout contentLayout;

    /**
     * Retry callback posted by layoutEnvelopes while the size is unknown. It re-enters
     * layoutEnvelopes, so retries continue until width and height are non-zero. onDestroy removes
     * it.
     */
    private Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            DyLog.logDebug("RedEnvelopeHomeFragment", "onFinish");

            layoutEnvelopes();
        }

    };

    /**
     * Created once in initData and handed to every item view. Its clearAll runs on each relayout
     * and in onDestroy.
     */
    private ExposureTracker envelopeManager;

    @Override
    public View createView() {
        contentLayout = (RelativeLayout) inflateView(RedEnvelopeRes.LayoutRes2.mimeno_fragment_redenvelope);
        return contentLayout;
    }

    @Override
    protected void initData() {
        // initContainer reads contentLayout, so this relies on createView having run before
        // initData.
        friendBeans = new ArrayList<>();
        initContainer();
        envelopeManager = ExposureTracker.create();
        if (getView() != null && getView().getViewTreeObserver() != null) {
            // One-shot listener: it removes itself on its first call, so width and height hold the
            // size from the first layout pass only.
            getView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // removeOnGlobalLayoutListener exists only from API 16; older versions use the
                    // deprecated removeGlobalOnLayoutListener.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        if (getView() != null && getView().getViewTreeObserver() != null) {
                            getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    } else {
                        if (getView() != null && getView().getViewTreeObserver() != null) {
                            getView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }
                    }
                    if (getView() != null) {
                        width = getView().getMeasuredWidth();
                        height = getView().getMeasuredHeight();
                    }
                }
            });
        }
    }

    private void initContainer() {
        container = contentLayout;
    }


    /**
     * Slots are fractions of the measured size, so they must be rebuilt after width and height are
     * known. For example, width 1000 and height 2000 give a first slot at margins (400, 700).
     */
    private void initPositions() {
        random = new Random();
        positions = new ArrayList<>();
        positions.add(new int[]{(int) (width * 0.4), (int) (height * 0.35)});
        positions.add(new int[]{(int) (width * 0.21), (int) (height * 0.39)});
        positions.add(new int[]{(int) (width * 0.58), (int) (height * 0.47)});
        positions.add(new int[]{(int) (width * 0.42), (int) (height * 0.08)});
        positions.add(new int[]{(int) (width * 0.66), (int) (height * 0.2)});
        positions.add(new int[]{(int) (width * 0.16), (int) (height * 0.14)});
        positions.add(new int[]{(int) (width * 0.37), (int) (height * 0.6)});
        positions.add(new int[]{(int) (width * 0.08), (int) (height * 0.56)});
        positions.add(new int[]{(int) (width * 0.65), (int) (height * 0.67)});
        positions.add(new int[]{(int) (width * 0.21), (int) (height * 0.74)});
    }

    /**
     * 清除
     */
    private void clearData() {
        // Resets the page before a relayout: removes all views, empties friendBeans, zeroes the
        // shared count and clears the tracker. It also refills all ten slots.
        DyLog.logDebug("RedEnvelopeItemView", "clearData");
        if (container != null) {
            container.removeAllViews();
        }
        if (friendBeans != null && !friendBeans.isEmpty()) {
            friendBeans.clear();
        }
        RedEnvelopeCountUtil.getInstance().clearCount();
        // This makes positions full again, so the fixed get(0) calls for the self and system
        // envelopes in layoutEnvelopes always find a slot.
        initPositions();
        if (envelopeManager != null) {
            envelopeManager.clearAll();
        }
    }

    public void reset() {
        clearData();
    }

    private void layoutEnvelopes() {
        if (null == redEnvelopeInfo){
            return;
        }

        DyLog.logDebug("RedEnvelopeHomeFragment", "mFragmentHeight:" + height + ",mFragmentWidth:" + width);
        // The size is 0 before the first global layout pass. Posting finishRunnable tries again in
        // 500 ms rather than placing every view at margin 0.
        if (height == 0 || width == 0) { //可能还未初始化
            MainHandler.postToMainDelayed(finishRunnable, 500);
        } else {
            clearData();
            // Counts envelopes that can be acted on now. Only envelopes that actually get a view
            // are counted, so entries skipped for lack of slots add nothing.
            AtomicInteger count = new AtomicInteger();
            count.set(0);
            if (redEnvelopeInfo.userResult != null) {
                userItemView = new RedEnvelopeItemView(getActivity(),envelopeManager);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // The self envelope always takes the first preset slot.
                params.setMargins(positions.get(0)[0], positions.get(0)[1], 0, 0);
                positions.remove(0);
                container.addView(userItemView, params);
                userItemView.bindSelfData(redEnvelopeInfo.userResult);

                // The self envelope counts only when surplusTime is 0 and isReceive is 1.
                if (redEnvelopeInfo.userResult.surplusTime == 0 && redEnvelopeInfo.userResult.isReceive == 1) {
                    count.getAndIncrement();
                }
            }

            if (redEnvelopeInfo.systemResult != null) {
                RedEnvelopeItemView view = new RedEnvelopeItemView(getActivity(),envelopeManager);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // The system envelope takes whichever slot is now first: the second preset when a
                // self envelope exists, otherwise the first.
                params.setMargins(positions.get(0)[0], positions.get(0)[1], 0, 0);
                container.addView(view, params);
                positions.remove(0);
                view.bindSystemData(redEnvelopeInfo.systemResult);

                if (redEnvelopeInfo.systemResult.coolingTime == 0) {
                    count.getAndIncrement();
                }
            }

            if (redEnvelopeInfo.friendResult != null && redEnvelopeInfo.friendResult.size() > 0) {
                // Sorts the response list in place by coolingTime, largest first. For cooling
                // times 0, 5 and 30 the order becomes 30, 5, 0.
                Collections.sort(redEnvelopeInfo.friendResult, new Comparator() {
                    @Override
                    public int compare(Object o, Object o1) {
                        return compareCoolingTime((RedEnvelopeInfoFriendBean) o, (RedEnvelopeInfoFriendBean) o1);
                    }

                    public int compareCoolingTime(RedEnvelopeInfoFriendBean first, RedEnvelopeInfoFriendBean second) {
                        return first.coolingTime < second.coolingTime ? 1 : (first.coolingTime == second.coolingTime ? 0 : -1);
                    }
                });
                // Entries beyond the remaining slots are skipped silently. Because of the sort,
                // those are the ones with the smallest cooling times.
                for (int i = 0; i < redEnvelopeInfo.friendResult.size(); i++) {
                    if (positions.size() != 0) {
                        int k = random.nextInt(positions.size());
                        RedEnvelopeItemView view = new RedEnvelopeItemView(getActivity(),envelopeManager);
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        // An entry with coolingTime 0 lands on a random free slot. Any other
                        // entry, including a null one, takes the first free slot in preset order.
                        if (redEnvelopeInfo.friendResult.get(i) != null && redEnvelopeInfo.friendResult.get(i).coolingTime == 0) {//准备抽取的红包出位置随机
                            params.setMargins(positions.get(k)[0], positions.get(k)[1], 0, 0);
                            container.addView(view, params);
                            positions.remove(k);
                        } else {
                            params.setMargins(positions.get(0)[0], positions.get(0)[1], 0, 0);
                            container.addView(view, params);
                            positions.remove(0);
                        }
                        if (redEnvelopeInfo.friendResult.get(i) != null) {
                            view.bindFriendData(redEnvelopeInfo.friendResult.get(i));
                            if (redEnvelopeInfo.friendResult.get(i).coolingTime == 0) {
                                count.getAndIncrement();
                            }
                        }
                    }
                }
            }

            // Unfamiliar users are placed only with slots left over after friends. Their sort,
            // placement and counting match the friend loop, but they are bound through
            // bindPendingFriendData.
            if (positions.size() > 0 && redEnvelopeInfo.unfamiliarUserResult != null && redEnvelopeInfo.unfamiliarUserResult.size() > 0) {
                Collections.sort(redEnvelopeInfo.unfamiliarUserResult, new Comparator() {
                    @Override
                    public int compare(Object o, Object o1) {
                        return compareCoolingTime((RedEnvelopeInfoFriendBean) o, (RedEnvelopeInfoFriendBean) o1);
                    }

                    public int compareCoolingTime(RedEnvelopeInfoFriendBean first, RedEnvelopeInfoFriendBean second) {
                        return first.coolingTime < second.coolingTime ? 1 : (first.coolingTime == second.coolingTime ? 0 : -1);
                    }
                });
                for (int i = 0; i < redEnvelopeInfo.unfamiliarUserResult.size(); i++) {
                    if (positions.size() != 0) {
                        int k = random.nextInt(positions.size());
                        RedEnvelopeItemView view = new RedEnvelopeItemView(getActivity(),envelopeManager);
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        if (redEnvelopeInfo.unfamiliarUserResult.get(i) != null && redEnvelopeInfo.unfamiliarUserResult.get(i).coolingTime == 0) {//准备抽取的红包出位置随机
                            params.setMargins(positions.get(k)[0], positions.get(k)[1], 0, 0);
                            container.addView(view, params);
                            positions.remove(k);
                        } else {
                            params.setMargins(positions.get(0)[0], positions.get(0)[1], 0, 0);
                            container.addView(view, params);
                            positions.remove(0);
                        }
                        if (redEnvelopeInfo.unfamiliarUserResult.get(i) != null) {
                            view.bindPendingFriendData(redEnvelopeInfo.unfamiliarUserResult.get(i));
                            if (redEnvelopeInfo.unfamiliarUserResult.get(i).coolingTime == 0) {
                                count.getAndIncrement();
                            }
                        }
                    }
                }
            }

            // Publishes the ready count only after every group is placed; clearData zeroed it at
            // the start of this pass.
            RedEnvelopeCountUtil.getInstance().setCount(count.get());

            // When the page is more than twice as wide as it is tall, the manager's onWideLayout
            // is called instead of the bottom-edge adjustment. For example, 2000 by 900 counts as
            // wide.
            if(width > height*2){
                RedEnvelopeManager.getInstance().onWideLayout();
            }else{
                adjustPositionsDelayed();
            }

            DyLog.logDebug("RedEnvelopeHomeFragment", "RedEnvelopeFragment COST :" + (System.currentTimeMillis() - startTime));
        }
    }

    /**
     * Waits 1000 ms so the new item views have been measured before adjustItemPositions reads
     * their heights and tops.
     */
    private void adjustPositionsDelayed() {
        if (container != null) {
            MainHandler.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    adjustItemPositions();
                }
            },1000);
        }
    }


    /**
     * Moves item views up so that they do not extend below the bottom of the fragment.
     */
    private void adjustItemPositions(){
        // maxHeight is a running maximum over all children so far, not a per-child height. A later
        // child is tested against the tallest sub-view seen up to that point.
        try {
            int maxHeight = 0;
            for(int i=0; i<container.getChildCount(); i++){
                if(container.getChildAt(i) instanceof RedEnvelopeItemView){
                    if(((RedEnvelopeItemView)container.getChildAt(i)).getGrabSubViw()!=null && ((RedEnvelopeItemView)container.getChildAt(i)).getGrabSubViw().getMeasuredHeight()>maxHeight){
                        maxHeight = ((RedEnvelopeItemView)container.getChildAt(i)).getGrabSubViw().getMeasuredHeight();
                    }else if(((RedEnvelopeItemView)container.getChildAt(i)).getWaitSubViw()!=null && ((RedEnvelopeItemView)container.getChildAt(i)).getWaitSubViw().getMeasuredHeight()>maxHeight){
                        maxHeight = ((RedEnvelopeItemView)container.getChildAt(i)).getWaitSubViw().getMeasuredHeight();
                        maxHeight += 37; //微调
                    }
                    int tp = container.getChildAt(i).getTop();
                    // Overflow past the bottom edge. For example, height 2000, top 1800 and
                    // maxHeight 300 give dif 100, so the top margin shrinks by 100 px.
                    int dif = tp + maxHeight - height;
                    if(dif>0){
                        DyLog.logDebug("ajustRedEnvelopeItemPos", "dif:"+dif);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) container.getChildAt(i).getLayoutParams();
                        layoutParams.setMargins(layoutParams.leftMargin,layoutParams.topMargin-dif,layoutParams.rightMargin,layoutParams.bottomMargin);
                        // Setting the params again triggers a new layout pass with the reduced top
                        // margin.
                        container.getChildAt(i).setLayoutParams(layoutParams);

                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Entry point for new page data; every call clears and rebuilds the whole page.
     */
    public void setEnvelopeInfo(RedEnvelopeInfoBean redEnvelopeInfo) {
        startTime = System.currentTimeMillis();
        this.redEnvelopeInfo = redEnvelopeInfo;
        layoutEnvelopes();
    }

    /**
     * Rebinds only the self envelope, from a fresh bean that carries just isReceive and
     * surplusTime. It does nothing before a layout has created userItemView. When that view
     * exists, the argument must be non-null.
     */
    public void updateSelfEnvelope(MyNextRedEnvelopeBean myNextEnvelopeInfo) {
        if (userItemView != null) {
            RedEnvelopeInfoSelfBean redEnvelopeInfoBean = new RedEnvelopeInfoSelfBean();
            redEnvelopeInfoBean.isReceive = myNextEnvelopeInfo.isReceive;
            redEnvelopeInfoBean.surplusTime = myNextEnvelopeInfo.surplusTime;
            userItemView.bindSelfData(redEnvelopeInfoBean);
        }
    }

    /**
     * Re-binds the self view with the bean it already holds, redrawing it without new data.
     */
    public void refreshUserResult() {
        if (userItemView != null) {
            RedEnvelopeInfoSelfBean redEnvelopeInfoBean = userItemView.getUserResult();
            if (redEnvelopeInfoBean != null) {
                userItemView.bindSelfData(redEnvelopeInfoBean);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending 500 ms layout retry so it cannot run after the fragment is destroyed.
        if (finishRunnable != null) {
            MainHandler.getInstance().removeCallbacks(finishRunnable);
        }
        if(envelopeManager!=null){
             envelopeManager.clearAll();
        }
    }
}
