/*
 * Shows the wallet: a grid of diamond packages, a header with the user's VIP state, and a title
 * bar whose background fades in as the page scrolls. initData creates the presenter and loads the
 * goods; showGoods then fills the grid and header. Tapping a package asks the presenter for an
 * order, and showOrder hands it to payOrder. On a payment success the order status is checked on
 * the server, then user info is reloaded, merged into the shared store, saved and broadcast.
 */
package com.mimeno.app.redenvelope.ui.wallet.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.StatusBarUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.redenvelope.res.RedEnvelopeRes;
import com.mimeno.app.redenvelope.api.RedEnvelopeRequests;
import com.mimeno.app.redenvelope.api.RedEnvelopeUrls;
import com.mimeno.app.redenvelope.entity.DiamondsGoodsBean;
import com.mimeno.app.redenvelope.entity.DiamondsGoodsData;
import com.mimeno.app.redenvelope.entity.UserInfo;
import com.mimeno.app.redenvelope.entity.UserInfoSC;
import com.mimeno.app.redenvelope.entity.vip.GoodsOrderDataBean;
import com.mimeno.app.redenvelope.ui.wallet.adapter.DiamondsGoodsAdapter;
import com.mimeno.app.redenvelope.ui.wallet.presenter.WalletPresenter;
import com.mimeno.app.redenvelope.ui.wallet.view.WalletView;
import in.srain.cube.views.GridViewWithHeaderAndFooter;
import com.mimeno.app.redenvelope.ui.wallet.myview.MyScrollView;
import com.mimeno.app.redenvelope.util.RedEnvelopeDialogs;
import com.mimeno.app.redenvelope.util.RedEnvelopeNavigator;
import com.mimeno.app.redenvelope.util.RedEnvelopePrefs;
import com.mimeno.app.redenvelope.util.UserDataStore;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.common.util.PageRouter;
import com.mimeno.cpa.pay.ali.DYPaySDK;
import com.mimeno.cpa.pay.listener.DYOnlinePayResultListener;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 钱包
 */
public class WalletActivity extends BaseActivity implements View.OnClickListener, WalletView, MyScrollView.ScrollListener {
    //VIP图标
    private ImageView vipIcon;
    //账号下方欢迎语
    private TextView vipMsgView1;
    //非VIP用户，VIP开通提示语
    private TextView vipMsgView2;
    //解锁VIP特权查看详情
    private TextView detailsView;
    //钻石展示gridView
    private GridViewWithHeaderAndFooter diamondGrid;
    //钻石适配器
    private DiamondsGoodsAdapter diamondAdapter;
    /**
     * Created in initData and detached in onDestroy; the grid click handler uses it to create
     * orders.
     */
    private WalletPresenter presenter;
    /**
     * Sent as the quantity of every order; nothing here changes it, so each tap buys one package.
     */
    private int buyCount = 1;
    // 自定义滚动
    private MyScrollView scrollView;
    //钻石底部文字
    private TextView emptyView;
    // 头布局
    private RelativeLayout headerLayout;
    // 标题title
    private View titleView;
    // 标题背景
    private View titleBackground;
    // 返回圆形按钮
    private ImageView backButton;
    /**
     * 账单
     */
    private TextView billButton;

    /**
     * Rebuilt on every tap of the bill button.
     */
    private String billUrl;

