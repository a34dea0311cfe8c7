/*
 * Plays a batch of flying award badges: each reward bean with a positive value gets a small
 * icon-and-amount view, which is added to the container and given animators. Those animators carry
 * the view either along a curve to the gold, diamond or money display, or in a straight fading
 * move toward a fixed point. playAwards picks one of three ways to place the start points and sums
 * the values per kind while building, then runs every animator together in one AnimatorSet. Each
 * moving view removes itself from the container when its own animator ends. Once the whole set
 * ends, the listener receives that batch's totals. The animators list and the totals are instance
 * state, reset at the start of every playAwards call.
 */
package com.mimeno.app.redenvelope.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.app.market.util.AppUtils;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.redenvelope.common.entity.ReceiveAwardBean;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.common.util.AtomicDouble;
import com.mimeno.cpa.helper.ScreenUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * @des 领取红包动画
 */

public class ReceiveAwardAnimation implements ValueAnimator.AnimatorListener{
    /**
     * Parent of the moving views. When null, the views are still built and animated but are never
     * attached or removed.
     */
    private ViewGroup container;

    //金币现金总和
    private AtomicInteger goldTotal = new AtomicInteger();
    //钻石现金总和
    private AtomicInteger diamondTotal = new AtomicInteger();
    //人民币总和
    private AtomicDouble moneyTotal = new AtomicDouble();
    //经验总和
    private AtomicInteger experienceTotal = new AtomicInteger();
    //道具总和
    private AtomicInteger propTotal = new AtomicInteger();
    //现金红包总和
    private AtomicInteger cashBonusTotal = new AtomicInteger();
    //活跃红包总和
    private AtomicInteger livenessTotal = new AtomicInteger();
    //动画实体集合
    private List<Animator> animators = new ArrayList<>();

    /**
     * Static, so every instance shares them. This class only reads them, as end points for types 5
     * and 9, and they start as {0, 0}.
     */
    public static final int[] propTargetPos = new int[2];
    public static final int[] livenessTargetPos = new int[2];

    /**
     * When true, the status bar height is added to the y of the curve's end point. Only the second
     * constructor can turn it on.
     */
    private boolean useStatusBarOffset = false;

    public static String sharedTag;

    /**
     * Called once per batch when the whole AnimatorSet ends. It may be null, and is read only at
     * that moment.
     */
    private OnAwardFinishListener listener;

    /**
     * End targets for types 3, 1 and 2. Only their window locations are read, at the moment a bean
     * of that type is animated.
     */
    private View moneyView;
    private View goldView;
    private View diamondView;

    private Context context;

    private String tag = ReceiveAwardAnimation.class.getSimpleName();

    /**
     * 领取动画的目标View
     * @param container 容器view
     * @param animEndViews 目标View，包含：钻石，金币，人民币
     */
    public ReceiveAwardAnimation(Context context, ViewGroup container, Map<String, View> animEndViews) {
        // Takes the views stored under the keys "gold", "diamond" and "money". A missing key
        // leaves that view null, so beans of that type need the key to be present. The status-bar
        // offset stays off.
        this.context = context;
        this.container = container;
        this.goldView = animEndViews.get("gold");
        this.diamondView = animEndViews.get("diamond");
        this.moneyView = animEndViews.get("money");
    }

    /**
     * @param container 容器view
     * @param animEndViews 领取动画效果的目标View，如钻石，金币，人民币等具体数额显示的view
     * @param useStatusBarOffset 动画终点纵坐标是否需要加上状态栏高度
     */
    public ReceiveAwardAnimation(Context context, RelativeLayout container, Map<String, View> animEndViews, boolean useStatusBarOffset) {
        // Same as the first constructor, but takes a RelativeLayout container and sets whether the
        // status-bar offset applies.
        this.context = context;
        this.container = container;
        this.goldView = animEndViews.get("gold");
        this.diamondView = animEndViews.get("diamond");
        this.moneyView = animEndViews.get("money");
        this.useStatusBarOffset = useStatusBarOffset;
    }

