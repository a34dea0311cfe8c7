/*
 * Drives the red-envelope home screen. It checks the stored user certificate and the CPA SDK
 * token, runs a bind-login when needed, then starts nine network requests at once. Their callbacks
 * write into the attached HomeView and into shared stores such as UserDataStore, RedEnvelopePrefs
 * and CommonPrefs. An AtomicInteger counts that batch down as requests succeed, and together with
 * the loading flag it decides whether another refresh may start. Other public methods re-fetch one
 * section, claim task awards, report progress, or load partner and energy data on demand.
 */
package com.mimeno.app.redenvelope.ui.home.presenter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

import com.mimeno.app.market.base.callback.BasePresenter;
import com.mimeno.app.market.entity.EnergyBriefInfoEntity;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.LoginUtil;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.redenvelope.RedEnvelopeNotificationService;
import com.mimeno.app.redenvelope.api.RedEnvelopeRequests;
import com.mimeno.app.redenvelope.common.entity.ReceiveAwardBean;
import com.mimeno.app.redenvelope.entity.UserCashInfo;
import com.mimeno.app.redenvelope.entity.UserInfo;
import com.mimeno.app.redenvelope.entity.UserInfoSC;
import com.mimeno.app.redenvelope.entity.UserTodayLivenessBean;
import com.mimeno.app.redenvelope.entity.home.NPCRedEnvelopeInfoSC;
import com.mimeno.app.redenvelope.entity.home.RedEnvelopeInfoSC;
import com.mimeno.app.redenvelope.entity.home.RightButtonInfoSC;
import com.mimeno.app.redenvelope.entity.home.RollBroadcastSC;
import com.mimeno.app.redenvelope.entity.home.SimplifyBindSC;
import com.mimeno.app.redenvelope.entity.home.TaskAwardBean;
import com.mimeno.app.redenvelope.entity.home.TaskAwardSC;
import com.mimeno.app.redenvelope.entity.home.UnfinishedTaskSC;
import com.mimeno.app.redenvelope.res.RedEnvelopeRes;
import com.mimeno.app.redenvelope.ui.home.view.HomeView;
import com.mimeno.app.redenvelope.util.RedEnvelopeDialogs;
import com.mimeno.app.redenvelope.util.RedEnvelopeManager;
import com.mimeno.app.redenvelope.util.RedEnvelopePrefs;
import com.mimeno.app.redenvelope.util.UserDataStore;
import com.mimeno.common.entity.ECUnitEntity;
import com.mimeno.common.entity.UserWalletEntity;
import com.mimeno.common.util.CommonPrefs;
import com.mimeno.cpa.entity.PluginCPAUserInfo;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.im.entity.PartnerInfoSC;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Presenter for HomeView. mView is inherited from BasePresenter, and every callback checks it for
 * null before touching the view, so a late response with no view attached only updates the stores.
 */
public class HomePresenter extends BasePresenter<HomeView> {

    private String logTag = "HomePresenter";

    /**
     * Used to read string resources, get the location service and start the notification service.
     * Every network branch and every notification path depends on it.
     */
    private Context context;
    /**
     * Counts down one batch of home requests. The constructor sets it to -1 to mean "no batch
     * yet", and loadHomeData sets it to 9. Only callbacks that succeed decrement it, so failed or
     * empty responses leave it above zero.
     */
    private AtomicInteger pendingCount;
    private long requestStartTime = 0;

    /**
     * Set to true by refresh and cleared only through setLoading; canRefresh refuses while it is
     * true.
     */
    private boolean loading = false;
    /**
     * Counts consecutive bind-login failures. It is shared by the recursive retries in
     * simplifyLogin and is reset to 0 on success or when retries stop.
     */
    private int  simplifyBindRetryCount = 0;

