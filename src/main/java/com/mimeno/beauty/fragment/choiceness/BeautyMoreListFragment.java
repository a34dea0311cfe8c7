/*
 * Shows a paged, three-column grid of one module's entries and lets a logged-in user start a paid
 * chat from a tapped item. Each list load also refetches the chat price. Pages come from
 * BeautyRequest.loadSpecialTemplate, are mapped by GameInfoConverter and handed to the base
 * class's onDataLoaded. A tap asks the server to create a private group: success opens the chat
 * panel, while failure leads to a confirm dialog, the payment dialog or a direct order, depending
 * on the price result and two stored preferences. The tapped item's icon stays unclickable while
 * this runs, and the callbacks of that flow set it clickable again; page statistics start and end
 * with visibility, keyed by moduleId.
 */
package com.mimeno.beauty.fragment.choiceness;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mimeno.app.market.base.DyBaseFragment;
import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.fragment.BaseFragment;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.LoginUtil;
import com.mimeno.beauty.ResourceIds;
import com.mimeno.beauty.adapter.BeautyMoreListGridAdapter;
import com.mimeno.beauty.data.GameInfoConverter;
import com.mimeno.beauty.entity.BeautyPriceBean;
import com.mimeno.beauty.entity.GameSimpleInfoBean;
import com.mimeno.beauty.entity.ModeuleMovieListSC;
import com.mimeno.beauty.network.BeautyRequest;
import com.mimeno.common.dialog.CommonRemindDialog;
import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView;
import com.mimeno.common.library.recyclerview.library.listener.ActionListener;
import com.mimeno.common.movieorgirl.b.SpacingItemDecoration;
import com.mimeno.common.movieorgirl.b.ViewRecycler;
import com.mimeno.common.util.LinkifyUtil;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.view.CommonEmptyView;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.im.dialog.PaymentDialog;
import com.mimeno.im.entity.PayParamsBean;
import com.mimeno.im.entity.TrueWordsGroupInfoBean;
import com.mimeno.im.util.ImPreferences;
import com.mimeno.statistics.api.StatisticsManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 精选状态tab 更多列表
 */
public class BeautyMoreListFragment extends DyBaseFragment implements BeautyMoreListGridAdapter.OnItemClickListener {

    /**
     * Root view inflated in createView; it is recycled and nulled in onDestroy.
     */
    private View rootView9;

    /**
     * Read from the arguments; only 1, 2 and 4 make loadData request a list, so the default 0
     * loads nothing beyond the price.
     */
    private int moduleType = 0;
    /**
     * Sent with the list request, and separately chooses the statistics page name in
     * startPageStats (1, 2 or 3).
     */
    private int moduleId = 0;
    /**
     * While true, onResume and onPause make no statistics calls.
     */
    private boolean statsSuspended = false;

    // 是否统计【新游】精选状态界面
    private boolean newGameStatsStarted = false;
    // 是否统计【人气美女】精选状态界面
    private boolean popularStatsStarted = false;
    // 是否统计【热销排行】
    private boolean sellingStatsStarted = false;

    private ListenerRegistry.TextListener eventListener;
    private GameInfoConverter dataConverter;

    /**
     * The dialog's own onPayConfirmed uses this field to dismiss it.
     */
    private PaymentDialog payDialog;
    /**
     * Formats the unit price with one decimal for payment params, e.g. 3 becomes "3.0" and 2.46
     * becomes "2.5".
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.0");

    /**
     * Filled by the price callback; the payment paths read it only when priceUnavailable is false.
     */
    private BeautyPriceBean.BeautyPriceData priceData;
    // 为 true 表示获取美女价格接口失败，无价格信息
    private boolean priceUnavailable = true;
    /**
     * Read from ImPreferences.isAutoConsume on each tap; when true the failure path places an
     * order directly instead of opening the payment dialog.
     */
    private boolean hasPaidChat;

    /**
     * Icon of the last tapped item, held so asynchronous callbacks and dialogs can make it
     * clickable again.
     */
    private ImageView chatItemIcon;
    /**
     * Set true when group creation succeeds; while true, payDialogListener shows a toast instead
     * of going on to payment.
     */
    private boolean groupCreated = false;

    // 为 true 时不再弹出提示对话框
    private boolean freeChatEnabled;