    /**
     * Synchronized, so one batch is fully built before another call can reset the shared totals
     * and animators list. With no position map, badges start near the screen centre. With
     * "single_start_view", they start inside one rectangle. Otherwise each kind starts at its own
     * stored point.
     */
    public synchronized void playAwards(List<ReceiveAwardBean> awardBeans, Map<String, int[]> animStartPosMap){
        // Totals are reset on every call, so each batch reports only its own beans.
        goldTotal.set(0);
        diamondTotal.set(0);
        moneyTotal.set(0);
        experienceTotal.set(0);
        propTotal.set(0);
        cashBonusTotal.set(0);
        livenessTotal.set(0);

        // Cleared before the early return as well, so a call with no beans leaves no animators
        // from the previous batch.
        animators.clear();
        // Null or empty input returns before any view is added, and the listener is not called.
        if (awardBeans == null || awardBeans.isEmpty()){
            return;
        }

        // With no position map, every animated bean starts from a random point around the screen
        // centre.
        if (animStartPosMap == null || animStartPosMap.isEmpty()){
            if (awardBeans != null){
                for (int i = 0; i < awardBeans.size(); i ++){
                    // Zero or negative values are skipped entirely: no view and nothing added to
                    // any total.
                    if (awardBeans.get(i).value <= 0){
                        continue;
                    }
                    // Types 1 to 4 both animate and add to their own total. Every type except
                    // money is truncated to int before adding, so a gold value of 2.7 adds 2.
                    if (awardBeans.get(i).type == 1){
                        addCenterRandomView(awardBeans.get(i));
                        goldTotal.getAndAdd((int)awardBeans.get(i).value);
                    }else if (awardBeans.get(i).type == 2){
                        addCenterRandomView(awardBeans.get(i));
                        diamondTotal.getAndAdd((int)awardBeans.get(i).value);
                    }else if (awardBeans.get(i).type == 3){
                        addCenterRandomView(awardBeans.get(i));
                        moneyTotal.getAndAdd(awardBeans.get(i).value);
                    }else if (awardBeans.get(i).type == 4){
                        addCenterRandomView(awardBeans.get(i));
                        experienceTotal.getAndAdd((int)awardBeans.get(i).value);
                    }else if (awardBeans.get(i).type == 5){
                        // Types 5 and 9 are animated but are not counted in any total.
                        addCenterRandomView(awardBeans.get(i));
                    }else if (awardBeans.get(i).type == 6){
                        // Types 6, 7 and 8 get no view and overwrite rather than sum. With two
                        // positive type-6 beans, the later one's value is reported.
                        propTotal.set((int)awardBeans.get(i).value);
                    }else if (awardBeans.get(i).type == 7){
                        cashBonusTotal.set((int)awardBeans.get(i).value);
                    }else if (awardBeans.get(i).type == 8){
                        livenessTotal.set((int)awardBeans.get(i).value);
                    }else if (awardBeans.get(i).type == 9){
                        addCenterRandomView(awardBeans.get(i));
                    }
                }
            }
        }else {
            // Each entry is an int array. "single_start_view" is read as {x, y, width, height},
            // and the per-type keys as {x, y}.
            int[] singleStartPos = animStartPosMap.get("single_start_view");
            int[] goldPos = animStartPosMap.get("gold_view");
            int[] diamondPos = animStartPosMap.get("diamond_view");
            int[] moneyPos = animStartPosMap.get("money_view");
            int[] experiencePos = animStartPosMap.get("experience_view");
            int[] propPos = animStartPosMap.get("prop_view");
            int[] livenessPos = animStartPosMap.get("liveness_view");
            // A single start rectangle wins over the per-type keys when both are present.
            if (singleStartPos != null && awardBeans != null){
                //单个起点坐标
                for (int i = 0; i < awardBeans.size(); i ++){
                    // Unlike the centre path, this loop skips null beans.
                    if (awardBeans.get(i) == null
                            || awardBeans.get(i).value <= 0){
                        continue;
                    }
                    if (awardBeans.get(i).type == 1){
                        addSingleStartView(awardBeans.get(i), singleStartPos);
                        goldTotal.getAndAdd((int)awardBeans.get(i).value);
                    }else if (awardBeans.get(i).type == 2){
                        addSingleStartView(awardBeans.get(i), singleStartPos);
                        diamondTotal.getAndAdd((int)awardBeans.get(i).value);
                    }else if (awardBeans.get(i).type == 3){
                        addSingleStartView(awardBeans.get(i), singleStartPos);
                        moneyTotal.getAndAdd(awardBeans.get(i).value);
                    }else if (awardBeans.get(i).type == 4){
                        addSingleStartView(awardBeans.get(i), singleStartPos);
                        experienceTotal.getAndAdd((int)awardBeans.get(i).value);
                    }else if (awardBeans.get(i).type == 5){
                        addSingleStartView(awardBeans.get(i), singleStartPos);
                    }else if (awardBeans.get(i).type == 6){
                        propTotal.set((int)awardBeans.get(i).value);
                    }else if (awardBeans.get(i).type == 7){
                        cashBonusTotal.set((int)awardBeans.get(i).value);
                    }else if (awardBeans.get(i).type == 8){
                        livenessTotal.set((int)awardBeans.get(i).value);
                    }else if (awardBeans.get(i).type == 9){
                        addSingleStartView(awardBeans.get(i), singleStartPos);
                    }
                }
            }else if (goldPos != null || diamondPos != null || moneyPos != null || experiencePos != null || propPos != null || livenessPos != null){
                //每个类型添加一个起点坐标
                for (int i = 0; i < awardBeans.size(); i ++){
                    // This branch runs when at least one per-type key exists. A bean whose own key
                    // is missing gets no view in addKnownStartView, but its value is still added
                    // to the totals here.
                    if (awardBeans.get(i) == null
                            || awardBeans.get(i).value <= 0){
                        continue;
                    }
                    if (awardBeans.get(i).type == 1){
                        addKnownStartView(awardBeans.get(i), animStartPosMap);
                        goldTotal.getAndAdd((int)awardBeans.get(i).value);
                    }else if (awardBeans.get(i).type == 2){
                        addKnownStartView(awardBeans.get(i), animStartPosMap);
                        diamondTotal.getAndAdd((int)awardBeans.get(i).value);
                    }else if (awardBeans.get(i).type == 3){
                        addKnownStartView(awardBeans.get(i), animStartPosMap);
                        moneyTotal.getAndAdd(awardBeans.get(i).value);
                    }else if (awardBeans.get(i).type == 4){
                        addKnownStartView(awardBeans.get(i), animStartPosMap);
                        experienceTotal.getAndAdd((int)awardBeans.get(i).value);
                    }else if (awardBeans.get(i).type == 5){
                        addKnownStartView(awardBeans.get(i), animStartPosMap);
                    }else if (awardBeans.get(i).type == 6){
                        propTotal.set((int)awardBeans.get(i).value);
                    }else if (awardBeans.get(i).type == 7){
                        cashBonusTotal.set((int)awardBeans.get(i).value);
                    }else if (awardBeans.get(i).type == 8){
                        livenessTotal.set((int)awardBeans.get(i).value);
                    }else if (awardBeans.get(i).type == 9){
                        addKnownStartView(awardBeans.get(i), animStartPosMap);
                    }
                }
            }
        }

        DyLog.logDebug(tag, "animatorArrayList.size: " + animators.size());
        // When nothing was built, for example only types 6 to 8 or a map with no known key, the
        // method returns and the listener is not called.
        if (animators == null || animators.isEmpty()){
            return;
        }
        // The totals are copied into finals now, so the end callback reports this batch even if a
        // later call resets the fields first.
        final int experience = experienceTotal.get(), gold = goldTotal.get(), diamond = diamondTotal.get();
        final double money = moneyTotal.get();
        final int prop = propTotal.get(), cashBonus = cashBonusTotal.get(), liveness = livenessTotal.get();
        AnimatorSet animatorSet = new AnimatorSet();
        // All badges move at once. Every animator lasts 1250 ms, so the set ends about 1250 ms
        // after the start.
        animatorSet.playTogether(animators);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null){
                    listener.onAwardsFinished(experience, gold,
                            diamond, money, prop, cashBonus, liveness);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Passing no map selects the screen-centre start path.
     */
    public void playAwards(List<ReceiveAwardBean> awardBeans){
        playAwards(awardBeans, null);
    }

    /**
     * Builds one badge starting near the screen centre and queues its animators. The caller has
     * already filtered the bean to types 1 to 5 or 9.
     */
    private void addCenterRandomView(final ReceiveAwardBean awardBean){
        int[] endLocation = new int[2];
        int[] startXY = new int[2];
        // The base start point is half the screen width and half the screen height.
        startXY[0] = ScreenUtil.getInstance(context).getScreenWidth()/2;
        startXY[1] = ScreenUtil.getInstance(context).getScreenHeight()/2;

        final MoveView moveView = new MoveView(context);
        // Only types 1 to 3 measure a target view. For the others, endLocation stays {0, 0}.
        if (awardBean.type == 1){
            goldView.getLocationInWindow(endLocation);
            moveView.setData(awardBean);
        }else if (awardBean.type == 2){
            diamondView.getLocationInWindow(endLocation);
            moveView.setData(awardBean);
        }else if (awardBean.type == 3){
            moneyView.getLocationInWindow(endLocation);
            moveView.setData(awardBean);
        }else if (awardBean.type == 4){
            moveView.setData(awardBean);
        }else if (awardBean.type == 5){
            moveView.setData(awardBean);
        }else if (awardBean.type == 9){
            moveView.setData(awardBean);
        }

        // The start is offset up to 200 px from the centre on each axis. On a 1080 px wide screen,
        // x falls between about 340 and 740.
        float startX = AppUtils.randomInt(startXY[0] - 200, startXY[0] + 200);
        float startY = AppUtils.randomInt(startXY[1] - 200, startXY[1] + 200);

        moveView.setX(startX);
        moveView.setY(startY);
        // setX and setY were applied before attaching, so the badge first appears at its start
        // point.
        if (container != null) {
            container.addView(moveView);

        }

        // pointF0 is the start, pointF1 the end and pointF2 the curve's control point. The control
        // point is set equal to the end.
        PointF pointF0, pointF1, pointF2;
        pointF0 = new PointF();
        pointF1 = new PointF();
        pointF2 = new PointF();
        pointF0.x = startX;
        pointF0.y = startY;
        pointF1.x = endLocation[0];
        // Only the curve end gets the status bar offset. The straight-move types compute their own
        // end below.
        pointF1.y = useStatusBarOffset ? (endLocation[1] + DensityUtil.getStatusBarHeight(context)) : endLocation[1];
        pointF2.x = pointF1.x;
        pointF2.y = pointF1.y;
        DyLog.logDebug(tag, "addCenterRandomView");
        // Types 4, 5 and 9 fly in a straight line while fading out, instead of following the
        // curve.
        if (awardBean.type == 4 || awardBean.type == 5 || awardBean.type == 9){
            int toX = 0;
            int toY = 0;
            if (awardBean.type == 4){
                // Experience keeps the screen-centre x and heads to endLocation[1], which is 0
                // here because no view was measured.
                toX = startXY[0];
                toY = endLocation[1];
            }else if (awardBean.type == 5){
                toX = propTargetPos[0];
                toY = propTargetPos[1];
            }else if (awardBean.type == 9) {
                toX = livenessTargetPos[0];
                toY = livenessTargetPos[1];
            }
            ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(moveView, "translationX", pointF0.x, toX);
            ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(moveView, "translationY", pointF0.y, toY);
            // The fade runs for the same 1250 ms as the moves, so the badge is fully transparent
            // when it arrives.
            ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(moveView, "alpha", 1F, 0F);
            objectAnimator1.setDuration(1250);
            objectAnimator2.setDuration(1250);
            objectAnimator3.setDuration(1250);
            // Only the alpha animator gets the removal listener, so the view is removed once and
            // not three times.
            objectAnimator3.addListener(this);
            animators.add(objectAnimator1);
            animators.add(objectAnimator2);
            animators.add(objectAnimator3);
        }else {
            // Types 1 to 3 follow the curve from the start to the target view's window location.
            ObjectAnimator objectAnimator = ObjectAnimator.ofObject(moveView, "mPointF", new BezierEvaluator(pointF2), pointF0, pointF1);
            objectAnimator.setDuration(1250);
            objectAnimator.addListener(this);
            // Each frame moves the badge to the point the evaluator returns.
            objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    PointF pointF = (PointF) animation.getAnimatedValue();
                    moveView.setMPointF(pointF);
                }
            });
            animators.add(objectAnimator);
        }
    }

    /**
     * startPos must hold at least four entries: x, y, width and height of the start rectangle.
     */
    private void addSingleStartView(ReceiveAwardBean awardBean, int[] startPos){
        int[] endLocation = new int[2];
        // A null bean adds nothing.
        if (awardBean == null){
            return;
        }
        float startX;
        float startY;
        MoveView moveView = new MoveView(context);

        if (awardBean.type == 1){
            goldView.getLocationInWindow(endLocation);
            moveView.setData(awardBean);
        }else if (awardBean.type == 2){
            diamondView.getLocationInWindow(endLocation);
            moveView.setData(awardBean);
        }else if (awardBean.type == 3){
            moneyView.getLocationInWindow(endLocation);
            moveView.setData(awardBean);
        }else if (awardBean.type == 4){
            moveView.setData(awardBean);
        }else if (awardBean.type == 5){
            moveView.setData(awardBean);
        }else if (awardBean.type == 9){
            moveView.setData(awardBean);
        }

        // Experience and type 9 start at the rectangle's centre. For {100, 300, 200, 80}, that is
        // (200, 340).
        if (awardBean.type == 4 || awardBean.type == 9){
            startX = startPos[0] + startPos[2]/2;
            startY = startPos[1] + startPos[3]/2;
        }else {
            // Other types start at a random point inside the rectangle, so several badges do not
            // overlap exactly.
            startX = AppUtils.randomInt(startPos[0], startPos[0] + startPos[2]);
            startY = AppUtils.randomInt(startPos[1], startPos[1] + startPos[3]);
        }
        moveView.setX(startX);
        moveView.setY(startY);

        if (container != null) {
            container.addView(moveView);
        }

        PointF pointF0, pointF1, pointF2;
        pointF0 = new PointF();
        pointF1 = new PointF();
        pointF2 = new PointF();
        pointF0.x = startX;
        pointF0.y = startY;
        pointF1.x = endLocation[0];
        pointF1.y = useStatusBarOffset ? (endLocation[1] + DensityUtil.getStatusBarHeight(context)) : endLocation[1];
        pointF2.x = pointF1.x;
        pointF2.y = pointF1.y;
        DyLog.logDebug(tag, "addSingleStartView");
        if (awardBean.type == 4 || awardBean.type == 5 || awardBean.type == 9){
            int toX = 0;
            int toY = 0;
            if (awardBean.type == 4){
                // Experience keeps its start x and moves only vertically toward endLocation[1].
                toX = (int) startX;
                toY = endLocation[1];
            }else if (awardBean.type == 5){
                toX = propTargetPos[0];
                toY = propTargetPos[1];
            }else if (awardBean.type == 9) {
                toX = livenessTargetPos[0];
                toY = livenessTargetPos[1];
            }

            ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(moveView, "translationX", pointF0.x, toX);
            ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(moveView, "translationY", pointF0.y, toY);
            ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(moveView, "alpha", 1F, 0F);

            objectAnimator1.setDuration(1250);
            objectAnimator2.setDuration(1250);
            objectAnimator3.setDuration(1250);
            // As in addCenterRandomView, only the alpha animator removes the view, once all three
            // animators have run their 1250 ms.
            objectAnimator3.addListener(this);

            animators.add(objectAnimator1);
            animators.add(objectAnimator2);
            animators.add(objectAnimator3);

        }else {
            DyLog.logDebug(tag, "addSingleStartView -- ObjectAnimator");
            // The curve path for types 1 to 3, with the same end and control point as the centre
            // path.
            ObjectAnimator objectAnimator = ObjectAnimator.ofObject(moveView, "mPointF",
                    new BezierEvaluator(pointF2), pointF0, pointF1);
            objectAnimator.setDuration(1250);
            objectAnimator.addListener(this);
            objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    PointF pointF = (PointF) animation.getAnimatedValue();
                    moveView.setMPointF(pointF);
                }
            });
            animators.add(objectAnimator);
        }
    }

    /**
     * Starts each badge at the exact point stored under its own type's key. No randomness is used,
     * and only the first two entries of each array are read.
     */
    private void addKnownStartView(ReceiveAwardBean awardBean, Map<String, int[]> startPosMap){
        int[] endLocation = new int[2];
        int[] goldPos = startPosMap.get("gold_view");
        int[] diamondPos = startPosMap.get("diamond_view");
        int[] moneyPos = startPosMap.get("money_view");
        int[] experiencePos = startPosMap.get("experience_view");
        int[] propPos = startPosMap.get("prop_view");
        int[] livenessPos = startPosMap.get("liveness_view");
        float startX = 0;
        float startY = 0;
        MoveView moveView = new MoveView(context);

        if (awardBean.type == 1){
            // A null or empty array for the bean's key returns before anything is attached or
            // queued, so that bean shows no badge.
            if (goldPos == null || goldPos.length == 0){
                return;
            }
            goldView.getLocationInWindow(endLocation);
            moveView.setData(awardBean);
            startX = goldPos[0];
            startY = goldPos[1];
        }else if (awardBean.type == 2){
            if (diamondPos == null || diamondPos.length == 0){
                return;
            }
            diamondView.getLocationInWindow(endLocation);
            moveView.setData(awardBean);
            startX = diamondPos[0];
            startY = diamondPos[1];
        }else if (awardBean.type == 3){
            if (moneyPos == null || moneyPos.length == 0){
                return;
            }
            moneyView.getLocationInWindow(endLocation);
            moveView.setData(awardBean);
            startX = moneyPos[0];
            startY = moneyPos[1];
        }else if (awardBean.type == 4){
            if (experiencePos == null || experiencePos.length == 0){
                return;
            }
            moveView.setData(awardBean);
            startX = experiencePos[0];
            startY = experiencePos[1];
        }else if (awardBean.type == 5){
            if (propPos == null || propPos.length == 0){
                return;
            }
            moveView.setData(awardBean);
            startX = propPos[0];
            startY = propPos[1];
        }else if (awardBean.type == 9){
            if (livenessPos == null || livenessPos.length == 0){
                return;
            }
            moveView.setData(awardBean);
            startX = livenessPos[0];
            startY = livenessPos[1];
        }

        // The view is positioned before attaching so it appears at its start point.
        moveView.setX(startX);
        moveView.setY(startY);

        if (container != null) {
            container.addView(moveView);
        }

        PointF pointF0, pointF1, pointF2;
        pointF0 = new PointF();
        pointF1 = new PointF();
        pointF2 = new PointF();
        pointF0.x = startX;
        pointF0.y = startY;
        pointF1.x = endLocation[0];
        pointF1.y = useStatusBarOffset ? (endLocation[1] + DensityUtil.getStatusBarHeight(context)) : endLocation[1];
        pointF2.x = pointF1.x;
        pointF2.y = pointF1.y;

        DyLog.logDebug(tag, "addKnownStartView");
        if (awardBean.type == 4 || awardBean.type == 5 || awardBean.type == 9){
            int toX = 0;
            int toY = 0;
            if (awardBean.type == 4){
                // Experience keeps the x of its stored start point and moves only vertically.
                toX = experiencePos[0];
                toY = endLocation[1];
            }else if (awardBean.type == 5){
                toX = propTargetPos[0];
                toY = propTargetPos[1];
            }else if (awardBean.type == 9) {
                toX = livenessTargetPos[0];
                toY = livenessTargetPos[1];
            }
            ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(moveView, "translationX", pointF0.x, toX);
            ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(moveView, "translationY", pointF0.y, toY);
            ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(moveView, "alpha", 1F, 0F);
            objectAnimator1.setDuration(1250);
            objectAnimator2.setDuration(1250);
            objectAnimator3.setDuration(1250);
            objectAnimator3.addListener(this);
            animators.add(objectAnimator1);
            animators.add(objectAnimator2);
            animators.add(objectAnimator3);
        }else {
            // Types 1 to 3 again follow the curve whose control point equals the end.
            ObjectAnimator objectAnimator = ObjectAnimator.ofObject(moveView, "mPointF", new BezierEvaluator(pointF2), pointF0, pointF1);
            objectAnimator.setDuration(1250);
            objectAnimator.addListener(this);
            objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    PointF pointF = (PointF) animation.getAnimatedValue();
                    moveView.setMPointF(pointF);
                }
            });
            animators.add(objectAnimator);
        }

    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The cast holds because this listener is registered only on ObjectAnimators whose target
        // is a MoveView. Each badge therefore removes itself when its last animator ends.
        ObjectAnimator objectAnimator = (ObjectAnimator) animation;
        View target = (View) objectAnimator.getTarget();
        if (container != null) {
            container.removeView(target);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    /**
     * Evaluates a quadratic Bezier curve between the animator's start and end points, bent toward
     * a fixed control point.
     */
    public class BezierEvaluator implements TypeEvaluator{
        PointF controlPoint;
        /**
         * Reused on every call, so each evaluate returns the same PointF instance with new
         * coordinates. A caller must read it before the next frame.
         */
        PointF tempPoint = new PointF();

        public BezierEvaluator(PointF controlPoint) {
            this.controlPoint = controlPoint;
        }

        @Override
        public Object evaluate(float t, Object startValue, Object endValue) {
            PointF start = (PointF) startValue;
            PointF end = (PointF) endValue;
            return interpolate(t, start, end);
        }

        /**
         * t runs from 0 at the start to 1 at the end.
         */
        public PointF interpolate(float t, PointF start, PointF end) {
            return quadraticBezier(start, end, controlPoint, t);
        }

        /**
         * 二阶贝塞尔曲线
         */
        private PointF quadraticBezier(PointF pointF0, PointF pointF1, PointF pointF2, float t) {
            // With the control point equal to the end, this reduces to (1-t)² start + (1-(1-t)²)
            // end. For t = 0.5, a start of (100, 200) and an end of (500, 40), the point is (400,
            // 80), so the badge covers most of the distance early.
            PointF tp = tempPoint;
            tp.x = (1 - t) * (1 - t) * pointF0.x +
                    2 * t * (1 - t) * pointF2.x + t * t * pointF1.x;
            tp.y = (1 - t) * (1 - t) * pointF0.y +
                    2 * t * (1 - t) * pointF2.y + t * t * pointF1.y;
            return tp;
        }
    }

    /**
     * The badge view: an icon and a "+amount" label inflated into this RelativeLayout. It is an
     * inner class so it can use the outer instance's context.
     */
    public class MoveView extends RelativeLayout{

        private TextView valueText;
        private ImageView icon;

        public MoveView(Context context) {
            super(context);
            initViews();
        }

        /**
         * Inflates using the outer class's context field, not the constructor argument.
         */
        private void initViews(){
            LayoutInflater.from(context).inflate(RedEnvelopeRes.LayoutRes2.receive_award_layout, this);
            icon = findViewById(RedEnvelopeRes.ViewIds.receive_award_img);
            valueText = findViewById(RedEnvelopeRes.ViewIds.receive_award_value);
        }

        /**
         * Types not listed here keep the layout's defaults.
         */
        private void setData(ReceiveAwardBean awardBean) {
            if (awardBean.type == 1){
                valueText.setText("+"+(int)awardBean.value);
                ImageLoaderUtil.displayResourceDefault(context, RedEnvelopeRes.DrawableRes.red_envelope_gold_icon, icon);
            }else if (awardBean.type == 2){
                valueText.setText("+"+(int)awardBean.value);
                ImageLoaderUtil.displayResourceDefault(context, RedEnvelopeRes.DrawableRes.red_envelope_diamond_icon, icon);
            }else if (awardBean.type == 3){
                // Money always shows two decimals, so 1.5 appears as "+1.50". The other types are
                // truncated, so 12.9 appears as "+12".
                DecimalFormat df = new DecimalFormat("0.00");
                String format = df.format(awardBean.value);
                valueText.setText("+" + format);
                ImageLoaderUtil.displayResourceDefault(context, RedEnvelopeRes.DrawableRes.red_envelope_money_icon, icon);
            }else if (awardBean.type == 4){
                valueText.setText("+" + (int)awardBean.value);
                ImageLoaderUtil.displayResourceDefault(context, RedEnvelopeRes.DrawableRes.red_envelope_experience_icon, icon);
            }else if (awardBean.type == 5){
                valueText.setText("+" + (int)awardBean.value);
                // Type 5 loads the bean's own icon; every other type uses a fixed drawable.
                ImageLoaderUtil.display(context, awardBean.icon, icon);
            }else if (awardBean.type == 9){
                valueText.setText("+" + (int)awardBean.value);
                ImageLoaderUtil.displayResourceDefault(context, RedEnvelopeRes.DrawableRes.mimeno_red_envelop_liveness, icon);
            }
        }

        /**
         * Sets absolute X and Y within the parent, not translations.
         */
        private void setMPointF(PointF pointF) {
            setX(pointF.x);
            setY(pointF.y);
        }
    }

    public void setListener(OnAwardFinishListener listener) {
        this.listener = listener;
    }

    public interface OnAwardFinishListener{
        /**
         * Values arrive in the order experience, gold, diamond, money, prop, cash bonus, liveness.
         * Types 1 to 4 are sums, while types 6 to 8 are the last positive value seen.
         */
        void onAwardsFinished(int experienceTotal,int goldTotal, int diamondTotal, double moneyTotal, int propTotal,int cashBonusTotal, int livenessTotal);
    }
}
