/*
 * Shows the user's gold, diamond and cash balances in animated ticker views and keeps them in step
 * with the server. Award batches reach showAwards, which plays ReceiveAwardAnimation. When the
 * animation finishes, it raises the displayed counters, fires the caller's callback and checks
 * level and experience. requestUserInfo fetches fresh data, and its success path runs
 * updateUserInfo and refreshCash. Batches handed to addPendingAward are held in two parallel lists
 * and replayed through RedEnvelopeManager on the next onResume. setContainer has to be called
 * before initData, because the animation is built with the container then; a LevelChangeListener
 * receives level and experience changes.
 */
package com.mimeno.app.redenvelope.ui.home.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mimeno.app.market.fragment.BaseFragment;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.redenvelope.api.RedEnvelopeRequests;
import com.mimeno.app.redenvelope.api.RedEnvelopeUrls;
import com.mimeno.app.redenvelope.common.entity.ReceiveAwardBean;
import com.mimeno.app.redenvelope.entity.UserCashInfo;
import com.mimeno.app.redenvelope.entity.UserInfo;
import com.mimeno.app.redenvelope.entity.UserInfoSC;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.app.redenvelope.util.RedEnvelopeDialogs;
import com.mimeno.app.redenvelope.util.RedEnvelopeManager;
import com.mimeno.app.redenvelope.util.RedEnvelopeNavigator;
import com.mimeno.app.redenvelope.util.RedEnvelopePrefs;
import com.mimeno.app.redenvelope.util.ReceiveAwardAnimation;
import com.mimeno.app.redenvelope.util.UserDataStore;
import com.mimeno.app.redenvelope.widget.TickerView;
import com.mimeno.common.util.AtomicDouble;
import com.mimeno.common.util.MainHandler;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.util.SafeHandler;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.statistics.api.StatisticsManager;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class RedEnvelopeGoldFragment extends BaseFragment implements View.OnClickListener{

    private ImageView goldImage;
    private ImageView exchangeImage;
    private ImageView diamondImage;
    private ImageView diamondAddImage;
    private ImageView moneyImage;
    private ImageView withdrawImage;
    private TickerView  goldNum;
    private TickerView  diamondNum;
    private TickerView  moneyNum;
    private RelativeLayout exchangeLayout;
    private RelativeLayout diamondLayout;
    private RelativeLayout withdrawLayout;
    private View withdrawRedPoint;
    private DecimalFormat moneyFormat;
    /**
     * Built in setupListeners, and showAwards calls it directly, so awards can be shown only after
     * initData has run.
     */
    private ReceiveAwardAnimation awardAnimation;

    private String exchangeUrl;
    /**
     * Passed to ReceiveAwardAnimation when that is built; a later setContainer call changes this
     * field but not the animation already created.
     */
    private ViewGroup container;

    /**
     * Last level step handled by updateUserInfo; 0 means none seen yet, so the first level
     * received is stored without showing the upgrade dialog.
     */
    private int currentLevel = 0;

    private LevelChangeListener levelListener;

    /**
     * Gold total this fragment believes the user has. Award finishes add to it, and updateUserInfo
     * compares it with the server value to choose whether the ticker animates, then overwrites it.
     */
    private AtomicInteger goldCount = new AtomicInteger();
    /**
     * Same role as goldCount for the diamond counter, compared against allPlatformCoin.
     */
    private AtomicInteger platformCoinCount = new AtomicInteger();
    private AtomicDouble moneyAmount = new AtomicDouble();
    /**
     * Icon views handed to ReceiveAwardAnimation under the keys gold, diamond and money.
     */
    private Map<String, View> viewMap = new HashMap<>();
    /**
     * Index-aligned with pendingAwardMaps: entry i of both lists belongs to the same award batch,
     * which addPendingAward keeps by appending to both together.
     */
    private List<List<ReceiveAwardBean>> pendingAwards = new LinkedList<>();
    private List<Map<String, int[]>> pendingAwardMaps = new LinkedList<>();
    /**
     * Posts the delayed replay steps in onResume.
     */
    private SafeHandler delayHandler = new SafeHandler();


    @Override
    public View createView() {
        return inflateView(RedEnvelopeRes.LayoutRes2.mimeno_fragment_red_envelope_gold);
    }

    @Override
    protected void initData() {
        // Views are looked up first because setupListeners needs the layouts bound and viewMap
        // filled.
        initViews();
        setupListeners();
    }

    private void initViews(){
        goldImage = (ImageView) findView(RedEnvelopeRes.ViewIds.mimeno_red_envelope_gold_img);
        goldNum = (TickerView) findView(RedEnvelopeRes.ViewIds.mimeno_red_envelope_gold_num);
        // Each ticker animates over 500 ms and starts at zero until real data arrives.
        goldNum.setAnimationDuration(500);
        goldNum.setText("0");
        exchangeLayout = (RelativeLayout) findView(RedEnvelopeRes.ViewIds.mimeno_red_envelope_home_exchange_ll);
        exchangeImage = (ImageView) findView(RedEnvelopeRes.ViewIds.mimeno_red_envelope_home_exchange_img);
        // Resource id 0 clears whatever image the layout set on the exchange icon.
        exchangeImage.setImageResource(0);
        diamondImage = (ImageView) findView(RedEnvelopeRes.ViewIds.mimeno_red_envelope_diamond_img);
        diamondNum = (TickerView) findView(RedEnvelopeRes.ViewIds.mimeno_red_envelope_diamond_num);
        diamondNum.setAnimationDuration(500);
        diamondNum.setText("0");
        diamondAddImage = (ImageView) findView(RedEnvelopeRes.ViewIds.mimeno_red_envelope_home_diamond_add_img);
        diamondLayout = (RelativeLayout) findView(RedEnvelopeRes.ViewIds.mimeno_red_envelope_home_diamond_ll);
        moneyImage = (ImageView) findView(RedEnvelopeRes.ViewIds.mimeno_red_envelope_money_img);
        moneyNum = (TickerView) findView(RedEnvelopeRes.ViewIds.mimeno_red_envelope_money_num);
        moneyNum.setAnimationDuration(500);
        moneyNum.setText("0.00");
        withdrawImage = (ImageView) findView(RedEnvelopeRes.ViewIds.mimeno_red_envelope_home_withdraw);
        withdrawRedPoint = findView(RedEnvelopeRes.ViewIds.mimeno_red_envelope_home_withdraw_red_point);
        withdrawLayout = (RelativeLayout) findView(RedEnvelopeRes.ViewIds.mimeno_red_envelope_home_withdraw_ll);
        viewMap.put("gold",goldImage);
        viewMap.put("diamond",diamondImage);
        viewMap.put("money",moneyImage);
        // Always two decimals, e.g. 3.5 shows as 3.50.
        moneyFormat = new DecimalFormat("0.00");
    }

    private void setupListeners(){
        exchangeLayout.setOnClickListener(this);
        diamondLayout.setOnClickListener(this);
        withdrawLayout.setOnClickListener(this);
        // The animation receives container and viewMap here, so setContainer must already have
        // been called and viewMap filled.
        awardAnimation = new ReceiveAwardAnimation(getActivity(), container,viewMap);
    }

    /**
     * The award amounts are not used; any change just triggers a fresh fetch from the server,
     * whose result updates the counters.
     */
    public void onAwardAnimationChanged(int diamonds, int gold, int platformCoins, double money) {
        requestUserInfo();
        DyLog.logDebug("animOnChanged",String.valueOf(goldCount));
    }

    /**
     * Batches added here are shown only on the next onResume.
     */
    public void addPendingAward(List<ReceiveAwardBean> list, Map<String, int[]> map) {
        pendingAwards.add(list);
        pendingAwardMaps.add(map);
    }

    public void showAwards(List<ReceiveAwardBean> awards, Map<String, int[]> awardMap, final RedEnvelopeManager.AwardCallback callback) {
        // The finish listener is attached right after playback starts; its handler updates the
        // counters from the final totals the animation reports.
        awardAnimation.playAwards(awards,awardMap);
        awardAnimation.setListener(new ReceiveAwardAnimation.OnAwardFinishListener() {
            @Override
            public void onAwardsFinished(int diamonds, int gold, int platformCoins, double money, int goldFinal, int experience, int level) {
                try {
                    goldCount.getAndAdd(gold);
                    DyLog.logDebug("ReceiveAwardAnimationEND",""+goldCount+"+gold:" + goldFinal + ", money :" + money);
                    // Three cases on the shown gold. If goldFinal is 0, the gained gold is added
                    // to the shown value. If the shown value is below goldFinal, the ticker
                    // animates up to it. If it already equals goldFinal, it is first set without
                    // animation to goldFinal minus gold and then to goldFinal, so the gain still
                    // rolls: shown 120, goldFinal 120, gold 20 jumps to 100, then ticks to 120. A
                    // shown value above a nonzero goldFinal is left as is.
                    if(goldFinal == 0 && !TextUtils.isEmpty(goldNum.getText())){
                        goldNum.setText((Integer.parseInt(goldNum.getText()) + gold) + "");
                    }else if(!TextUtils.isEmpty(goldNum.getText()) && Integer.parseInt(goldNum.getText()) < goldFinal){
                        goldNum.setText(String.valueOf(goldFinal));
                    }else if(!TextUtils.isEmpty(goldNum.getText()) && Integer.parseInt(goldNum.getText()) == goldFinal){
                        goldNum.setText((goldFinal - gold) + "",false);
                        goldNum.setText(String.valueOf(goldFinal));
                    }
                    // The diamond ticker only moves up here; a running total at or below the shown
                    // value leaves it alone.
                    platformCoinCount.getAndAdd(platformCoins);
                    if(!TextUtils.isEmpty(diamondNum.getText()) && Integer.parseInt(diamondNum.getText()) < platformCoinCount.get()){
                        diamondNum.setText(String.valueOf(platformCoinCount));
                    }
                    // Cash is not tracked locally, so any money in the batch is picked up by
                    // refetching user info.
                    if(money>0){
                        requestUserInfo();
                    }
                    // The caller is told the batch is done before the level check below.
                    if(callback!=null)
                        callback.onFinished();
                    UserInfo userInfo = UserDataStore.getInstance().getUserInfo();
                    // A level above the cached one needs fresh data, and the refetch runs
                    // updateUserInfo, which handles the level change. Otherwise a larger
                    // experience value is written straight into the cached UserInfo and pushed to
                    // the listener.
                    if(userInfo.levelStep < level){
                        requestUserInfo();
                    }else if(userInfo.currentExperience < experience){
                        userInfo.currentExperience = experience;
                        if(levelListener != null){
                            levelListener.onExperienceChanged(userInfo.currentExperience, userInfo.everyExperience);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    //重置计数器
    public void resetCounters() {
        // Putting currentLevel back to 0 makes the next updateUserInfo treat its level as the
        // first, so no upgrade dialog follows; the tickers are null-checked because this can run
        // before initViews.
        currentLevel = 0;
        goldCount.set(0);
        platformCoinCount.set(0);
        if(goldNum!=null)
            goldNum.setText("0");
        if(diamondNum!=null)
            diamondNum.setText("0");
        if(moneyNum!=null)
            moneyNum.setText("0");
    }

    public void updateUserInfo() {
        // Captured once; the delayed runnable below compares against this snapshot, not whatever
        // is cached a second later.
        final UserInfo userInfo = UserDataStore.getInstance().getUserInfo();
        if(levelListener != null){
            levelListener.onExperienceChanged(userInfo.currentExperience, userInfo.everyExperience);
        }
        if(currentLevel != userInfo.levelStep){
            // Levels 0 and 1 count as initial, so no dialog. Otherwise a stored flag saying the
            // dialog was already shown is cleared instead of showing it again, and the dialog
            // appears only while the fragment is visible.
            if(currentLevel != 0 && currentLevel != 1){
                if(RedEnvelopePrefs.getInstance().hasShownUpgradeDialog()){
                    RedEnvelopePrefs.getInstance().setShownUpgradeDialog(false);
                }else if(isVisible()){
                    RedEnvelopeDialogs.showDefaultDialog(getActivity());
                }
            }
            currentLevel = userInfo.levelStep;
            if(levelListener != null){
                levelListener.onLevelChanged(currentLevel);
            }
        }
        // After 1000 ms each counter that differs from the server value is synced; rising values
        // animate and falling ones are set without animation. E.g. goldCount 50 with server 80
        // ticks up to 80, while goldCount 90 with server 80 jumps to 80.
        MainHandler.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(goldCount.get() != userInfo.goldenCoin){
                    if(goldNum != null){
                        if(goldCount.get() < userInfo.goldenCoin){
                            goldNum.setText(String.valueOf(userInfo.goldenCoin));
                        }else{
                            goldNum.setText(String.valueOf(userInfo.goldenCoin),false);
                        }
                    }
                    goldCount.set(userInfo.goldenCoin);
                }
                if(platformCoinCount.get() != userInfo.allPlatformCoin){
                    if(diamondNum != null){
                        if(platformCoinCount.get() < userInfo.allPlatformCoin){
                            diamondNum.setText(String.valueOf(userInfo.allPlatformCoin));
                        }else{
                            diamondNum.setText(String.valueOf(userInfo.allPlatformCoin),false);
                        }
                    }
                    platformCoinCount.set(userInfo.allPlatformCoin);
                }
            }
        },1000);
    }

    public void refreshCash(){
        UserCashInfo info = UserDataStore.getInstance().getUserCashInfo();
        DyLog.logDebug("UserCashInfo", "" + info.userAllCash);
        // Both are set in initViews, so a call before the view exists leaves the display
        // unchanged.
        if (moneyNum != null && moneyFormat != null)
            moneyNum.setText(moneyFormat.format(info.userAllCash));
    }

    private void requestUserInfo() {
        // Without a network a toast is shown and no request is made, so the counters keep their
        // current values.
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil.getInstance().showToast(RedEnvelopeRes.Strings.mimeno_network_not_available);
            return;
        }

        RedEnvelopeRequests.getUserInfo(UserDataStore.getInstance().getUserInfo().userId, new PageCallback() {
            @Override
            public void onSuccess(Object response) {
                handleUserInfo((UserInfoSC) response);
            }

            public void handleUserInfo(UserInfoSC sc) {
                DyLog.logDebug("xyz", "getUserInfo=" + JsonHelper.getInstance().toJson(sc));
                // Order matters: the user info is saved before updateUserInfo reads it back from
                // UserDataStore, and the cash is merged before refreshCash reads it.
                if (sc != null && sc.Data != null && sc.Data.userInfo != null) {
                    UserDataStore.getInstance().saveUserInfo(sc.Data.userInfo);
                    DyLog.logDebug("animHttp",""+sc.Data.userInfo.goldenCoin);
                    updateUserInfo();
                    UserCashInfo info = new UserCashInfo();
                    info.userAllCash = sc.Data.userInfo.userAllCash;
                    UserDataStore.getInstance().mergeUserCashInfo(info);
                    refreshCash();

                    if(sc.Data.allRedDot != null){
                        // The red-dot data is kept as JSON text under the key
                        // red_envelope_red_point.
                        RedEnvelopePrefs.getInstance().put("red_envelope_red_point", (Object) JsonHelper.getInstance().toJson(sc.Data.allRedDot));
                    }
                }
                // Runs even when the response or its data is null, passing sc through as received.
                RedEnvelopeDialogs.showPositionPopups(getActivity(), sc);
            }

            @Override
            public void onFailure(Throwable e, int errorNo, String strMsg, boolean netWorkError) {
                // Failures are only logged; the counters keep their values.
                DyLog.logDebug("xyz", "getUserInfo--onFailure=" + strMsg);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Rapid repeat taps are dropped by ClickGuard.
        if(ClickGuard.isFastClick()){
            return;
        }
        if(view == exchangeLayout){
            exchangeUrl = RedEnvelopeUrls.getUrl("coin");
            // Opens the coin page in a transparent web view with type 6 and no extra header map.
            PageRouter.openTransparentWebviewWithHeader((Context) getActivity(), exchangeUrl, 6, (Map) null);
        } else if(view == diamondLayout){
            RedEnvelopeNavigator.getInstance().openWallet(getActivity());
            StatisticsManager.get().onDyEvent(getContext(), "HB_ToBuyDiamond");
        } else if(view == withdrawLayout){
            RedEnvelopeNavigator.getInstance().openAfterLogin(getActivity());
            StatisticsManager.get().onDyEvent(getContext(), "HB_ToWithdraw");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(pendingAwards != null && pendingAwardMaps != null){
            // Replay awards queued while the fragment was not visible
            Collections.reverse(pendingAwards);
            Collections.reverse(pendingAwardMaps);
            if(pendingAwards.size() != 0 && pendingAwardMaps.size() != 0){
                for(int i=0; i<pendingAwards.size(); i++){
                    final List<ReceiveAwardBean> awards = pendingAwards.get(i);
                    final Map<String, int[]> awardMaps = pendingAwardMaps.get(i);
                    // The first batch goes to the manager at once. Every later batch is posted
                    // with the same 200 ms delay, not a growing one, so they all arrive together
                    // after the first.
                    if(i == 0){
                        RedEnvelopeManager.getInstance().addAwards(awards, awardMaps, null);
                    }else{
                        delayHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                RedEnvelopeManager.getInstance().addAwards(awards,awardMaps,null);
                            }
                        },200);
                    }
                }
                // One second after resume the manager is told to flush what it has collected.
                delayHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        RedEnvelopeManager.getInstance().flushAwards();
                    }
                },1000);
            }
            // Clearing the outer lists does not affect the posted runnables, which hold their own
            // references to each batch.
            pendingAwards.clear();
            pendingAwardMaps.clear();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only takes effect if called before the view is set up, since setupListeners passes the value
     * on once.
     */
    public void setContainer(ViewGroup container){
        this.container = container;
    }

    public void setRedPointVisible(boolean visible){
        if(withdrawRedPoint != null){
            if(visible){
                withdrawRedPoint.setVisibility(View.VISIBLE);
            }else{
                // INVISIBLE keeps the dot's space in the layout, so hiding it does not shift the
                // withdraw row.
                withdrawRedPoint.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * onExperienceChanged receives the current experience and the everyExperience value from
     * UserInfo.
     */
    public interface LevelChangeListener{
        void onLevelChanged(int level);
        void onExperienceChanged(int current, int every);
    }

    public void setLevelListener(LevelChangeListener listener){
        levelListener = listener;
    }
}
