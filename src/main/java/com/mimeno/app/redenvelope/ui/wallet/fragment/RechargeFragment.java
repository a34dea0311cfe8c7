/*
 * Shows a grid of diamond goods loaded by WalletPresenter, with a tip header that appears once the
 * goods arrive, and passes the loaded data to an OnGoodsLoadedListener. Tapping a good asks the
 * presenter to create an order. The returned order is paid through DYPaySDK. When the SDK reports
 * success, the order status is queried on the server. A successful query shows a toast and reloads
 * the user info, which is merged into UserDataStore, stored as red-dot prefs, broadcast as
 * "userinfo_update" and followed by position popups.
 */
package com.mimeno.app.redenvelope.ui.wallet.fragment;

import android.content.Intent;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.app.market.fragment.BaseFragment;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.redenvelope.api.RedEnvelopeRequests;
import com.mimeno.app.redenvelope.entity.DiamondsGoodsBean;
import com.mimeno.app.redenvelope.entity.DiamondsGoodsData;
import com.mimeno.app.redenvelope.entity.UserInfo;
import com.mimeno.app.redenvelope.entity.UserInfoSC;
import com.mimeno.app.redenvelope.entity.vip.GoodsOrderDataBean;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.app.redenvelope.ui.wallet.adapter.DiamondsGoodsAdapter;
import in.srain.cube.views.GridViewWithHeaderAndFooter;
import com.mimeno.app.redenvelope.ui.wallet.presenter.WalletPresenter;
import com.mimeno.app.redenvelope.ui.wallet.view.WalletView;
import com.mimeno.app.redenvelope.util.RedEnvelopeDialogs;
import com.mimeno.app.redenvelope.util.RedEnvelopePrefs;
import com.mimeno.app.redenvelope.util.UserDataStore;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.cpa.pay.ali.DYPaySDK;
import com.mimeno.cpa.pay.listener.DYOnlinePayResultListener;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.HashMap;

/**
 * 描    述：充值页面
 */

public class RechargeFragment extends BaseFragment implements WalletView {


    /**
     * Fixed at 1 and passed to every createOrder call; nothing here changes it.
     */
    private int payType = 1;

    private GridViewWithHeaderAndFooter gridView;
    private DiamondsGoodsAdapter goodsAdapter;
    private TextView tipView;
    private WalletPresenter presenter;


    /**
     * Usually the hosting activity. It must be set before the goods load finishes, or that load is
     * never reported.
     */
    private OnGoodsLoadedListener callback;

    @Override
    protected View createView() {
        return inflateView(RedEnvelopeRes.LayoutRes2.mimeno_fragment_wallet_recharge);
    }

