package com.mimeno.im.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.ListPopupWindow;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.PopupWindow;

import com.mimeno.app.market.MarketResources;
import com.mimeno.app.market.adapter.OrganizationTopListDetailAdapter;
import com.mimeno.app.market.dialog.ShortcutDialog;
import com.mimeno.app.market.entity.OrganizationListBean;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.util.AppStartupTimer;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.LoginUtil;
import com.mimeno.app.redenvelope.api.RedEnvelopeUrls;
import com.mimeno.common.library.pullextend.DpConverter;
import com.mimeno.common.library.pullextend.PullExtendLayoutForRecyclerView;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.util.NotificationHelper;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.view.TopLinearLayoutManager;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.http.request.callback.base.HttpCallback;
import com.mimeno.im.adapter.HomeImAdapter;
import com.mimeno.im.dao.ChatDataManager;
import com.mimeno.im.dao.TableUtils;
import com.mimeno.im.entity.ChatHistoryBean;
import com.mimeno.im.entity.ChatTableInforBean;
import com.mimeno.im.entity.ImUserInfoSC;
import com.mimeno.im.event.ImConnectStatusEvent;
import com.mimeno.im.event.ImFinishChatEvent;
import com.mimeno.im.util.ChatHistoryManager;
import com.mimeno.im.util.ImHelper;
import com.mimeno.im.util.ImPrefsUtil;
import com.mimeno.im.util.observer.OnChangeListener;
import com.mimeno.im.util.push.CoreServiceLauncher;
import com.mimeno.im.util.push.SocketState;
import com.mimeno.im.widget.EmptyMessageView;
import com.mimeno.sdk.yunxing.util.ScreenUtil;
import com.mimeno.statistics.api.StatisticsManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TabChildImFragment extends IclapSDKBaseFragment implements OnChangeListener {
    private PullExtendLayoutForRecyclerView pullLayout;
    private RecyclerView recyclerView;
    private View headerView;
    private Handler handler;
    private OrganizationTopListDetailAdapter topListAdapter;
    private HomeImAdapter adapter;
    private EmptyMessageView emptyView;
    private ShortcutDialog moreDialog;
    private ListenerRegistry.UpdateListener updateListener;
    private ListPopupWindow popupWindow;
    private ChatHistoryBean selectedChat;
    private TabChildReceiver doubleClickReceiver;

    @Override
    public View createView() {
        AppStartupTimer.getInstance().recordTabChildIMStart(getActivity());
        View view = inflateView(MarketResources.Layout.mimeno_im_fragment_tab_im_child);
        AppStartupTimer.getInstance().logTabChildIMLayoutResId(getActivity());
        return view;
    }

    public void onEventMainThread(ImConnectStatusEvent event) {
        sendStatusRelogin();
    }

    public void onEventMainThread(ImFinishChatEvent event) {
        if (adapter == null) {
            return;
        }
        String tableName = event.tableName;
        List<ChatHistoryBean> chats = adapter.getData();
        int size = chats.size();
        for (int i = 0; i < size; i++) {
            ChatHistoryBean chat = chats.get(i);
            if (tableName.equals(chat.tableName)) {
                if (event.action == 1) { // clear content
                    chat.content = null;
                }
                adapter.clearUnread(i);
                persistChat(chat);
                break;
            }
        }
    }

    @Override
    public void initData() {
        initViews();
        initLoginState();
        if (SocketState.isLoggedIn()) {
            setStatusOnline();
        } else if (checkNetwork(false)) {
            sendStatusRelogin();
        } else {
            setStatusNoData();
        }
    }

    @Override
    protected void onLogin() {
        super.onLogin();
        initLoginState();
    }

    @Override
    public void onLogout() {
        super.onLogout();
        clearOnLogout();
    }

    @Override
    public void onResume() {
        AppStartupTimer.getInstance().onHomeFragmentPrepared(getActivity());
        super.onResume();
        ChatHistoryManager.getInstance().setDisabled(true);
        ChatHistoryManager.getInstance().clearHistory();
        if (getUserVisibleHint()) {
            trackPageVisibility(true, false);
        }
        AppStartupTimer.getInstance().logTabChildIMResumed(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        ChatHistoryManager.getInstance().setDisabled(false);
        if (getUserVisibleHint()) {
            trackPageVisibility(false, false);
        }
    }

    private void initLoginState() {
        if (!LoginUtil.isLoggedIn()) {
            showLoginRequired();
        } else {
            if (!TextUtils.isEmpty(CpaOwnedSdk.getCpaUserId())) {
                loadChatList();
            }
            LoadingDialogManager.getInstance().show(getActivity());
            checkUserBinding();
        }
    }

    @Override
    protected void onNetworkLost() {
        setStatusNoData();
    }

    private void sendStatusRelogin() {
        ListenerRegistry.getInstance().notifyIntOne(-2);
    }

    private void setStatusNoData() {
        ListenerRegistry.getInstance().notifyIntOne(-1);
    }

    private void setStatusOnline() {
        ListenerRegistry.getInstance().notifyIntOne(1);
    }

    private void showLoginRequired() {
        ListenerRegistry.getInstance().notifyIntOne(2);
        emptyView.setEmptyVisibility(false);
    }

    private void initViews() {
        pullLayout = (PullExtendLayoutForRecyclerView) findView(MarketResources.Id.layout_pull_extend);
        pullLayout.setPullRefreshEnabled(false);
        pullLayout.setPullLoadEnabled(false);
        recyclerView = (RecyclerView) findView(MarketResources.Id.rv_session_list);
        recyclerView.setLayoutManager(new TopLinearLayoutManager(getContext()));
        headerView = View.inflate(getActivity(), MarketResources.Layout.mimeno_common_view_search_style1, null);
        handler = new FragmentHandler(this);
        registerTabReceiver();
        com.mimeno.im.util.observer.ListenerRegistry.getInstance().register(TabChildImFragment.class.getSimpleName(), this);
        initOrganizationList();
        bindListeners();
    }

    private void initOrganizationList() {
        int[] names = {
                MarketResources.StringIds.orgnization_detail_list_trueword,
                MarketResources.StringIds.orgnization_detail_list_hot_video,
                MarketResources.StringIds.orgnization_detail_list_girl_chat,
                MarketResources.StringIds.orgnization_detail_list_you_say
        };
        int[] icons = {
                MarketResources.DrawableRes.mimeno_orgnization_detail_list_trueword_icon,
                MarketResources.DrawableRes.mimeno_orgnization_detail_list_hot_video_icon,
                MarketResources.DrawableRes.mimeno_orgnization_detail_list_girl_chat_icon,
                MarketResources.DrawableRes.mimeno_orgnization_detail_list_you_say_icon
        };
        List<OrganizationListBean> organizationListBeens = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            OrganizationListBean bean = new OrganizationListBean();
            bean.organizationName = names[i];
            bean.organizationIcon = icons[i];
            organizationListBeens.add(bean);
        }
        topListAdapter = new OrganizationTopListDetailAdapter(true);
        topListAdapter.addData(organizationListBeens);
        adapter = new HomeImAdapter();
        emptyView = new EmptyMessageView(getContext());
        adapter.setEmptyView(emptyView);
        adapter.addHeaderView(headerView);
        recyclerView.setAdapter(adapter);
    }

    private void bindListeners() {
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isFastClick(1000)) {
                    return;
                }
                PageRouter.openFriendSearch(getContext(), "2");
            }
        });
        topListAdapter.setOnItemClickListener(organizationClickListener);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickGuard.isFastClick()) {
                    return;
                }
                if (position < 0) {
                    return;
                }
                ChatHistoryBean history = TabChildImFragment.this.adapter.getItem(position);
                if (history == null) {
                    return;
                }
                HashMap<String, String> extra = new HashMap<>();
                if (history.type == 1) { // single
                    openChatAt(position);
                    extra.put("userId", String.valueOf(history.chatUserId));
                } else if (history.type == 2) { // group
                    openChatAt(position);
                    if (ImHelper.GroupTypeUtil.isChatRoom(history.groupType)) {
                        extra.put("roomId", String.valueOf(history.chatUserId));
                    } else {
                        extra.put("groupId", String.valueOf(history.chatUserId));
                    }
                }
                if (!extra.isEmpty()) {
                    StatisticsManager.get().onDyEvent(getContext(), "MSG_ChatList", extra);
                }
            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                ChatHistoryBean selected = TabChildImFragment.this.adapter.getItem(position);
                if (selected != null) {
                    selectedChat = selected;
                    showItemMenu(view);
                    return true;
                }
                return false;
            }
        });
        updateListener = new ListenerRegistry.UpdateListener() {
            @Override
            public void update() {
                adapter.notifyDataSetChanged();
            }
        };
        ListenerRegistry.getInstance().addUpdateListener(updateListener);
    }

    private void showItemMenu(View anchor) {
        if (popupWindow == null) {
            final int width = DpConverter.dpToPx(186.0F);
            popupWindow = new ListPopupWindow(getContext());
            popupWindow.setWidth(width);
            popupWindow.setModal(true);
            popupWindow.setHorizontalOffset((ScreenUtil.getScreenWidth() - width) / 2);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    selectedChat = null;
                }
            });
            popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (selectedChat == null) {
                        popupWindow.dismiss();
                        return;
                    }
                    if (position == 0) {
                        boolean isTopped = selectedChat.topTime > 0;
                        ChatDataManager.getInstance().setChatTop(selectedChat.tableName, isTopped);
                    } else if (position == 1) {
                        removeChat(selectedChat);
                    }
                    popupWindow.dismiss();
                }
            });
        }
        String[] operations = {
                selectedChat.topTime > 0 ? "" : "",
                "",
        };
        popupWindow.setAdapter(new ArrayAdapter<>(
                getContext(),
                MarketResources.Layout.mimeno_main_item_message_popup_window,
                MarketResources.Id.tv_operate_name,
                operations));
        popupWindow.setAnchorView(anchor);
        popupWindow.show();
    }

    private void checkUserBinding() {
        String setting = ImPrefsUtil.getSetting();
        if (!TextUtils.isEmpty(setting)) {
            onChatReady();
        } else {
            requestUserBinding();
        }
    }

    private void showErrorAndHide(String message) {
        showToast(message);
        LoadingDialogManager.getInstance().dismiss();
    }

    private void requestUserBinding() {
        if (CpaOwnedSdk.getPluginCPAUserInfo() == null) {
            showErrorAndHide("获取用户信息失败");
            showLoginRequired();
        } else {
            requestBinding();
        }
    }

    private void requestBinding() {
        if (!checkNetwork(false)) {
            LoadingDialogManager.getInstance().dismiss();
            return;
        }
        HttpClientCommon.userBinding(new HttpCallback() {
            @Override
            public void onSuccess(Object result) {
                handleUserBinding((ImUserInfoSC) result);
            }

            public void handleUserBinding(ImUserInfoSC userInfo) {
                if (userInfo != null && userInfo.Data != null) {
                    ImPrefsUtil.setSetting(userInfo.Data.userCertificate);
                    onChatReady();
                }
            }

            @Override
            public void onFailure(Throwable throwable, int i, String faultMessage, boolean selfError) {
                showErrorAndHide(faultMessage);
            }
        });
    }

    private void loadChatList() {
        AsyncTask.execute(loadChatListTask);
    }

    private Runnable loadChatListTask = new Runnable() {
        @Override
        public void run() {
            List<ChatHistoryBean> chats = ChatDataManager.getInstance().getChatHistoryList(3001);
            int size = chats.size();
            for (int i = 0; i < size; i++) {
                ChatHistoryBean chat = chats.get(i);
                if (i == 0 && chat.topTime == 0) {
                    if (adapter != null) {
                        adapter.setTopCount(0);
                    }
                    break;
                }
                if (chat.topTime <= 0) {
                    break;
                }
                if (adapter != null) {
                    adapter.setTopCount(i + 1);
                }
            }
            Message msg = new Message();
            msg.what = 1010;
            msg.obj = chats;
            handler.sendMessage(msg);
        }
    };

    private void onChatReady() {
        LoadingDialogManager.getInstance().dismiss();
        if (getContext() != null) {
            CoreServiceLauncher.handleOfflineMessages(getContext());
        }
    }

    private void removeChat(final ChatHistoryBean chat) {
        boolean success = ChatDataManager.getInstance().removeChat(chat.tableName);
        if (!success) {
            return;
        }
        adapter.removeChat(chat.tableName);
        if (adapter.getDataCount() == 0) {
            emptyView.setEmptyVisibility(true);
        }
        if (getContext() != null) {
            NotificationHelper.cancelNotification(getContext(), chat.tableName.hashCode());
        }
    }

    private void addChatTable(ChatTableInforBean tableInfo) {
        adapter.updateTableInfo(tableInfo);
    }

    private void persistChat(final ChatHistoryBean chat) {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                ChatDataManager.getInstance().updateChatHistory(
                        TableUtils.getChatHistoryTableName(), chat, false);
                ListenerRegistry.getInstance().notifyMsgCount();
            }
        });
    }

    private void openChatAt(int position) {
        ChatHistoryBean chat = adapter.getItem(position);
        if (chat == null) {
            return;
        }
        PageRouter.openChatPanelWithMessageId(getActivity(), chat.chatUserId, chat.title, chat.type, chat.groupType, chat.adminId, chat.chatNoRead);
        adapter.clearUnread(position);
        if (doubleClickReceiver != null) {
            doubleClickReceiver.setScrollPosition(0);
        }
    }

    private void clearAdapter() {
        if (adapter != null) {
            adapter.clearData();
        }
    }

    private void clearOnLogout() {
        DyLog.logDebug("", "TabChildImFragment:账号退出>>>1110");
        clearAdapter();
        showLoginRequired();
    }

    private void handleUiMessage(Message msg) {
        switch (msg.what) {
            case 2:
                ChatHistoryBean chat = (ChatHistoryBean) msg.obj;
                if (chat != null) {
                    adapter.updateChat(chat);
                }
                break;
            case 4:
                ChatTableInforBean tableInfo = (ChatTableInforBean) msg.obj;
                if (tableInfo != null) {
                    addChatTable(tableInfo);
                }
                break;
            case 7:
                setStatusOnline();
                loadChatList();
                onChatReady();
                break;
            case 11:
                if (msg.obj != null) {
                    adapter.removeChat(msg.obj.toString());
                }
                break;
            case 14:
                loadChatList();
                break;
            case 16:
                ChatTableInforBean table = (ChatTableInforBean) msg.obj;
                if (table != null) {
                    adapter.updateDnd(table);
                }
                break;
            case 17:
                if (msg.obj != null) {
                    ImFinishChatEvent finishChatEvent = new ImFinishChatEvent();
                    finishChatEvent.action = 1;
                    finishChatEvent.tableName = msg.obj.toString();
                    onEventMainThread(finishChatEvent);
                }
                break;
            case 1010:
                List<ChatHistoryBean> chats = (List<ChatHistoryBean>) msg.obj;
                if (!chats.isEmpty()) {
                    adapter.setNewData(chats);
                } else {
                    emptyView.setEmptyVisibility(true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onChange(Object target, int what) {
        Message msg = new Message();
        msg.what = what;
        msg.obj = target;
        handler.sendMessage(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (updateListener != null) {
            ListenerRegistry.getInstance().removeUpdateListener(updateListener);
            updateListener = null;
        }
        unregisterTabReceiver();
        com.mimeno.im.util.observer.ListenerRegistry.getInstance().unregister(TabChildImFragment.class.getSimpleName(), this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            trackPageVisibility(isVisibleToUser, true);
        }
    }

    public void trackPageVisibility(boolean visible, boolean vissibleHint) {
        if (visible) {
            StatisticsManager.get().onPageStart(getContext(), "", this.getClass().getName());
        } else {
            StatisticsManager.get().onPageEnd(getContext(), this.getClass().getName());
        }
    }

    private void registerTabReceiver() {
        if (getActivity() == null) {
            return;
        }
        if (doubleClickReceiver != null) {
            return;
        }
        doubleClickReceiver = new TabChildReceiver();
        IntentFilter filter = new IntentFilter("com.mimeno.app.market.activity.RECEIVER.main_tab_item_double_clicked_");
        getActivity().registerReceiver(doubleClickReceiver, filter);
    }

    private void unregisterTabReceiver() {
        if (getActivity() == null) {
            return;
        }
        if (doubleClickReceiver == null) {
            return;
        }
        getActivity().unregisterReceiver(doubleClickReceiver);
    }

    private BaseQuickAdapter.OnItemClickListener organizationClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            if (ClickGuard.isFastClick()) {
                return;
            }
            OrganizationListBean item = (OrganizationListBean) adapter.getItem(position);
            if (item != null) {
                if (item.organizationName == MarketResources.StringIds.orgnization_detail_list_trueword) {
                    PageRouter.openTruewordFriends(getContext());
                    StatisticsManager.get().onDyEvent(getContext(), "Organization_Tap_TrueWord");
                } else if (item.organizationName == MarketResources.StringIds.orgnization_detail_list_hot_video) {
                    if (LoginUtil.checkLogin(getContext())) {
                        PageRouter.openChatPanelWithFlag(getContext(), "", "", 2, 0, "", 0, 1);
                    }
                    StatisticsManager.get().onDyEvent(getContext(), "Organization_Tap_HotVideo");
                } else if (item.organizationName == MarketResources.StringIds.orgnization_detail_list_girl_chat) {
                    if (LoginUtil.checkLogin(getContext())) {
                        PageRouter.openBeautyHome(getContext(), 0);
                    }
                    HashMap<String, String> extra = new HashMap<>();
                    extra.put("typeTitle", "0");
                    StatisticsManager.get().onDyEvent(getContext(), "Organization_Tap_BeautyService", extra);
                } else if (item.organizationName == MarketResources.StringIds.orgnization_detail_list_more) {
                    if (moreDialog == null) {
                        moreDialog = new ShortcutDialog(getContext());
                    }
                    moreDialog.showDialog();
                } else if (item.organizationName == MarketResources.StringIds.orgnization_detail_list_you_say) {
                    PageRouter.openShareExtendWebview(getContext(), RedEnvelopeUrls.getAskQuestionUrl());
                }
            }
        }
    };

    private class TabChildReceiver extends BroadcastReceiver {
        private int scrollPosition = 0;

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.mimeno.app.market.activity.RECEIVER.main_tab_item_double_clicked_".equals(intent.getAction())) {
                if (intent.hasExtra("tabTag") && "".equals(intent.getStringExtra("tabTag"))) {
                    scrollToTop();
                }
            }
        }

        public void setScrollPosition(int scrollPosition) {
            this.scrollPosition = scrollPosition;
        }

        private void scrollToTop() {
            if (pullLayout != null) {
                pullLayout.collapseExtend();
            }
            if (adapter == null || adapter.getDataCount() < scrollPosition) {
                return;
            }
            scrollPosition = adapter.findNextUnread(scrollPosition);
            if (scrollPosition != -1 && recyclerView != null) {
                // skip the header view
                scrollPosition = scrollPosition + 1;
                recyclerView.smoothScrollToPosition(scrollPosition);
            }
        }
    }

    private static class FragmentHandler extends Handler {
        private WeakReference<TabChildImFragment> fragmentRef;

        FragmentHandler(TabChildImFragment fragment) {
            fragmentRef = new WeakReference<TabChildImFragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            TabChildImFragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.handleUiMessage(msg);
            }
        }
    }
}
