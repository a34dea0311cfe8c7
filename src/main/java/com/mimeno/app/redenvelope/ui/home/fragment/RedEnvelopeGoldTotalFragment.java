/*
 * Shows three totals in ticker views: recharge cash from CashService in the gold slot, the user's
 * cash from the user-info request in the money slot, and a wallet total read from locally stored
 * JSON in the diamond slot. refreshAll starts all three loads, once from initData and again
 * whenever RedEnvelopeManager reports an award animation change through the listener registered in
 * setupListeners and removed in onDestroy. Taps on the withdraw, diamond and exchange rows or
 * their icons open the login-gated withdraw flow or a transparent web page.
 */
package com.mimeno.app.redenvelope.ui.home.fragment;

import android.text.TextUtils;
import android.view.View;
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
import com.mimeno.app.redenvelope.common.entity.WebViewPageData;
import com.mimeno.app.redenvelope.entity.UserCashInfo;
import com.mimeno.app.redenvelope.entity.UserInfoSC;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.app.redenvelope.util.RedEnvelopeManager;
import com.mimeno.app.redenvelope.util.RedEnvelopeNavigator;
import com.mimeno.app.redenvelope.util.RedEnvelopePrefs;
import com.mimeno.app.redenvelope.util.UserDataStore;
import com.mimeno.app.redenvelope.widget.TickerView;
import com.mimeno.cash.CashService;
import com.mimeno.cash.entity.UserCashInfoDataSC;
import com.mimeno.common.entity.UserWalletEntity;
import com.mimeno.common.util.CommonPrefs;
import com.mimeno.common.util.PageRouter;
import com.mimeno.data.paging.PageCallback;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class RedEnvelopeGoldTotalFragment extends BaseFragment implements View.OnClickListener{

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
    private DecimalFormat moneyFormat;

    private int currentLevel = 0;

    /**
     * Registered with the RedEnvelopeManager singleton in setupListeners; only its
     * onAwardAnimationChanged does anything.
     */
    private RedEnvelopeManager.AwardStateListener awardListener;

    private AtomicInteger goldCount = new AtomicInteger();
    private AtomicInteger platformCoinCount = new AtomicInteger();


    @Override
    public View createView() {
        return inflateView(RedEnvelopeRes.LayoutRes2.mimeno_fragment_red_envelope_gold_income_total);
    }

    @Override
    protected void initData() {
        initViews();
        setupListeners();
        // The first load runs after initViews because loadEcWallet writes to diamondNum straight
        // away rather than in a callback.
        refreshAll();
    }

    private void initViews(){
        goldImage = (ImageView) findView(RedEnvelopeRes.ViewIds.mimeno_red_envelope_gold_img_income);
        goldNum = (TickerView) findView(RedEnvelopeRes.ViewIds.mimeno_red_envelope_gold_num_income);
        goldNum.setAnimationDuration(500);
        goldNum.setText("0");
        exchangeLayout = (RelativeLayout) findView(RedEnvelopeRes.ViewIds.mimeno_red_envelope_home_exchange_ll_income);
        exchangeImage = (ImageView) findView(RedEnvelopeRes.ViewIds.mimeno_red_envelope_home_exchange_img_income);
        diamondImage = (ImageView) findView(RedEnvelopeRes.ViewIds.mimeno_red_envelope_diamond_img_income);
        diamondNum = (TickerView) findView(RedEnvelopeRes.ViewIds.mimeno_red_envelope_diamond_num_income);
        diamondNum.setAnimationDuration(500);
        diamondNum.setText("0");
        diamondLayout = (RelativeLayout) findView(RedEnvelopeRes.ViewIds.mimeno_red_envelope_home_diamond_ll_income);
        diamondAddImage = (ImageView) findView(RedEnvelopeRes.ViewIds.mimeno_red_envelope_home_diamond_add_img_income);
        moneyImage = (ImageView) findView(RedEnvelopeRes.ViewIds.mimeno_red_envelope_money_img_income);
        moneyNum = (TickerView) findView(RedEnvelopeRes.ViewIds.mimeno_red_envelope_money_num_income);
        moneyNum.setAnimationDuration(500);
        moneyNum.setText("0.00");
        withdrawImage = (ImageView) findView(RedEnvelopeRes.ViewIds.mimeno_red_envelope_home_withdraw_income);
        withdrawLayout = (RelativeLayout) findView(RedEnvelopeRes.ViewIds.mimeno_red_envelope_home_withdraw_ll_income);
        moneyFormat = new DecimalFormat("0.00");
    }

    /**
     * The three loads are independent: two are asynchronous requests and the wallet load reads
     * stored JSON, so they finish in no set order.
     */
    public void refreshAll(){
        loadUserInfo();
        loadCashInfo();
        loadEcWallet();
    }

    private void setupListeners(){
        exchangeLayout.setOnClickListener(this);
        diamondLayout.setOnClickListener(this);
        withdrawLayout.setOnClickListener(this);
        // Icons get the same listener as their rows, and onClick treats either as the same action.
        withdrawImage.setOnClickListener(this);
        exchangeImage.setOnClickListener(this);
        diamondAddImage.setOnClickListener(this);
        awardListener = new RedEnvelopeManager.AwardStateListener(){

            @Override
            public void onAwardAnimationChanged(int diamonds, int gold, int platformCoins, double money) {
                // Any award animation change refetches all three totals.
                refreshAll();
            }

            @Override
            public void onAwardsAdded(List<ReceiveAwardBean> list, Map<String, int[]> map) {
            }

            @Override
            public void onAwardsShown(List<ReceiveAwardBean> list, Map<String, int[]> map, RedEnvelopeManager.AwardCallback awardCallback) {
            }
        };
        RedEnvelopeManager.getInstance().addListener(awardListener);
    }

    private void loadUserInfo() {
        // Without a network a toast is shown and user info is not requested; loadCashInfo and
        // loadEcWallet still run.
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
                // The cash total is merged into UserDataStore before refreshMoney reads it back.
                if (sc != null && sc.Data != null && sc.Data.userInfo != null) {
                    UserDataStore.getInstance().saveUserInfo(sc.Data.userInfo);
                    UserCashInfo info = new UserCashInfo();
                    info.userAllCash = sc.Data.userInfo.userAllCash;
                    UserDataStore.getInstance().mergeUserCashInfo(info);
                    refreshMoney();
                }
            }

            @Override
            public void onFailure(Throwable e, int errorNo, String strMsg, boolean netWorkError) {
                DyLog.logDebug("xyz", "getUserInfo--onFailure=" + strMsg);
            }
        });
    }

    private void loadCashInfo() {
        CashService.getUserCash(new PageCallback<UserCashInfoDataSC>() {
            @Override
            public void onSuccess(UserCashInfoDataSC entity) {
                handleCashInfo(entity);
            }

            public void handleCashInfo(UserCashInfoDataSC entity) {
                // Returns early if the view was never set up or the response has no data, leaving
                // the shown value unchanged.
                if(goldNum == null)
                    return;
                if (entity == null || entity.Data== null)
                    return;
                double actuallyCash = entity.Data.userRechargeCash;
                // A zero or negative amount shows 0 and is not saved. A positive one is shown with
                // up to four decimals and no trailing zeros, e.g. 12.34567 as 12.3457 and 5.0 as
                // 5, and is saved to CommonPrefs.
                if (actuallyCash <= 0) {
                    goldNum.setText("0");
                } else {
                    DecimalFormat d1 = new DecimalFormat("0.####");
                    goldNum.setText(d1.format(actuallyCash));
                    CommonPrefs.getInstance().setSaveCash(actuallyCash);
                }
            }

            @Override
            public void onFailure(Throwable e, int errorNo, String strMsg, boolean netWorkError) {
                // Only a non-empty server message is toasted.
                if (!TextUtils.isEmpty(strMsg))
                    showToast(strMsg);
            }
        });
    }

    public void refreshMoney() {
        UserCashInfo info = UserDataStore.getInstance().getUserCashInfo();
        // Two decimals, e.g. 7.2 shows as 7.20.
        if (moneyNum != null && moneyFormat != null)
            moneyNum.setText(moneyFormat.format(info.userAllCash));
    }

    private void loadEcWallet() {
        // No request is made here; the value comes from wallet JSON stored in RedEnvelopePrefs. An
        // empty string, unparsable data or an empty total leaves the diamond ticker as it was.
        String info = RedEnvelopePrefs.getInstance().getWalletInfo();
        if (!TextUtils.isEmpty(info)) {
            UserWalletEntity userWalletData = JsonHelper.getInstance().fromJsonClass(info, UserWalletEntity.class);
            if (userWalletData == null || userWalletData.getData() == null || TextUtils.isEmpty(userWalletData.getData().getECWalletTotal())) {
                return;
            }
            if (diamondNum != null)
                diamondNum.setText(userWalletData.getData().getECWalletTotal());
        }
    }

    @Override
    public void onClick(View view) {
        if(ClickGuard.isFastClick()){
            return;
        }
        // Each action accepts either the row or its icon.
        if(view == withdrawImage || view == withdrawLayout){
            RedEnvelopeNavigator.getInstance().openAfterLogin(getActivity());
        }else if(view == diamondAddImage || view == diamondLayout){
            // Diamond taps open page type 3 and exchange taps open type 4.
            openWebPage(3);
        }else if(view == exchangeImage || view == exchangeLayout){
            openWebPage(4);
        }
    }

    private void openWebPage(int type){
        WebViewPageData data = new WebViewPageData();
        data.url = RedEnvelopeUrls.getUrlByType(type);
        // 14 serves both as the page's webBussiness and as the request code for the result.
        data.webBussiness = 14;
        PageRouter.openTransparentWebviewForResult(getActivity(), data,data.webBussiness);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering from the singleton manager stops award changes from calling refreshAll on
        // a destroyed fragment; setting the field to null makes repeat calls skip this.
        if(awardListener != null){
            RedEnvelopeManager.getInstance().removeListener(awardListener);
            awardListener = null;
        }
    }

}