    public HomePresenter(Context context) {
        this.context = context;
        // -1 marks "no batch started", so canRefresh can tell it apart from a batch that has
        // counted down to 0.
        pendingCount = new AtomicInteger(-1);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Returns false when a batch has counted down to exactly 0 or when loading is true. Example: a
     * fresh presenter has count -1 and loading false, so it returns true. After refresh, loading
     * is true and it returns false until setLoading(false) is called. Once all nine successes
     * bring the count to 0, it returns false whatever the flag says.
     */
    public boolean canRefresh() {
        if ((pendingCount.get() != -1 && pendingCount.get() == 0) || loading) {
            return false;
        }
        return true;
    }

    /**
     * The CPA JWT token is required in every case; a missing one reports failure. The stored user
     * certificate only decides the route. Without a certificate, refresh runs simplifyLogin first,
     * which then calls loadHomeData. With a certificate, it goes to loadHomeData directly.
     */
    public void refresh() {
        // Set before any check, so the failure paths below also leave loading true until the
        // caller clears it.
        loading=true;
        PluginCPAUserInfo pluginCPAUserInfo = CpaOwnedSdk.getPluginCPAUserInfo();
        UserInfo userInfo = UserDataStore.getInstance().getUserInfo();
        if (userInfo == null || TextUtils.isEmpty(userInfo.userCertificate)) {
            if (pluginCPAUserInfo == null || TextUtils.isEmpty(pluginCPAUserInfo.jwtToken)) {
                if (mView != null) {
                    mView.showFailure(-1,"获取用户信息失败");
                }
            } else {
                simplifyLogin(pluginCPAUserInfo);
            }
        }else{
            if (pluginCPAUserInfo == null || TextUtils.isEmpty(pluginCPAUserInfo.jwtToken)){
                if (mView != null) {
                    mView.showFailure(-1,"获取用户信息失败");
                }
            }else{
                loadHomeData(pluginCPAUserInfo);
            }
        }

    }

    /**
     * Runs the bind-login and, on success, merges the returned user into UserDataStore and
     * continues into loadHomeData with the same SDK info. Failures retry at once through a fresh
     * call, with no delay.
     */
    private void simplifyLogin(final PluginCPAUserInfo info) {
        if (!NetworkUtil.isNetworkAvailable()) {
            if (mView != null) {
                mView.showFailure(-1, context.getResources().getString(RedEnvelopeRes.StringRes2.mimeno_network_not_available));
            }
            return;
        }
        HttpClientCommon.simplifyBindLogin(new PageCallback() {
            @Override
            public void onSuccess(Object result) {
                handleSimplifyBind((SimplifyBindSC)result);
            }

            private void handleSimplifyBind(SimplifyBindSC dataStatus) {
                DyLog.logDebug("HomeLog","simplifyBindLogin="+ (dataStatus != null));
                // Reset on any success response, so a later failure streak starts counting from
                // zero again.
                simplifyBindRetryCount = 0;
                // An incomplete response returns here without hiding the loading state and without
                // loading home data.
                if (dataStatus==null || dataStatus.Data==null || dataStatus.Data.userInfo ==null)
                    return;
                if (mView!=null) {
                    mView.showLoading(false);
                    mView.setRefreshing(false);
                }
                UserInfo userInfo = dataStatus.Data.userInfo;
                UserDataStore.getInstance().mergeUserInfo(userInfo);
                // Uses the SDK info captured when simplifyLogin was called, not a fresh read from
                // the SDK.
                loadHomeData(info);
            }

            @Override
            public void onFailure(Throwable error, int errorNo, String strMsg,
                                  boolean toastNetError) {
                DyLog.logDebug("HomeLog","simplifyBindLogin--onFailure="+strMsg+">>>errorNo="+errorNo);
                // Retry trace: failures 1 to 4 raise the count to 1..4, and each one calls
                // simplifyLogin again. The fifth failure makes it 5, so the error is shown and the
                // count is reset. That is at most five attempts in a row.
                simplifyBindRetryCount++;
                // With no view attached, nothing is retried and the count is not reset, so a later
                // call starts from the leftover value.
                if (mView != null) {
                    mView.showLoading(true);
                    if (simplifyBindRetryCount<5){
                        simplifyLogin(info);
                    }else {
                        mView.showFailure(errorNo, strMsg);
                        mView.setRefreshing(true);
                        simplifyBindRetryCount = 0;
                    }
                }
            }
        });
    }

    /**
     * Starts the whole home batch. It sets the pending counter, then fires the bind-info request
     * and eight other requests back to back without waiting for any of them. Responses can arrive
     * in any order.
     */
    private void loadHomeData(final PluginCPAUserInfo info) {
        if (!NetworkUtil.isNetworkAvailable()) {
            if (mView != null) {
                mView.showFailure(-1, context.getResources().getString(RedEnvelopeRes.StringRes2.mimeno_network_not_available));
            }
            return;
        }
        //设置同时进行的请求个数
        pendingCount.set(9);
        final long startTime = System.currentTimeMillis();
        //请求快捷绑定服务
        RedEnvelopeRequests.getSimplifyBindInfo(info, new PageCallback() {
            @Override
            public void onSuccess(Object result) {
                handleSimplifyBind((SimplifyBindSC)result);
            }

            private void handleSimplifyBind(SimplifyBindSC dataStatus) {
                DyLog.logDebug(logTag, "REQUEST 1 :" + (System.currentTimeMillis() - requestStartTime));
                DyLog.logDebug(logTag, "REQUEST 1 COST TIME :" + (System.currentTimeMillis() - startTime));
                // An incomplete response returns before the decrement, so the batch never reaches
                // 0 in that case.
                if (dataStatus==null || dataStatus.Data==null || dataStatus.Data.userInfo ==null)
                    return;
                pendingCount.decrementAndGet();
                UserCashInfo userCashInfo = new UserCashInfo();
                userCashInfo.userAllCash = dataStatus.Data.userInfo.userAllCash;
                // Unlike getUserInfo, this path also stores the cash certificate along with the
                // total cash.
                userCashInfo.userCertificate = dataStatus.Data.userInfo.cashUserCertificate;
                UserDataStore.getInstance().mergeUserCashInfo(userCashInfo);
                if (mView!=null) {
                    mView.onRefreshComplete();
                    mView.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Throwable error, int errorNo, String strMsg,
                                  boolean toastNetError) {
                // Reads the SDK user again instead of using info. With a token present, it falls
                // back to bind-login, whose success calls loadHomeData again and resets the
                // counter to 9.
                PluginCPAUserInfo pluginCPAUserInfo = CpaOwnedSdk.getPluginCPAUserInfo();
                if (pluginCPAUserInfo == null || TextUtils.isEmpty(pluginCPAUserInfo.jwtToken)){
                    if (mView != null) {
                        mView.showFailure(-1,"获取用户信息失败");
                    }
                }else{
                    simplifyLogin(pluginCPAUserInfo);
                }
            }
        });
        //请求用户信息
        getRedEnvelopeInfo(true);
        getUserInfo(true);

        //请求红包相关信息
        getNpcRedEnvelopeInfo(true);
        getUnfinishedTask(true);
        // Reads userId straight from UserDataStore, so it relies on a stored user being present at
        // this point.
        getRightButtonInfo();
        getUserWallet(info);
        getEcUnit();
        getRollBroadcast();
        loadPartnerInfo();
    }

    /**
     * Refreshes the profile from the server for the stored user id. When checkPending is true, it
     * counts toward the home batch. The response updates both user stores, the view, the red-dot
     * preference, the manager data and the position popups.
     */
    public void getUserInfo(final boolean checkPending) {
        if (!NetworkUtil.isNetworkAvailable()) {
            if (mView != null) {
                mView.showFailure(-1, context.getResources().getString(RedEnvelopeRes.StringRes2.mimeno_network_not_available));
            }
            return;
        }
        boolean isLogin = LoginUtil.isLoggedIn();
        if (!isLogin) {
            return;
        }
        UserInfo baseUserInfo = UserDataStore.getInstance().getUserInfo();
        // A missing user or a userId of 0 sends no request, so a batch waiting on this call is
        // never decremented.
        if (baseUserInfo != null && baseUserInfo.userId != 0) {
            RedEnvelopeRequests.getUserInfo(baseUserInfo.userId, new PageCallback() {
                @Override
                public void onSuccess(Object result) {
                    handleUserInfo((UserInfoSC)result);
                }

                private void handleUserInfo(final UserInfoSC dataStatus) {
                    DyLog.logDebug(logTag, "REQUEST 2 :" + (System.currentTimeMillis() - requestStartTime));
                    DyLog.logDebug("HomeLog","Home---getUserInfo="+ (dataStatus != null));
                    if (dataStatus==null || dataStatus.Data==null || dataStatus.Data.userInfo ==null)
                        return;
                    // Callers outside the home batch pass false so their success does not disturb
                    // the pending counter.
                    if (checkPending) {
                        pendingCount.decrementAndGet();
                    }
                    //更新userinfo中的当前财富金额
                    UserDataStore.getInstance().mergeUserInfo(dataStatus.Data.userInfo);
                    //更新userCashInfo中的财富金额
                    UserCashInfo userCashInfo = new UserCashInfo();
                    // Only the total cash is copied here; the certificate field of this new
                    // UserCashInfo stays unset before the merge.
                    userCashInfo.userAllCash = dataStatus.Data.userInfo.userAllCash;
                    UserDataStore.getInstance().mergeUserCashInfo(userCashInfo);
                    if (mView != null) {
                        mView.showUserInfo(dataStatus.Data);
                        mView.onRefreshComplete();
                    }
                    // Stored as JSON under "red_envelope_red_point" only when the server sent
                    // red-dot data, so an absent value keeps the previous entry.
                    if (dataStatus.Data.allRedDot != null) {
                        RedEnvelopePrefs.getInstance().put("red_envelope_red_point",
                                (Object) JsonHelper.getInstance().toJson(dataStatus.Data.allRedDot));
                    }
                    // Runs after both stores are merged, so the manager and the popups see the
                    // updated user.
                    RedEnvelopeManager.getInstance().refreshData();
                    RedEnvelopeDialogs.showPositionPopups(context, dataStatus);
                }

                @Override
                public void onFailure(Throwable error, int errorNo, String strMsg, boolean toastNetError) {
                    DyLog.logDebug("HomeLog","Home---getUserInfo--onFailure="+strMsg);
                }
            });
        }
    }

    /**
     * Fetches the red envelope state and shows it. Only for batch calls (checkPending true) does
     * it also start the matching notification service. Failures are passed to showMessage together
     * with the toast flag.
     */
    public void getRedEnvelopeInfo(final boolean checkPending) {
        if (!NetworkUtil.isNetworkAvailable()) {
            if (mView != null) {
                mView.showFailure(-1, context.getResources().getString(RedEnvelopeRes.StringRes2.mimeno_network_not_available));
            }
            return;
        }
        boolean isLogin = LoginUtil.isLoggedIn();
        if (!isLogin) {
            return;
        }
        RedEnvelopeRequests.getRedEnvelopeInfo(new PageCallback() {
            @Override
            public void onSuccess(Object result) {
                handleRedEnvelopeInfo((RedEnvelopeInfoSC)result);
            }

            private void handleRedEnvelopeInfo(RedEnvelopeInfoSC dataStatus) {
                DyLog.logDebug(logTag, "REQUEST 3 :" + (System.currentTimeMillis() - requestStartTime));
                DyLog.logDebug("HomeLog","getRedEnvelopeInfo="+ JsonHelper.getInstance().toJson(dataStatus));
                if (dataStatus==null || dataStatus.Data==null) {
                    return;
                }
                // The notification side effects are tied to checkPending, so a single-section
                // refresh with false never starts a service.
                if (checkPending) {
                    pendingCount.decrementAndGet();
                    // isReceive 2 schedules a countdown notification with surplusTime, and 1
                    // starts the service with notification_id 1. Any other value starts nothing.
                    if (dataStatus.Data.userResult.isReceive == 2) {
                        showLocalNotification(context, dataStatus.Data.userResult.surplusTime);
                    } else if (dataStatus.Data.userResult.isReceive == 1) {
                        // 开启服务
                        Intent intent = new Intent(context, RedEnvelopeNotificationService.class);
                        intent.putExtra("notification_id", 1);
                        context.startService(intent);
                    }
                }
                if (mView != null) {
                    mView.showRedEnvelopeInfo(dataStatus.Data);
                }

            }

            @Override
            public void onFailure(Throwable error, int errorNo, String strMsg, boolean toastNetError) {
                DyLog.logDebug("HomeLog","getRedEnvelopeInfo--onFailure="+strMsg);
                if (mView != null) {
                    mView.showMessage(strMsg,toastNetError);
                }
            }
        });
    }

    /**
     * Fetches NPC red envelopes. Any non-null response counts as success, even when its Data is
     * empty.
     */
    public void getNpcRedEnvelopeInfo(final boolean checkPending) {
        if (!NetworkUtil.isNetworkAvailable()) {
            if (mView != null) {
                mView.showFailure(-1, context.getResources().getString(RedEnvelopeRes.StringRes2.mimeno_network_not_available));
            }
            return;
        }
        boolean isLogin = LoginUtil.isLoggedIn();
        if (!isLogin) {
            return;
        }

        RedEnvelopeRequests.getNpcRedEnvelopeInfo( new PageCallback() {
            @Override
            public void onSuccess(Object result) {
                handleNpcRedEnvelopeInfo((NPCRedEnvelopeInfoSC)result);
            }

            private void handleNpcRedEnvelopeInfo(NPCRedEnvelopeInfoSC dataStatus) {
                DyLog.logDebug(logTag, "REQUEST 4 :" + (System.currentTimeMillis() - requestStartTime));
                DyLog.logDebug("HomeLog","getNPCRedEnvelopeInfo="+ JsonHelper.getInstance().toJson(dataStatus));
                if (dataStatus !=null) {
                    if (checkPending) {
                        pendingCount.decrementAndGet();
                    }
                    if (mView != null) {
                        // The whole response object is passed to the view here, not only its Data.
                        mView.showNpcRedEnvelopes(dataStatus);
                    }
                }
            }

            @Override
            public void onFailure(Throwable error, int errorNo, String strMsg, boolean toastNetError) {
                DyLog.logDebug("HomeLog","getNPCRedEnvelopeInfo--onFailure="+strMsg);
            }
        });
    }

    /**
     * Returns {latitude, longitude} from the last known fix, or {0, 0} when there is no usable
     * provider, no permission, no fix or an exception. Example: GPS disabled, network enabled and
     * only coarse permission granted gives the network fix.
     */
    private double[] getLocation() {
        double[] location = {0, 0};
        try {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (locationManager != null) {
                // getProviders(true) lists only enabled providers. GPS is preferred over network,
                // and other providers are ignored.
                List<String> providers = locationManager.getProviders(true);
                String locationProvider = null;
                if (providers.contains(LocationManager.GPS_PROVIDER)) {
                    locationProvider = LocationManager.GPS_PROVIDER;
                } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                    locationProvider = LocationManager.NETWORK_PROVIDER;
                } else {
                    return location;
                }
                // The lookup goes ahead if either fine or coarse location permission is granted;
                // it stops only when both are missing.
                if (ActivityCompat.checkSelfPermission(context,
                        "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(context,
                        "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                    return location;
                }
                // This returns a cached fix and may be null, in which case the zeros stay.
                Location lastKnownLocation = locationManager.getLastKnownLocation(locationProvider);
                if (lastKnownLocation != null) {
                    location[0] = lastKnownLocation.getLatitude();
                    location[1] = lastKnownLocation.getLongitude();
                }
            }
        } catch (Exception e) {
        }
        // Any exception above is swallowed, so callers always get a two-element array.
        return location;
    }

    /**
     * Loads broadcast entries near the device's location, sending 0, 0 when no location is
     * available. Unlike the envelope requests, it does not check login and always decrements the
     * batch counter on a useful response.
     */
    public void getRollBroadcast() {
        if (!NetworkUtil.isNetworkAvailable()) {
            if (mView != null) {
                mView.showFailure(-1, context.getResources().getString(
                        RedEnvelopeRes.StringRes2.mimeno_network_not_available));
            }
            return;
        }
        double[] location = getLocation();
        RedEnvelopeRequests.getRollBroadcast(location[0], location[1], new PageCallback() {
            @Override
            public void onSuccess(Object result) {
                handleRollBroadcast((RollBroadcastSC)result);
            }

            private void handleRollBroadcast(RollBroadcastSC dataStatus) {
                DyLog.logDebug(logTag, "REQUEST 9 :" + (System.currentTimeMillis() - requestStartTime));
                DyLog.logDebug("HomeLog","getRollBroadcast="+ JsonHelper.getInstance().toJson(dataStatus));
                // An empty broadcast list is not counted as success, so the batch stays above 0
                // when the server has nothing to show.
                if (dataStatus != null && dataStatus.Data != null && dataStatus.Data.userBroadcastList != null
                        && !dataStatus.Data.userBroadcastList.isEmpty()) {
                    pendingCount.decrementAndGet();
                    if (mView != null) {
                        mView.showBroadcasts(dataStatus.Data.userBroadcastList);
                    }
                }
            }

            @Override
            public void onFailure(Throwable error, int errorNo, String strMsg, boolean toastNetError) {
                DyLog.logDebug("HomeLog","getRollBroadcast--onFailure="+strMsg);
            }
        });
    }

    /**
     * Fetches unfinished tasks. It is also reused after award claims with checkPending false, so
     * that later re-fetch leaves the batch counter alone.
     */
    public void getUnfinishedTask(final boolean checkPending) {
        if (!NetworkUtil.isNetworkAvailable()) {
            if (mView != null) {
                mView.showFailure(-1, context.getResources().getString(RedEnvelopeRes.StringRes2.mimeno_network_not_available));
            }
            return;
        }
        boolean isLogin = LoginUtil.isLoggedIn();
        if (!isLogin) {
            return;
        }

        RedEnvelopeRequests.getUnfinishedTasks(new PageCallback() {
            @Override
            public void onSuccess(Object result) {
                handleUnfinishedTask((UnfinishedTaskSC)result);
            }

            private void handleUnfinishedTask(UnfinishedTaskSC dataStatus) {
                DyLog.logDebug(logTag, "REQUEST 5 :" + (System.currentTimeMillis() - requestStartTime));
                DyLog.logDebug("HomeLog","getUnfinishedTask="+ JsonHelper.getInstance().toJson(dataStatus));
                // A response without userTask is ignored entirely, including the counter
                // decrement.
                if (dataStatus==null || dataStatus.Data==null || dataStatus.Data.userTask ==null){
                    return;
                }
                if (checkPending) {
                    pendingCount.decrementAndGet();
                }
                if (mView!=null) {
                    mView.showUnfinishedTasks(dataStatus.Data);
                }
            }

            @Override
            public void onFailure(Throwable error, int errorNo, String strMsg, boolean toastNetError) {
                DyLog.logDebug("HomeLog","getUnfinishedTask--onFailure="+strMsg);
            }
        });
    }

    /**
     * Loads the right-side buttons for the stored user id. It has no login check, and it
     * decrements the batch counter whenever Data is present.
     */
    private void getRightButtonInfo() {
        if (!NetworkUtil.isNetworkAvailable()) {
            if (mView != null) {
                mView.showFailure(-1, context.getResources().getString(RedEnvelopeRes.StringRes2.mimeno_network_not_available));
            }
            return;
        }
        RedEnvelopeRequests.getRightButtonInfo(UserDataStore.getInstance().getUserInfo().userId,new PageCallback() {
            @Override
            public void onSuccess(Object result) {
                handleRightButtonInfo((RightButtonInfoSC)result);
            }

            private void handleRightButtonInfo(RightButtonInfoSC dataStatus) {
                DyLog.logDebug(logTag, "REQUEST 6 :" + (System.currentTimeMillis() - requestStartTime));
                DyLog.logDebug("HomeLog","getRightButtonInfo="+ JsonHelper.getInstance().toJson(dataStatus));
                if (dataStatus.Data==null)
                    return;
                pendingCount.decrementAndGet();
                if (mView!=null) {
                    mView.showRightButtons(dataStatus.Data);
                }
            }

            @Override
            public void onFailure(Throwable error, int errorNo, String strMsg, boolean toastNetError) {
                DyLog.logDebug("HomeLog","getRightButtonInfo--onFailure="+strMsg);
            }
        });
    }

    /**
     * Claims the award for task id. beans and viewMap must be non-null because the success path
     * calls isEmpty and size on them. Both success and failure re-fetch the task list so the view
     * reflects the claim.
     */
    public void receiveAward(int id, final List<ReceiveAwardBean> beans,final Map<String, int[]> viewMap) {
        if (!NetworkUtil.isNetworkAvailable()) {
            if (mView != null) {
                mView.showFailure(-1, context.getResources().getString(RedEnvelopeRes.StringRes2.mimeno_network_not_available));
            }
            return;
        }
        RedEnvelopeRequests.receiveTaskAward(id,  new PageCallback() {
            @Override
            public void onSuccess(Object result) {
                handleTaskAward((TaskAwardSC)result);
            }

            private void handleTaskAward(TaskAwardSC dataStatus) {
                DyLog.logDebug("HomeLog","receiveAward="+ JsonHelper.getInstance().toJson(dataStatus));
                if (dataStatus==null || dataStatus.Data==null){
                    return;
                }
                final TaskAwardBean taskAwardBean = dataStatus.Data;
                //领取成功-播放奖励动画
                DyLog.logDebug("ReceiveAwardAnimationEND", "" + taskAwardBean.rewardCoin);
                // Always six server values, tagged 1, 4, 2, 3, 7 and 8 in the order coin,
                // experience, platform coin, cash, current experience and level after update,
                // followed by any caller-supplied beans.
                final List<ReceiveAwardBean> list = new ArrayList<>();
                list.add(new ReceiveAwardBean(1,"",taskAwardBean.rewardCoin));
                list.add(new ReceiveAwardBean(4,"",taskAwardBean.rewardExperience));
                list.add(new ReceiveAwardBean(2,"",taskAwardBean.rewardPlatcoin));
                list.add(new ReceiveAwardBean(3,"",taskAwardBean.rewardCash));
                list.add(new ReceiveAwardBean(7,"",taskAwardBean.currentExperience));
                list.add(new ReceiveAwardBean(8,"",taskAwardBean.updateAfterLevel));
                if (!beans.isEmpty()){//普通领取
                    list.addAll(beans);
                }
                DyLog.logDebug("HomeLogAward","beanList.size="+list.size()+">>>viewMap.size="+viewMap.size());
                // The task list is re-fetched only when the manager reports the award sequence
                // finished, not right after the server reply.
                RedEnvelopeManager.getInstance().receiveAward(list, viewMap, new RedEnvelopeManager.AwardCallback() {
                    @Override
                    public void onFinished() {
                        // false keeps this re-fetch out of the home batch counter.
                        getUnfinishedTask(false);
                    }
                });
                // The toast shows only when isShowPopup is positive, independent of the award
                // sequence.
                if (taskAwardBean.isShowPopup>0){//是否弹出指定文案的提示
                    ToastUtil.getInstance().showToast(taskAwardBean.showPopupContent);
                }
            }

            @Override
            public void onFailure(Throwable error, int errorNo, String strMsg, boolean toastNetError) {
                DyLog.logDebug("HomeLog","receiveAward--onFailure="+strMsg);
                // Re-fetched on failure too, but the error reaches the view only when
                // toastNetError is set.
                getUnfinishedTask(false);
                if (toastNetError ){
                    if (mView != null) {
                        mView.showFailure(errorNo, strMsg);
                    }
                }
            }
        });
    }

    /**
     * Uses the base class's isNetworkConnected and returns silently when offline, unlike the batch
     * requests, which show a failure message.
     */
    public void getTodayLiveness() {
        if (!isNetworkConnected()) {
            return;
        }

        HttpClientCommon.getUserTodayLiveness( new PageCallback() {
            @Override
            public void onSuccess(Object result) {
                handleTodayLiveness((UserTodayLivenessBean)result);
            }

            private void handleTodayLiveness(UserTodayLivenessBean dataStatus) {
                if (dataStatus !=null && dataStatus.Data!=null){
                    if (mView != null) {
                        // false is passed as the second argument to showLiveness on every
                        // successful load from here.
                        mView.showLiveness(dataStatus,false);
                    }
                }
            }

            @Override
            public void onFailure(Throwable error, int errorNo, String strMsg, boolean toastNetError) {
                if (toastNetError) {
                    if (mView != null) {
                        mView.showFailure(errorNo, strMsg);
                    }
                }
            }
        });

    }

    /**
     * Sends id and value to the server as strings. Nothing happens on success, and failures reach
     * the view only when toastNetError is set.
     */
    public void reportProgress(int id,int value){
        if (!isNetworkConnected()) {
            return;
        }
        RedEnvelopeRequests.performFuncOperation(String.valueOf(id), String.valueOf(value), new PageCallback() {

            @Override
            public void onSuccess(Object result) {
                handleReportProgress((ApiError)result);
            }

            @Override
            public void onFailure(Throwable error, int errorNo, String strMsg, boolean toastNetError) {
                if (toastNetError) {
                    if (mView != null) {
                        mView.showFailure(errorNo, strMsg);
                    }
                }
            }

            private void handleReportProgress(ApiError result) {

            }
        });
    }

    /**
     * Loads the wallet for the given SDK user. Every success decrements the batch counter and is
     * shown, even a null wallet.
     */
    public void getUserWallet(PluginCPAUserInfo pluginCPAUserInfo){
        if (!isNetworkConnected()) {
            return;
        }
        RedEnvelopeRequests.getUserWallet(pluginCPAUserInfo, new PageCallback(){

            @Override
            public void onSuccess(Object result) {
                handleUserWallet((UserWalletEntity)result);
            }

            private void handleUserWallet(UserWalletEntity dataStatus) {
                DyLog.logDebug(logTag, "REQUEST 7 :" + (System.currentTimeMillis() - requestStartTime));
                pendingCount.decrementAndGet();
                if (mView != null) {
                    mView.showWallet(dataStatus);
                }
            }

            @Override
            public void onFailure(Throwable error, int errorNo, String strMsg, boolean toastNetError) {
                if (toastNetError) {
                    if (mView != null) {
                        mView.showFailure(errorNo, strMsg);
                    }
                }
            }

        });
    }

    /**
     * Loads EC unit info. It decrements the batch counter on every success, even a null result,
     * but caches JSON in RedEnvelopePrefs only for a non-null one. Failures are ignored.
     */
    public void getEcUnit(){
        if (!isNetworkConnected()) {
            return;
        }
        RedEnvelopeRequests.getEcUnitInfo(new PageCallback(){

            @Override
            public void onSuccess(Object result) {
                handleEcUnit((ECUnitEntity)result);
            }

            private void handleEcUnit(ECUnitEntity dataStatus) {
                DyLog.logDebug(logTag, "REQUEST 8 :" + (System.currentTimeMillis() - requestStartTime));
                pendingCount.decrementAndGet();
                if (dataStatus !=null) {
                    RedEnvelopePrefs.getInstance().setEtcInfo(JsonHelper.getInstance().toJson(dataStatus));
                }
            }

            @Override
            public void onFailure(Throwable error, int errorNo, String strMsg, boolean toastNetError) {

            }
        });
    }

    @Override
    public void detach() {
        super.detach();
    }

    /**
     * Starts the notification service through its action name. setPackage limits the intent to
     * this app, and Android 5.0 and later need that, or an explicit component, for startService.
     * surplusTime is passed under "countdowntask_time".
     */
    private void showLocalNotification(Context context, long surplusTime) {
        DyLog.logDebug(logTag, "本地通知");
        Intent intent = new Intent();
        intent.setAction("com.mimeno.app.redenvelope.RedEnvelopeNotificationService");
        intent.setPackage(context.getPackageName());
        intent.putExtra("countdowntask_time", surplusTime);
        context.startService(intent);
    }

    /**
     * Loads partner data with no network check and outside the batch counter. It saves the rank,
     * adds any new partner count to the stored total, then asks the manager to refresh partner
     * data.
     */
    public void loadPartnerInfo() {
        HttpClientCommon.getPartnerInfo( new PageCallback() {

            @Override
            public void onSuccess(Object result) {
                handlePartnerInfo((PartnerInfoSC)result);
            }

            private void handlePartnerInfo(PartnerInfoSC dataStatus) {
                if (dataStatus == null || dataStatus.Data == null) {
                    return;
                }
                CommonPrefs.getInstance().setHomePartnerState(dataStatus.Data.rank);
                // Counts add up across calls. Example: stored 3 and addNum 2 gives 5. Zero or
                // negative addNum leaves the stored number unchanged.
                if (dataStatus.Data.addNum > 0) {
                    int addNum = CommonPrefs.getInstance().getHomePartnerNumber();
                    CommonPrefs.getInstance().setHomePartnerNumber(
                            dataStatus.Data.addNum + addNum);
                }
                RedEnvelopeManager.getInstance().refreshPartnerData();
            }

            @Override
            public void onFailure(Throwable error, int errorNo, String strMsg, boolean toastNetError) {
                DyLog.logDebug("PartnerLog", "main getPartnerInfo onFailure>>> strMsg:" + strMsg);
            }
        });
    }


   /**
    * Loads the energy summary on demand and shows it only when the entity, its data and the view
    * are all present. Failures are ignored.
    */
   public void loadEnergyBrief() {
       HttpClientCommon.getBriefInfo(new PageCallback() {
           @Override
           public void onSuccess(Object result) {
               handleEnergyBrief((EnergyBriefInfoEntity)result);
           }

           @Override
           public void onFailure(Throwable error, int errorNo, String strMsg, boolean toastNetError) {

           }

           private void handleEnergyBrief(EnergyBriefInfoEntity energyBriefInfoEntity) {
               if (energyBriefInfoEntity!=null && energyBriefInfoEntity.getData()!=null && mView!=null){
                   mView.showEnergyInfo(energyBriefInfoEntity);
               }
           }
       });
   }

}