    @Override
    protected void initData() {

        gridView = (GridViewWithHeaderAndFooter) findView(RedEnvelopeRes.ViewIds.gv_buy_diamond);
        goodsAdapter = new DiamondsGoodsAdapter(getActivity(), gridView);

        // The header tip stays GONE until showGoods runs, so it does not appear before the grid
        // has items or after a failed load.
        tipView = new TextView(getActivity());
        tipView.setGravity(Gravity.CENTER);
        tipView.setText(getResources().getString(RedEnvelopeRes.StringRes2.wallet_customer_msg));
        tipView.setTextSize(12f);
        tipView.setTextColor(getResources().getColor(RedEnvelopeRes.ColorRes.mimeno_color_999999));
        // Adds 5dp of extra line spacing, converted to pixels for the current screen, with a
        // spacing multiplier of 1.
        tipView.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()), 1);
        tipView.setBackgroundColor(getResources().getColor(RedEnvelopeRes.ColorRes.common_fragment_bkg));
        tipView.setVisibility(View.GONE);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(getActivity(), 60));
        lp.topMargin = DensityUtil.dpToPx(getActivity(), 10);
        tipView.setLayoutParams(lp);
        tipView.setClickable(false);

        // The header is added before setAdapter, the order this grid class requires for header
        // views.
        gridView.addHeaderView(tipView);
        gridView.setAdapter(goodsAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A null item means no order and no statistics event.
                DiamondsGoodsBean goods = (DiamondsGoodsBean) goodsAdapter.getItem(position);
                if (goods != null) {
                    // presenter is assigned later in initData, but clicks can only happen after
                    // initData has finished, so it is set by then.
                    presenter.createOrder(goods.classifyId, goods.goodsName, goods.goodsDescribe, goods.id, payType, goods.buyMoney);
                    HashMap<String, String> values = new HashMap<>();
                    values.put("value", String.valueOf(goods.buyMoney));
                    StatisticsManager.get().onDyEvent(getActivity(), "HB_BuyDiamond", values);
                }
            }
        });
        // The view is attached before loadGoods so the response can reach showGoods through the
        // presenter's mView.
        presenter = new WalletPresenter(getActivity());
        presenter.attach(this);
        presenter.loadGoods();
    }

    /**
     * Goods-load failures, including the no-network code -1 from the presenter, are ignored here
     * and show no message.
     */
    @Override
    public void showFailure(int code, String msg) {

    }

    @Override
    public void showSuccess(String msg) {

    }

    /**
     * Only a generic toast is shown; the server code and message are not displayed.
     */
    @Override
    public void showOrderFailure(int code, String msg) {
        ToastUtil.getInstance().showTip("生成订单失败!");
    }

    @Override
    public void showGoods(DiamondsGoodsData data) {
        // replaceAll swaps in data.goods as the grid content, and the listener is told afterwards
        // with the same data.
        tipView.setVisibility(View.VISIBLE);
        goodsAdapter.replaceAll(data.goods);
        if (callback != null) {
            callback.onGoodsLoaded(data);
        }
    }

    @Override
    public void showOrder(GoodsOrderDataBean data) {
        payOrder(data);
    }


    private void payOrder(GoodsOrderDataBean data) {
        // Declared final so the payment listener can pass it to queryOrder.
        final String orderNo = data.orderNo;
        String extend = data.extend;
        String notifyUrl = data.notifyUrl;
        String goodsName = data.goodsName;
        String goodsDesc = data.goodsDesc;
        double money = data.money;
        // Note the argument order: money comes before goodsDesc.
        DYPaySDK.payOrder(getActivity(), orderNo, extend, notifyUrl,
                goodsName, money, goodsDesc,
                new DYOnlinePayResultListener() {
                    @Override
                    public void onSuccess(String message) {
                        // SDK success does not show the purchase toast by itself; that toast waits
                        // for a successful server status query.
                        queryOrder(orderNo);
                    }

                    @Override
                    public void onFailed(String message) {
                        // The SDK's failure message is shown as given, and no status query is
                        // made.
                        ToastUtil.getInstance().show(message);
                    }
                });
    }

    private void queryOrder(String orderNo) {
        DyLog.logDebug("RechargeLog", "orderNo=" + orderNo);
        RedEnvelopeRequests.queryOrderStatus(orderNo, new PageCallback<ApiError>() {
            @Override
            public void onSuccess(ApiError result) {
                onQuerySuccess(result);
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg, boolean netWorkErr) {
                ToastUtil.getInstance().showMessage("查询订单失败!");
            }

            // Any successful response counts as a purchase: the toast is shown and user info is
            // reloaded without looking at the result's contents.
            public void onQuerySuccess(ApiError result) {

                ToastUtil.getInstance().showMessage("购买钻石成功!");
                loadUserInfo();
            }
        });
    }

    private void loadUserInfo() {
        // With no network, the refresh is skipped after a toast, so the broadcast and popups do
        // not happen.
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil.getInstance().showRes(RedEnvelopeRes.StringRes2.mimeno_network_not_available);
            return;
        }
        // The request uses the userId of the user currently stored in UserDataStore.
        RedEnvelopeRequests.getUserInfo(UserDataStore.getInstance().getUserInfo().userId, new PageCallback<UserInfoSC>() {
            @Override
            public void onSuccess(UserInfoSC result) {
                onUserInfoSuccess(result);
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg, boolean netWorkErr) {
                DyLog.logDebug("RechargeLog", "getUserInfo--onFailure=" + strMsg);
            }

            public void onUserInfoSuccess(UserInfoSC result) {
                // If result, Data or userInfo is missing, nothing is merged, stored or broadcast.
                if (result != null && result.Data != null && result.Data.userInfo != null) {
                    UserDataStore.getInstance().mergeUserInfo(result.Data.userInfo);
                    if (result.Data.allRedDot != null) {
                        // The red-dot data is stored as a JSON string under
                        // "red_envelope_red_point", and only when it is present.
                        RedEnvelopePrefs.getInstance().put("red_envelope_red_point", (Object) JsonHelper.getInstance().toJson(result.Data.allRedDot));
                    }

                    UserInfo userInfo = UserDataStore.getInstance().getUserInfo();
                    // The merge and prefs write have already happened by this point; only the
                    // broadcast and popups need an attached activity.
                    if (getActivity() == null) {
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setAction("userinfo_update");
                    // The extra is the merged UserInfo read back from UserDataStore, not the raw
                    // response object.
                    intent.putExtra("userinfo_update_extra", userInfo);
                    getActivity().sendBroadcast(intent);

                    RedEnvelopeDialogs.showPositionPopups(getActivity(), result);
                }
            }
        });
    }

    public void setCallback(OnGoodsLoadedListener callback) {
        this.callback = callback;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching pairs with attach in initData; the null check covers a destroy that happens
        // before initData ran.
        if (presenter != null) {
            presenter.detach();
        }
    }

    public interface OnGoodsLoadedListener {
        void onGoodsLoaded(DiamondsGoodsData data);
    }

}