    // 创建群组和下单时使用的聊天标识参数
    private String chatParam;
    /**
     * Cpa id of the last tapped entry, sent with the order in buyChatOrder.
     */
    private int targetCpaUserId;

    /**
     * Confirm dialog text: a default set during view setup, replaced by the formatted price text
     * once the price call succeeds.
     */
    private String payTitle;

    /**
     * Stores both ids in the fragment's argument bundle under the keys readArguments reads, so
     * they survive fragment recreation.
     */
    public static BeautyMoreListFragment newInstance(int moduleType, int moduleId) {
        Bundle bundle = new Bundle();
        bundle.putInt("moduleId_type", moduleType);
        bundle.putInt("moduleId", moduleId);
        BeautyMoreListFragment fragment = new BeautyMoreListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void readArguments(Bundle bundle) {
        // Reads getArguments() rather than the passed bundle; a missing key leaves that id at 0.
        Bundle arguments = getArguments();
        if (arguments != null) {
            moduleType = arguments.getInt("moduleId_type", 0);
            moduleId = arguments.getInt("moduleId", 0);
        }
    }

    @Override
    public View createView() {
        rootView9 = View.inflate(getActivity(), ResourceIds.Layout2.mimeno_refresh_recyclerview_layout, null);
        return rootView9;
    }

    @Override
    protected void initData() {
        // Must exist before loadData, because the list callback maps results through it.
        dataConverter = new GameInfoConverter();
        // Sets up the list view, the empty-view refresh and the adapter; it has to run before
        // loadData touches refreshView and adapter.
        unregisterTabReceiver();
        // First load is a refresh, starting from the base class's pageIndex.
        loadData(true, true);

    }

    private void unregisterTabReceiver() {
        refreshView = (RefreshRecyclerView) findView(ResourceIds.Id.mimeno_refresh_recyclerview);
        refreshView.setHasFixedSize(true);
        refreshView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        refreshView.setSwipeRefreshColors(
                getResources().getColor(ResourceIds.ColorIds.text_little_green_color),
                getResources().getColor(ResourceIds.ColorIds.btn_little_green_1_color),
                getResources().getColor(ResourceIds.ColorIds.btn_more_green_color_alph));
        // The parent's app bar follows this list's scrolling; the cast assumes the parent is a
        // BaseFragment, and without a parent no scroll listener is attached.
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            setupScrollListener(refreshView.getRecyclerView(), ((BaseFragment) parentFragment).getAppBarLayout());
        }
        // Tapping refresh in the empty view reloads as a refresh.
        emptyView.setOnEmptyRefreshClickListener(new CommonEmptyView.EmptyRefreshListener() {
            @Override
            public void onEmptyRefresh() {
                loadData(true, true);
            }
        });
        initAdapter();
        // Default confirm text, used until registerTabReceiver delivers a price.
        payTitle = "发起消息聊天将消耗红包现金";
    }

    private void initAdapter() {
        // The fragment itself receives taps through onItemClick.
        adapter = new BeautyMoreListGridAdapter(getActivity(), this);
        refreshView.setBackgroundColor(getResources().getColor(ResourceIds.ColorIds.white));
        refreshView.setAdapter(adapter);
        refreshView.addItemDecoration(new SpacingItemDecoration(3, 3, 0, 32));
        // Reaching the end of the list loads the next page as a non-refresh, so loadData counts
        // the items already shown.
        refreshView.setLoadMoreListener(new ActionListener() {
            @Override
            public void onActionListener() {
                // 加载下一页
                loadData(false, true);
            }
        });
    }

