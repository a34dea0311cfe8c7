/*
 * Wallet page that shows the recharge balance and the latest bill note fetched from CashService.
 * It also opens the bill, earning, recharge and withdrawal pages. setEvent registers a
 * ListenerRegistry DoneListener that fetches the balance again whenever it fires, and onDestroy
 * removes that same listener instance. initData does the first fetch, and every fetch result goes
 * through showCashInfo.
 */
package com.mimeno.app.market.activity;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.res.AppResources;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.base.DyBaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.redenvelope.api.RedEnvelopeUrls;
import com.mimeno.app.redenvelope.common.entity.WebViewPageData;
import com.mimeno.cash.CashService;
import com.mimeno.cash.entity.UserCashInfoDataSC;
import com.mimeno.common.util.PageRouter;
import com.mimeno.data.paging.PageCallback;

import java.text.DecimalFormat;
import java.util.Map;

/**
 * 我的钱包
 */
public class MyWalletActivity extends DyBaseActivity implements View.OnClickListener{
    private CommonTitleView commonTitle;
    private TextView balanceText;
    private View withdrawLayout;
    private TextView recentIncomeText;
    private TextView earnDibText;
    private LinearLayout chargeLayout;

    /**
     * Set only when the bill page is opened, just before it is used.
     */
    private String changeUrl;

    private int pageType = 3;

    /**
     * Kept in a field so that onDestroy can remove the exact instance that setEvent registered.
     */
    private ListenerRegistry.DoneListener balanceListener;

    @Override
    protected int getLayoutResId() {
        return AppResources.Layout2.mimeno_activity_my_wallet;
    }

    @Override
    protected void findViews() {
        this.titleView=commonTitle = (CommonTitleView) findViewById(AppResources.Id.mimeno_my_wallet_title);
        balanceText = (TextView) findView(AppResources.Id.mimeno_my_wallet_balance);
        withdrawLayout = findView(AppResources.Id.mimeno_my_wallet_withdraw_rl);
        recentIncomeText = (TextView) findView(AppResources.Id.mimeno_my_wallet_recent_income);
        earnDibText = (TextView) findView(AppResources.Id.mimeno_my_wallet_earn_dib);
        chargeLayout = (LinearLayout) findView(AppResources.Id.mimeno_my_wallet_charge_rl);
    }

    @Override
    protected void setEvent() {
        commonTitle.setCenterTitle("我的钱包");
        commonTitle.setCenterTextColor(getResources().getColor(AppResources.Color2.white));
        commonTitle.setTitleReturnVisibility(true);
        commonTitle.setBackgroundColor(getResources().getColor(AppResources.Color2.mimeno_color_ff5548));
        commonTitle.setTitleReturnImg(AppResources.Drawable2.mimeno_common_back_white_selector);
        commonTitle.setRightTitle("帐单");
        commonTitle.setRightTextColor(getResources().getColor(AppResources.Color2.white));
        // The bill page opens from OnSubmitClick; onRightClick and onSecondRightClick do nothing.
        commonTitle.setMainClickListener(new CommonTitleView.TitleClickListener() {
            @Override
            public void onLeftClick() {
                MyWalletActivity.this.finish();
            }

            @Override
            public void OnSubmitClick() {
                //帐单
                changeUrl = RedEnvelopeUrls.getUrl("change");
                DyLog.logDebug("zhangsan","url == "+changeUrl);
                // Opens the bill URL in a transparent webview with business code 6 and a null map.
                PageRouter.openTransparentWebviewWithHeader((Context) MyWalletActivity.this, changeUrl, 6, (Map) null);
            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void onSecondRightClick() {

            }
        });

        earnDibText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //赚点币
                PageRouter.openTransparentWebviewWithHeader((Context) BaseApplication.getInstance().getCurrentActivity(), RedEnvelopeUrls.getEarnDibUrl()
                        , 18, (Map) null);
            }
        });

        chargeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //充值
                PageRouter.openMyWalletRecharge(MyWalletActivity.this);
            }
        });

        withdrawLayout.setOnClickListener(this);


        balanceListener = new ListenerRegistry.DoneListener() {
            @Override
            public void onDone() {
                //刷新余额信息
                resetAdapter();
            }
        };
        // From here on, any signal from the registry refreshes the balance shown on this page.
        ListenerRegistry.getInstance().addDoneListener(balanceListener);
    }

    @Override
    protected void initUI() {

    }

    @Override
    protected void initData() {
        resetAdapter();
    }

    @Override
    public void onClick(View v) {
        // Withdrawal uses webBussiness 14 both as the page's business code and as the request code
        // for the result.
        if (v == withdrawLayout) {
            //红包提现
            WebViewPageData pageData = new WebViewPageData();
            pageData.url = RedEnvelopeUrls.getWalletUrl(4);
            pageData.webBussiness = 14;
            PageRouter.openTransparentWebviewForResult(this, pageData, pageData.webBussiness);
        }
    }

    /**
     * Despite its name, this only asks CashService for the balance; on failure the server message
     * is shown as a toast and the views stay unchanged.
     */
    private void resetAdapter(){

        //获取用户余额
        CashService.getUserCash(new PageCallback(){

            @Override
            public void onFailure(Throwable error, int code, String message, boolean loadMore) {
                //获取用户余额失败
                toast(message);
            }

            @Override
            public void onSuccess(Object data) {
                // The success data is cast to UserCashInfoDataSC before it is shown.
                showCashInfo((UserCashInfoDataSC) data);
            }
        });
    }

    public void showCashInfo(UserCashInfoDataSC userCashInfo){
        if (userCashInfo != null && userCashInfo.Data != null) {
            double userRechargeCash = userCashInfo.Data.userRechargeCash;
            // A zero or negative balance is always shown as "0.0".
            if (userRechargeCash <= 0) {
                balanceText.setText(Html.fromHtml(getString(AppResources.StringRes2.mimeno_game_my_wallet_change,"0.0")));
            } else {
                // Shows up to four decimals and drops trailing zeros: 12.5 gives "12.5", 12.0
                // gives "12" and 3.14159 gives "3.1416".
                DecimalFormat decimalFormat = new DecimalFormat("#.####");
                String formatChange = decimalFormat.format(userRechargeCash);
                balanceText.setText(Html.fromHtml(getString(AppResources.StringRes2.mimeno_game_my_wallet_change,formatChange)));
            }

            //最近收支记录
            String billDescribe = userCashInfo.Data.billDescribe;
            // An empty bill note leaves whatever text the view already shows.
            if (!TextUtils.isEmpty(billDescribe))
                recentIncomeText.setText("最近收支记录：" + billDescribe);


        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the registry from keeping this destroyed activity and from
        // refreshing its views.
        if (balanceListener != null)
            ListenerRegistry.getInstance().removeDoneListener(balanceListener);
    }

}
