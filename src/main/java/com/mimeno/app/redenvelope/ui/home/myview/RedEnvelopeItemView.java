/*
 * Shows one red-envelope slot on the home screen as either a grab view or a countdown wait view,
 * each lazily inflated from its own ViewStub. The slot can be bound to one of four sources: the
 * user's own envelope, a system envelope, a friend's envelope or a pending friend's envelope. Each
 * bind method picks grab or wait from the bean's state, and wait views start a countdown on the
 * ExposureTracker whose finish swaps in the grab view. Grab clicks hide the grab view and ask the
 * RedEnvelopePresenter to receive the envelope, and results come back through the
 * FriendRedEnvelopeView methods this view implements, which rebind, restore the grab view or show
 * a toast. A stub's layout resource doubles as the marker of whether it has been inflated.
 */
package com.mimeno.app.redenvelope.ui.home.myview;

import android.annotation.TargetApi;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.cpa.login.view.CircleImageView;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.RemarkNameManager;
import com.mimeno.app.market.util.TimeFormatter;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.redenvelope.common.entity.ReceiveFriendRedEnvelopeSC;
import com.mimeno.app.redenvelope.entity.UserInfo;
import com.mimeno.app.redenvelope.entity.home.RedEnvelopeInfoFriendBean;
import com.mimeno.app.redenvelope.entity.home.RedEnvelopeInfoSelfBean;
import com.mimeno.app.redenvelope.entity.home.RedEnvelopeInfoSystemBean;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.app.redenvelope.ui.home.presenter.RedEnvelopePresenter;
import com.mimeno.app.redenvelope.ui.home.view.FriendRedEnvelopeView;
import com.mimeno.app.redenvelope.util.RedEnvelopeCountUtil;
import com.mimeno.app.redenvelope.util.UserDataStore;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.util.exposure.ExposureTimer;
import com.mimeno.common.util.exposure.ExposureTracker;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.HashMap;
import java.util.Map;

public class RedEnvelopeItemView extends RelativeLayout implements FriendRedEnvelopeView {

    /**
     * Used for inflation, image loading, the presenter and opening the friend profile page.
     */
    private Activity activity;
    private String logTag = RedEnvelopeItemView.class.getSimpleName();

    /**
     * Each stub is given its layout resource only right before its first inflate, so throughout
     * this class getLayoutResource() == 0 means the stub has not been inflated yet.
     */
    private ViewStub grabStub;
    private ViewStub waitStub;

    /**
     * The inflated children and their sub-views are null until the matching stub is inflated.
     * Every show method looks the sub-views up again.
     */
    private View grabSubView;
    private CircleImageView grabHeadIcon;
    private TextView grabNameText;
    private ImageView grabSunAnim;
    private View waitSubView;
    private TextView waitTimeText;
    private CircleImageView waitHeadIcon;
    private TextView waitNameText;

    /**
     * These hold the last bean passed to each bind method. Click and countdown callbacks read
     * these fields when they fire, so a later bind changes what an earlier listener acts on.
     */
    private RedEnvelopeInfoFriendBean friendBean;
    private RedEnvelopeInfoFriendBean pendingFriendBean;
    private RedEnvelopeInfoSystemBean systemBean;
    private RedEnvelopeInfoSelfBean selfBean;
    /**
     * The user's own profile, read again from UserDataStore on each bindSelfData; its icon is
     * shown on the self views.
     */
    private UserInfo userInfo;

    private RedEnvelopePresenter presenter;
    /**
     * Supplied by the creator. Every countdown is registered with it keyed by this view, and
     * untrack(this) drops it.
     */
    private ExposureTracker countDownHelper;

    /**
     * Views are inflated and the presenter is attached immediately, so any bind method may be
     * called right after construction.
     */
    public RedEnvelopeItemView(Activity ctx, ExposureTracker countDownHelper) {
        super(ctx);
        this.activity = ctx;
        this.countDownHelper = countDownHelper;
        initViews();
    }

