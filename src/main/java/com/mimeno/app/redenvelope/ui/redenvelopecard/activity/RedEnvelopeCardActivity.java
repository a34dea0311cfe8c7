/*
 * Shows the user's red-envelope cards in a four-column grid under a full-width header, with gold,
 * platform-currency and cash balances read from UserDataStore. findViews builds the views and
 * attaches two presenters, and setEvent and initData both depend on what it creates.
 * RedEnvelopeCardPresenter answers through the CardCallback methods: it replaces the grid data in
 * onStartCountdown and drives the two-step platform-coin acceleration through onAccelerateClick
 * and onCardClick. UserCashPresenter answers through UserCashView to refresh the balances.
 * Listeners registered with the RedEnvelopeManager singleton trigger card reloads, award
 * animations and a deferred share dialog, and onDestroy removes them and detaches both presenters.
 */
package com.mimeno.app.redenvelope.ui.redenvelopecard.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.redenvelope.api.RedEnvelopeUrls;
import com.mimeno.app.redenvelope.common.entity.AcceleratePlatformCoinSC;
import com.mimeno.app.redenvelope.common.entity.ReceiveAwardBean;
import com.mimeno.app.redenvelope.common.entity.WebViewPageData;
import com.mimeno.app.redenvelope.res.RedEnvelopeRes;
import com.mimeno.app.redenvelope.entity.RedEnvelopeUsingCardBean;
import com.mimeno.app.redenvelope.entity.TaskCardHeader;
import com.mimeno.app.redenvelope.entity.UserCashInfo;
import com.mimeno.app.redenvelope.entity.UserInfo;
import com.mimeno.app.redenvelope.entity.UserInfoSC;
import com.mimeno.app.redenvelope.ui.redenvelopecard.adapter.RedEnvelopeCardAdapter;
import com.mimeno.app.redenvelope.ui.redenvelopecard.callback.CardCallback;
import com.mimeno.app.redenvelope.ui.redenvelopecard.presenter.RedEnvelopeCardPresenter;
import com.mimeno.app.redenvelope.ui.usercash.UserCashPresenter;
import com.mimeno.app.redenvelope.ui.usercash.UserCashView;
import com.mimeno.app.redenvelope.util.ReceiveAwardAnimation;
import com.mimeno.app.redenvelope.util.RedEnvelopeDialogs;
import com.mimeno.app.redenvelope.util.RedEnvelopeManager;
import com.mimeno.app.redenvelope.util.RedEnvelopeNavigator;
import com.mimeno.app.redenvelope.util.UserDataStore;
import com.mimeno.app.redenvelope.widget.TickerView;
import com.mimeno.common.dialog.RedEnvelopeOptionDialog;
import com.mimeno.common.entity.ShareDialogItemBean;
import com.mimeno.common.conversation.floatwindow.FloatWindowManager;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.entity.MultiItemEntity;
import com.mimeno.common.util.MapConverter;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.view.ShareDialog;
import com.mimeno.component.share.modelmsg.CGMediaMessage;
import com.mimeno.component.share.utils.CGMediaMessageAssembleUtil;
import com.mimeno.statistics.api.StatisticsManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 红包卡牌界面
 */

public class RedEnvelopeCardActivity extends BaseActivity implements UserCashView, CardCallback {

    /**
     * Holds the same instance that findViews also assigns to the inherited titleView field.
     */
    private CommonTitleView titleBar;
    /**
     * Both listeners are kept in fields so onDestroy can remove these exact instances from the
     * singleton manager.
     */
    private RedEnvelopeManager.AwardListener awardListener;
    private RedEnvelopeManager.CardStatusListener cardStatusListener;

    /**
     * Built in setEvent with the gold, platform-currency and cash icons as its keyed anchor views.
     */
    private ReceiveAwardAnimation receiveAwardAnimation;

    /**
     * This is a UserCashPresenter; refreshUserData results come back through onUserInfoLoaded and
     * onCashInfoLoaded.
     */
    private UserCashPresenter usingCardPresenter;
    private RedEnvelopeCardPresenter cardPresenter;
    private RedEnvelopeCardAdapter cardAdapter;
    private ShareDialog shareDialog;
    /**
     * Set by onPendingShare and cleared once the share dialog is shown, so sharing waits until an
     * award animation has finished.
     */
    private boolean pendingShare = false;