    @Override
    protected int getLayoutResId() {
        return RedEnvelopeRes.LayoutRes2.mimeno_activity_wallet;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    @Override
    protected void findViews() {
        headerLayout = (RelativeLayout) findViewById(RedEnvelopeRes.ViewIds.rl_header);
        scrollView = (MyScrollView) findViewById(RedEnvelopeRes.ViewIds.red_envelope_wallet_sl);
        vipIcon = (ImageView) findViewById(RedEnvelopeRes.ViewIds.img_vip);
        vipMsgView1 = (TextView) findViewById(RedEnvelopeRes.ViewIds.txt_vip_msg1);
        vipMsgView2 = (TextView) findViewById(RedEnvelopeRes.ViewIds.txt_vip_msg2);
        detailsView = (TextView) findViewById(RedEnvelopeRes.ViewIds.txt_details);
        diamondGrid = (GridViewWithHeaderAndFooter) findViewById(RedEnvelopeRes.ViewIds.gv_buy_diamond);
        titleView = findViewById(RedEnvelopeRes.ViewIds.red_envelope_wallet_title);
        titleBackground = findViewById(RedEnvelopeRes.ViewIds.red_envelope_wallet_title_bkg);
        backButton = (ImageView) findViewById(RedEnvelopeRes.ViewIds.red_envelope_wallet_back);
        billButton = (TextView) findView(RedEnvelopeRes.ViewIds.red_envelope_wallet_title_right_bill);
    }

    @Override
    protected void setEvent() {
        // Looks up the same view as detailsView, which findViews has already found.
        findViewById(RedEnvelopeRes.ViewIds.txt_details).setOnClickListener(this);
        backButton.setOnClickListener(this);
        scrollView.setOnScrollListener(this);
        billButton.setOnClickListener(this);
    }

    /**
     * Maps the scroll offset to the title background's alpha: y = 50 gives 50 / 200 = 0.25, any y
     * of 200 or more gives 1, and y of 0 or less gives 0.
     */
    @Override
    public void onScrollChanged(int y) {
        // 滚动 0~200 像素内标题背景逐渐显示
        if (y > 0 && y < 200) {
            titleBackground.setAlpha(y / 200.0f);
        } else if (y >= 200) {
            titleBackground.setAlpha(1);
        } else {
            titleBackground.setAlpha(0);
        }
    }

    @Override
    protected void initUI() {
        // Both the background and the title are adjusted for the status bar, so they stay lined
        // up.
        StatusBarUtil.fitStatusBar(this, titleBackground);
        StatusBarUtil.fitStatusBar(this, titleView);
        diamondAdapter = new DiamondsGoodsAdapter(this, diamondGrid);
        // Footer text under the grid: 60 dp high with a 10 dp top margin, and hidden until
        // showGoods runs, so it doesn't appear before the goods load.
        emptyView = new TextView(this);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setText(getResources().getString(RedEnvelopeRes.StringRes2.wallet_customer_msg));
        emptyView.setTextSize(14);
        emptyView.setTextColor(getResources().getColor(RedEnvelopeRes.ColorRes.mimeno_color_666666));
        emptyView.setBackgroundColor(getResources().getColor(RedEnvelopeRes.ColorRes.common_fragment_bkg));
        emptyView.setVisibility(View.GONE);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 60));
        lp.topMargin = DensityUtil.dip2px(this, 10);
        emptyView.setLayoutParams(lp);
        emptyView.setClickable(false);
        diamondGrid.addFooterView(emptyView);
        diamondGrid.setAdapter(diamondAdapter);
        diamondGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A null item does nothing. Otherwise the order uses the package's classify id,
                // name, description, id and price with buyCount, and a "HB_BuyDiamond" event
                // records the price as a string.
                DiamondsGoodsBean bean = (DiamondsGoodsBean) diamondAdapter.getItem(position);
                if (bean != null) {
                    presenter.createOrder(bean.classifyId, bean.goodsName, bean.goodsDescribe, bean.id, buyCount, bean.buyMoney);
                    HashMap<String, String> m = new HashMap<>();
                    m.put("value", String.valueOf(bean.buyMoney));
                    StatisticsManager.get().onDyEvent(WalletActivity.this, "HB_BuyDiamond", m);
                }
            }
        });
    }

    /**
     * Level 0 only sets the plain background. Any other level shows the icon, the VIP background
     * and surplusInfo in white. Levels 1 to 3 also set the greeting and icon, so level 2, for
     * example, shows "您是尊敬的黄金VIP用户" with the gold icon.
     */
    private void updateHeader(int vipLevel, String surplusInfo) {
        headerLayout.setVisibility(View.VISIBLE);
        if (vipLevel == 0) {
            headerLayout.setBackgroundResource(RedEnvelopeRes.DrawableRes.wallet_header_bg);
        } else {
            vipIcon.setVisibility(View.VISIBLE);
            headerLayout.setBackgroundResource(RedEnvelopeRes.DrawableRes.wallet_open_vip_bg);
            vipMsgView2.setTextColor(getResources().getColor(RedEnvelopeRes.ColorRes.white));
            vipMsgView2.setText("" + surplusInfo);
            detailsView.setTextColor(getResources().getColor(RedEnvelopeRes.ColorRes.mimeno_color_1b9ef9));
        }
        if (vipLevel == 1) {
            vipMsgView1.setText("您是尊敬的白银VIP用户");
            vipIcon.setImageResource(RedEnvelopeRes.DrawableRes.tab_silver_selector);
        }
        if (vipLevel == 2) {
            vipMsgView1.setText("您是尊敬的黄金VIP用户");
            vipIcon.setImageResource(RedEnvelopeRes.DrawableRes.tab_gold_selector);
        }

        if (vipLevel == 3) {
            vipMsgView1.setText("您是尊敬的白金VIP用户");
            vipIcon.setImageResource(RedEnvelopeRes.DrawableRes.tab_platina_selector);
        }
    }

    @Override
    protected void initData() {
        // Attach comes before loadGoods, so showGoods or showFailure can reach this activity.
        presenter = new WalletPresenter(this);
        presenter.attach(this);
        presenter.loadGoods();
    }

    @Override
    public void onClick(View v) {
        // The id is checked against each handled view; each registered view matches exactly one
        // branch.
        int viewId = v.getId();
        if (viewId == RedEnvelopeRes.ViewIds.red_envelope_wallet_back) {
            finish();
        }
        if (viewId == RedEnvelopeRes.ViewIds.txt_details) {
            RedEnvelopeNavigator.getInstance().openVip(this);
            StatisticsManager.get().onDyEvent(this, "HB_VIPDetail");
        }
        if (viewId == RedEnvelopeRes.ViewIds.red_envelope_wallet_title_right_bill) {
            // Builds the bill page URL for the "jewel" category and opens it in a transparent web
            // view with a header, passing mode 6 and no extra parameters.
            billUrl = RedEnvelopeUrls.getBillUrl("jewel");
            PageRouter.openTransparentWebviewWithHeader((Context) this, billUrl, 6, (Map) null);
        }
    }

    @Override
    public void showSuccess(String msg) {
        ToastUtil.getInstance().showMessage(msg);
    }

    @Override
    public void showFailure(int code, String msg) {
        ToastUtil.getInstance().showMessage(msg);
    }

    @Override
    public void showGoods(DiamondsGoodsData data) {
        // One response fills the footer, the whole grid (replaceAll drops earlier items) and the
        // header.
        emptyView.setVisibility(View.VISIBLE);
        diamondAdapter.replaceAll(data.goods);
        updateHeader(data.vipLevel, data.surplusInfo);
    }

    @Override
    public void showOrder(GoodsOrderDataBean bean) {
        payOrder(bean);
    }

    @Override
    public void showOrderFailure(int code, String msg) {
        // A fixed tip is shown; the server's code and message are not used.
        ToastUtil.getInstance().showTip("生成订单失败!");
    }

    protected void payOrder(GoodsOrderDataBean bean) {
        // Final, so the payment listener can pass it to queryOrder after the SDK reports success.
        final String orderNo = bean.orderNo;
        String extend = bean.extend;
        String notifyUrl = bean.notifyUrl;
        String identification = bean.goodsName;
        String describe = bean.goodsDesc;
        DYPaySDK.payOrder(this, orderNo, extend, notifyUrl, identification, bean.money, describe,
                new DYOnlinePayResultListener() {
                    @Override
                    public void onSuccess(String msg) {
                        // The SDK's success is followed by a server status check; only the check's
                        // callback reports the purchase and refreshes user info.
                        queryOrder(orderNo);
                    }

                    @Override
                    public void onFailed(String msg) {
                        ToastUtil.getInstance().showMessage(msg);
                    }
                });
    }

    private void queryOrder(String orderNo) {
        DyLog.logDebug("WalletLog", "orderNo=" + orderNo);
        RedEnvelopeRequests.queryOrderStatus(orderNo, new PageCallback() {
            @Override
            public void onSuccess(Object result) {
                // Any success callback counts as a completed purchase: the tip is shown and user
                // info is reloaded without the result being read.
                handleOrderResult((ApiError) result);
            }

            public void handleOrderResult(ApiError result) {
                ToastUtil.getInstance().showTip("购买钻石成功!");
                queryUserInfo();
            }

            @Override
            public void onFailure(final Throwable e, final int errorNo, final String strMsg, final boolean onServer) {
                ToastUtil.getInstance().showTip("查询订单失败!");
            }
        });
    }

    private void queryUserInfo() {
        // With no network, a toast is shown and no request is sent.
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil.getInstance().showMessage(RedEnvelopeRes.StringRes2.mimeno_network_not_available);
            return;
        }
        // The request uses the user id from the stored user info.
        RedEnvelopeRequests.getUserInfo(UserDataStore.getInstance().getUserInfo().userId, new PageCallback() {

            @Override
            public void onSuccess(Object result) {
                handleUserInfo((UserInfoSC) result);
            }

            public void handleUserInfo(UserInfoSC sc) {
                // All three levels must be present; otherwise nothing is stored, broadcast or
                // shown.
                if (sc != null && sc.Data != null && sc.Data.userInfo != null) {
                    UserDataStore.getInstance().mergeUserInfo(sc.Data.userInfo);
                    if (sc.Data.allRedDot != null) {
                        // The red-dot data is saved as JSON under "red_envelope_red_point".
                        RedEnvelopePrefs.getInstance().put("red_envelope_red_point", (Object) JsonHelper.getInstance().toJson(sc.Data.allRedDot));
                    }
                    // The merged object is read back from the store, so the broadcast carries the
                    // full merged user, not only the fields in this response.
                    UserInfo info = UserDataStore.getInstance().getUserInfo();

                    Intent intent = new Intent();
                    intent.setAction("userinfo_update");
                    intent.putExtra("userinfo_update_extra", info);
                    // Sends action "userinfo_update" with the user under "userinfo_update_extra"
                    // for any registered receiver.
                    WalletActivity.this.sendBroadcast(intent);

                    RedEnvelopeDialogs.showPositionPopups(WalletActivity.this, sc);
                }
            }

            @Override
            public void onFailure(final Throwable e, final int errorNo, final String strMsg, final boolean onServer) {
                // A failure here is only logged; the purchase tip has already been shown.
                DyLog.logDebug("WalletLog", "getUserInfo--onFailure=" + strMsg);
            }
        });
    }

}
