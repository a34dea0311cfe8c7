/*
 * Runs the app's main screen. It builds a bottom tab bar of fragment tabs from a resource title
 * array and parallel class and icon lists, plus one optional extra tab named in preferences, and
 * hosts a side drawer holding the user's navigation fragment. In setEvent it registers listeners
 * on shared registries and on the IM event bus, and registerReceivers adds two permission-guarded
 * broadcast receivers that switch to a tab and forward page-open requests; onDestroy removes each
 * of these again. setEvent needs findViews to have set drawerLayout first, and the receivers and
 * tab callbacks need the tabClasses list that initData builds. The class also keeps the circle,
 * message and type-12 tab badges current, runs the double-press exit flow, applies login and
 * logout side effects, and turns server red-packet times into an immediate shower page or a
 * scheduled job with a countdown dialog.
 */
package com.mimeno.app.market.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.mimeno.apkl.MimenoLancher;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.CheckUpdateService;
import com.mimeno.app.market.ContactWatcherService;
import com.mimeno.app.market.MimenoApplication;
import com.mimeno.app.market.MarketResources;
import com.mimeno.app.market.activity.center.LoginActivity;
import com.mimeno.app.market.database2.DownloadDatabase;
import com.mimeno.app.market.database2.GameDatabase;
import com.mimeno.app.market.database2.SoDatabase;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.entity.CircleMovieData;
import com.mimeno.app.market.entity.CircleMovieSC;
import com.mimeno.app.market.entity.DiscoveryGo2PageSC;
import com.mimeno.app.market.entity.DynamicInitSC;
import com.mimeno.app.market.entity.RedPacketTimeInfoEntity;
import com.mimeno.app.market.entity.user.UserInfoSC;
import com.mimeno.app.market.entity.user.UserSettingSc;
import com.mimeno.app.market.fragment.athletics.AthleticsHomeFragment;
import com.mimeno.app.market.fragment.benefits.BenefitsHomeFragment;
import com.mimeno.app.market.fragment.discovery.DiscoveryHomeFragment;
import com.mimeno.app.market.fragment.gamenew.GameHomeFragment;
import com.mimeno.app.market.fragment.message.MessageHomeFragment;
import com.mimeno.app.market.fragment.minenav.MineNavFragment;
import com.mimeno.app.market.fragment.organization.OrganizationHomeFragment;
import com.mimeno.app.market.http.HttpClient;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.http.HttpUrls;
import com.mimeno.app.market.login.ThirdPartyAutoLogin;
import com.mimeno.app.market.myview.DyTabHost;
import com.mimeno.app.market.myview.tourguide.TourGuide;
import com.mimeno.app.market.pageaction.PageNavigator;
import com.mimeno.app.market.receiver.pushbean.OpenPageBean;
import com.mimeno.app.market.service.HeartBeatService;
import com.mimeno.app.market.util.ActivityNavigator;
import com.mimeno.app.market.util.ActivityStack;
import com.mimeno.app.market.util.AppStartupTimer;
import com.mimeno.app.market.util.AsyncTaskUtil;
import com.mimeno.app.market.util.CallbackRegistry;
import com.mimeno.app.market.util.DelayedRunner;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.app.market.util.DeviceInfo;
import com.mimeno.app.market.util.DialogUtil;
import com.mimeno.app.market.util.DownloadController;
import com.mimeno.app.market.util.DownloadInstallTask;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.GameDownloadManager;
import com.mimeno.app.market.util.GamePreferences;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.LoginUtil;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.PermissionHelper;
import com.mimeno.app.market.util.PlatformFloatBallManager;
import com.mimeno.app.market.util.PushPageRouter;
import com.mimeno.app.market.util.RemarkNameManager;
import com.mimeno.app.market.util.SdkUpdater;
import com.mimeno.app.market.util.StatusBarUtil;
import com.mimeno.app.market.util.TimeFormatter;
import com.mimeno.app.market.util.viewpool.InflateListener;
import com.mimeno.app.market.util.viewpool.LayoutParamsProvider;
import com.mimeno.app.market.util.viewpool.ViewPool;
import com.mimeno.app.market.util.viewpool.ViewPoolEntry;
import com.mimeno.app.market.util.viewpool.ViewPoolManager;
import com.mimeno.app.redenvelope.dialog.RedpacketStartDialog;
import com.mimeno.app.redenvelope.job.RedEnvelopeJobCreator;
import com.mimeno.app.redenvelope.job.RedEnvelopeShowerJob;
import com.mimeno.app.redenvelope.ui.home.fragment.RedEnvelopeHomeFragment;
import com.mimeno.app.redenvelope.util.RedEnvelopeManager;
import com.mimeno.app.redenvelope.util.RedEnvelopePrefs;
import com.mimeno.app.redenvelope.util.RedEnvelopeTipDialogUtil;
import com.mimeno.app.circle.playback.CirclePrefs;
import com.mimeno.app.circle.playback.MusicPlayer;
import com.mimeno.beauty.fragment.BeautyHomeFragment;
import com.mimeno.circle.CircleResources;
import com.mimeno.circle.dynamic.CircleEventDispatcher;
import com.mimeno.circle.dynamic.CircleRedPointUtil;
import com.mimeno.circle.ui.home.fragment.CircleHomeFragment;
import com.mimeno.common.combineso.CombineSoManager;
import com.mimeno.common.dialog.BackDialog;
import com.mimeno.common.dialog.NotificationPermissionGuideDialogFragment;
import com.mimeno.common.entity.BackDialogBean;
import com.mimeno.common.entity.NewMessageNoticeDataSC;
import com.mimeno.common.gameupdate.GameUpdateService;
import com.mimeno.common.library.badgeview.BadgeHelper;
import com.mimeno.common.movieorgirl.b.EventDispatcher;
import com.mimeno.common.service.SyncFriendsService;
import com.mimeno.common.util.CommonPrefs;
import com.mimeno.common.util.FunctionDataHelper;
import com.mimeno.common.util.JsonUtil;
import com.mimeno.common.util.LinkifyUtil;
import com.mimeno.common.util.MainHandler;
import com.mimeno.common.util.NotificationUtil;
import com.mimeno.common.util.PackageVerifier;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.util.WeiXinUtil;
import com.mimeno.cpa.helper.AppUtil;
import com.mimeno.cpa.helper.UserInfoStore;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.im.dao.ChatDataManager;
import com.mimeno.im.dialog.AlertMessageDialog;
import com.mimeno.im.entity.NewsDetailAdRewardBean;
import com.mimeno.im.entity.trueword.QuickJoinSC;
import com.mimeno.im.event.ImCreateGroupEvent;
import com.mimeno.im.event.ImEventBus;
import com.mimeno.im.event.UserLoginOnOtherDevicesEvent;
import com.mimeno.im.ui.chatpanel.myview.ComplaintHintDialog;
import com.mimeno.im.ui.chatpanel.myview.ConsumeHintDialog;
import com.mimeno.im.util.ChatHistoryManager;
import com.mimeno.im.util.ChatSettingsUtil;
import com.mimeno.im.util.ImPreferences;
import com.mimeno.im.util.ImPrefsUtil;
import com.mimeno.im.util.config.ImRequests;
import com.mimeno.im.util.push.ChatMessageUtil;
import com.mimeno.im.util.push.CoreServiceLauncher;
import com.mimeno.movie.database.MovieDatabaseHelper;
import com.mimeno.movie.fragment.MovieHomeFragment;
import com.mimeno.music.history.MusicDbHelper;
import com.mimeno.music.history.MusicHistoryManager;
import com.mimeno.novel.fragment.NovelHomeFragment;
import com.mimeno.sdk.yunxing.activity.AVChatActivity;
import com.mimeno.sdk.yunxing.util.YunXingUtils;
import com.mimeno.statistics.api.StatisticsManager;
import com.mimeno.video.fragment.SmallVideoHomeFragment;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Callable;

public class MainTabActivity extends BaseActivity {
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private DyTabHost tabHost;
    private TabWidget tabWidget;
    /**
     * tabNames, tabClasses and tabIcons are parallel lists: entry i of each describes the tab at
     * host index i, so tabHost.getCurrentTab() is used directly as an index into tabClasses, and
     * every append must go to all three together (see addTab).
     */
    private List<String> tabNames;
    private List<Class> tabClasses;
    private List<Integer> tabIcons;

    /**
     * Each listener is kept in a field so onDestroy can remove the very same instance from its
     * registry; an anonymous listener that was never stored could not be unregistered.
     */
    private CallbackRegistry.Callback2 kickOutListener;
    private ListenerRegistry.StringListener userInfoListener;
    private ListenerRegistry.MsgCountListener msgCountListener;
    private ListenerRegistry.ControlListener mainTabEventListener;
    private ListenerRegistry.ContextListener imListener;
    private ImEventBus imEventManager;
    private ListenerRegistry.ScrollListener redEnvelopeTabListener;

    /**
     * Static and shared by every instance of this activity. It is true between a first back press
     * and either the 2000 ms timer reset or the back dialog's result, and during that window a
     * second press exits.
     */
    private static Boolean backPressedOnce = false;
    /**
     * True while the red-envelope back dialog is on screen. While it is set, a second back press
     * within the window does not call exitApp.
     */
    private boolean redEnvelopeDialogShowing = false;
    /**
     * Built lazily on first use and then reused, so repeated kick-out events reshow one dialog
     * instead of stacking new ones.
     */
    private AlertMessageDialog loginOnOtherDeviceDialog;
    /**
     * Built on the first scheduled red-packet countdown; later calls only update its remaining
     * seconds. onReset dismisses it.
     */
    private RedpacketStartDialog redEnvelopeCountDownDialog;
    /**
     * Taken from the layout in findViews. The drawer callbacks, fetchUserInfo and onUserLoginOut
     * all call it without a null check, so the layout must contain that fragment id.
     */
    private MineNavFragment mineNavFragment;

    @Override
    protected int getLayoutResId() {
        // The status bar is set up here, before the layout id is handed back, so it is in place
        // before the content view is inflated.
        ActivityStack.initStatusBar(this);
        return MarketResources.Layout2.mimeno_game_activity_main_tab;
    }

    @Override
    protected void fetchArgsFromIntent(Bundle savedInstanceState) {
        // Opens each database on a worker thread. The first getWritableDatabase call on a helper
        // creates or upgrades its file, so this keeps that disk work off the UI thread; onDestroy
        // closes the same five helpers.
        AsyncTaskUtil.execute(new Runnable() {
            @Override
            public void run() {
                DownloadDatabase.getInstance(getApplicationContext()).getWritableDatabase();
                GameDatabase.getInstance(getApplicationContext()).getWritableDatabase();
                SoDatabase.getInstance(getApplicationContext()).getWritableDatabase();
                MovieDatabaseHelper.getInstance(getApplicationContext()).getWritableDatabase();
                MusicDbHelper.getInstance(getApplicationContext()).getReadableDatabase();
                // Runs on the same worker thread, right after the databases are open, so the
                // network init request is also started off the main thread.
                fetchDynamicInit();
            }
        });
    }