    /*********************************************************************
     ***********************  ui operate ********************************
     *********************************************************************/

    /**
     * 初始化界面
     */
    private void initViews() {
        // Inflates the container layout into this RelativeLayout itself, so the two stubs are
        // found as its descendants.
        LayoutInflater.from(activity).inflate(RedEnvelopeRes.LayoutRes2.mimeno_red_envelope_show_view, this);
        grabStub = (ViewStub) this.findViewById(RedEnvelopeRes.ViewIds.mimeno_red_envelope_item_viewStub_grab);
        waitStub = (ViewStub) this.findViewById(RedEnvelopeRes.ViewIds.mimeno_red_envelope_item_viewStub_wait);
        // Each item owns its own presenter. attach(this) lets the presenter call back the
        // FriendRedEnvelopeView methods below.
        presenter = new RedEnvelopePresenter(activity);
        presenter.attach(this);
    }

    /**
     * Binds the user's own envelope. It first clears the previous state by hiding both children,
     * dropping any tracked countdown and stopping the countdown notification. It then shows grab
     * for isReceive 1 and wait for 2, and leaves both hidden for 3 or any other value.
     */
    @TargetApi(21)
    public void bindSelfData(final RedEnvelopeInfoSelfBean redEnvelopeInfoBean) {
        this.selfBean = redEnvelopeInfoBean;
        userInfo = UserDataStore.getInstance().getUserInfo();
        // Only an inflated grab stub is hidden here, because an uninflated one has nothing on
        // screen yet.
        if (grabStub.getLayoutResource() != 0) {
            grabStub.setVisibility(GONE);
        }
        waitStub.setVisibility(GONE);
        countDownHelper.untrack(this);
        presenter.stopCountdownNotification();
        if (selfBean.isReceive == 1) {      // 显示抢红包图标
            showGrabSelf();
        } else if (selfBean.isReceive == 2) {   // 显示等待时间
            showWaitSelf();
        } else if (selfBean.isReceive == 3) {

        }
    }