    /**
     * Calls the base class's loadData(isRefresh) and refetches the price, then requests one page
     * of 10 items for moduleType 1, 2 or 4; any other type returns after the price request.
     */
    private void loadData(final boolean isRefresh, boolean isNecessary) {

        loadData(isRefresh);

        registerTabReceiver();

        if (moduleType == 2 || moduleType == 1 || moduleType == 4) {
            BeautyRequest.loadSpecialTemplate(getContext(), pageIndex, 10, moduleId, new PageCallback() {
                @Override
                public void onSuccess(Object responseInfo) {
                    handleResponse((ModeuleMovieListSC) responseInfo);
                }

                public void handleResponse(ModeuleMovieListSC responseInfo) {
                    if (responseInfo != null && responseInfo.Data != null
                            && responseInfo.Data.page != null && responseInfo.Data.page.dataList != null) {

                        boolean hasMore = false;
                        // Counts items shown after this page against the server total, e.g. a
                        // refresh with 10 items and total 25 gives 0 + 10 < 25, so more pages
                        // remain; a later page of 5 added to 20 shown gives 25 < 25, false, so the
                        // end is reached.
                        if ((isRefresh ? 0 : adapter.getDataCount()) + responseInfo.Data.page.dataList.size() < responseInfo.Data.page.totalData) {
                            hasMore = true;
                        }
                        // At the end a "no more" footer is added before the data is delivered.
                        if (!hasMore) {
                            addNoMoreFooter();
                        }
                        onDataLoaded(isRefresh, convertToGameInfos(responseInfo.Data.page.dataList), hasMore);
                    } else {
                        // A response missing any nested part is handled like a failure: loading
                        // ends with no new data.
                        onLoadComplete(isRefresh);
                    }
                }

                @Override
                public void onFailure(Throwable throwable, int code, String message, boolean isNetwork) {
                    onLoadComplete(isRefresh);
                }
            });
        } else {
            return;
        }
    }

    private void addNoMoreFooter() {
        View noMoreView = LayoutInflater.from(getContext()).inflate(ResourceIds.Layout2.mimeno_mg_lib_list_no_more, null);
        TextView textView = noMoreView.findViewById(ResourceIds.Id.no_more_view);
        textView.setText("— 我是有底线的 —");
        adapter.addFooterView(noMoreView);
    }