    @Override
    protected void findViews() {
        // Swipe-back is turned off for this root screen, since swiping it away would leave the app
        // with no main activity.
        setSwipeBackEnable(false);
        drawerLayout = (DrawerLayout) findView(MarketResources.Id.mimeno_game_main_drawer_layout);
        navigationView = (NavigationView) findView(MarketResources.Id.mimeno_game_main_nav_view);
        FrameLayout tabContent = (FrameLayout) findView(android.R.id.tabcontent);

        final FragmentManager fm = getSupportFragmentManager();
        // Returns null if the layout has no fragment with this id. The code that calls
        // mineNavFragment later assumes it is present.
        mineNavFragment = (MineNavFragment) fm.findFragmentById(MarketResources.Id.mimeno_game_main_nav_fragment);
        // Must run after navigationView has been found above, because it resizes that view's
        // layout params.
        adjustDrawerWidth();
        // Only API 19 and 20 get the extra top padding on the tab content. Below 19 there is no
        // translucent status bar, and from 21 onward the status bar is handled by StatusBarUtil
        // elsewhere.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            StatusBarUtil.applyStatusBarPadding(this, tabContent);
        }
    }

    @Override
    protected void setEvent() {
        // Outgoing text from any registered context caller is forwarded to the chat utility with
        // the same three arguments.
        imListener = new ListenerRegistry.ContextListener() {
            @Override
            public void onContextAction(Context context, String str, String contact) {
                ChatMessageUtil.sendTextMessage(context, str, contact);
            }
        };
        ListenerRegistry.getInstance().addContextListener(imListener);
        imEventManager = ImEventBus.getInstance();
        // Bus registration happens on a worker thread, so events posted very early may arrive
        // before this activity is subscribed.
        AsyncTaskUtil.execute(new Runnable() {
            @Override
            public void run() {
                imEventManager.register(MainTabActivity.this);
            }
        });
        msgCountListener = new ListenerRegistry.MsgCountListener() {
            @Override
            public void onRefreshMsgCount() {
                // The badge refresh is delayed by 1000 ms on the application handler, which gives
                // the chat store time to record the new message before it is counted.
                BaseApplication.getInstance().getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshMsgBadge();
                    }
                }, 1000);
            }
        };
        ListenerRegistry.getInstance().addMsgCountListener(msgCountListener);
        // One control listener carries several unrelated commands: kick-out dialog, float ball,
        // countdown dismissal, tip and reward dialogs, the extra-tab rebuild and opening the
        // drawer.
        mainTabEventListener = new ListenerRegistry.ControlListener() {
            @Override
            public void onStart() {
                showLoginOnOtherDeviceDialog();
            }

            @Override
            public void onStop() {
                // The float-ball close page opens right away only when this activity is on top and
                // the circle or message tab is showing. In every other case the request is saved
                // in floatBallPending and carried out later by checkFloatBallOnTab, from onResume
                // or a tab change.
                if (AppUtil.isTopActivity(MainTabActivity.this)) {
                    int circleIndex = indexOfTab(tabClasses, CircleHomeFragment.class);
                    int imIndex = indexOfTab(tabClasses, MessageHomeFragment.class);
                    if (circleIndex == tabHost.getCurrentTab() || imIndex == tabHost.getCurrentTab()) {
                        openFloatBallClose();
                    } else {
                        floatBallPending = true;
                    }
                } else {
                    floatBallPending = true;
                }
            }

            @Override
            public void onReset() {
                if (redEnvelopeCountDownDialog != null && redEnvelopeCountDownDialog.isShowing()) {
                    redEnvelopeCountDownDialog.dismiss();
                }
            }

            @Override
            public void onWarn(String msg) {
                RedEnvelopeTipDialogUtil.showTipDialog(MainTabActivity.this, msg);
            }

            @Override
            public void onTip(final String msg) {
                // The dialog is posted to the UI thread because it creates and shows windows,
                // which is only allowed on the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showRewardDialog(msg);
                    }
                });
            }

            @Override
            public void onMessage(String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }

            @Override
            public void onStateText(final int type, final String msg) {
                // Posted to the UI thread for the same reason as onTip. type and msg are passed
                // unchanged to ComplaintHintDialog.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showMessageDialog(type, msg);
                    }
                });
            }

            @Override
            public void onToggleText(boolean isSystem, String configId) {
                // Stores or clears the extra-tab name and rebuilds the whole tab bar; see
                // resetFifthTab.
                resetFifthTab(isSystem, configId);
            }

            @Override
            public void onProgress(int st) {
                // Only st == 1 does anything: it opens the start drawer if it is closed. Any other
                // value is ignored.
                if (st == 1) {
                    if (!isDrawerOpen()) {
                        drawerLayout.openDrawer(Gravity.START);
                    }
                }
            }
        };
        ListenerRegistry.getInstance().addControlListener(mainTabEventListener);
        userInfoListener = new ListenerRegistry.StringListener() {
            @Override
            public void onString(String str) {
                fetchUserInfo();
            }
        };
        ListenerRegistry.getInstance().addStringListener(userInfoListener);
        // Account events from CallbackRegistry. Code 1002 shows the banned dialog and also leaves
        // for login, unless the login page is already on top. Any other code toasts the message
        // and leaves for login, again unless login is already on top, so a kick-out never stacks a
        // second login page.
        kickOutListener = new CallbackRegistry.Callback2() {
            @Override
            public void onEvent(int code, String data) {
                String activityName = AppUtil.getTopActivityClassName(MainTabActivity.this);
                boolean isLoginActivity = LoginActivity.class.getName().equals(activityName);
                if (code == 1002) {
                    showAccountBannedDialog(!isLoginActivity);
                } else {
                    if (!isLoginActivity) {
                        toast(data);
                        exitToLogin();
                    }
                }
            }
        };
        CallbackRegistry.getInstance().addCallback(kickOutListener);
        // Switches the current tab's label and icon between the red-envelope pair and the income
        // pair as the page scrolls. It only acts while the current label is one of those two. If
        // the label is red-envelope and isBelow is true, it shows income; every other case
        // restores red-envelope. For example, income with isBelow true falls to the else branch
        // and goes back to red-envelope.
        redEnvelopeTabListener = new ListenerRegistry.ScrollListener() {
            @Override
            public void onScroll(boolean isBelow) {
                int currentIndex = tabHost.getCurrentTab();
                TabWidget tabWidget = tabHost.getTabWidget();
                // Assumes the current tab view exists and has a mimeno_tvTab child, which
                // createTabView always gives every tab.
                View tabView = tabWidget.getChildAt(currentIndex);
                TextView tvTab = (TextView) tabView.findViewById(MarketResources.Id.mimeno_tvTab);
                String title = tvTab.getText().toString();
                if ("红包".equals(title) || "收益".equals(title)) {
                    if ("红包".equals(title) && isBelow) {
                        tvTab.setText("收益");
                        tvTab.setCompoundDrawablesWithIntrinsicBounds(0,
                                MarketResources.DrawableRes.mimeno_tab_red_envelope_income, 0, 0);
                    } else {
                        tvTab.setText("红包");
                        tvTab.setCompoundDrawablesWithIntrinsicBounds(0,
                                MarketResources.DrawableRes.mimeno_tab_red_envelope, 0, 0);
                    }
                }
            }
        };
        ListenerRegistry.getInstance().addScrollListener(redEnvelopeTabListener);
        // drawerListener is set in its field initializer, so it already exists here. onDestroy
        // removes it.
        drawerLayout.addDrawerListener(drawerListener);
        // Listens for the system close-dialogs broadcast, whose reason extra tells a Home press
        // from recent apps. It is unregistered unconditionally in onDestroy.
        registerReceiver(homeKeyReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    private void showMessageDialog(final int type, final String msg) {
        // Shown on whatever activity the application reports as current, not necessarily this one.
        // It does nothing if there is no current activity or the message is empty.
        Activity currentActivity = BaseApplication.getInstance().getCurrentActivity();
        if (currentActivity == null || TextUtils.isEmpty(msg)) {
            return;
        }
        if (TextUtils.isEmpty(msg)) return;
        // Exceptions from building or showing the dialog are swallowed, for example when the
        // current activity's window is already gone.
        try {
            ComplaintHintDialog dialog = ComplaintHintDialog.getInstance(currentActivity, msg, type);
            dialog.show();
        } catch (Exception e) {
        }
    }

    //奖励提示弹框
    private void showRewardDialog(final String msg) {
        Activity currentActivity = BaseApplication.getInstance().getCurrentActivity();
        if (currentActivity == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // msg is JSON for a NewsDetailAdRewardBean. If parsing yields null, no dialog is shown.
        NewsDetailAdRewardBean detailAdRewardBean = JsonHelper.getInstance().fromJsonClass(msg, NewsDetailAdRewardBean.class);
        if (detailAdRewardBean == null) {
            return;
        }
        final ConsumeHintDialog consumeHintDialog = new ConsumeHintDialog(this);
        consumeHintDialog.setContent(detailAdRewardBean.reason);
        // Button codes: 1 just dismisses, 3 toggles the check state and keeps the dialog open, and
        // 2 saves the inverse of the check state (checked stores false) to the
        // value-added-services preference and then dismisses.
        consumeHintDialog.setListener(new ConsumeHintDialog.ConsumeHintListener() {
            @Override
            public void onAction(int st) {
                if (st == 1) {
                    consumeHintDialog.dismiss();
                } else if (st == 3) {
                    consumeHintDialog.toggleSelected();
                } else if (st == 2) {
                    ImPreferences.getInstance().setValueAddedServices(!consumeHintDialog.isSelected());
                    consumeHintDialog.dismiss();
                }
            }
        });
        consumeHintDialog.show();
    }

    private void showAccountBannedDialog(final boolean finishMain) {
        // The banned notice is shown on the current activity, so it still appears when another
        // page is in front of this one.
        final Activity currentActivity = BaseApplication.getInstance().getCurrentActivity();
        if (currentActivity == null) {
            return;
        }
        String msg = "您的账号已被禁用，请联系客服";
        String weChat = "微信号：service_wx001";
        String qq = "客服账号：cs0000001";
        DialogUtil.showSimpleAlert(currentActivity, msg, weChat, qq);
        // finishMain is false when the login page is already on top, so the banned dialog does not
        // open a second login page.
        if (finishMain) {
            exitToLogin();
        }
    }

    private void exitToLogin() {
        // Broadcasts login-state change code 4 to registry listeners before the login page opens,
        // so they can react to the logout first.
        ListenerRegistry.getInstance().notifyUserLoginStateChange(4);
        PageRouter.openLoginPage(this);
    }

    /**
     * Set when a float-ball close request arrives while it cannot be shown. It is cleared only by
     * openFloatBallClose, so the request survives until the circle or message tab is current.
     */
    private boolean floatBallPending = false;

    /**
     * No-op unless a request is pending. Otherwise it fires only when currentTab is the circle or
     * message index; indexOfTab returns -1 for a missing tab, which never matches a real tab
     * index.
     */
    private void checkFloatBallOnTab(int currentTab) {
        if (!floatBallPending) return;
        int imIndex = indexOfTab(tabClasses, MessageHomeFragment.class);
        int circleIndex = indexOfTab(tabClasses, CircleHomeFragment.class);
        if (circleIndex == currentTab || imIndex == currentTab) {
            openFloatBallClose();
        }
    }

    private void openFloatBallClose() {
        // The flag is cleared before starting the activity, so the page opens once per request.
        floatBallPending = false;
        Intent floatIntent = PlatformFuncFloatBallCloseActivity.createIntent(this, 1, 500);
        startActivity(floatIntent);
    }

    /**
     * Sets the drawer to 80% of the full physical screen width. It prefers getRealSize on API 17
     * and above, uses reflection for raw size below that, and if reflection fails keeps the
     * getSize result. For example, a 1080 px wide screen gives an 864 px drawer.
     */
    @SuppressWarnings("deprecation")
    private void adjustDrawerWidth() {
        Display display = getWindowManager().getDefaultDisplay();
        Point pt = new Point();
        display.getSize(pt);
        if (Build.VERSION.SDK_INT >= 17) {
            display.getRealSize(pt);
        } else {
            try {
                Method mGetRawW = Display.class.getMethod("getRawWidth");
                Method mGetRawH = Display.class.getMethod("getRawHeight");
                Integer width = (Integer) mGetRawW.invoke(display);
                Integer height = (Integer) mGetRawH.invoke(display);
                pt.x = width;
                pt.y = height;
            } catch (Exception e) {
                DyLog.logException("MainTabActivity", e);
            }
        }
        int width = pt.x;
        // A width of zero or less leaves the layout width from XML unchanged.
        if (width > 0) {
            ViewGroup.LayoutParams lp = navigationView.getLayoutParams();
            lp.width = (int) (0.8 * width);
            navigationView.setLayoutParams(lp);
        }
    }

    /**
     * Drawer callbacks. They move the main content with the drawer, report drawer state to
     * RedEnvelopeManager (0 opened, 1 closed, -1 moving), and refresh the navigation fragment when
     * the drawer opens.
     */
    private DrawerLayout.DrawerListener drawerListener = new DrawerLayout.DrawerListener() {
        @Override
        public void onDrawerSlide(View drawerView, float slideOffset) {
            DyLog.logDebug("MainTabActivity", "onDrawerSlide");
            View content = drawerLayout.getChildAt(0);
            // The content slides by the drawer's visible part. For example, an 864 px drawer at
            // slideOffset 0.5 moves the content 432 px right.
            int offset = (int) (drawerView.getWidth() * slideOffset);
            content.setTranslationX(offset);
            // Called on every slide event, not just once. inflateHeader is expected to cope with
            // being called again once the header exists.
            mineNavFragment.inflateHeader();
        }

        @Override
        public void onDrawerOpened(@NonNull View drawerView) {
            DyLog.logDebug("MainTabActivity", "onDrawerOpened");
            RedEnvelopeManager.getInstance().setDrawerState(0);
            mineNavFragment.refreshExperience();
            mineNavFragment.requestMasterBind();
        }

        @Override
        public void onDrawerClosed(@NonNull View drawerView) {
            DyLog.logDebug("MainTabActivity", "onDrawerClosed");
            RedEnvelopeManager.getInstance().setDrawerState(1);
        }

        @Override
        public void onDrawerStateChanged(int newState) {
            DyLog.logDebug("MainTabActivity", "onDrawerStateChanged:" + newState);
            // STATE_IDLE is skipped so that the 0 or 1 set by the opened or closed callback is not
            // overwritten with -1 when the drawer settles.
            if (newState != DrawerLayout.STATE_IDLE) {
                RedEnvelopeManager.getInstance().setDrawerState(-1);
            }
        }
    };

    private void addGameTab() {
        String TAB_NAME_GAME = "游戏";
        // Each add...Tab method appends one extra tab after the base tabs. They are only called
        // from setupTabs, which picks at most one of them from the stored extra-tab name.
        addTab(TAB_NAME_GAME, MarketResources.DrawableRes.mimeno_tab_choice, GameHomeFragment.class);
    } private void addBeautyTab() {
        String TAB_NAME_BEAUTY = "美女";
        addTab(TAB_NAME_BEAUTY, MarketResources.DrawableRes.mimeno_beauty_tab_movie, BeautyHomeFragment.class);
    }

    private void addOrganizationTab() {
        String TAB_NAME_ORGANIZATION = "组织";
        addTab(TAB_NAME_ORGANIZATION, MarketResources.DrawableRes.mimeno_tab_organization, OrganizationHomeFragment.class);
    }

    private void addNovelTab() {
        String TAB_NAME_NOVEL = "小说";
        addTab(TAB_NAME_NOVEL, MarketResources.DrawableRes.mimeno_novel_tab, NovelHomeFragment.class);

    }

    /**
     * Adds to all three parallel lists and to the tab host in one step, so a tab's host index and
     * its list index stay equal.
     */
    private void addTab(String tabName, int tabIcon, Class tabClass) {
        tabNames.add(tabName);
        tabIcons.add(tabIcon);
        tabClasses.add(tabClass);
        createTabView(tabName, tabIcon, tabClass);
    }

    @Override
    protected void initUI() {
        DyLog.logDebug("singleTask", "MainActivity" + getTaskId());
        Intent intent = getIntent();
        // Records whether the app was started with the key_startupAPP flag; a missing intent or
        // extra counts as false.
        startupFromApp = intent != null && intent.getBooleanExtra("key_startupAPP", false);
    }

    private boolean startupFromApp = false;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Read from the new intent directly, because getIntent() keeps returning the launching
        // intent unless setIntent is called.
        startupFromApp = intent != null && intent.getBooleanExtra("key_startupAPP", false);
    }

    /**
     * Starts true and is replaced in initData by the first-install flag, so third-party auto-login
     * is skipped on the first run only.
     */
    private boolean skipStartupTasks = true;

    @Override
    protected void initData() {
        // initTabHost must come before registerReceivers and anything else that looks up tab
        // indexes, because it fills tabClasses.
        initPageMap();
        initTabHost();
        registerReceivers();
        gameUpdateIntent = new Intent(this, GameUpdateService.class);
        startService(gameUpdateIntent);
        CheckUpdateService.start(this);
        // Read here on the main thread, before the worker below sets first-install to false. The
        // current launch still sees the old value, and later launches see false and auto-login.
        skipStartupTasks = CommonPrefs.getInstance().isFirstInstall();
        CombineSoManager.getInstance().init();
        AsyncTaskUtil.execute(new Runnable() {
            @Override
            public void run() {
                fetchDiscoveryGo2Page();
                if (!skipStartupTasks) {
                    ThirdPartyAutoLogin.getInstance().autoLogin(MainTabActivity.this);
                }
                CommonPrefs.getInstance().setFirstInstall(false);
                MusicHistoryManager.getInstance().ensureTable();
            }
        });
        initBadgesAndState();
        // The three calls below each wait about 5000 ms before doing their network or UI work, so
        // they do not compete with first drawing.
        fetchMoviePopup();
        requestPermissionsAndGuide();
        fetchRedPacketTime();
    }

    /**
     * Stores three notification settings from the server as ints under fixed preference keys. On
     * failure the stored values stay as they were.
     */
    private void fetchNewMessageNoticeConfig() {
        HttpClientCommon.getNewMessageNoticeConfig(new PageCallback() {
            @Override
            public void onSuccess(Object object) {
                NewMessageNoticeDataSC Response = (NewMessageNoticeDataSC) object;
                saveMsgDetailShow(Response.Data.newMessagePushShow);
                saveVoiceVideoNotifySetting(Response.Data.noStartWhenCallRemindRes);
                saveMsgNotifySetting(Response.Data.noStartWhenNewMessageNotice);
            }

            @Override
            public void onFailure(Throwable e, int errorNo, String strMsg, boolean isNetWorkConnected) {

            }
        });
    }

    private void saveMsgNotifySetting(int value) {
        CommonPrefs.getInstance().put("msg_notifi", value);
    }

    private void saveVoiceVideoNotifySetting(int value) {
        CommonPrefs.getInstance().put("voice_video_notifi", value);
    }

    private void saveMsgDetailShow(int value) {
        CommonPrefs.getInstance().put("msg_detail_show", value);
    }

    @Override
    public void onNetWorkChange(boolean networkOk, int networkTypeId) {
        super.onNetWorkChange(networkOk, networkTypeId);
        if (networkOk && NetworkUtil.isWifi()) {
            CombineSoManager.getInstance().start();
        } else {
            CombineSoManager.getInstance().stop();
        }
    }

    public void fetchUserSetting() {
        // Does nothing offline or when logged out, so settings are only fetched for a signed-in
        // user.
        if (!NetworkUtil.isNetworkAvailable()) {
            return;
        }
        if (!LoginUtil.isLoggedIn()) {
            return;
        }
        HttpClientCommon.getUserSetting(new PageCallback() {
            @Override
            public void onSuccess(Object object) {
                UserSettingSc response = (UserSettingSc) object;
                if (response.Data != null) {
                    applySettings(response.Data);
                }
            }

            @Override
            public void onFailure(Throwable e, int errorNo, String strMsg, boolean isNetWorkConnected) {
            }
        });
    }

    /**
     * Copies server switch settings into CommonPrefs. Some keys are stored as 1 or 0 and others as
     * booleans, matching what their readers expect. For example, an entry with qkey "kqxfq" and
     * userStatus true stores pf_float_ball_control = 1. Unknown keys are ignored, and an empty or
     * null list changes nothing.
     */
    private void applySettings(UserSettingSc.SettingBean settingsData) {
        List<UserSettingSc.SettingBean.SettingData> userRadioSettingList = settingsData.userRadioSettingList;
        if (userRadioSettingList != null && userRadioSettingList.size() > 0) {
            for (UserSettingSc.SettingBean.SettingData settingData : userRadioSettingList) {
                if (settingData.qkey.equals("kqxfq")) {
                    if (settingData.userStatus)
                        CommonPrefs.getInstance().put("pf_float_ball_control", 1);
                    else
                        CommonPrefs.getInstance().put("pf_float_ball_control", 0);
                } else if (settingData.qkey.equals("azcghscapkb")) {
                    CommonPrefs.getInstance().put("is_delete_apk", settingData.userStatus);
                } else if (settingData.qkey.equals("hbts")) {
                    if (settingData.userStatus)
                        CommonPrefs.getInstance().put("red_push", 1);
                    else
                        CommonPrefs.getInstance().put("red_push", 0);
                } else if (settingData.qkey.equals("dtts")) {
                    if (settingData.userStatus)
                        CommonPrefs.getInstance().put("dynamic_push", 1);
                    else
                        CommonPrefs.getInstance().put("dynamic_push", 0);
                } else if (settingData.qkey.equals("yxtgcsjhzdw")) {
                    CommonPrefs.getInstance().put("is_find_me", settingData.userStatus);
                } else if (settingData.qkey.equals("zjslxrxx")) {
                    if (settingData.userStatus)
                        CommonPrefs.getInstance().put("msg_push", 1);
                    else
                        CommonPrefs.getInstance().put("msg_push", 0);
                } else if (settingData.qkey.equals("dlxrgkwdsjh")) {
                    CommonPrefs.getInstance().put("publish_phone", settingData.userStatus);
                } else if (settingData.qkey.equals("yxgwtjtxlhy")) {
                    CommonPrefs.getInstance().put("is_recommand", settingData.userStatus);
                }
            }
        }
    }

    /**
     * Logged in: after a 500 ms delay it fetches the profile, updates UserInfoStore and the drawer
     * header, then chains the settings and notice-config requests. Those run whenever the response
     * object exists, even if its Data is null. Logged out: the drawer shows its logged-out state
     * at once.
     */
    private void fetchUserInfo() {
        if (LoginUtil.isLoggedIn()) {
            new DelayedRunner().runDelayed(new DelayedRunner.Task() {
                @Override
                public void execute() {
                    HttpClientCommon.getUserInfo(new PageCallback() {
                        @Override
                        public void onSuccess(Object object) {
                            UserInfoSC response = (UserInfoSC) object;
                            if (response != null) {
                                UserInfoSC.UserInfoData userInfo = response.Data;
                                if (userInfo != null) {
                                    UserInfoStore.getInstance().updateFromUserData(userInfo);
                                    mineNavFragment.refreshUserInfo();
                                }
                                fetchUserSetting();
                                fetchNewMessageNoticeConfig();
                            }
                        }

                        @Override
                        public void onFailure(Throwable e, int errorNo, String strMsg, boolean isNetWorkConnected) {
                            DyLog.logDebug("DebugTag", "更新用户信息--onFailure");
                        }

                    });
                }
            }, 500);
        } else {
            mineNavFragment.showLoggedOut();
        }
    }

    private void requestPermissionsAndGuide() {
        // Runs 5000 ms after initData: it requests storage access, then shows the notification
        // guide if notifications are off.
        new DelayedRunner().runDelayed(new DelayedRunner.Task() {
            @Override
            public void execute() {
                PermissionHelper helper = new PermissionHelper(MainTabActivity.this);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    String read = Manifest.permission.READ_EXTERNAL_STORAGE;
                    String write = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                    helper.requestPermissions(MainTabActivity.this, read, write);
                }

                String currentDate = TimeFormatter.formatDate(System.currentTimeMillis());
                String deviceId = DeviceInfo.getGeneratedDeviceId(MainTabActivity.this);
                // The key is the device id joined to the formatted current date, so the guide
                // appears at most once per device per date string and only for logged-in users.
                // The key is written after showing, so a crash before that would allow it again.
                String dateDeviceId = deviceId + "_" + currentDate;
                boolean hasDateDeviceOpened = CommonPrefs.getInstance().getOrDefault(dateDeviceId, false);
                if (!hasDateDeviceOpened && LoginUtil.isLoggedIn()
                        && !NotificationUtil.isNotificationEnabled(MainTabActivity.this)) {
                    showNotificationGuideDialog();
                    CommonPrefs.getInstance().put(dateDeviceId, true);
                }
            }
        }, 5000);
    }

    private void showNotificationGuideDialog() {
        FragmentManager fm = getSupportFragmentManager();
        NotificationPermissionGuideDialogFragment dialog = NotificationPermissionGuideDialogFragment.newInstance();
        dialog.setCancelable(false);
        String tagName = "fragment_show_notification";
        // showAllowingStateLoss is used because this runs from a delayed task that may fire after
        // the activity has saved its state, where a normal commit would throw.
        dialog.showAllowingStateLoss(fm, tagName);
    }

    private CircleMovieData circleMovieData;

    /**
     * After 5000 ms, if connected, fetches the current movie popup and keeps its Data in
     * circleMovieData. A null response or Data leaves the previous value in place.
     */
    private void fetchMoviePopup() {
        new DelayedRunner().runDelayed(new DelayedRunner.Task() {
            @Override
            public void execute() {
                boolean connected = isNetworkConnected(false);
                if (connected) {
                    HttpClientCommon.getCurMovieServicePopup(new PageCallback() {
                        @Override
                        public void onSuccess(Object object) {
                            CircleMovieSC Response = (CircleMovieSC) object;
                            if (Response != null) {
                                CircleMovieData circleMoviesBean = Response.Data;
                                if (circleMoviesBean != null) {
                                    circleMovieData = circleMoviesBean;
                                }
                            }
                        }

                        @Override
                        public void onFailure(Throwable e, int errorNo, String strMsg, boolean isNetWorkConnected) {

                        }
                    });
                }
            }
        }, 5000);
    }

    private HashMap<String, Class> pageClassMap = new HashMap<>();

    /**
     * Maps route keys to tab fragment classes.
     */
    private void initPageMap() {
        pageClassMap.put("game", GameHomeFragment.class);
        pageClassMap.put("discovery", DiscoveryHomeFragment.class);
        pageClassMap.put("red_envelope", RedEnvelopeHomeFragment.class);
        pageClassMap.put("message", MessageHomeFragment.class);
        pageClassMap.put("circle", CircleHomeFragment.class);
        pageClassMap.put("organization", OrganizationHomeFragment.class);
        pageClassMap.put("athletics", AthleticsHomeFragment.class);
    }

    /**
     * Zeroes the stored discovery new-message count, recomputes the message badge, raises the
     * management red flag when an update count above zero is stored, and recomputes the circle
     * badge with no intent, so only stored state is used.
     */
    private void initBadgesAndState() {
        CommonPrefs.getInstance().put("discovery_new_message_count", 0);
        refreshMsgBadge();
        int updateNow = GamePreferences.getInstance().getOrDefault(
                "isShowRed_at_Management_update", 0);
        if (updateNow > 0) {
            GamePreferences.getInstance().put(
                    "isShowRed_at_Management", true);
            ListenerRegistry.getInstance().notifyToggle(true);
        }
        refreshCircleBadge(null);
    }

    private void initTabHost() {
        tabHost = (DyTabHost) findViewById(android.R.id.tabhost);
        tabWidget = (TabWidget) findViewById(android.R.id.tabs);
        // Always the special-area layout here, so the tab classes are circle, message, red
        // envelope and small video, plus any extra tab.
        boolean specArea = true;
        setupTabs(specArea, -1);
        //一分钟后若仍未进入游戏圈tab，显示游戏圈tab的红点提示
        int delayTime = 60000;
        // After 60000 ms, if the user has never selected the circle tab, a red-dot broadcast is
        // sent and the flag is saved so the dot survives restarts. circleTabSelected is set in
        // onTabSelected.
        tabHost.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!circleTabSelected) {
                    PageNavigator pageNavigator = new PageNavigator();
                    pageNavigator.sendGameCircleRedDot(MainTabActivity.this, true);
                    CirclePrefs.getInstance().put("isShowRed_at_Circle_Home_Tab", true);
                }
            }
        }, delayTime);
    }

    /**
     * Rebuilds the tab host from scratch; resetFifthTab calls it again after clearing all tabs.
     * selectTab values of 0 or less both select tab 0, and a positive value restores that index.
     * For example, resetFifthTab while tab 2 is showing passes 2 and lands back on it.
     */
    private void setupTabs(boolean specArea, int selectTab) {
        tabNames = getTabTitles(specArea);
        tabClasses = getTabClasses(specArea);
        tabIcons = getTabIcons(specArea);
        tabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
        int count = tabNames.size();
        String fifthTabFromPrefs = CommonPrefs.getInstance().getOrDefault("main_tab_fifth_tab", "");
        for (int i = 0; i < count; ++i) {
            createTabView(tabNames.get(i), tabIcons.get(i), tabClasses.get(i));
            // If the stored extra tab has the same name as a base tab, the preference is cleared
            // so that tab is not added twice.
            if (fifthTabFromPrefs.equals(tabNames.get(i))) {
                CommonPrefs.getInstance().put("main_tab_fifth_tab", "");
            }
        }
        boolean isCpaApp = PackageVerifier.Companion.isVerified(this);
        // In a verified CPA package the video name is also cleared as an extra tab, so no extra
        // tab is added for it.
        if (isCpaApp) {
            String tabName = "冬瓜影视";
            if (tabName.equals(fifthTabFromPrefs)) {
                CommonPrefs.getInstance().put("main_tab_fifth_tab", "");
            }
        }
        String fifthTab = CommonPrefs.getInstance().getOrDefault("main_tab_fifth_tab", "");
        String TAB_NAME_GAME = "游戏";
        String TAB_NAME_VIDEO = "冬瓜影视";
        String TAB_NAME_BEAUTY = "美女";
        String TAB_NAME_ORGANIZATION = "组织";
        String TAB_NAME_NOVEL = "小说";
        // At most one extra tab is appended, chosen by the stored name. The video name adds
        // nothing, and an unknown name also adds nothing.
        if (TextUtils.equals(TAB_NAME_GAME, fifthTab)) {
            addGameTab();
        } else if (TextUtils.equals(TAB_NAME_VIDEO, fifthTab)) {
            // 影视不另加tab
        } else if (TextUtils.equals(TAB_NAME_BEAUTY, fifthTab)) {
            addBeautyTab();
        } else if (TextUtils.equals(TAB_NAME_ORGANIZATION, fifthTab)) {
            addOrganizationTab();
        } else if (TextUtils.equals(TAB_NAME_NOVEL, fifthTab)) {
            addNovelTab();
        } else if (TextUtils.isEmpty(fifthTab)) {
            CommonPrefs.getInstance().isTabEdit();
        }
        tabHost.setCurrentTab(selectTab > 0 ? selectTab : 0);
        // On each change this updates the selection state, logs and reports a short tab name, and
        // passes the tab tag to RedEnvelopeManager. Tags are the tab titles, because createTabView
        // uses the title as the spec tag.
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabTag) {
                int index = tabHost.getCurrentTab();
                TabWidget tabWidget = tabHost.getTabWidget();
                onTabSelected(index);
                Class tabClass = tabClasses.get(tabHost.getCurrentTab());
                // Builds the tracking name by deleting "Home", "Fragment" and "New" from the
                // simple class name. For example, CircleHomeFragment gives "Circle", so the event
                // is "MainTab_Circle".
                String tabName = tabClass.getSimpleName()
                        .replace("Home", "")
                        .replace("Fragment", "")
                        .replace("New", "");
                DyLog.logDebug("TabTrace", "TAB=MainTab_" + tabName + " tabId:" + tabTag);
                // Exactly one label is marked selected, which drives the selected state of its
                // color list and icon.
                for (int i = 0; i < tabNames.size(); ++i) {
                    View view = tabWidget.getChildAt(i);
                    TextView tvTab = (TextView) view.findViewById(MarketResources.Id.mimeno_tvTab);
                    if (i == index) {
                        tvTab.setSelected(true);
                    } else {
                        tvTab.setSelected(false);
                    }
                }
                StatisticsManager.get().onDyEvent(MainTabActivity.this, "MainTab_" + tabName);
                RedEnvelopeManager.getInstance().setCurrentTab(tabTag);
            }
        });
        // Single and double taps on a tab are rebroadcast with the current tab's tag, so fragments
        // can react to them, for example by scrolling to the top.
        tabHost.setOnSingleClickListener(new DyTabHost.OnSingleClickListener() {
            @Override
            public void onSingleClick(int position) {
                String tabTag = tabHost.getCurrentTabTag();
                DyLog.logDebug("DebugTag", "currentTag=" + tabTag);
                Intent intent = new Intent();
                String actionId = "com.mimeno.app.market.activity.RECEIVER.main_tab_item_single_clicked_";
                intent.setAction(actionId);
                intent.putExtra("tabTag", tabHost.getCurrentTabTag());
                sendBroadcast(intent);
            }
        });

        tabHost.setOnDoubleClickListener(new DyTabHost.OnDoubleClickListener() {
            @Override
            public void onDoubleClick(int position) {
                Intent intent = new Intent();
                String actionId = "com.mimeno.app.market.activity.RECEIVER.main_tab_item_double_clicked_";
                intent.setAction(actionId);
                intent.putExtra("tabTag", tabHost.getCurrentTabTag());
                sendBroadcast(intent);
            }
        });
        initBadgesAndState();
    }

    /**
     * Builds a tab indicator: a centered TextView with the icon above the text, 4 dp padding and
     * 10 sp text, tagged with the tab title. Two tabs with the same title would therefore share
     * one tag.
     */
    private void createTabView(String text, int icon, Class clazz) {
        RelativeLayout layout = new RelativeLayout(this);
        TextView textView = new TextView(this);
        textView.setId(MarketResources.Id.mimeno_tvTab);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlp.addRule(RelativeLayout.CENTER_IN_PARENT);
        layout.addView(textView, rlp);
        textView.setCompoundDrawablePadding(DensityUtil.dpToPx(this, 4.0F));
        textView.setTextColor(getResources().getColorStateList(MarketResources.ColorRes.mimeno_title_font));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        textView.setText(text);
        textView.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        tabHost.addTab(tabHost.newTabSpec(text).
                setIndicator(layout), clazz, null);

        // Badge types: 10 for circle, 11 for message and 12 for athletics. The same numbers are
        // used by refreshCircleBadge, refreshMsgBadge, NewMessageReceiver and the clearBadge calls
        // in onDestroy.
        int badgeType = 0;
        if (clazz == CircleHomeFragment.class) {
            badgeType = 10;
        } else if (clazz == MessageHomeFragment.class) {
            badgeType = 11;
        } else if (clazz == AthleticsHomeFragment.class) {
            badgeType = 12;
        }
        if (badgeType > 0) {
            final int finalBadgeType = badgeType;
            // The badge is bound after the first layout pass, because its offset needs the
            // measured width. The listener removes itself first, so the badge is bound only once
            // per tab view.
            layout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    v.removeOnLayoutChangeListener(this);
                    int increase = DensityUtil.dpToPx(MainTabActivity.this, 5.0F);
                    // The x offset is half the tab width plus 5 dp. For example, a 180 px wide tab
                    // at density 3 gives 90 + 15 = 105 px from the start edge.
                    int supplement = v.getMeasuredWidth() / 2 + increase;
                    int xSupplement = supplement;
                    BadgeHelper.getInstance().bindBadge(finalBadgeType, v, xSupplement, 0.0F,
                            Gravity.TOP | Gravity.START);
                }
            });
        }
    }

    private boolean circleTabSelected = false;

    /**
     * Side effects of landing on a tab: marks the circle tab as visited and dismisses its tour
     * guide, switches the status bar between transparent (red-envelope tab while logged in) and
     * normal, fires any pending float-ball page, and may open a one-time discovery target page.
     */
    private void onTabSelected(int index) {
        int circleIndex = indexOfTab(tabClasses, CircleHomeFragment.class);
        int selectIndex = indexOfTab(tabClasses, RedEnvelopeHomeFragment.class);

        if (circleIndex == index) {
            circleTabSelected = true;
            if (tourGuide != null) {
                tourGuide.dismiss();
                tourGuide = null;
            }
            CircleEventDispatcher.getInstance().notifyStop();
        }
        if (selectIndex == index && LoginUtil.isLoggedIn()) {
            StatusBarUtil.setStatusBarAlpha(this, 0, 0.0F);
            StatusBarUtil.setStatusBarTransparent(this);
        } else {
            StatusBarUtil.setStatusBarMode(this, 0);
            StatusBarUtil.restoreStatusBar(this);
        }
        checkFloatBallOnTab(index);
        // The discovery jump flag is one-shot: the first tab selection after fetchDiscoveryGo2Page
        // stores it clears it, and the saved page opens only if that selection is the discovery
        // tab.
        boolean isClick = CommonPrefs.getInstance().getOrDefault("DISCOVER_MODULE_GO_PAGE_ENABLE", false);
        if (isClick) {
            CommonPrefs.getInstance().put("DISCOVER_MODULE_GO_PAGE_ENABLE", false);
            //如果是发现tab
            if (index == indexOfTab(tabClasses, DiscoveryHomeFragment.class)) {
                // The stored value is the JSON that fetchDiscoveryGo2Page wrote. A parse or
                // navigation error is logged, and the flag stays cleared.
                String pageGo =
                        (String) CommonPrefs.getInstance().get("DISCOVER_MODULE_GO_PAGE");
                if (!TextUtils.isEmpty(pageGo)) {
                    try {
                        DiscoveryGo2PageSC.DataBean data =
                                JsonHelper.getInstance().fromJsonClass(pageGo, DiscoveryGo2PageSC.DataBean.class);
                        ActivityNavigator.getInstance()
                                .openDiscoveryPage(getBaseContext(), data);
                    } catch (Exception e) {
                        DyLog.logException("discoveryGo2page", e);
                    }
                }
            }
        }
    }

    private List<String> getTabTitles(boolean specArea) {

        if (specArea) {
            return loadStringArray(MarketResources.ArrayRes.main_tabHost_titles);
        } else {
            return loadStringArray(MarketResources.ArrayRes.main_tabHost_titles_noSpecArea);
        }
    }

    /**
     * Copies a string-array resource into a new mutable list; an empty array gives an empty list.
     */
    private List<String> loadStringArray(int arrayRes) {
        List<String> titles = new ArrayList<>();
        String[] array = getResources().getStringArray(arrayRes);
        if (array.length > 0) {
            for (int i = 0; i < array.length; ++i) {
                titles.add(array[i]);
            }
        }
        return titles;
    }

    /**
     * The order here must match the title array and getTabIcons, because setupTabs pairs them by
     * index.
     */
    private List<Class> getTabClasses(boolean specArea) {
        if (specArea) {
            ArrayList<Class> result = new ArrayList<>();
            result.add(CircleHomeFragment.class);
            result.add(MessageHomeFragment.class);
            result.add(RedEnvelopeHomeFragment.class);
            result.add(SmallVideoHomeFragment.class);
            return result;
        } else {
            ArrayList<Class> result = new ArrayList<>();
            result.add(GameHomeFragment.class);
            result.add(BenefitsHomeFragment.class);

            return result;
        }
    }

    private List<Integer> getTabIcons(boolean specArea) {
        if (specArea) {
            ArrayList<Integer> icons = new ArrayList<>();
            icons.add(MarketResources.DrawableRes.mimeno_tab_game_circle);
            icons.add(MarketResources.DrawableRes.mimeno_tab_msg);
            icons.add(MarketResources.DrawableRes.mimeno_tab_red_envelope);
            icons.add(MarketResources.DrawableRes.mimeno_video_tab_home);
            return icons;
        } else {
            ArrayList<Integer> icons = new ArrayList<>();
            icons.add(MarketResources.DrawableRes.mimeno_tab_choice);
            icons.add(MarketResources.DrawableRes.mimeno_tab_classification);
            icons.add(MarketResources.DrawableRes.mimeno_tab_management);

            return icons;
        }
    }

    /**
     * Returns the first index whose class equals key, or -1 for a null list or key or when no tab
     * has that class. Most callers turn -1 into 0, so a missing tab falls back to the first one.
     */
    private int indexOfTab(List<Class> classes, Class key) {
        if (classes == null || key == null) return -1;
        for (int i = 0; i < classes.size(); ++i) {
            if (classes.get(i).equals(key)) {
                return i;
            }
        }
        return -1;
    }

    private MainTabReceiver mainTabReceiver;
    // 只收本应用(同签名)发出的广播
    private static final String MAIN_TAB_PERMISSION = "com.mimeno.app.market.permission.MAIN_TAB";

    /**
     * Registers the tab-routing receiver for the tab-action strings and the plugin-message action,
     * and the badge receiver for the three new-message actions. onDestroy unregisters both.
     */
    private void registerReceivers() {
        mainTabReceiver = new MainTabReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.mimeno.app.market.activity.MainTab_Receiver_GAMEHOME");
        filter.addAction("com.mimeno.app.market.activity.MainTab_Receiver_MYCENTER");
        filter.addAction("com.mimeno.app.market.activity.MainTab_Receiver_CIRCLE");
        filter.addAction("com.mimeno.app.market.activity.MainTab_Receiver_DISCOVERY");
        filter.addAction("com.mimeno.app.market.activity.MainTab_Receiver_REDENVELOPE");
        filter.addAction("com.mimeno.app.market.activity.MainTab_Receiver_MESSAGE");
        filter.addAction("com.mimeno.app.market.activity.MainTab_Receiver_TRUE_WORDS");
        filter.addAction("com.mimeno.app.market.activity.MainTab_Receiver_ATHLETICS");
        filter.addAction("com.mimeno.app.market.activity.MainTab");
        filter.addAction("com.mimeno.app.market.activity.MainTab_Receiver_PAGENAME_MOVIES");
        filter.addAction("dy_plugin_show_new_msg");
        registerReceiver(mainTabReceiver, filter, MAIN_TAB_PERMISSION, null);
        newMessageReceiver = new NewMessageReceiver();
        IntentFilter newMessageFilter = new IntentFilter();
        newMessageFilter.addAction("discovery_home_new_message");
        newMessageFilter.addAction("message_home_new_message");
        newMessageFilter.addAction("game_circle_new_message");
        registerReceiver(newMessageReceiver, newMessageFilter, MAIN_TAB_PERMISSION, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppStartupTimer.getInstance().recordActivityCreateStart(this);
        // The theme is set before super.onCreate so the window is created with it.
        setTheme(MarketResources.StyleRes.AppThemeSplash_NO_BKG);
        super.onCreate(savedInstanceState);
        // Gives pooled views full-width, wrap-height LinearLayout params, so they can be added
        // straight into a vertical LinearLayout.
        LayoutParamsProvider alwaysMatchLayoutParams = new LayoutParamsProvider() {
            @Override
            public ViewGroup.LayoutParams createLayoutParams(View inflatedView) {
                return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
            }
        };
        final long startTime = System.currentTimeMillis();
        // Pre-inflates circle list item layouts (4 items, 2 moments, 4 news, 4 single-image) and
        // one drawer header, so the first circle page and drawer open reuse views instead of
        // inflating them. onComplete logs the time since startTime.
        ViewPool pool = new ViewPool.Builder(this)
                .addEntry(new ViewPoolEntry(CircleResources.Layout2.mimeno_circle_tab_item, 4))
                .addEntry(new ViewPoolEntry(CircleResources.Layout2.mimeno_circle_tab_viewstub_moments,
                        2, alwaysMatchLayoutParams))
                .addEntry(new ViewPoolEntry(CircleResources.Layout2.mimeno_circle_tab_viewstub_news,
                        4, alwaysMatchLayoutParams))
                .addEntry(new ViewPoolEntry(CircleResources.Layout2.mimeno_circle_tab_viewstub_single_image,
                        4, alwaysMatchLayoutParams))
                .addEntry(new ViewPoolEntry(MarketResources.Layout2.mimeno_game_nav_header_main_tab,
                        1, new LayoutParamsProvider() {
                    @Override
                    public ViewGroup.LayoutParams createLayoutParams(View inflatedView) {
                        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);
                    }
                }))
                .setListener(new InflateListener() {
                    @Override
                    public void onComplete() {
                        DyLog.logDebug("ViewPoolManager", "onStackFinished= "
                                + (System.currentTimeMillis() - startTime));
                    }
                }).build();
        ViewPoolManager.getInstance().registerPool(pool);
        AppStartupTimer.getInstance().logMainTabCreated(this);
    }

    @Override
    protected void onResume() {
        AppStartupTimer.getInstance().onActivityPrepared(this);
        super.onResume();
        DyLog.logWarn("ActivityManager: Displayed maintab", "onResume");
        try {
            // Exceptions are printed and ignored, so a combined-library failure does not stop
            // onResume.
            CombineSoManager.getInstance().start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only reads the launch intent if the flag is not already set, so a value from onNewIntent
        // is not lost.
        if (!startupFromApp) {
            Intent intent = getIntent();
            startupFromApp = intent != null
                    && intent.getBooleanExtra("key_startupAPP", false);
        }
        ListenerRegistry.getInstance().notifyLifecycle();

        // The chat setting is read on an IO thread and the result handled on the main thread. If
        // it is off, the logged-in-elsewhere dialog is shown.
        Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return ChatSettingsUtil.isSettingEnabled(getApplication());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isOpen) throws Exception {
                if (!isOpen) {
                    showLoginOnOtherDeviceDialog();
                }
            }
        });
        // tabHost is null until initData has run. If it is set, any float-ball request left
        // pending in the background is tried against the current tab.
        if (tabHost != null) {
            checkFloatBallOnTab(tabHost.getCurrentTab());
        }
        AppStartupTimer.getInstance().logMainTabResumed(this);
    }

    /**
     * Saves the server's discovery target as JSON and sets the enable flag. Both are read and
     * consumed in onTabSelected. A failure or empty data leaves the previous values.
     */
    private void fetchDiscoveryGo2Page() {
        HttpClient.getDiscoveryGo2Page(new PageCallback() {
            @Override
            public void onSuccess(Object object) {
                DiscoveryGo2PageSC Response = (DiscoveryGo2PageSC) object;
                if (Response != null) {
                    DiscoveryGo2PageSC.DataBean data = Response.Data;
                    if (data != null) {
                        String pageData = JsonHelper.getInstance().toJson(data);
                        CommonPrefs.getInstance().put("DISCOVER_MODULE_GO_PAGE", pageData);
                        CommonPrefs.getInstance().put("DISCOVER_MODULE_GO_PAGE_ENABLE",true);
                    }
                }
            }

            @Override
            public void onFailure(Throwable e, int errorNo, String strMsg, boolean isNetWorkConnected) {

            }
        });
    }

    /**
     * Stops a second dynamic-init request while one is running. It is reset on both success and
     * failure, so a later call can retry.
     */
    private boolean dynamicInitRunning = false;

    private void fetchDynamicInit() {
        // Offline, it skips the request and only refreshes the installed-package list. Online,
        // that refresh runs after the request finishes, whether it worked or not.
        if (!isNetworkConnected(false)) {
            updateInstalledPackages();
            return;
        }
        if (dynamicInitRunning) {
            return;
        }
        dynamicInitRunning = true;
        HttpClient.dynamicInit(new PageCallback() {
            @Override
            public void onSuccess(Object object) {
                DynamicInitSC response = (DynamicInitSC) object;
                DyLog.logDebug("TabTrace", "dynamicInit>>" + response);
                if (response.Data != null) {
                    // Hands the server's current time to the statistics manager, then refreshes
                    // the dynamic URLs and stores the returned tab name (only if not empty),
                    // WeChat key and pay-channel flag.
                    StatisticsManager.get().setServerTime(MainTabActivity.this,response.Data.serverCurTime);
                    applyDynamicUrls(response.Data);
                    int showDialog = response.Data.interflowType;
                    if (!TextUtils.isEmpty(response.Data.tabName)) {
                        CommonPrefs.getInstance().put("init_tab_name", response.Data.tabName);
                    }
                    CommonPrefs.getInstance().put("wx_appid", response.Data.wxfridCircKey);
                    CommonPrefs.getInstance().put("flag_no_pay_channel",response.Data.noPayChannel);
                }
                updateInstalledPackages();
                dynamicInitRunning = false;
            }

            @Override
            public void onFailure(Throwable e, int errorNo, String strMsg, boolean isNetWorkConnected) {
                updateInstalledPackages();
                dynamicInitRunning = false;
            }
        });
    }

    private void applyDynamicUrls(DynamicInitSC.DynamicData dynamicData) {
        HttpUrls.refreshDynamicUrls(dynamicData);
    }

    private void updateInstalledPackages() {
        AsyncTaskUtil.execute(new Runnable() {
            @Override
            public void run() {
                MimenoLancher
                        .updateInstalledPackages();
            }
        });
    }

    /**
     * Stores the extra-tab name when isSystem is true and clears it otherwise, then tears down and
     * rebuilds every tab, keeping the selected index. With no tab host yet, nothing is stored.
     */
    private void resetFifthTab(boolean isSystem, String whichTab) {
        if (tabHost == null) {
            return;
        }
        int selectedTab = tabHost.getCurrentTab();
        if (isSystem) {
            CommonPrefs.getInstance().put("main_tab_fifth_tab", whichTab);
        } else {
            CommonPrefs.getInstance().put("main_tab_fifth_tab", "");
        }
        tabHost.clearAllTabs();
        setupTabs(true, selectedTab);
    }

    /**
     * The pending apply count, set to 0 when the logged-out flag is 1. It is added to the chat
     * count for the message badge.
     */
    private int baseMessageCount;
    private void refreshMsgBadge() {
        baseMessageCount = CommonPrefs.getInstance().getApplyCount();
        if (CommonPrefs.getInstance().getOrDefault("isLoginOut", 0) == 1) {
            baseMessageCount = 0;
        }
        // Runs on an IO thread. If the chat count is above zero it is returned. Otherwise it
        // returns -1 (plain dot) when the contacts-tab red flag is set, or 0.
        Observable.just(1).map(new Function<Integer, Integer>() {
            @Override
            public Integer apply(Integer integer) throws Exception {
                int count = ChatDataManager.getInstance().getChatCount();
                BadgeHelper.getInstance().initBadge(11, baseMessageCount + count);
                if (count > 0) {
                    return count;
                }
                if (CommonPrefs.getInstance().isShowRedAtContactsTab()) {
                    return -1;
                } else {
                    return 0;
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                // Final badge value. A dot result with a positive base shows the base as a number;
                // otherwise the result is added to the base. For example: base 3 and result -1
                // give 3; base 0 and result -1 give -1, a dot; base 2 and chat count 5 give 7.
                BadgeHelper.getInstance().setBadgeCount(11, integer < 0 && baseMessageCount > 0 ? baseMessageCount : integer + baseMessageCount);
            }
        });
    }

    /**
     * 游戏圈底部红点
     *
     * @param intent 用来获取游戏圈来消息的提示
     */
    private void refreshCircleBadge(final Intent intent) {

        // Circle badge precedence: a positive unread count shows that number; otherwise a stored
        // attention flag shows a dot (-1); otherwise the intent's show extra decides between a dot
        // and nothing; a null intent or a missing extra clears it to 0.
        Observable.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                return CircleRedPointUtil.getRedPointCount();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer count) throws Exception {
                if (count > 0) {
                    BadgeHelper.getInstance().setBadgeCount(10, count);
                    return;
                }
                if (CircleRedPointUtil.isAttentionRedPointShown()) {
                    BadgeHelper.getInstance().setBadgeCount(10, -1);
                } else {
                    if (intent != null && intent.hasExtra("is_show_game_circle_new_message")) {
                        boolean isShow = intent.getBooleanExtra("is_show_game_circle_new_message", false);
                        BadgeHelper.getInstance().setBadgeCount(10, isShow ? -1 : 0);
                    } else {
                        BadgeHelper.getInstance().setBadgeCount(10, 0);
                    }
                }
            }
        });
    }

    private NewMessageReceiver newMessageReceiver;
    private TourGuide tourGuide;

    /**
     * Updates tab badges from new-message broadcasts. Action names are compared without regard to
     * case.
     */
    private class NewMessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("discovery_home_new_message".equalsIgnoreCase(action)) {
                if (intent.hasExtra("is_show_discovery_new_message")) {
                    boolean isShow = intent.getBooleanExtra(
                            "is_show_discovery_new_message", false);
                    // Discovery news drives badge type 12 as a dot (-1) or cleared (0). Without
                    // the extra, the badge is left as it is.
                    int discoveryBadge = isShow ? -1 : 0;
                    BadgeHelper.getInstance().setBadgeCount(12, discoveryBadge);
                }
            } else if ("message_home_new_message".equalsIgnoreCase(action)) {
                refreshMsgBadge();
            } else if ("game_circle_new_message".equalsIgnoreCase(action)) {

                // Refreshes only when one of the two circle extras is present, and passes the
                // intent so its show flag can be used.
                if (intent.hasExtra("is_show_game_circle_new_message")
                        || intent.hasExtra("check_push_about_circle_red_point")) {
                    refreshCircleBadge(intent);
                }
            }
        }
    }

    private Intent gameUpdateIntent;

    /**
     * After the normal dispatch, every result is also sent to every fragment and their children.
     * Fragments therefore receive results they did not request and must filter by requestCode
     * themselves.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FragmentManager fm = getSupportFragmentManager();
        List<Fragment> fragments = fm.getFragments();
        if (fragments != null) {
            for (Fragment f : fragments) {
                if (f != null) {
                    dispatchActivityResult(f, requestCode, resultCode, data);
                }
            }
        }
    }

    /**
     * Depth-first: the fragment first, then each child fragment through the same method. Null
     * entries in the fragment list are skipped.
     */
    private void dispatchActivityResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        fragment.onActivityResult(requestCode, resultCode, data);
        FragmentManager fm = fragment.getChildFragmentManager();
        List<Fragment> fragments = fm.getFragments();
        if (fragments != null) {
            for (Fragment f : fragments) {
                if (f != null) {
                    dispatchActivityResult(f, requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared activity stack and float-ball data, and stops image loading, before
        // the listeners and receivers below are released.
        ActivityStack.clearStack();
        PlatformFloatBallManager.getInstance().setLivenessData(null, false);
        ImageLoaderUtil.pauseRequests(getApplicationContext());
        ImageLoaderUtil.clearCache(getApplicationContext());
        if (tabWidget != null) {
            tabWidget.removeAllViews();
        }

        if (drawerLayout != null) {
            drawerLayout.removeDrawerListener(drawerListener);
        }
        MimenoApplication.getInstance().checkUpdate();
        if (mainTabReceiver != null) {
            unregisterReceiver(mainTabReceiver);
            mainTabReceiver = null;
        }
        if (gameUpdateIntent != null) {
            stopService(gameUpdateIntent);
            gameUpdateIntent = null;
        }
        if (newMessageReceiver != null) {
            unregisterReceiver(newMessageReceiver);
            newMessageReceiver = null;
        }
        if (msgCountListener != null) {
            ListenerRegistry.getInstance().removeMsgCountListener(msgCountListener);
            msgCountListener = null;
        }
        if (mainTabEventListener != null) {
            ListenerRegistry.getInstance().removeControlListener(mainTabEventListener);
            mainTabEventListener = null;
        }
        if (kickOutListener != null) {
            CallbackRegistry.getInstance().removeCallback(kickOutListener);
            kickOutListener = null;
        }
        if (userInfoListener != null) {
            ListenerRegistry.getInstance().removeStringListener(userInfoListener);
            userInfoListener = null;
        }
        if (redEnvelopeTabListener != null) {
            ListenerRegistry.getInstance().removeScrollListener(redEnvelopeTabListener);
            redEnvelopeTabListener = null;
        }
        if (imListener != null) {
            ListenerRegistry.getInstance().removeContextListener(imListener);
            imListener = null;
        }
        // imEventManager is assigned in setEvent, so this expects setEvent to have run for this
        // instance.
        imEventManager.unregister(this);
        // Closes the same five database helpers that fetchArgsFromIntent opened.
        DownloadDatabase.getInstance(getApplicationContext()).close();
        GameDatabase.getInstance(getApplicationContext()).close();
        SoDatabase.getInstance(getApplicationContext()).close();
        MovieDatabaseHelper.getInstance(getApplicationContext()).close();
        MusicDbHelper.getInstance(getApplicationContext()).close();
        DownloadInstallTask.removeAllListeners();
        GameDownloadManager.getInstance().clearCache();
        RedEnvelopeManager.getInstance().release();
        CircleEventDispatcher.getInstance().clearAllListeners();
        EventDispatcher.getInstance().clearListeners();
        // Clears the three badge types bound in createTabView.
        BadgeHelper.getInstance().clearBadge(10);
        BadgeHelper.getInstance().clearBadge(11);
        BadgeHelper.getInstance().clearBadge(12);
        // Unregistered without a check, which relies on setEvent having registered it.
        unregisterReceiver(homeKeyReceiver);
        MusicPlayer.getInstance().stop();
        if (WeiXinUtil.getApi() != null) {
            DyLog.logDebug("WeiXinUtil", "WeiXinUtil unregisterApp");
            WeiXinUtil.getApi().unregisterApp();
        }
    }

    private boolean isDrawerOpen() {
        return drawerLayout.isDrawerOpen(Gravity.START);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int action = event.getAction();
        int code = event.getKeyCode();
        int repeat = event.getRepeatCount();
        if (code == KeyEvent.KEYCODE_BACK) {
            if (action == KeyEvent.ACTION_DOWN && repeat == 0) {
                if (isDrawerOpen()) {
                    drawerLayout.closeDrawer(Gravity.START);
                } else {
                    handleBackPress();
                }
                return false;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    private void handleBackPress() {
        // First press: sets the flag, schedules a reset 2000 ms later on a Timer thread, reports a
        // back-click event for the current tab, and shows the exit prompt. A second press inside
        // that window exits, unless the red-envelope dialog is showing.
        if (!backPressedOnce) {
            backPressedOnce = true;
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 2000);
            //统计返回键点击
            if (tabHost != null) {
                Class tabClass = tabClasses.get(tabHost.getCurrentTab());
                String tabName = tabClass.getName();
                StatisticsManager.get().onDyEvent(this, tabName, "Back_Click");
            }
            handleExitConfirm();
        } else {
            if (!redEnvelopeDialogShowing) exitApp();
        }
    }

    private void handleExitConfirm() {
        // Logged-out users only get a press-again toast. The red-envelope dialog is reserved for
        // logged-in users.
        if (!LoginUtil.isLoggedIn()) {
            String msg = "再按一次退出读特";
            toast(msg);
            return;
        }
        Class tabClass = tabClasses.get(tabHost.getCurrentTab());
        final String tabName = tabClass.getName();

        // A user who has already received a red envelope gets a toast whose text depends on
        // whether a circle video and the true-words feature have been played. One who has not gets
        // the back dialog offering to go collect it.
        if (RedEnvelopePrefs.getInstance().hasReceivedRedEnvelope()) {
            if (!CirclePrefs.getInstance().isHavePlayedCircleVideo()) {
                String msg = "再按一次退出程序";
                toast(msg);
            } else {
                if (ImPreferences.getInstance().isTrueWordsPlayed()) {
                    String msg = "明天还有更多现金奖励，\n记得准时回来哦~";
                    toast(msg);
                    final MainTabActivity mainTab = this;
                    StatisticsManager.get().onDyEvent(mainTab, tabName, "Hook_LoginToast_Page");
                } else {
                    String msg = "再按一次退出程序";
                    toast(msg);
                }
            }
        } else {
            String leftButton = "退出";
            String rightButton = "去收钱";
            String textThree = "建议收取后再退出";
            String textOne = getResources().getString(MarketResources.StringRes.mimeno_back_dialog_red_envelope_text);
            BackDialogBean backData = new BackDialogBean();
            backData.contentOne = textOne;
            backData.contentThree = textThree;
            backData.leftBtn = leftButton;
            backData.rightBtn = rightButton;
            final MainTabActivity mainTab = this;
            // Dialog results: 0 exits, 1 switches to the red-envelope tab, 2 just closes. Every
            // result clears both the dialog flag and the back-press flag, so the next press starts
            // a fresh window.
            LinkifyUtil.showBackDialog(this, backData, new BackDialog.BackDialogListener() {
                @Override
                public void onResult(int result) {
                    redEnvelopeDialogShowing = false;
                    backPressedOnce = false;
                    if (result == 0) {
                        StatisticsManager.get().onDyEvent(mainTab, tabName, "Hook_Redenvelope_Quit");
                        exitApp();
                    } else if (result == 1) {
                        StatisticsManager.get().onDyEvent(mainTab, tabName, "Hook_Redenvelope_Enter");
                        selectTab(RedEnvelopeHomeFragment.class);
                    } else if (result == 2) {
                        StatisticsManager.get().onDyEvent(mainTab, tabName, "Hook_Redenvelope_Close");
                    }
                }
            });
            // Set after the dialog is shown, so a second back press while it is up does not exit.
            redEnvelopeDialogShowing = true;
            StatisticsManager.get().onDyEvent(mainTab, tabName, "Hook_Redenvelope_Page");
        }
    }

    // 快速加入群组并打开聊天页
    private void joinQuickGroup() {
        // On success it opens the returned group's chat panel with chat type 2. Failures and empty
        // data are ignored.
        ImRequests.quickJoinGroup(new PageCallback() {
            @Override
            public void onSuccess(Object o) {
                QuickJoinSC Response = (QuickJoinSC) o;
                if (Response != null) {
                    QuickJoinSC.DataBean data = Response.Data;
                    if (data != null) {
                        String id = String.valueOf(data.groupMain.groupId);
                        String name = data.groupName;
                        String userId = String.valueOf(data.userId);
                        PageRouter.openChatPanelWithType(MainTabActivity.this, id, name, 2, userId);
                    }
                }
            }

            @Override
            public void onFailure(Throwable e, int errorNo, String strMsg, boolean isNetWorkConnected) {
            }
        });
    }

    /**
     * Switches to the tab for tabClass, or to tab 0 if no tab holds that class.
     */
    private void selectTab(Class tabClass) {
        int index = indexOfTab(tabClasses, tabClass);
        if (index < 0) {
            index = 0;
        }
        tabHost.setCurrentTab(index);
    }

    /**
     * Reports the exit event for the current tab, stops every download task and the
     * combined-library work, finishes the AV chat activity, then hands off to SdkUpdater.
     */
    private void exitApp() {
        if (tabHost != null) {
            Class tabClass = tabClasses.get(tabHost.getCurrentTab());
            String tabName = tabClass.getName();
            StatisticsManager.get().onDyEvent(this, tabName, "Exit_GameCenter");
        }
        DownloadController.getInstance().stopAllDownloadTasks();
        CombineSoManager.getInstance().stop();
        ActivityStack.finishActivity(AVChatActivity.class);
        SdkUpdater.doSdkApkUpdate(this);
    }

    @Override
    protected void onUserLogin() {
        super.onUserLogin();
        StatisticsManager.get().setCpaUserId(CpaOwnedSdk.getCpaUserId());
        DyLog.logDebug("LoginTrace", "MainTabActivity onUserLogin");
        // Remark names are loaded from local storage and then fetched from the server on a worker
        // thread.
        AsyncTaskUtil.execute(new Runnable() {
            @Override
            public void run() {
                RemarkNameManager.getInstance().loadRemarkNames();
                RemarkNameManager.getInstance().fetchRemarkNames();
            }
        });
        SyncFriendsService.startSync(this, 1, "");
        ListenerRegistry.getInstance().notifyMsgCount();
        // Either starts IM login or, if chat is disabled, shows the logged-in-elsewhere dialog.
        checkImLogin();
        YunXingUtils.getInstance().login2();
        fetchUserInfo();
        CoreServiceLauncher.handleOfflineMessages(this);
        AsyncTaskUtil.execute(new Runnable() {
            @Override
            public void run() {
                FunctionDataHelper.getInstance().reload();
            }
        });
        // The status bar is reapplied because the red-envelope tab only turns transparent for
        // logged-in users; see onTabSelected.
        if (tabClasses != null && tabHost != null) {
            int index = indexOfTab(tabClasses, RedEnvelopeHomeFragment.class);
            if (index == tabHost.getCurrentTab()) {
                StatusBarUtil.setStatusBarAlpha(this, 0, 0.0F);
                StatusBarUtil.setStatusBarTransparent(this);
            } else {
                StatusBarUtil.setStatusBarMode(this, 0);
                StatusBarUtil.restoreStatusBar(this);
            }
        }

        String userId = CpaOwnedSdk.getCpaUserId();
        Boolean isContact = CommonPrefs.getInstance().getContactMatch(userId);
        if (isContact != null && isContact.booleanValue()) {
            CommonPrefs.getInstance().saveContactMatch(userId, true);
        }
        // Tells the contact watcher that the login state changed. onPostCreate starts that
        // service.
        sendBroadcast(new Intent("com.mimeno.app.market.ContactWatcherService.loginstate"));

    }

    @Override
    public void onUserLoginOut() {
        super.onUserLoginOut();
        // User-scoped state is reset: stats user id becomes "0", the message badge is cleared, the
        // heartbeat is stopped, the IM service exits with the current token, and only then are the
        // CPA account details cleared.
        StatisticsManager.get().setCpaUserId("0");
        BadgeHelper.getInstance().setBadgeCount(11, 0);
        PlatformFloatBallManager.getInstance().setLivenessData(null, false);
        HeartBeatService.stopHeartBeat(this);
        // Chat is re-enabled on logout, so the next login does not start with the
        // logged-in-elsewhere prompt.
        ChatSettingsUtil.setSettingEnabled(this, true);
        ImPrefsUtil.setSetting("");
        CoreServiceLauncher.startExit(this, CpaOwnedSdk.getJwtToken());
        YunXingUtils.getInstance().logout2();
        CpaOwnedSdk.clearAllInfo();
        mineNavFragment.showLoggedOut();
        ChatHistoryManager.getInstance().clearHistory();
        StatusBarUtil.setStatusBarMode(this, 0);
        StatusBarUtil.restoreStatusBar(this);
        FunctionDataHelper.getInstance().reload();
    }

    private void checkImLogin() {
        // Chat disabled means this session was pushed off by another device. The dialog lets the
        // user log in again; otherwise the IM core service is asked to log in.
        boolean isOpen = ChatSettingsUtil.isSettingEnabled(this);
        if (!isOpen) {
            showLoginOnOtherDeviceDialog();
        } else {
            CoreServiceLauncher.startLoginAsync(this, true);
        }
    }

    /**
     * Receives group-creation events from the IM bus this activity registered with in setEvent,
     * and opens the new group's chat panel.
     */
    public void onEventMainThread(ImCreateGroupEvent event) {
        PageRouter.openChatPanelWithType(this, event.groupId, event.groupName, event.groupType, event.adminId);
    }

    /**
     * Receives the logged-in-elsewhere event from the same bus.
     */
    public void onEventMainThread(UserLoginOnOtherDevicesEvent event) {
        showLoginOnOtherDeviceDialog();
    }

    private void showLoginOnOtherDeviceDialog() {
        // The dialog is built once, with one button. Result 0 re-enables chat, restarts IM login
        // and logs the call SDK out and back in.
        if (loginOnOtherDeviceDialog == null) {
            loginOnOtherDeviceDialog = new AlertMessageDialog(this);
            loginOnOtherDeviceDialog.setTitle(getString(MarketResources.StringRes.mimeno_im_softTip));
            loginOnOtherDeviceDialog.setContent(getString(MarketResources.StringRes.mimeno_im_loginOnOtherDevice_tip));
            loginOnOtherDeviceDialog.setButtonMode(1);
            loginOnOtherDeviceDialog.setOkText(getString(MarketResources.StringRes.mimeno_im_loginAgain));
            loginOnOtherDeviceDialog.setListener(new AlertMessageDialog.OnButtonClickListener() {
                @Override
                public void onButtonClick(int result) {
                    if (result == 0) {
                        ChatSettingsUtil.setSettingEnabled(MainTabActivity.this, true);
                        CoreServiceLauncher.startLoginAsync(MainTabActivity.this, true);
                        YunXingUtils.getInstance().logout2();
                        YunXingUtils.getInstance().setLoggingIn(true);
                        YunXingUtils.getInstance().login2();
                    }
                }
            });
        }
        // Guarded so a repeat event while the dialog is up does not show it twice.
        if (!loginOnOtherDeviceDialog.isShowing()) {
            loginOnOtherDeviceDialog.show();
        }

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Uses tabHost and tabClasses, so initData must already have run. A red-envelope start tab
        // gets a transparent status bar here as well.
        int index = indexOfTab(tabClasses, RedEnvelopeHomeFragment.class);
        if (index == tabHost.getCurrentTab()) {
            StatusBarUtil.setStatusBarTransparent(this);
        }
        startService(new Intent(this, ContactWatcherService.class));
    }

    /**
     * Turns a red-packet time response into a UI action. All scheduled jobs are cancelled first,
     * so only the latest schedule survives. Logged-out users get nothing, and a response without
     * an activity id returns after that cancel.
     */
    @SuppressWarnings("unchecked")
    public void handleRedPacketTimeInfo(RedPacketTimeInfoEntity entity, boolean skipTimeSync) {
        if (!LoginUtil.checkLogin(this)) {
            return;
        }
        com.evernote.android.job.JobManager.create(BaseApplication.getInstance()).cancelAll();
        if (entity != null && entity.getData() != null) {
            RedPacketTimeInfoEntity.DataBean data = entity.getData();
            if (TextUtils.isEmpty(data.getActivityid())) {
                return;
            }
            Activity topActivity = ActivityStack.getTopActivity();
            String topActivityName = "";
            if (topActivity != null) {
                topActivityName = topActivity.getClass().getCanonicalName();
            }
            // A red-shower page still on top from an earlier round is closed before a new one is
            // scheduled.
            if (!TextUtils.isEmpty(topActivityName) && topActivityName.contains("RedShowerActivity")) {
                topActivity.finish();
            }
            // Pending results are stored as a JSON map of activity id to result value. For other
            // activities, a non-empty value is uploaded and removed once the upload succeeds,
            // while an empty value is removed at once. The current activity's entry is just
            // dropped.
            String pendingJson = RedEnvelopePrefs.getInstance().getPendingRedPackets();
            if (!TextUtils.isEmpty(pendingJson)) {
                LinkedTreeMap<String, String> pendingMap = (LinkedTreeMap<String, String>) JsonUtil.fromJson(pendingJson,
                        new TypeToken<LinkedTreeMap<String, String>>() {}.getType());
                for (String activityId : pendingMap.keySet()) {
                    if (!activityId.equals(data.getActivityid())) {
                        if (!TextUtils.isEmpty(pendingMap.get(activityId))) {
                            uploadRedPacket(activityId, CpaOwnedSdk.getCpaUserId(), pendingMap.get(activityId));
                            continue;
                        }
                        RedEnvelopePrefs.getInstance().removePendingRedPacket(activityId);
                        continue;
                    }
                    RedEnvelopePrefs.getInstance().removePendingRedPacket(data.getActivityid());
                }
            }
            int activityType = data.getActivitytype();
            RedEnvelopePrefs.getInstance().setActivityType(activityType);
            RedEnvelopePrefs.getInstance().setActivityId(data.getActivityid());
            long remainTime;
            long serverTimeDiff;
            long countDown;
            if (!TextUtils.isEmpty(data.getCurrentservertime()) && !TextUtils.isEmpty(data.getEndtime())) {
                // All times are epoch milliseconds as strings. remainTime is the absolute gap
                // between end and server now, and countDown is start minus server now.
                // serverTimeDiff (server minus device clock) is saved unless skipTimeSync is set.
                remainTime = Math.abs(Long.parseLong(data.getEndtime()) - Long.parseLong(data.getCurrentservertime()));
                serverTimeDiff = Long.parseLong(data.getCurrentservertime()) - System.currentTimeMillis();
                if (!skipTimeSync) {
                    RedEnvelopePrefs.getInstance().setServerTimeDiff(serverTimeDiff);
                }
                if (!TextUtils.isEmpty(data.getStarttime())) {
                    countDown = Long.parseLong(data.getStarttime()) - Long.parseLong(data.getCurrentservertime());
                } else {
                    countDown = 0L;
                }
            } else {
                countDown = 0L;
                remainTime = 0L;
                serverTimeDiff = 0L;
            }
            DyLog.logDebug("RedShowerActivity", "sysDiff:" + serverTimeDiff + ", diff:" + remainTime + ",countDown:" + countDown);
            // Under a minute left: the shower opens now with the remaining time. For example, end
            // = server + 40000 gives remainTime 40000, so it opens with 40000.
            if (remainTime < 60000L) {
                PageRouter.openRedShower(this, 0L, (int) remainTime);
            } else {
                long countDownSeconds = countDown / 1000L;
                // A start time that has passed opens a full 60000 ms shower now, and one up to 5 s
                // away opens it with a 5 s lead-in. Further away, a job is scheduled 5 s before
                // the start and a countdown dialog is shown.
                if (countDownSeconds <= 0L) {
                    PageRouter.openRedShower(this, 0L, 60000);
                } else if (countDownSeconds <= 5L) {
                    PageRouter.openRedShower(this, 5L, 60000);
                } else {
                    com.evernote.android.job.JobManager.create(BaseApplication.getInstance()).addJobCreator(new RedEnvelopeJobCreator());
                    // For example, start = server + 30000 and end = server + 90000 give countDown
                    // 30000: the job fires after 25000 ms and the dialog counts from 30 s.
                    RedEnvelopeShowerJob.schedule(countDown - 5000L);
                    if (redEnvelopeCountDownDialog == null) {
                        redEnvelopeCountDownDialog = new RedpacketStartDialog(this, countDownSeconds);
                    } else {
                        redEnvelopeCountDownDialog.updateCountdown(countDownSeconds);
                    }
                    if (!redEnvelopeCountDownDialog.isShowing()) {
                        redEnvelopeCountDownDialog.show();
                    }
                }
            }
        } else {
            // Without data, every stored pending result is retried. Each entry is removed only
            // when its upload succeeds.
            String pendingJson = RedEnvelopePrefs.getInstance().getPendingRedPackets();
            if (!TextUtils.isEmpty(pendingJson)) {
                LinkedTreeMap<String, String> pendingMap = (LinkedTreeMap<String, String>) JsonUtil.fromJson(pendingJson,
                        new TypeToken<LinkedTreeMap<String, String>>() {}.getType());
                for (String activityId : pendingMap.keySet()) {
                    uploadRedPacket(activityId, CpaOwnedSdk.getCpaUserId(), pendingMap.get(activityId));
                }
            }
        }
    }

    public void fetchRedPacketTime() {
        // Waits 5000 ms, checks login, then fetches times and handles them with time sync enabled.
        MainHandler.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!LoginUtil.checkLogin(MainTabActivity.this)) {
                    return;
                }
                HttpClientCommon.getRedpacketTimeInfo(new PageCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        RedPacketTimeInfoEntity entity = (RedPacketTimeInfoEntity) object;
                        handleRedPacketTimeInfo(entity, false);
                    }

                    @Override
                    public void onFailure(Throwable e, int errorNo, String strMsg, boolean isNetWorkConnected) {
                    }
                });
            }
        }, 5000L);
    }

    public void uploadRedPacket(final String activityId, String userId, String value) {
        HttpClientCommon.uploadRedpacketList(userId, activityId, value, new PageCallback() {
            @Override
            public void onSuccess(Object object) {
                // Only success removes the entry, so a failed upload stays pending for the next
                // handleRedPacketTimeInfo call.
                RedEnvelopePrefs.getInstance().removePendingRedPacket(activityId);
            }

            @Override
            public void onFailure(Throwable e, int errorNo, String strMsg, boolean isNetWorkConnected) {
            }
        });
    }

    /**
     * On a Home press, if the current activity is the call promote page, the base context is reset
     * to this activity. The recent-apps reason is matched but takes no action.
     */
    private BroadcastReceiver homeKeyReceiver = new BroadcastReceiver() {

        String SYSTEM_REASON = "reason";
        String SYSTEM_HOME_KEY = "homekey";
        String SYSTEM_HOME_KEY_LONG = "recentapps";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
                String reason = intent.getStringExtra(SYSTEM_REASON);
                if (TextUtils.equals(reason, SYSTEM_HOME_KEY)) {
                    Activity activity = BaseApplication.getInstance().getCurrentActivity();
                    if (activity != null && activity.getClass().getCanonicalName().equals("com.mimeno.sdk.yunxing.activity.AVChatPromoteActivity")) {
                        BaseApplication.initContext(MainTabActivity.this);
                        DyLog.logDebug("FloatWindowUI", "MainTabActivity onHome");
                    }
                } else if (TextUtils.equals(reason, SYSTEM_HOME_KEY_LONG)) {

                }
            }
        }
    };

    /**
     * The tab bar visibility saved just before it was hidden. The initial 0 equals View.VISIBLE,
     * so a show request before any hide still shows it.
     */
    private int tabWidgetVisibility = 0;

    private class MainTabReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, final Intent intent) {
            DyLog.logDebug("TabTrace", "MainTabReceiver onReceive 0");
            // If this activity is not in front, it calls ActivityStack.finishActivity with this
            // class, then dispatches 100 ms later on the application handler, so the activities
            // above can close before the tab switch.
            Activity topActivity = MimenoApplication.getInstance().getCurrentActivity();
            if (!(topActivity instanceof MainTabActivity)) {
                ActivityStack.finishActivity(MainTabActivity.class);
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        DyLog.logDebug("TabTrace", "MainTabReceiver onReceive 2");
                        dispatchAction(intent);
                    }
                };
                MimenoApplication.getInstance().getHandler().postDelayed(runnable, 100);
            } else {
                DyLog.logDebug("TabTrace", "MainTabReceiver onReceive 1");
                dispatchAction(intent);
            }
        }

        private void dispatchAction(Intent intent) {
            // The broadcast is removed as sticky before it is handled, so it is not replayed to a
            // later registration.
            removeStickyBroadcast(intent);
            String action = intent.getAction();
            if ("com.mimeno.app.market.activity.MainTab_Receiver_TRUE_WORDS".equalsIgnoreCase(action)) {
                handleOrganizationAction(intent);
            } else if ("com.mimeno.app.market.activity.MainTab_Receiver_ATHLETICS".equalsIgnoreCase(action)) {
                handleAthleticsAction();
            } else if ("com.mimeno.app.market.activity.MainTab_Receiver_GAMEHOME".equalsIgnoreCase(action)) {
                handleGameHomeAction(intent);
            } else if ("com.mimeno.app.market.activity.MainTab_Receiver_DISCOVERY".equalsIgnoreCase(action)) {
                handleDiscoveryAction(intent);
            } else if ("com.mimeno.app.market.activity.MainTab_Receiver_REDENVELOPE".equalsIgnoreCase(action)) {
                handleRedEnvelopeAction(intent);
            } else if ("com.mimeno.app.market.activity.MainTab_Receiver_MESSAGE".equalsIgnoreCase(action)) {
                handleMessageAction(intent);
            } else if ("com.mimeno.app.market.activity.MainTab_Receiver_CIRCLE".equalsIgnoreCase(action)) {
                handleCircleAction(intent);
            } else if ("com.mimeno.app.market.activity.MainTab_Receiver_BENEFITS".equalsIgnoreCase(action)) {
                handleBenefitsAction(intent);
            } else if ("com.mimeno.app.market.activity.MainTab".equalsIgnoreCase(action)) {
                handleMainTabVisibility(intent);
            } else if ("dy_plugin_show_new_msg".equalsIgnoreCase(action)) {
                handlePluginMsg(intent);
            } else if ("com.mimeno.app.market.activity.MainTab_Receiver_PAGENAME_MOVIES".equalsIgnoreCase(action)) {
                handleMoviesPage(intent);
            }

        }

        private void handlePluginMsg(Intent intent) {
            // Acts only when the sender's host package equals this app's host package
            // (case-insensitive). It then passes the plugin package name on to registry listeners.
            String hostPackageName = intent.getStringExtra("hostpackagename");
            String currentPackageName = MimenoLancher.fetchHostPackageName();
            boolean pluginMsgFlag = false;
            if (!TextUtils.isEmpty(currentPackageName) && currentPackageName.equalsIgnoreCase(hostPackageName)) {
                pluginMsgFlag = true;
            }
            if (pluginMsgFlag) {
                if (intent.hasExtra("dy_plugin_pkg_name")) {
                    String subscribePluginPkgName = intent.getStringExtra("dy_plugin_pkg_name");
                    ListenerRegistry.getInstance().notifyPairText(subscribePluginPkgName, true);
                }
            }
        }


        private void handleMoviesPage(Intent intent) {
            //影音推送
            int moviesPageIndex = indexOfTab(tabClasses, MovieHomeFragment.class);
            if (moviesPageIndex < 0) {
                moviesPageIndex = 0;
            }
            tabHost.setCurrentTab(moviesPageIndex);
            if (intent.hasExtra("tabId")) {
                int movietabId = intent.getIntExtra("tabId", -1);
                if (movietabId <= 0) return;
                Class activityClass = PushPageRouter.circlePageMap.get(movietabId);
                startPageActivity(activityClass);
            }
        }

        private void handleMainTabVisibility(Intent intent) {
            // Hiding saves the current visibility and hides only if it was visible. Showing
            // restores only if the saved value was visible. For example, a bar already GONE when
            // hidden stays GONE after the next show.
            if (intent.hasExtra("is_show_main_tab")) {
                boolean isShow = intent.
                        getBooleanExtra("is_show_main_tab", false);
                if (isShow) {
                    if (tabWidgetVisibility == View.VISIBLE) {
                        tabWidget.setVisibility(View.VISIBLE);
                    }
                } else {
                    tabWidgetVisibility = tabWidget.getVisibility();
                    if (tabWidgetVisibility == View.VISIBLE) {
                        tabWidget.setVisibility(View.GONE);
                    }
                }
            }
        }

        private void handleCircleAction(Intent intent) {
            //游戏圈跳转推送
            int circleHomeIndex = indexOfTab(tabClasses, CircleHomeFragment.class);
            if (circleHomeIndex < 0) {
                circleHomeIndex = 0;
            }
            tabHost.setCurrentTab(circleHomeIndex);
            if (!LoginUtil.checkLogin(MainTabActivity.this)) {
                return;
            }
            if (intent.hasExtra("tabId")) {
                int circletabId = intent.getIntExtra("tabId", -1);
                if (circletabId <= 0) {
                    circletabId = 0;
                }
                PageNavigator navigator = new PageNavigator();
                String action = "com.mimeno.app.market.activity.RECEIVER_CIRCLE_HOME_TAB";
                OpenPageBean openPageBean = new OpenPageBean(0, circletabId, 0);
                navigator.sendOpenPageBroadcast(MainTabActivity.this, action, openPageBean);
            }
        }

        private void handleBenefitsAction(Intent intent) {
            //福利跳转推送
            int HomeIndex = indexOfTab(tabClasses, BenefitsHomeFragment.class);
            if (HomeIndex < 0) {
                HomeIndex = 0;
            }
            tabHost.setCurrentTab(HomeIndex);
            if (intent.hasExtra("tabId")) {
                int homeTabId = intent.getIntExtra("tabId", -1);
                if (homeTabId < 0) {
                    return;
                }

                OpenPageBean openPageBean = new OpenPageBean();
                openPageBean.pageName = HomeIndex;
                openPageBean.tabId = homeTabId;
                openPageBean.listId = intent.getIntExtra("listId", 0);

                PageNavigator navigator = new PageNavigator();
                navigator.sendOpenPageBroadcast(MainTabActivity.this,
                        "com.mimeno.app.market.activity.RECEIVER_BENEFITS_TAB", openPageBean);
            }
        }

        private void handleMessageAction(Intent intent) {
            //聊天跳转推送
            int messageIndex = indexOfTab(tabClasses, MessageHomeFragment.class);
            if (messageIndex < 0) {
                messageIndex = 0;
            }
            tabHost.setCurrentTab(messageIndex);
            if (intent.hasExtra("tabId")) {
                int messageTabId = intent.getIntExtra("tabId", -1);
                if (messageTabId < 0) {
                    return;
                }
                OpenPageBean openPageBean = new OpenPageBean();
                openPageBean.pageName = 5;
                openPageBean.tabId = messageTabId;
                openPageBean.listId = intent.getIntExtra("listId", 0);

                PageNavigator navigator = new PageNavigator();
                navigator.sendOpenPageBroadcast(MainTabActivity.this,
                        "com.mimeno.app.market.activity.RECEIVER_MESSAGE_HOME_TAB", openPageBean);
            }
        }

        private void handleRedEnvelopeAction(Intent intent) {
            //红包跳转推送
            int redEnvelopeHomeIndex = indexOfTab(tabClasses, RedEnvelopeHomeFragment.class);
            if (redEnvelopeHomeIndex < 0) {
                redEnvelopeHomeIndex = 0;
            }
            if (!LoginUtil.checkLogin(MainTabActivity.this)) {
                return;
            }
            tabHost.setCurrentTab(redEnvelopeHomeIndex);
            if (intent.hasExtra("tabId")) {
                int tabId = intent.getIntExtra("tabId", -1);
                if (tabId <= 0) return;
                Class activityClass = PushPageRouter.redEnvelopePageMap.get(tabId);
                startPageActivity(activityClass);
            }
        }

        private void handleDiscoveryAction(Intent intent) {
            //发现跳转推送
            int discoveryIndex = indexOfTab(tabClasses, DiscoveryHomeFragment.class);
            if (discoveryIndex < 0) {
                discoveryIndex = 0;
            }
            tabHost.setCurrentTab(discoveryIndex);
            if (intent.hasExtra("tabId")) {
                int tabId = intent.getIntExtra("tabId", -1);
                if (tabId <= 0) {
                    return;
                }

                int mcode = 0;
                switch (tabId) {
                    case 1:
                        mcode = 1;
                        break;
                    case 2:
                        mcode = 2;
                        break;
                    case 3:
                        mcode = 3;
                        break;
                    case 4:
                        mcode = 4;
                        startPageActivity(PushPageRouter.imPageMap.get(tabId));
                        break;
                    default:
                        DyLog.logWarn("handleReceiverDiscovery",
                                "unKnown tab id :" + tabId);
                        break;
                }
                if (mcode == 2 || mcode == 1 || mcode == 3) {
                    DiscoveryGo2PageSC.DataBean dataBean = new DiscoveryGo2PageSC.DataBean();
                    dataBean.goType = 2;
                    String url = "";
                    dataBean.goUrl = url;
                    dataBean.mcode = mcode;
                    dataBean.gameId = Integer.MIN_VALUE;
                    ActivityNavigator.getInstance()
                            .openDiscoveryPage(getBaseContext(), dataBean);
                }

                // A positive listId also sends a gifts-list open request with this tab's index. It
                // runs after the tabId switch, whatever the switch chose.
                int listId = intent.getIntExtra("listId", 0);
                if (listId > 0) {
                    OpenPageBean openPageBean = new OpenPageBean();
                    openPageBean.pageName = discoveryIndex;
                    openPageBean.tabId = tabId;
                    openPageBean.listId = listId;

                    PageNavigator navigator = new PageNavigator();
                    navigator.sendOpenPageBroadcast(MainTabActivity.this,
                            "com.mimeno.app.market.activity.RECEIVER_GIFTS_LIST", openPageBean);
                }
            }
        }

        private void handleGameHomeAction(Intent intent) {
            //游戏首页跳转推送
            int gameHomeIndex = indexOfTab(tabClasses, GameHomeFragment.class);
            if (gameHomeIndex < 0) {
                gameHomeIndex = 0;
            }

            tabHost.setCurrentTab(gameHomeIndex);

            if (intent.hasExtra("tabId")) {
                int gamehomeTabId = intent.getIntExtra("tabId", -1);
                if (gamehomeTabId < 0) {
                    return;
                }
                OpenPageBean openPageBean = new OpenPageBean();
                openPageBean.pageName = gameHomeIndex;
                openPageBean.tabId = gamehomeTabId;
                openPageBean.listId = intent.getIntExtra("listId", 0);

                PageNavigator navigator = new PageNavigator();
                navigator.sendOpenPageBroadcast(MainTabActivity.this,
                        "com.mimeno.app.market.activity.RECEIVER_GAMEHOME_TAB", openPageBean);
            }
        }

        private void handleAthleticsAction() {
            //竞技俱乐部跳转推送
            int athleticsIndex = indexOfTab(tabClasses, AthleticsHomeFragment.class);
            if (athleticsIndex < 0) {
                athleticsIndex = 0;
            }
            tabHost.setCurrentTab(athleticsIndex);
        }

        private void handleOrganizationAction(Intent intent) {
            //组织跳转推送
            int organizationHomeIndex = indexOfTab(tabClasses, OrganizationHomeFragment.class);
            if (organizationHomeIndex < 0) {
                organizationHomeIndex = 0;
            }

            tabHost.setCurrentTab(organizationHomeIndex);
            boolean isNeedJoin = intent.getIntExtra("tabId", -1) == 1;
            if (isNeedJoin) {
                joinQuickGroup();
            }
        }

        /**
         * 启动新的Activity
         *
         * @param activityClass Activity
         */
        private void startPageActivity(Class activityClass) {
            // A null class is ignored. Start failures, such as an activity not declared in the
            // manifest, are logged instead of thrown.
            if (activityClass == null) return;
            try {
                Intent intent = new Intent(getApplication(), activityClass);
                startActivity(intent);
            } catch (Exception e) {
                DyLog.logException("startPageActivity", e);
            }
        }
    }

    @Override
    protected boolean needUpdateStatusBar() {
        return false;
    }
}