    /**
     * 显示抢红包视图
     */
    private void showGrabSelf() {
        // Every show method uses the same lazy pattern. The first call sets the layout and
        // inflates it, keeping the returned view; later calls only make the stub visible, which
        // after inflation applies to the inflated view.
        if (grabStub.getLayoutResource() == 0) {
            grabStub.setLayoutResource(RedEnvelopeRes.LayoutRes2.mimeno_red_envelope_item_grab_layout);
            grabSubView = grabStub.inflate();
        } else {
            grabStub.setVisibility(VISIBLE);
        }
        // Children are looked up on every call so the fields always point into the current grab
        // view.
        grabHeadIcon = (CircleImageView) grabSubView.findViewById(RedEnvelopeRes.ViewIds.red_envelope_grab_head_icon);
        grabNameText = (TextView) grabSubView.findViewById(RedEnvelopeRes.ViewIds.red_envelope_grab_name);
        grabSunAnim = (ImageView) grabSubView.findViewById(RedEnvelopeRes.ViewIds.red_envelope_grab_sun_anim);

        if (!TextUtils.isEmpty(userInfo.userIcon)) {
            ImageLoaderUtil.display(activity, userInfo.userIcon, grabHeadIcon);
        }
        // Only the presence of a user name is checked; the text shown is a fixed label, not the
        // name itself.
        if (!TextUtils.isEmpty(userInfo.userName)) {
            grabNameText.setText("我自己");
        }

        // Clicking the self grab view opens the settlement page through the presenter with 1 and
        // no extra data, then logs HB_HomeGrabHB with type 1. Unlike the other grab views, it is
        // not hidden while the request runs.
        grabSubView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openSettlementPage(1, null, v);
                Map<String, String> params1 = new HashMap<>();
                params1.put("type", String.valueOf(1));
                StatisticsManager.get().onDyEvent(getContext(), "HB_HomeGrabHB", params1);
            }
        });
    }

    /**
     * 显示等待时间
     */
    private void showWaitSelf() {
        if (waitStub.getLayoutResource() == 0) {
            waitStub.setLayoutResource(RedEnvelopeRes.LayoutRes2.mimeno_red_envelope_item_wait_layout);
            waitSubView = waitStub.inflate();
        } else {
            waitStub.setVisibility(VISIBLE);
        }

        waitTimeText = (TextView) waitSubView.findViewById(RedEnvelopeRes.ViewIds.red_envelope_wait_time);
        waitHeadIcon = (CircleImageView) waitSubView.findViewById(RedEnvelopeRes.ViewIds.red_envelope_wait_head_icon);
        waitNameText = (TextView) waitSubView.findViewById(RedEnvelopeRes.ViewIds.red_envelope_wait_name);

        if (!TextUtils.isEmpty(userInfo.userIcon)) {
            ImageLoaderUtil.display(activity, userInfo.userIcon, waitHeadIcon);
        }
        if (!TextUtils.isEmpty(userInfo.userName)) {
            waitNameText.setText("我自己");
        }

        // Tapping the self wait view passes the tapped view to the presenter's
        // acceleratePlatformCoin.
        waitSubView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.acceleratePlatformCoin(v);
            }
        });

        DyLog.logDebug(logTag, "" + countDownHelper + selfBean.surplusTime);
        // Converts seconds to milliseconds with a 1000 ms step, so surplusTime 90 starts from
        // 90000. The L suffix makes the product long, so large second counts cannot overflow int.
        // onProgress formats whatever remaining time the tracker reports.
        countDownHelper.track(this, selfBean.surplusTime * 1000L, 1000L, new ExposureTimer.ExposureCallback() {
            @Override
            public void onProgress(View view, long millisUntilFinished) {
                waitTimeText.setText(TimeFormatter.formatCountdown(millisUntilFinished));
            }

            @Override
            public void onExposed(View view) {
                // When the countdown finishes, the wait view is hidden, the shared count is bumped
                // and the grab view appears. It is built through showGrabSelf if it was never
                // inflated; otherwise it is only shown, keeping its earlier binding and listener.
                waitStub.setVisibility(GONE);
                RedEnvelopeCountUtil.getInstance().increment();
                if (grabStub.getLayoutResource() == 0) {
                    showGrabSelf();
                } else {
                    grabStub.setVisibility(VISIBLE);
                }
            }
        });

        // Starts the presenter's countdown notification with the same seconds value; bindSelfData
        // and refreshList stop it.
        presenter.startCountdownNotification(selfBean.surplusTime);
    }

    /**
     * 绑定系统红包数据
     */
    public void bindSystemData(RedEnvelopeInfoSystemBean systemBean) {
        // Shows grab when coolingTime is 0. Any other value starts a wait of that many seconds, so
        // 30 gives a 30-second countdown.
        this.systemBean = systemBean;
        if (systemBean.coolingTime == 0) {
            showGrabSystem();
        } else {
            showWaitSystem();
        }
    }

    /**
     * 显示红包图标
     */
    private void showGrabSystem() {
        if (grabStub.getLayoutResource() == 0) {
            grabStub.setLayoutResource(RedEnvelopeRes.LayoutRes2.mimeno_red_envelope_item_grab_layout);
            grabSubView = grabStub.inflate();
        } else {
            grabStub.setVisibility(VISIBLE);
        }

        grabHeadIcon = (CircleImageView) grabSubView.findViewById(RedEnvelopeRes.ViewIds.red_envelope_grab_head_icon);
        grabNameText = (TextView) grabSubView.findViewById(RedEnvelopeRes.ViewIds.red_envelope_grab_name);
        grabSunAnim = (ImageView) grabSubView.findViewById(RedEnvelopeRes.ViewIds.red_envelope_grab_sun_anim);

        // An empty icon or name leaves whatever the reused view showed before.
        if (!TextUtils.isEmpty(systemBean.systemIcon)) {
            ImageLoaderUtil.display(activity, systemBean.systemIcon, grabHeadIcon);
        }
        if (!TextUtils.isEmpty(systemBean.systemName)) {
            grabNameText.setText(systemBean.systemName);
        }

        // A grab click registers this view with RedEnvelopeCountUtil and makes the grab view
        // INVISIBLE, so it takes no more taps while the request runs. It then asks the presenter
        // to receive with ids -1, -1 and receive type 2, which is the type
        // setReceiveFriendRedEnvelopeData acts on. showFailure makes the view visible again.
        grabSubView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                RedEnvelopeCountUtil.getInstance().onGrabClick(RedEnvelopeItemView.this);
                grabStub.setVisibility(INVISIBLE);
                presenter.receiveFriendRedEnvelope(-1, -1, 2, grabSubView);
                // Statistic type 2 marks a system grab; the other grab clicks log 1 for self, 3
                // for friend and 5 for pending friend.
                Map<String, String> params = new HashMap<>();
                params.put("type", String.valueOf(2));
                StatisticsManager.get().onDyEvent(getContext(), "HB_HomeGrabHB", params);
            }
        });
    }

    /**
     * 显示系统红包等待时间
     */
    private void showWaitSystem() {
        if (waitStub.getLayoutResource() == 0) {
            waitStub.setLayoutResource(RedEnvelopeRes.LayoutRes2.mimeno_red_envelope_item_wait_layout);
            waitSubView = waitStub.inflate();
        } else {
            waitStub.setVisibility(VISIBLE);
        }
        waitTimeText = (TextView) waitSubView.findViewById(RedEnvelopeRes.ViewIds.red_envelope_wait_time);
        // Removes any compound drawables from the time text; the self wait path leaves them as the
        // layout defines them.
        waitTimeText.setCompoundDrawables(null, null, null, null);
        waitHeadIcon = (CircleImageView) waitSubView.findViewById(RedEnvelopeRes.ViewIds.red_envelope_wait_head_icon);
        waitNameText = (TextView) waitSubView.findViewById(RedEnvelopeRes.ViewIds.red_envelope_wait_name);

        if (!TextUtils.isEmpty(systemBean.systemIcon)) {
            ImageLoaderUtil.display(activity, systemBean.systemIcon, waitHeadIcon);
        }
        if (!TextUtils.isEmpty(systemBean.systemName)) {
            waitNameText.setText(systemBean.systemName);
        }

        DyLog.logDebug(logTag, "" + countDownHelper);
        // 秒级时间转换毫秒级时间
        countDownHelper.track(this, systemBean.coolingTime * 1000L, 1000L, new ExposureTimer.ExposureCallback() {
            @Override
            public void onProgress(View view, long millisUntilFinished) {
                waitTimeText.setText(TimeFormatter.formatCountdown(millisUntilFinished));
            }

            @Override
            public void onExposed(View view) {
                // Performs the same swap as the self path, rebuilding through showGrabSystem only
                // if the grab stub was never inflated.
                waitStub.setVisibility(GONE);
                RedEnvelopeCountUtil.getInstance().increment();
                if (grabStub.getLayoutResource() == 0) {
                    showGrabSystem();
                } else {
                    grabStub.setVisibility(VISIBLE);
                }
            }
        });

        // Shows the info of whatever system bean is bound at the time of the tap.
        waitSubView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.showSystemRedEnvelopeInfo(systemBean);
            }
        });
    }

    /**
     * 更新朋友红包列表
     */
    public void bindFriendData(RedEnvelopeInfoFriendBean friendBean) {
        // Clears both children and any tracked countdown before choosing. A coolingTime of 0 shows
        // grab; any other value shows a wait of that many seconds.
        this.friendBean = friendBean;
        grabStub.setVisibility(GONE);
        waitStub.setVisibility(GONE);
        countDownHelper.untrack(this);
        if (friendBean.coolingTime == 0) {
            showGrabFriend();
        } else {
            showWaitFriend();
        }
    }

    private void showGrabFriend() {
        if (grabStub.getLayoutResource() == 0) {
            grabStub.setLayoutResource(RedEnvelopeRes.LayoutRes2.mimeno_red_envelope_item_grab_layout);
            grabSubView = grabStub.inflate();
        } else {
            grabStub.setVisibility(VISIBLE);
        }
        grabHeadIcon = (CircleImageView) grabSubView.findViewById(RedEnvelopeRes.ViewIds.red_envelope_grab_head_icon);
        grabNameText = (TextView) grabSubView.findViewById(RedEnvelopeRes.ViewIds.red_envelope_grab_name);
        grabSunAnim = (ImageView) grabSubView.findViewById(RedEnvelopeRes.ViewIds.red_envelope_grab_sun_anim);

        if (friendBean != null && !TextUtils.isEmpty(friendBean.userIcon)) {
            ImageLoaderUtil.display(activity, friendBean.userIcon, grabHeadIcon);
        }

        if (friendBean != null && !TextUtils.isEmpty(friendBean.userName)) {
            // Passes the friend's cpaUserId and userName to RemarkNameManager, which supplies the
            // displayed name.
            grabNameText.setText(RemarkNameManager.getInstance().getRemarkName(String.valueOf(friendBean.cpaUserId), friendBean.userName));
        }

        // A friend grab click receives with the friend's friendId and cpaUserId and receive type
        // 1, or calls removeItem(1) when no bean is bound. Statistics log type 3.
        grabSubView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                RedEnvelopeCountUtil.getInstance().onGrabClick(RedEnvelopeItemView.this);
                grabStub.setVisibility(INVISIBLE);
                if (friendBean != null)
                    presenter.receiveFriendRedEnvelope(friendBean.friendId, friendBean.cpaUserId, 1, grabSubView);
                else
                    removeItem(1);
                Map<String, String> params = new HashMap<>();
                params.put("type", String.valueOf(3));
                StatisticsManager.get().onDyEvent(getContext(), "HB_HomeGrabHB", params);
            }
        });
    }

    private void showWaitFriend() {
        if (waitStub.getLayoutResource() == 0) {
            waitStub.setLayoutResource(RedEnvelopeRes.LayoutRes2.mimeno_red_envelope_item_wait_layout);
            waitSubView = waitStub.inflate();
        } else {
            waitStub.setVisibility(VISIBLE);
        }

        waitTimeText = (TextView) waitSubView.findViewById(RedEnvelopeRes.ViewIds.red_envelope_wait_time);
        waitTimeText.setCompoundDrawables(null, null, null, null);
        waitHeadIcon = (CircleImageView) waitSubView.findViewById(RedEnvelopeRes.ViewIds.red_envelope_wait_head_icon);
        waitNameText = (TextView) waitSubView.findViewById(RedEnvelopeRes.ViewIds.red_envelope_wait_name);

        if (!TextUtils.isEmpty(friendBean.userIcon)) {
            ImageLoaderUtil.display(activity, friendBean.userIcon, waitHeadIcon);
        }
        if (!TextUtils.isEmpty(friendBean.userName)) {
            waitNameText.setText(RemarkNameManager.getInstance().getRemarkName(String.valueOf(friendBean.cpaUserId), friendBean.userName));
        }

        DyLog.logDebug(logTag, "" + countDownHelper);
        // Uses the same conversion as the other waits, so a coolingTime of 45 starts from 45000
        // ms.
        countDownHelper.track(this, friendBean.coolingTime * 1000L, 1000L, new ExposureTimer.ExposureCallback() {
            @Override
            public void onProgress(View view, long millisUntilFinished) {
                waitTimeText.setText(TimeFormatter.formatCountdown(millisUntilFinished));
            }

            @Override
            public void onExposed(View view) {
                waitStub.setVisibility(GONE);
                RedEnvelopeCountUtil.getInstance().increment();
                if (grabStub.getLayoutResource() == 0) {
                    showGrabFriend();
                } else {
                    grabStub.setVisibility(VISIBLE);
                }
            }
        });

        // Tapping a waiting friend opens that friend's profile by cpaUserId.
        waitSubView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PageRouter.openUserInfoById(activity, String.valueOf(friendBean.cpaUserId));
            }
        });
    }

    /**
     * Pending friends use their own bean field and show the raw userName without a remark lookup;
     * otherwise the flow matches bindFriendData.
     */
    public void bindPendingFriendData(RedEnvelopeInfoFriendBean friendBean) {
        this.pendingFriendBean = friendBean;
        grabStub.setVisibility(GONE);
        waitStub.setVisibility(GONE);
        countDownHelper.untrack(this);
        if (pendingFriendBean.coolingTime == 0) {
            showGrabPendingFriend();
        } else {
            showWaitPendingFriend();
        }
    }

    private void showGrabPendingFriend() {
        if (grabStub.getLayoutResource() == 0) {
            grabStub.setLayoutResource(RedEnvelopeRes.LayoutRes2.mimeno_red_envelope_item_grab_layout);
            grabSubView = grabStub.inflate();
        } else {
            grabStub.setVisibility(VISIBLE);
        }
        grabHeadIcon = (CircleImageView) grabSubView.findViewById(RedEnvelopeRes.ViewIds.red_envelope_grab_head_icon);
        grabNameText = (TextView) grabSubView.findViewById(RedEnvelopeRes.ViewIds.red_envelope_grab_name);
        grabSunAnim = (ImageView) grabSubView.findViewById(RedEnvelopeRes.ViewIds.red_envelope_grab_sun_anim);

        if (!TextUtils.isEmpty(pendingFriendBean.userIcon)) {
            ImageLoaderUtil.display(activity, pendingFriendBean.userIcon, grabHeadIcon);
        }

        if (!TextUtils.isEmpty(pendingFriendBean.userName)) {
            grabNameText.setText(pendingFriendBean.userName);
        }

        // Uses receive type 3, falls back to removeItem(3) when no bean is bound, and logs
        // statistics type 5.
        grabSubView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                RedEnvelopeCountUtil.getInstance().onGrabClick(RedEnvelopeItemView.this);
                grabStub.setVisibility(INVISIBLE);
                if (pendingFriendBean != null)
                    presenter.receiveFriendRedEnvelope(pendingFriendBean.friendId, pendingFriendBean.cpaUserId, 3, grabSubView);
                else
                    removeItem(3);
                Map<String, String> params = new HashMap<>();
                params.put("type", String.valueOf(5));
                StatisticsManager.get().onDyEvent(getContext(), "HB_HomeGrabHB", params);
            }
        });
    }

    private void showWaitPendingFriend() {
        if (waitStub.getLayoutResource() == 0) {
            waitStub.setLayoutResource(RedEnvelopeRes.LayoutRes2.mimeno_red_envelope_item_wait_layout);
            waitSubView = waitStub.inflate();
        } else {
            waitStub.setVisibility(VISIBLE);
        }

        waitTimeText = (TextView) waitSubView.findViewById(RedEnvelopeRes.ViewIds.red_envelope_wait_time);
        waitTimeText.setCompoundDrawables(null, null, null, null);
        waitHeadIcon = (CircleImageView) waitSubView.findViewById(RedEnvelopeRes.ViewIds.red_envelope_wait_head_icon);
        waitNameText = (TextView) waitSubView.findViewById(RedEnvelopeRes.ViewIds.red_envelope_wait_name);

        if (!TextUtils.isEmpty(pendingFriendBean.userIcon)) {
            ImageLoaderUtil.display(activity, pendingFriendBean.userIcon, waitHeadIcon);
        }
        if (!TextUtils.isEmpty(pendingFriendBean.userName)) {
            waitNameText.setText(pendingFriendBean.userName);
        }
        DyLog.logDebug(logTag, "" + countDownHelper);
        countDownHelper.track(this, pendingFriendBean.coolingTime * 1000L, 1000L, new ExposureTimer.ExposureCallback() {
            @Override
            public void onProgress(View view, long millisUntilFinished) {
                waitTimeText.setText(TimeFormatter.formatCountdown(millisUntilFinished));
            }

            @Override
            public void onExposed(View view) {
                waitStub.setVisibility(GONE);
                RedEnvelopeCountUtil.getInstance().increment();
                if (grabStub.getLayoutResource() == 0) {
                    showGrabPendingFriend();
                } else {
                    grabStub.setVisibility(VISIBLE);
                }
            }
        });

        waitSubView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the pending friend's profile by cpaUserId.
                PageRouter.openUserInfoById(activity, String.valueOf(pendingFriendBean.cpaUserId));
            }
        });
    }


    /**
     * 抢系统红包成功接口
     */
    @Override
    public void setReceiveFriendRedEnvelopeData(ReceiveFriendRedEnvelopeSC result, int receiveType, View grabSubView) {
        // 抢系统红包
        if (receiveType == 2 && result != null && result.Data != null && result.Data.userSystemFriendCoolingTime != null) {
            // Only a system receive whose result carries cooling data is handled; other receive
            // types and null results leave the view unchanged. The grab view is hidden, the passed
            // view is made clickable again, and a system bean built from the response is rebound,
            // so a nonzero coolingTime turns the slot into a wait countdown.
            grabStub.setVisibility(GONE);
            grabSubView.setClickable(true);

            RedEnvelopeInfoSystemBean systemInfo = new RedEnvelopeInfoSystemBean();
            systemInfo.systemIcon = result.Data.userSystemFriendCoolingTime.systemIcon;
            systemInfo.coolingTime = result.Data.userSystemFriendCoolingTime.coolingTime;
            systemInfo.systemName = result.Data.userSystemFriendCoolingTime.systemName;
            bindSystemData(systemInfo);
            long coolingTime = systemInfo.coolingTime;  // 秒级时间
        }
    }

    /**
     * 结束倒计时，显示抢红包视图
     */
    @Override
    public void refreshList() {
        // Ends the self countdown early. It bumps the count, drops the tracked countdown and hides
        // the wait view before the grab view is shown.
        RedEnvelopeCountUtil.getInstance().increment();
        countDownHelper.untrack(this);
        waitStub.setVisibility(GONE);
        // The notification is stopped; only when the grab view was never inflated is the self grab
        // view built, otherwise it is just made visible.
        presenter.stopCountdownNotification();
        if (grabStub.getLayoutResource() == 0) {
            showGrabSelf();
        } else {
            grabStub.setVisibility(VISIBLE);
        }
    }

    @Override
    public void removeItem(int type) {
    }

    @Override
    public void showSuccess(String msg) {
        // Only shows the message as a toast.
        ToastUtil.getInstance().showToast(msg);
    }

    @Override
    public void showFailure(int code, String msg) {
        ToastUtil.getInstance().showToast(msg);
        // Undoes the INVISIBLE set by a grab click. Only a grab view hidden that way is made
        // visible again; a GONE or never-inflated one is left alone.
        if (grabSubView != null && grabSubView.getVisibility() == INVISIBLE) {
            grabStub.setVisibility(VISIBLE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /*********************************************************************
     ***********************  help method *******************************
     *********************************************************************/

    public View getGrabSubViw() {
        // Returns null until the grab stub has been inflated.
        return grabSubView;
    }

    public View getWaitSubViw() {
        // Returns null until the wait stub has been inflated.
        return waitSubView;
    }

    public RedEnvelopeInfoSelfBean getUserResult() {
        // Returns the bean from the latest bindSelfData, or null if self data was never bound.
        return selfBean;
    }
}