    /**
     * Maps each item in order through the converter; an empty input gives an empty list.
     */
    private List<GameInfoBean> convertToGameInfos(List<GameSimpleInfoBean> dataList) {
        List<GameInfoBean> list = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            GameSimpleInfoBean gameSimpleInfoBean = dataList.get(i);
            GameInfoBean convert = dataConverter.convert(gameSimpleInfoBean);
            list.add(convert);
        }
        return list;
    }

    /**
     * Checks run in order: login, the user tapping themself, then service status 1 (offline) or 3
     * (busy); each can end the tap, with at most a toast, before the icon is locked and group
     * creation starts.
     */
    @Override
    public void onItemClick(View view, GameInfoBean gameInfoBean) {
        // 未登录时无法进会话界面
        if (!LoginUtil.checkLogin(getContext())) {
            return;
        }
        // Stored before the checks so the later callbacks unlock the icon of this very tap.
        chatItemIcon = view.findViewById(ResourceIds.Id.mimeno_beauty_chat_item_iv);
        // 如果点击的是自己，那么什么都不做
        if (CpaOwnedSdk.isMyself(String.valueOf(gameInfoBean.getCpaUserId()))) {
            return;
        }
        // 如果点击的是 1 不在线，3 账号繁忙，那么提示
        if (gameInfoBean.getServiceStatus() == 1) {
            showToast("该美女不在线，请稍后再来");
            return;
        }
        if (gameInfoBean.getServiceStatus() == 3) {
            showToast("该美女非常忙碌，请稍后再来");
            return;
        }

        // 请求过程中禁止重复点击
        if (chatItemIcon != null) {
            // Locked here; it is unlocked by startChat, by buyChatOrder's callbacks, by the
            // dialogs' dismiss and button handlers, or by the group failure path when no price is
            // known.
            chatItemIcon.setClickable(false);
        }
        // 获取美女聊天价格
        if (priceUnavailable) {
            // Refetches only if no price has been stored yet or the last request failed; this
            // request is asynchronous and is not awaited before group creation.
            registerTabReceiver();
        }

        // Both preferences are read on each tap, so a change made through the "don't remind"
        // checkbox applies from the next tap.
        hasPaidChat = ImPreferences.getInstance().isAutoConsume();
        freeChatEnabled = ImPreferences.getInstance().isCheckTipsEnabled();
        // 目标邀约的美女的cpa id
        targetCpaUserId = gameInfoBean.getCpaUserId();
        // Kept in a field because buyChatOrder sends the same value again with the order.
        chatParam = String.format(
                "",
                gameInfoBean.getCpaUserId(),
                CpaOwnedSdk.getCpaUserId());
        // 创建临时群组,并进入聊天页面
        createChatGroup(chatParam, CpaOwnedSdk.getCpaUserId());
    }

    /**
     * After a network check, requests the chat price with the constant 501: success stores
     * priceData, builds payTitle from its unitPrice and clears priceUnavailable, failure sets it.
     * Runs on each list load and on taps while no price is stored.
     */
    public void registerTabReceiver() {
        // 获取美女聊天价格
        if (!checkNetworkWithToast()) {
            return;
        }
        HttpClientCommon.getBeautyChatPrice(501, new PageCallback<BeautyPriceBean>() {
            @Override
            public void onSuccess(BeautyPriceBean responseInfo) {
                handlePrice(responseInfo);
            }

            public void handlePrice(BeautyPriceBean responseInfo) {
                DyLog.logDebug("--------", "========== 美女更多页面 getBeautyChatPrice onSuccess;" + responseInfo.message);
                // Dismisses the shared loading dialog, which a concurrent group request may have
                // shown.
                LoadingDialogManager.getInstance().dismiss();

                priceData = responseInfo.Data;
                // The resource format string is filled with the unit price.
                payTitle = String.format(getResources().getString(ResourceIds.StringIds.mimeno_remind_dialog_text_payment_titme), priceData.unitPrice);
                priceUnavailable = false;

            }

            @Override
            public void onFailure(Throwable throwable, int code, String message, boolean isNetwork) {
                DyLog.logDebug("--------", "========== 美女主页 getBeautyChatPrice failure;" + message);
                // 如果走的是错误回调，表明价格请求失败，没有拿到价格信息
                priceUnavailable = true;
            }
        });
    }

    // 创建临时群组
    private void createChatGroup(String chatParam, final String cpaId) {
        // Without network the method returns right after the check, so no loading dialog is shown.
        if (!checkNetworkWithToast()) {
            return;
        }
        LoadingDialogManager.getInstance().show(getContext());

        // Asks the server for a private group for chatParam with type 4, the same type later
        // passed to openChatPanelWithType.
        HttpClientCommon.isCreatePrivateGroup(chatParam, 4, new PageCallback<TrueWordsGroupInfoBean>() {
            @Override
            public void onSuccess(TrueWordsGroupInfoBean responseInfo) {
                handleGroupInfo(responseInfo);
            }

            public void handleGroupInfo(TrueWordsGroupInfoBean responseInfo) {
                // A null response or a response without Data ends the callback here.
                if (responseInfo == null || responseInfo.Data == null) {
                    return;
                }
                DyLog.logDebug("--------", "========== 美女更多页面 isCreateBeautyGroup onSuccess;" + responseInfo.message);
                LoadingDialogManager.getInstance().dismiss();

                // Marks success so that a later click on the confirm dialog does not start
                // payment.
                groupCreated = true;
                // The group id becomes startChat's first argument and the response's user id, as a
                // string, its second.
                startChat(responseInfo.Data.groupId, String.valueOf(responseInfo.Data.userId));
            }

            @Override
            public void onFailure(Throwable throwable, int code, String message, boolean isNetwork) {
                DyLog.logDebug("--------", "========== 美女更多页面 isCreateBeautyGroup onFailure;" + message + "isPrerequisiteFailure:" + priceUnavailable);

                // Payment starts from this failure path: with a known price, freeChatEnabled skips
                // the confirm dialog and hasPaidChat chooses a direct order over the payment
                // dialog; with no price, only the icon is unlocked.
                LoadingDialogManager.getInstance().dismiss();
                groupCreated = false;

                if (!priceUnavailable) {

                    if (freeChatEnabled) {
                        if (hasPaidChat) {
                            PayParamsBean payParamsBean = new PayParamsBean();
                            // Only sourceType and orderNo are passed to buyChatOrder; the
                            // formatted money is not sent here.
                            payParamsBean.money = priceFormat.format(priceData.unitPrice);
                            payParamsBean.sourceType = "6";
                            buyChatOrder(payParamsBean.sourceType, payParamsBean.orderNo, null);
                        } else {
                            showPayDialog();
                        }
                    } else {
                        // Confirm dialog showing payTitle; its button, checkbox and dismiss events
                        // go to the three listener fields below.
                        LinkifyUtil.showConfirmDialog(getContext(),
                                false,
                                true,
                                "",
                                payTitle,
                                "", "",
                                "",
                                payDialogListener,
                                payCheckListener,
                                onDismissListener);
                    }
                } else {
                    // With no price there is nothing to pay, so the tap simply ends.
                    if (chatItemIcon != null) {
                        chatItemIcon.setClickable(true);
                    }
                }

            }
        });
    }

    // 进入聊天页面
    private void startChat(int userId, String cpaId) {


        // Opens the chat panel with type 4 and both ids as strings, then unlocks the icon after
        // 2000 ms to block repeated taps during the transition; any exception instead unlocks it
        // at once after a toast.
        try {
            PageRouter.openChatPanelWithType(getContext(), String.valueOf(userId), "", 4, String.valueOf(cpaId));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (chatItemIcon != null) {
                        chatItemIcon.setClickable(true);

                    }
                }
            }, 2000);
        } catch (NullPointerException e) {
            showToast("");
            if (chatItemIcon != null) {
                chatItemIcon.setClickable(true);
            }
        } catch (Exception e) {
            showToast("");
            if (chatItemIcon != null) {
                chatItemIcon.setClickable(true);
            }
        }

    }

    /**
     * Places a chat order with the fixed values 501 and 1, the stored target id and chatParam.
     * confirmButton may be null; when given, it is the payment dialog's button and is re-enabled
     * only on failure.
     */
    public void buyChatOrder(String sourceType, String orderNo, final Button confirmButton) {

        if (!checkNetworkWithToast()) {
            return;
        }
        LoadingDialogManager.getInstance().show(getContext());

        HttpClientCommon.payBuyChatOrder(sourceType, 501, orderNo, 1, String.valueOf(targetCpaUserId), chatParam, new PageCallback<ApiError>() {
            @Override
            public void onSuccess(ApiError responseInfo) {
                handleOrderResult(responseInfo);
            }

            public void handleOrderResult(ApiError responseInfo) {
                DyLog.logDebug("chatpay", "========  onSuccess: 创建成功");
                LoadingDialogManager.getInstance().dismiss();

                // Shows the server's message and unlocks the icon.
                showToast(responseInfo.message);
                if (chatItemIcon != null) {
                    chatItemIcon.setClickable(true);
                }
            }

            @Override
            public void onFailure(Throwable throwable, int code, String message, boolean isNetwork) {
                DyLog.logDebug("chatpay", "========  onFailure: 创建失败");
                LoadingDialogManager.getInstance().dismiss();

                showToast(message);

                if (confirmButton != null) {
                    confirmButton.setClickable(true);
                }
                // Failure code 1006 opens the payment dialog after the error toast.
                if (code == 1006) {
                    showPayDialog();
                }
                if (chatItemIcon != null) {
                    chatItemIcon.setClickable(true);
                }
            }
        });

    }

    /**
     * Builds payment params from priceData, so a price must already be stored. Confirming places
     * the order with the dialog's own params and button and then dismisses the dialog.
     */
    private void showPayDialog() {
        PayParamsBean payParamsBean = new PayParamsBean();
        payParamsBean.money = priceFormat.format(priceData.unitPrice);
        payParamsBean.sourceType = "6";
        payParamsBean.fromType = 1;
        payParamsBean.goodsName = "";
        payParamsBean.goodsDesc = "";
        payDialog = new PaymentDialog(getContext(), payParamsBean) {

            @Override
            protected void onPayConfirmed() {
                buyChatOrder(payParams.sourceType, payParams.orderNo, confirmButton);
                payDialog.dismiss();
            }

        };

        payDialog.show();
        // Attached after show(); any dismissal, including the one after confirming, unlocks the
        // icon.
        payDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (chatItemIcon != null) {
                    chatItemIcon.setClickable(true);
                }
            }
        });
    }


    /**
     * Button 1 goes on to payment unless the group was already created; buttons 0 and 2 unlock the
     * icon; any other index does nothing.
     */
    CommonRemindDialog.RemindCallback payDialogListener = new CommonRemindDialog.RemindCallback() {
        @Override
        public void onButtonClick(int n) {
            if (n == 1) {
                if (!groupCreated) {

                    if (hasPaidChat) {
                        PayParamsBean payParamsBean = new PayParamsBean();
                        payParamsBean.money = priceFormat.format(priceData.unitPrice);
                        payParamsBean.sourceType = "6";
                        buyChatOrder(payParamsBean.sourceType, payParamsBean.orderNo, null);
                    } else {
                        showPayDialog();
                    }
                } else {
                    showToast("");
                }

            } else if (n == 0 || n == 2) {
                if (chatItemIcon != null) {
                    chatItemIcon.setClickable(true);
                }
            }
        }
    };

    // 点击“不再提醒”选项的回调
    CommonRemindDialog.RemindCheckCallback payCheckListener = new CommonRemindDialog.RemindCheckCallback() {
        @Override
        public void onCheckChanged(boolean b) {
            // Mirrors the checkbox and saves it, so true makes later taps skip the confirm dialog.
            if (b) {
                freeChatEnabled = true;
            } else {
                freeChatEnabled = false;
            }
            // 保存“不再提醒”的选择
            ImPreferences.getInstance().setCheckTipsEnabled(freeChatEnabled);
        }
    };

    /**
     * Dismissing the confirm dialog unlocks the icon, whichever button led there.
     */
    DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            if (chatItemIcon != null) {
                chatItemIcon.setClickable(true);
            }
        }
    };

    /**
     * Forwards tab visibility to statistics only while resumed; before resume, onResume handles
     * it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            trackPageVisibility(isVisibleToUser, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the current items when returning to the page.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        // Page statistics start only for the visible tab.
        if (getUserVisibleHint() && !statsSuspended) {
            trackPageVisibility(true, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Matches onResume, so each page start recorded there gets an end.
        if (getUserVisibleHint() && !statsSuspended) {
            trackPageVisibility(false, false);
        }
    }

    /**
     * Only isVisible decides the result: true starts the page record and false ends it.
     */
    public void trackPageVisibility(boolean isVisible, boolean isLazyCall) {
        if (isVisible) {
            startPageStats();
        } else {
            endPageStats();
        }
    }

    /**
     * For moduleId 1, 2 or 3 the page name is the class name plus a suffix; any other id records
     * nothing.
     */
    private void startPageStats() {
        if (moduleId == 1) {
            newGameStatsStarted = true;
            StatisticsManager.get().onPageStart(getContext(), "", getClass().getName() + "_NEW_GAME");
        } else if (moduleId == 2) {
            popularStatsStarted = true;
            StatisticsManager.get().onPageStart(getContext(), "", getClass().getName() + "_POPULARTY");

        } else if (moduleId == 3) {
            sellingStatsStarted = true;
            StatisticsManager.get().onPageStart(getContext(), "", getClass().getName() + "_SELLING");

        }

    }

    /**
     * Ends the same page name that startPageStats opened for this moduleId.
     */
    private void endPageStats() {
        if (moduleId == 1) {
            newGameStatsStarted = false;
            StatisticsManager.get().onPageEnd(getContext(), getClass().getName() + "_NEW_GAME");
        } else if (moduleId == 2) {
            popularStatsStarted = false;
            StatisticsManager.get().onPageEnd(getContext(), getClass().getName() + "_POPULARTY");

        } else if (moduleId == 3) {
            sellingStatsStarted = false;
            StatisticsManager.get().onPageEnd(getContext(), getClass().getName() + "_SELLING");

        }
    }

    @Override
    protected boolean isTabReceiverEnabled() {
        return true;
    }

    /**
     * On reconnect, reloads as a refresh only when the list already holds at least one item; an
     * empty list waits for the empty view's refresh button.
     */
    @Override
    protected void onNetworkConnected(int netWorkType) {
        if (refreshView.getRecyclerView() != null && adapter != null && adapter.getData() != null && adapter.getData().size() >= 1) {
            loadData(true, true);
        }
    }

    @Override
    public void onDestroy() {
        // Removes the text listener if one is set, recycles both views and nulls the references so
        // the fragment stops holding them, then requests a garbage collection.
        super.onDestroy();
        if (eventListener != null) {
            ListenerRegistry.getInstance().removeTextListener(eventListener);
            eventListener = null;
        }
        ViewRecycler.recycle(refreshView);
        ViewRecycler.recycle(rootView9);
        refreshView = null;
        adapter = null;
        rootView9 = null;
        System.gc();
    }
}