    // 任务红包卡顶部展示
    private TickerView goldView;
    private TickerView platformCurrencyView;
    private TickerView cashView;
    private ImageView buyDiamondIcon;
    private TextView exchangeView;
    private TextView withdrawView;

    /**
     * Snapshots taken from UserDataStore by refreshCoins and refreshCash; they stay null until
     * initData runs, and openAccelerateWebView reads their certificates.
     */
    private UserInfo userInfo;
    private UserCashInfo userCashInfo;

    @Override
    protected int getLayoutResId() {
        return RedEnvelopeRes.LayoutRes2.mimeno_activity_red_envelope_card;
    }

    @Override
    protected void initUI() {

    }

    @Override
    protected void findViews() {

        // Both the inherited titleView and the local titleBar point at the same view.
        titleView = titleBar = (CommonTitleView) findView(RedEnvelopeRes.ViewIds.task_card_title);

        goldView = (TickerView) findView(RedEnvelopeRes.ViewIds.tv_gold);
        // Each ticker animates a value change over 500 ms.
        goldView.setAnimationDuration(500);
        platformCurrencyView = (TickerView) findView(RedEnvelopeRes.ViewIds.tv_platform_currency);
        platformCurrencyView.setAnimationDuration(500);
        // Platform currency and cash show "0" until initData calls refreshData with real values.
        platformCurrencyView.setText("0");
        cashView = (TickerView) findView(RedEnvelopeRes.ViewIds.tv_cash);
        cashView.setAnimationDuration(500);
        cashView.setText("0");

        buyDiamondIcon = (ImageView) findView(RedEnvelopeRes.ViewIds.iv_buy_diamond);
        exchangeView = (TextView) findView(RedEnvelopeRes.ViewIds.tv_exchange);
        exchangeView.setBackgroundResource(0);
        exchangeView.setText("");
        withdrawView = (TextView) findView(RedEnvelopeRes.ViewIds.tv_withdraw);

        TextView tvCard1Tip = (TextView) findView(RedEnvelopeRes.ViewIds.tv_card1_guide);
        // The guide string holds HTML markup, so Html.fromHtml renders it as styled text rather
        // than raw tags.
        tvCard1Tip.setText(Html.fromHtml(getString(RedEnvelopeRes.StringRes2.red_envelope_card_guide)));

        // Each presenter gets the activity for resources and navigation, and attach registers this
        // activity as the callback target its responses are delivered to.
        cardPresenter = new RedEnvelopeCardPresenter(this);
        cardPresenter.attach(this);

        usingCardPresenter = new UserCashPresenter(this);
        usingCardPresenter.attach(this);

        RecyclerView rvTaskCard = (RecyclerView) findView(RedEnvelopeRes.ViewIds.rv_task_card);
        cardAdapter = new RedEnvelopeCardAdapter();
        // Four columns: a card takes one span and a header takes all four.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 头部占满整行
                return cardAdapter.getItemViewType(position) == 0 ? layoutManager.getSpanCount() : 1;
            }
        });
        rvTaskCard.setAdapter(cardAdapter);
        rvTaskCard.setLayoutManager(layoutManager);
        cardAdapter.expandAll();

    }

    @Override
    protected void setEvent() {

        // The keys "gold", "diamond" and "money" tie each award kind to the icon view the
        // animation uses for that currency.
        Map<String, View> viewStartLocation = new HashMap<>();
        viewStartLocation.put("gold", findViewById(RedEnvelopeRes.ViewIds.iv_gold_icon));
        viewStartLocation.put("diamond", findViewById(RedEnvelopeRes.ViewIds.iv_platform_currency_icon));
        viewStartLocation.put("money", findViewById(RedEnvelopeRes.ViewIds.iv_cash_icon));
        receiveAwardAnimation = new ReceiveAwardAnimation(this,
                (RelativeLayout) findViewById(RedEnvelopeRes.ViewIds.rl_task_card_root),
                viewStartLocation, true);

        // The left title button closes the screen and the right one opens the share dialog; the
        // other two callbacks do nothing.
        titleBar.setTitleReturnVisibility(true);
        CommonTitleView.TitleClickListener titleClickListener = new CommonTitleView.TitleClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
                showShareDialog();

            }

            @Override
            public void onSecondRightClick() {

            }

            @Override
            public void OnSubmitClick() {

            }
        };
        titleBar.setMainClickListener(titleClickListener);

        cardStatusListener = new RedEnvelopeManager.CardStatusListener() {
            @Override
            public void onCardStatusChanged(int cardStatus, int cardId, int cardTypeId) {
                // Status 3 refreshes balances and reloads the cards, status 4 only reloads the
                // cards, and every other status is ignored.
                switch (cardStatus) {
                    case 3:
                        refreshUsingCards();
                        cardPresenter.loadUsingRedEnvelopes();
                        break;
                    case 4:
                        cardPresenter.loadUsingRedEnvelopes();
                        break;
                }
            }
        };
        RedEnvelopeManager.getInstance().addCardStatusListener(cardStatusListener);

        awardListener = new RedEnvelopeManager.AwardListener() {
            @Override
            public void onAwardsReceived(List<ReceiveAwardBean> awards, Map<String, int[]> startViewPosition) {

                // A new finish listener is installed on every award event, replacing the previous
                // one.
                receiveAwardAnimation.playAwards(awards, startViewPosition);
                receiveAwardAnimation.setListener(new ReceiveAwardAnimation.OnAwardFinishListener() {
                    @Override
                    public void onAwardsFinished(int gold, int diamond, int cash
                            , double cashNumber
                            , int goldBg, int diamondBg, int cashBg) {
                        // Balances are refreshed only after the animation ends, so the tickers
                        // update once the flying awards arrive.
                        refreshUsingCards();

                        // The share dialog opens only if onPendingShare fired earlier, and
                        // clearing the flag keeps it to one showing per request.
                        if (pendingShare) {
                            showShareDialog();
                            pendingShare = false;
                        }
                    }
                });

            }

            @Override
            public void onPendingShare() {
                pendingShare = true;
            }
        };
        RedEnvelopeManager.getInstance().addAwardListener(awardListener);

        cardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position){

                // Rapid repeat taps are dropped before any lookup or request.
                if (ClickGuard.isFastClick()){
                    return;
                }

                MultiItemEntity multiItemEntity = cardAdapter.getItem(position);
                if (multiItemEntity == null) {
                    return;
                }

                RedEnvelopeUsingCardBean.UsingCardBean usingCardBean = (RedEnvelopeUsingCardBean.UsingCardBean) multiItemEntity;

                // 卡位 7、8 不响应点击
                if (usingCardBean.positionId == 7 ||
                        usingCardBean.positionId == 8) {
                    return;
                }

                int id = view.getId();

                // Three child views act differently. The tag acts only on status 4 cards, opening
                // the settlement page. The background opens details for status 1, 3 or 5 and the
                // settlement page for status 4. The countdown starts acceleration for any status.
                // Each action logs a statistics event with cardId and positionId.
                if (id == RedEnvelopeRes.ViewIds.tv_red_envelopes_card_tag) {
                    switch (usingCardBean.positionStatus) {
                        case 4:
                            if (multiItemEntity.getItemType() == 1) {
                                openAccelerateWebView(usingCardBean, view);

                                Map<String, String> eventMap = new HashMap<>();
                                eventMap.put("cardId", String.valueOf(usingCardBean.userRedPacketsId));
                                eventMap.put("positionId", String.valueOf(usingCardBean.positionId));
                                StatisticsManager.get().onDyEvent(RedEnvelopeCardActivity.this, "HB_CardReceive", eventMap);
                            }

                            break;
                    }
                } else if (id == RedEnvelopeRes.ViewIds.iv_red_envelopes_card_bg) {

                    if (multiItemEntity.getItemType() == 1) {
                        switch (usingCardBean.positionStatus) {
                            case 3:
                            case 5:
                            case 1:

                                // 点击卡牌查看详情
                                openRedEnvelopeDetail(usingCardBean.positionId, usingCardBean.userRedPacketsId, 0, view);

                                Map<String, String> eventMap2 = new HashMap<>();
                                eventMap2.put("cardId", String.valueOf(usingCardBean.userRedPacketsId));
                                eventMap2.put("positionId", String.valueOf(usingCardBean.positionId));
                                StatisticsManager.get().onDyEvent(RedEnvelopeCardActivity.this, "HB_CardDetail", eventMap2);

                                break;
                            case 4:
                                openAccelerateWebView(usingCardBean, view);

                                Map<String, String> eventMap4 = new HashMap<>();
                                eventMap4.put("cardId", String.valueOf(usingCardBean.userRedPacketsId));
                                eventMap4.put("positionId", String.valueOf(usingCardBean.positionId));
                                StatisticsManager.get().onDyEvent(RedEnvelopeCardActivity.this, "HB_CardReceive", eventMap4);

                                break;
                        }
                    }
                } else if (id == RedEnvelopeRes.ViewIds.tv_red_envelopes_count_down) {

                    if (multiItemEntity.getItemType() == 1) {
                        // 平台币加速
                        LoadingDialogManager.getInstance().show(RedEnvelopeCardActivity.this);
                        // The adapter position and view travel through both acceleration steps, so
                        // the final reply can update this item and anchor the settlement page to
                        // it.
                        cardPresenter.accelerateByPlatformCoin(usingCardBean.positionId, position, view);

                        Map<String, String> eventMap3 = new HashMap<>();
                        eventMap3.put("cardId", String.valueOf(usingCardBean.userRedPacketsId));
                        eventMap3.put("positionId", String.valueOf(usingCardBean.positionId));
                        StatisticsManager.get().onDyEvent(RedEnvelopeCardActivity.this, "HB_CardAccelerate", eventMap3);
                    }

                }

            }
        });

        // The diamond area opens the wallet and the withdraw area opens the login-gated page; the
        // exchange area only shows a toast.
        findView(RedEnvelopeRes.ViewIds.diamond_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RedEnvelopeNavigator.getInstance().openWallet(RedEnvelopeCardActivity.this);

                StatisticsManager.get().onDyEvent(RedEnvelopeCardActivity.this, "HB_ToBuyDiamond");
            }
        });

        findView(RedEnvelopeRes.ViewIds.withdraw_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RedEnvelopeNavigator.getInstance().openAfterLogin(RedEnvelopeCardActivity.this);

                StatisticsManager.get().onDyEvent(RedEnvelopeCardActivity.this, "HB_ToWithdraw");
            }
        });

        findView(RedEnvelopeRes.ViewIds.exchange_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.getInstance().showToast(RedEnvelopeRes.StringRes2.mimeno_red_envelop_tips_exchange);
            }
        });

    }

    /**
     * Every call goes through the lazy getter, so the dialog, its two items and its click listener
     * all belong to one instance.
     */
    private void showShareDialog() {
        this.getShareDialog().showDialog(false);
        this.getShareDialog().addFriendItem();
        this.getShareDialog().addCircleItem();
    }


    /**
     * The dialog is created on first use and reused after that. Type id 1 shares to friends, 2
     * shares to the circle, other ids do nothing, and the dialog is cancelled after any item tap.
     */
    private ShareDialog getShareDialog() {
        if (shareDialog != null) {
            return shareDialog;
        } else {
            shareDialog = new ShareDialog(this);
            shareDialog.setItemClickListener(new ShareDialog.ShareItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ShareDialogItemBean itemData = (ShareDialogItemBean) parent.getAdapter().getItem(position);
                    int typeId = itemData.getTypeId();
                    switch (typeId) {
                        case 1:
                            shareRedEnvelopeCard(true);
                            break;
                        case 2:
                            shareRedEnvelopeCard(false);
                            break;
                        default:
                            break;
                    }
                    shareDialog.cancel();
                }
            });
            return shareDialog;
        }
    }

    /**
     * 分享红包卡页面
     */
    private void shareRedEnvelopeCard(boolean isFriend) {
        // Only the title and the in-app route path carry content; the image, thumbnail and text
        // are empty.
        String title = "点击查看红包卡等级，等级越高红包金额越多";
        String imgPath = "";
        String thumPath = "";
        String path = "/re/toRedEnvelopeCardPage";
        String text = "";
        CGMediaMessage msg = CGMediaMessageAssembleUtil.getProtocolObject(title, imgPath, thumPath, path, text);

        if (isFriend) {
            PageRouter.shareToFriends(this, msg);
        } else {
            PageRouter.shareToCircle(this, msg);
        }
    }

    /**
     * 拆红包/看红包详情
     *
     * @param positionId 卡牌id
     */
    private void openRedEnvelopeDetail(final int positionId, final int redPacketsId, final int useGold, View targetView) {
        // The header carries the position id, useGold and packet id, and viewMap carries the
        // tapped card's on-screen rectangle. The URL reads the certificate from UserDataStore at
        // call time rather than from the userInfo field.
        WebViewPageData webViewPageData = new WebViewPageData();
        Map<String, String> headMap = new HashMap<>();
        headMap.put("redPacketPositionIds", String.valueOf(positionId));
        headMap.put("useGold", String.valueOf(useGold));
        headMap.put("redPacketsId", String.valueOf(redPacketsId));
        webViewPageData.header = headMap;
        webViewPageData.viewMap = MapConverter.toIntegerListMap(buildViewLocationMap(targetView));
        RedEnvelopeDialogs.showWebDialog(RedEnvelopeCardActivity.this,
                RedEnvelopeUrls.getDetailPageUrl(
                        UserDataStore.getInstance().getUserInfo().userCertificate,
                        String.valueOf(redPacketsId), String.valueOf(positionId)),
                webViewPageData);
    }

    /**
     * 打开红包卡牌结算页面
     */
    private void openAccelerateWebView(RedEnvelopeUsingCardBean.UsingCardBean usingCardBean, View targetView) {
        // Builds the same settlement page data as the presenter's private onCardClick:
        // settlementType 1, business 4 and the card's rectangle.
        WebViewPageData webViewPageData = new WebViewPageData();
        Map<String, String> headMap = new HashMap<>();
        headMap.put("redPacketPositionIds", String.valueOf(usingCardBean.positionId));
        headMap.put("settlementType", String.valueOf(1));
        webViewPageData.header = headMap;
        webViewPageData.url = RedEnvelopeUrls.getSettlementPageUrl(
                userInfo.userCertificate, userCashInfo.userCertificate, String.valueOf(usingCardBean.positionId));
        webViewPageData.webBussiness = 4;

        webViewPageData.viewMap = MapConverter.toIntegerListMap(buildViewLocationMap(targetView));

        RedEnvelopeNavigator.getInstance().openWebPageWithBusiness(RedEnvelopeCardActivity.this, webViewPageData);
    }

    /**
     * Returns one entry, "single_start_view", holding [x, y, width, height] in window coordinates.
     * For example, a card at (40, 300) measuring 160 by 200 gives [40, 300, 160, 200]. An
     * unmeasured view gives 0 for width and height.
     */
    private Map<String, int[]> buildViewLocationMap(View targetView) {
        int[] startPosition = new int[4];
        int[] out = new int[2];
        targetView.getLocationInWindow(out);
        startPosition[0] = out[0];
        startPosition[1] = out[1];
        startPosition[2] = targetView.getMeasuredWidth();
        startPosition[3] = targetView.getMeasuredHeight();
        Map<String, int[]> map = new HashMap<>();
        map.put("single_start_view", startPosition);
        return map;
    }


    @Override
    protected void initData() {
        // Balances are filled from the local store before the network request for in-use cards is
        // made.
        refreshData();
        titleBar.setCenterTitle(getString(RedEnvelopeRes.StringRes2.red_envelope_card));
        titleBar.setshowImage(RedEnvelopeRes.DrawableRes.mimeno_circle_bottom_share_icon);
        titleBar.setOtherViewVisibility(true);

        cardPresenter.loadUsingRedEnvelopes();
    }

    private void refreshData() {
        refreshCoins();
        refreshCash();
    }

    /**
     * Also refreshes the userInfo field that openAccelerateWebView and onResume depend on.
     */
    private void refreshCoins() {
        userInfo = UserDataStore.getInstance().getUserInfo();
        goldView.setText(String.valueOf(userInfo.goldenCoin));
        platformCurrencyView.setText(String.valueOf(userInfo.allPlatformCoin));
    }

    private void refreshCash() {
        userCashInfo = UserDataStore.getInstance().getUserCashInfo();
        // Always shows two decimals: 12.5 shows as "12.50" and 3 as "3.00".
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        cashView.setText(decimalFormat.format(userCashInfo.userAllCash));
    }

    /**
     * Does nothing until refreshCoins has loaded userInfo.
     */
    private void refreshUsingCards() {
        if (userInfo != null) {
            usingCardPresenter.refreshUserData(userInfo.userId);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The adapter is released, the presenters detached and both listeners removed. Nulling
        // each field keeps a removal from running twice.
        cardAdapter.release();
        cardPresenter.detach();
        usingCardPresenter.detach();

        if (cardStatusListener != null) {
            RedEnvelopeManager.getInstance().removeCardStatusListener(cardStatusListener);
            cardStatusListener = null;
        }

        if (awardListener != null) {
            RedEnvelopeManager.getInstance().removeAwardListener(awardListener);
            awardListener = null;
        }

    }

    @Override
    public void onAccelerateClick(AcceleratePlatformCoinSC acceleratePlatformCoinBean, final int positionId, final int adapterPosition, final View targetView) {

        RedEnvelopeDialogs.showConfirmDialog(RedEnvelopeCardActivity.this,
                getString(RedEnvelopeRes.StringRes2.pay_hit), acceleratePlatformCoinBean.Data.spendDesc,
                getString(RedEnvelopeRes.StringRes2.cancel),
                getString(RedEnvelopeRes.StringRes2.sure), new RedEnvelopeOptionDialog.RedEnvelopeCallback() {
                    @Override
                    public void onButtonClick(int which) {
                        if (which == 1) {
                            LoadingDialogManager.getInstance().show(RedEnvelopeCardActivity.this);
                            cardPresenter.accelerateRedEnvelope(positionId, adapterPosition, targetView);
                        }

                    }
                });
    }

    @Override
    public void onCardClick(int cardPosition, View targetView) {
        RedEnvelopeUsingCardBean.UsingCardBean usingCard = (RedEnvelopeUsingCardBean.UsingCardBean) cardAdapter.getItem(cardPosition);
        if (usingCard != null) {
            // 加速完成，更新卡牌状态
            usingCard.positionStatus = 4;
            cardAdapter.notifyItemChanged(cardPosition);
        }
    }


    @Override
    public void showMessage(String message) {
        RedEnvelopeDialogs.showConfirmDialog(RedEnvelopeCardActivity.this,
                getString(RedEnvelopeRes.StringRes2.pay_hit), message,
                getString(RedEnvelopeRes.StringRes2.cancel),
                getString(RedEnvelopeRes.StringRes2.exchange), new RedEnvelopeOptionDialog.RedEnvelopeCallback() {
                    @Override
                    public void onButtonClick(int which) {
                        if (which == 1) {
                            RedEnvelopeNavigator.getInstance().openAfterLogin(RedEnvelopeCardActivity.this);
                        }
                    }
                });
    }

    @Override
    public void onUserInfoLoaded(UserInfoSC sc) {
        refreshCoins();
    }

    @Override
    public void onCashInfoLoaded() {
        refreshCash();
    }

    @Override
    public void showFailure(int errorNo, String strMsg) {
        toast(strMsg);
    }

    @Override
    public void showSuccess(String object) {
        toast(object);
    }

    @Override
    public void onStartCountdown(RedEnvelopeUsingCardBean usingCardBean) {

        // A null or empty list leaves the current grid as it is. Otherwise the data becomes one
        // header plus the cards; for example, 3 cards give 4 items: the header row and one row of
        // three.
        List<RedEnvelopeUsingCardBean.UsingCardBean> cardList = usingCardBean.Data.useRedPacketsResult;
        if (cardList != null && !cardList.isEmpty()) {

            List<MultiItemEntity> result = new ArrayList<>();
            TaskCardHeader header = new TaskCardHeader();
            header.header = getString(RedEnvelopeRes.StringRes2.using);
            result.add(header);
            result.addAll(cardList);

            cardAdapter.replaceData(result);
        }
    }

    @Override
    protected void onResume() {
        // Balances refresh on every resume after the first data load; on the first resume userInfo
        // is still null, so nothing is requested.
        super.onResume();
        if (userInfo != null) {
            usingCardPresenter.refreshUserData(userInfo.userId);
        }
    }
}
