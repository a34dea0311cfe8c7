/*
 * Shows the user's assets: a points balance fetched through CpaOwnedSdk, a cash total read from
 * UserDataStore, a wallet total parsed from JSON kept in RedEnvelopePrefs, and a four-column grid
 * of backpack prop cards. findViews creates both presenters, attaches this activity to them and
 * binds the views, and setEvent and initData rely on the objects created there.
 * BackpackPropPresenter returns the cards through showBackpackProps, and fillPropSlots pads the
 * list with empty cards before handing it to the adapter. Clicking a card opens a PropUseDialog,
 * and the title bar's submit button opens MoreDialog, which leads to expense records or to
 * pay-password setup.
 */
package com.mimeno.app.market.ui.myassets.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.resources.AppResources;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.ui.myassets.adapter.MyAssetspropAdapter;
import com.mimeno.app.market.ui.myassets.presenter.BackpackPropPresenter;
import com.mimeno.app.market.ui.myassets.view.MyAssetsPropView;
import com.mimeno.app.market.util.ActivityNavigator;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.LoginUtil;
import com.mimeno.app.redenvelope.api.RedEnvelopeUrls;
import com.mimeno.app.redenvelope.entity.UserCashInfo;
import com.mimeno.app.redenvelope.entity.prop.BackpackPropCardDataBean;
import com.mimeno.app.redenvelope.entity.prop.BackpackPropCardEntity;
import com.mimeno.app.redenvelope.entity.prop.EmptyPropCard;
import com.mimeno.app.redenvelope.entity.prop.UseringPropCardDataBean;
import com.mimeno.app.redenvelope.entity.prop.UseringPropCardEntity;
import com.mimeno.app.redenvelope.ui.prop.dialog.PropUseDialog;
import com.mimeno.app.redenvelope.ui.prop.presenter.PropCardPresenter;
import com.mimeno.app.redenvelope.ui.prop.view.PropCardView;
import com.mimeno.app.redenvelope.util.RedEnvelopePrefs;
import com.mimeno.app.redenvelope.util.UserDataStore;
import com.mimeno.common.entity.UserWalletEntity;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.entity.MultiItemEntity;
import com.mimeno.common.util.PageRouter;
import com.mimeno.cpa.entity.PluginCPAUserInfo;
import com.mimeno.cpa.entity.openapi.UserInfoSC;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.cpa.openapi.interfaces.IOwnedCommonCallBack;
import com.mimeno.cpa.pay.ali.json.UserMoneySC;
import com.mimeno.statistics.api.StatisticsManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyAssetsActivity extends BaseActivity implements MyAssetsPropView, PropCardView {

    private CommonTitleView titleBar;

    private BackpackPropPresenter assetsPresenter;
    private RecyclerView propCardList;
    private MyAssetspropAdapter propAdapter;
    private TextView pointsView;
    private TextView cashView;
    private DecimalFormat moneyFormat;
    /**
     * Compared with the stored cash in initData; while it stays 0.0, a stored total of exactly 0.0
     * leaves the cash text as the layout set it.
     */
    private double lastCash = 0.0d;
    private LinearLayout walletLayout;
    private TextView walletText;

    private PropCardPresenter userPropPresenter;
    /**
     * Holds the loaded cards plus the empty placeholders that fillPropSlots appends, so it must be
     * cleared before each refill.
     */
    private List<MultiItemEntity> backpackItems = new ArrayList<>();
    /**
     * A second list that is cleared and refilled from backpackItems on each refresh, so the
     * adapter receives the same list object every time.
     */
    private List<MultiItemEntity> displayItems = new ArrayList<>();
    /**
     * The PropUseDialog that shows a clicked backpack card; it is created in setEvent, not in
     * findViews.
     */
    private PropUseDialog backpackPresenter;



    @Override
    protected int getLayoutResId() {
        return AppResources.Layout2.mimeno_activity_my_assets;
    }

    @Override
    protected void findViews() {
        // This activity is both presenters' view, so their results come back through the
        // MyAssetsPropView and PropCardView methods below; onDestroy detaches both.
        assetsPresenter = new BackpackPropPresenter(this);
        assetsPresenter.attach(this);
        userPropPresenter = new PropCardPresenter(this);
        userPropPresenter.attach(this);

        titleBar = (CommonTitleView) findView(AppResources.Id.mimeno_activity_my_assets_title);
        // Publishes the title bar through the inherited titleView field.
        titleView = titleBar;
        pointsView = (TextView) findView(AppResources.Id.mimeno_game_my_assets_point_currency);
        cashView = (TextView) findView(AppResources.Id.mimeno_game_my_assets_cash_red_packets);
        propCardList = (RecyclerView) findView(AppResources.Id.mimeno_game_my_assets_rl_prop_card);
        propAdapter = new MyAssetspropAdapter();

        // Four columns match the row width that fillPropSlots pads to.
        propCardList.setLayoutManager(new GridLayoutManager(this, 4));
        propCardList.setAdapter(propAdapter);

        // Cash is shown with exactly two decimals, for example 3.5 as "3.50".
        moneyFormat = new DecimalFormat("0.00");
        walletLayout = (LinearLayout) findViewById(AppResources.Id.stockLayout);
        walletText = (TextView) findViewById(AppResources.Id.stock_wallet);
    }

    @Override
    protected void setEvent() {
        titleBar.setMainClickListener(new CommonTitleView.TitleClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void onSecondRightClick() {

            }

            @Override
            public void OnSubmitClick() {
                new MoreDialog(MyAssetsActivity.this).show();
            }
        });

        findView(AppResources.Id.mimeno_game_my_assets_ll_coins)
                .setOnClickListener(ClickGuard.wrapClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The points text on screen is passed on as the currency argument, so a
                        // tap does nothing while that text is empty.
                        String currency = pointsView.getText().toString();
                        if (!TextUtils.isEmpty(currency)) {
                            PageRouter.openCoinsRecharge(MyAssetsActivity.this, currency);
                            StatisticsManager.get().onDyEvent(MyAssetsActivity.this, "ToRechargeGold");
                        }
                    }
                }));
        backpackPresenter = new PropUseDialog(this);
        // The dialog gets the in-use prop presenter as its refresher.
        backpackPresenter.setRefresher(userPropPresenter);
        propAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only items of view type 2 react, and the cast relies on every such item being a
                // BackpackPropCardEntity.
                if (propAdapter.getItemViewType(position) == 2) {
                    BackpackPropCardEntity cardEntity = (BackpackPropCardEntity) propAdapter.getItem(position);
                    backpackPresenter.showBackpackProp(cardEntity);
                    HashMap<String, String> map = new HashMap<>();
                    // The statistics event carries the card's propGoodsId under the key "propId".
                    map.put("propId",String.valueOf(cardEntity.propGoodsId));
                    StatisticsManager.get().onDyEvent(MyAssetsActivity.this, "HB_PropPropDetail", map);
                }
            }
        });
        walletLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the stock pocket page built from an empty argument, with a null header
                // map.
                PageRouter.openTransparentWebviewWithHeader((Context) MyAssetsActivity.this, RedEnvelopeUrls.getStockPocketUrl(""), 5, (Map) null);
            }
        });
    }

    @Override
    protected void initUI() {
        // The submit text "更多" set here is the button that OnSubmitClick answers by opening
        // MoreDialog.
        titleBar.setCenterTitle("我的资产");
        titleBar.setSubmitShowText("更多");
        titleBar.setSubmitViewTextSize(15);
        titleBar.setSubmitViewTextColor(this, AppResources.Color2.white);
        titleBar.setSubmitViewBackgroundResource(AppResources.Color2.transparent);
        titleBar.setCenterTextColor(getResources().getColor(AppResources.Color2.white));
        titleBar.setTitleReturnVisibility(true);
        titleBar.setBackgroundColor(getResources().getColor(AppResources.Color2.colorPrimary));
        titleBar.setTitleReturnImg(AppResources.Drawable2.mimeno_common_back_white_selector);
    }

    @Override
    protected void initData() {
        // Asynchronous; the cards arrive later through showBackpackProps.
        assetsPresenter.loadBackpackProp();
        CpaOwnedSdk.getUserMoney(new IOwnedCommonCallBack() {
            @Override
            public void onSuccess(Object result) {
                // The result is cast to UserMoneySC, so the SDK must deliver that type here.
                onMoneyLoaded((UserMoneySC) result);
            }

            public void onMoneyLoaded(UserMoneySC money) {
                if(money != null && money.Data != null) {
                    // One decimal place, for example a total of 12.34 shows as "12.3"; a failed
                    // call (onCancel) leaves the points text unchanged.
                    pointsView.setText(String.format("%.1f", money.Data.totalMoney));
                }
            }

            @Override
            public void onCancel(Throwable t, int code, String message, boolean isParseError) {
            }
        });
        // Read synchronously; info is used without a null check, so the store must return an
        // object here.
        final UserCashInfo info = UserDataStore.getInstance().getUserCashInfo();
        if(lastCash != info.userAllCash){
                    cashView.setText(moneyFormat.format(info.userAllCash));
        }

        String walletJson = RedEnvelopePrefs.getInstance().getWalletInfo();
        // With no stored wallet JSON, the wallet text keeps its layout value; JSON that parses
        // without data shows "0.00".
        if(!TextUtils.isEmpty(walletJson)){
            UserWalletEntity walletEntity = JsonHelper.getInstance().fromJsonClass(walletJson, UserWalletEntity.class);
            if(walletEntity!=null && walletEntity.getData()!=null){
                walletText.setText(walletEntity.getData().getECWalletTotal());
            }else{
                walletText.setText("0.00");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null checks cover a destroy that happens before findViews created the presenters.
        if (assetsPresenter != null) {
            assetsPresenter.detach();
        }
        if (userPropPresenter != null) {
            userPropPresenter.detach();
        }
    }
    @Override
    public void showBackpackProps(BackpackPropCardDataBean props) {
        // A null response or a null list leaves the current grid untouched.
        if(props != null && props.userRuckSackList != null){
            backpackItems.clear();
            backpackItems.addAll(props.userRuckSackList);
            fillPropSlots();
        }
    }

    /**
     * 背包中添加空位占位view
     */
    private void fillPropSlots(){
        // Worked counts: 7 cards get 13 placeholders (20 cells), 20 get none, 22 get 2 (24 cells,
        // six full rows), and 24 get none.
        int count = 0;
        boolean isFull = backpackItems.size() >= 20; // 需要展示背包中所有道具，当道具数量大于20的时候就不限制道具格子了
        if(!isFull){
            count =  20 - backpackItems.size();
        } else if(backpackItems.size() %4 != 0){ // 超出20个道具，则需要从最小一行4个的格子补全
            count = 4 - backpackItems.size() % 4;
        }
        for(int i = 0; i < count; i++){ // 添加空位占位
            EmptyPropCard emptyPropCard = new EmptyPropCard();
            backpackItems.add(emptyPropCard);
        }
        displayItems.clear();
        displayItems.addAll(backpackItems);
        propAdapter.replaceData(displayItems);
    }

    @Override
    public void showInUseProps(UseringPropCardDataBean useingProps) {
    }

    @Override
    public void onPropUsed() {

    }

    @Override
    public void onUseProp(UseringPropCardEntity useringPropCardEntity) {

    }

    @Override
    public void showFailure(int code, String message) {

    }

    @Override
    public void showSuccess(String data) {

    }

    public class MoreDialog extends Dialog{
        /**
         * Blocks a second getMyInfo request while one is in flight; both callbacks reset it.
         */
        private boolean loading = false;
        public MoreDialog(Context context) {
            super(context, AppResources.Style.mimeno_CustomDialog);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Called before setContentView so the window is placed first; with TOP|RIGHT gravity,
            // the 3dp and 38dp offsets count from the right and top edges.
            positionWindow();
            setContentView(AppResources.Layout2.mimeno_my_assets_more_dialog);
            TextView expensesRecord = (TextView) findViewById(AppResources.Id.mimeno_game_my_assets_expenses_record);
            TextView paymentSettings = (TextView) findViewById(AppResources.Id.mimeno_game_my_assets_payment_settings);
            expensesRecord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog closes before the expenses page opens, so it is not left above
                    // the new screen.
                    dismiss();
                    ActivityNavigator.getInstance().openGameExpenses(MyAssetsActivity.this);
                }
            });
            paymentSettings.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog closes first; checkPayPassword still works afterward because it
                    // uses the outer activity for login, network, loading and navigation.
                    dismiss();
                    checkPayPassword();
                }
            });
        }

        public void positionWindow() {
            Window window = getWindow();
            WindowManager.LayoutParams wl = window.getAttributes();
            window.setGravity(Gravity.TOP | Gravity.RIGHT);
            wl.x = DensityUtil.dp2px(getContext(), 3);
            wl.y = DensityUtil.dp2px(getContext(), 38);
            window.setAttributes(wl);
        }
        /*

         <p><strong>是否已设置支付密码</strong></p>
         <ul>
         <li>已设置，进入修改密码界面</li>
         <li>未设置，进入设置密码界面</li>
         </ul>
         判断未绑定手机号的登录
         <ul>
         <li>先绑定手机号</li>
         </ul>
         */

        public void checkPayPassword() {
            // The guards run in order: fast click, login, request in flight, network. The loading
            // flag is set only once all of them pass.
            if(ClickGuard.isFastClick()) return;
            if (!LoginUtil.checkLogin(MyAssetsActivity.this)) return;
            if(loading) return;
            if (!isNetworkConnected()) return;
            loading = true;
            LoadingDialogManager.getInstance().show(MyAssetsActivity.this);
            CpaOwnedSdk.getMyInfo(new IOwnedCommonCallBack() {

                @Override
                public void onSuccess(Object result) {
                    onUserInfoLoaded((UserInfoSC) result);
                }

                // The flag and the dialog are reset before the response is examined, so a null
                // response or null Data still ends the request, just without any navigation.
                public void onUserInfoLoaded(UserInfoSC sc) {
                    loading = false;
                    LoadingDialogManager.getInstance().dismiss();
                    if (sc != null && sc.Data != null) {
                        // Any value other than 1 takes the setup branch.
                        if (sc.Data.hasPayPwd == 1) {
                            ActivityNavigator.getInstance().openCurrencyPayReset(MyAssetsActivity.this);
                        } else {
                            // The phone check uses the locally held plugin user info rather than
                            // the response.
                            PluginCPAUserInfo userInfo = CpaOwnedSdk.getPluginCPAUserInfo();
                            if (userInfo == null || TextUtils.isEmpty(userInfo.mobile)) {
                                ActivityNavigator.getInstance().openPayPwdBindPhone(MyAssetsActivity.this);
                            } else {
                                ActivityNavigator.getInstance()
                                        .openCurrencyPaySetting(MyAssetsActivity.this, true, "");
                            }
                        }
                    }
                }

                @Override
                public void onCancel(Throwable t, int code, String message, boolean isParseError) {
                    loading = false;
                    LoadingDialogManager.getInstance().dismiss();
                    // On failure the user sees the message passed to the callback.
                    toast(message);
                }
            });
        }
    }
}
