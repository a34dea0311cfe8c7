/*
 * Base activity that wraps each screen in a swipe-back helper, reports page statistics and relays
 * network and login events to subclass hooks. onCreate sets the content view first and then runs
 * init, which reads intent extras and calls the subclass hooks in a fixed order before registering
 * for network and login events. onPostCreate then styles the status bar and fits titleView. Pause
 * and resume are reported to StatisticsManager, and onDestroy undoes what onCreate and init
 * registered.
 */
package com.mimeno.app.market.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.mimeno.app.market.util.ActivityStack;
import com.mimeno.app.market.util.AppUtils;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.StatusBarUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.common.library.floatwindow.a.FloatWindowRegistry;
import com.mimeno.common.library.swipebacklayout.SwipeBackLayout;
import com.mimeno.common.library.swipebacklayout.Utils;
import com.mimeno.common.library.swipebacklayout.app.SwipeBackActivityHelper;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.HashMap;

public abstract class BaseActivity extends AppCompatActivity implements ListenerRegistry.NetworkLoginListener {

    private SwipeBackActivityHelper mHelper;

    protected View titleView;

    private String sourcePage = "";

    protected String source = "";

    private HashMap<String, String> extData;
    /**
     * Set once at the start of onCreate. The cost-time logs in onPostCreate and onResume measure
     * from it, so a later resume logs the whole time since creation.
     */
    private long curTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        curTime = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        mHelper = new SwipeBackActivityHelper(this);
        mHelper.onActivityCreate();
        // The content is set before init so that subclass findViews calls can locate views.
        setContentView(savedInstanceState);
        init(savedInstanceState);
        ActivityStack.add(this);
        DyLog.logDebug("BaseActivity::onCreate", "cost time:" + (System.currentTimeMillis() - curTime));
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mHelper.onPostCreate();
        initStatusBarAndTitleBar();
        DyLog.logDebug("BaseActivity::onPostCreate", "cost time:" + (System.currentTimeMillis() - curTime));
    }

    /**
     * When the normal hierarchy has no view with this id, the lookup falls back to the swipe-back
     * helper. Before onCreate mHelper is still null, so a miss then just returns null.
     */
    @Override
    public <T extends View> T findViewById(int id) {
        View v = super.findViewById(id);
        if (v == null && mHelper != null) {
            return (T) mHelper.findViewById(id);
        }
        return (T) v;
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return mHelper.getSwipeBackLayout();
    }

    public void setSwipeBackEnable(boolean enable) {
        getSwipeBackLayout().setEnableGesture(enable);
    }

    public void scrollToFinishActivity() {
        Utils.convertActivityToTranslucent(this);
        getSwipeBackLayout().scrollToFinishActivity();
    }


    /**
     * Pins fontScale to 1.0 so that layouts ignore the system font-size setting. For example, a
     * user scale of 1.15 is reset and updateConfiguration runs once; later calls see 1.0 and skip
     * the update.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res != null) {
            Configuration config = res.getConfiguration();
            if (config != null) {
                if (config.fontScale != 1.0f) {
                    config.fontScale = 1.0f;
                    res.updateConfiguration(config, res.getDisplayMetrics());
                }
            }
        }
        return res;
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisticsManager.get().onPause(this);
    }

    @Override
    protected void onResume() {
        // Reports sourcePage and extData on each resume. extData is null unless a subclass called
        // putPageStatisticsExtData, and entries put during init already appear in the first
        // report.
        try {
            DyLog.logWarn("baseAct", "super.onResume()");
            super.onResume();
            DyLog.logWarn("baseAct", "onResume");
            StatisticsManager.get().onResume(this, sourcePage, extData);
            DyLog.logDebug("BaseActivity::onResume", "cost time:" + (System.currentTimeMillis() - curTime));
        } catch (Exception e) {

        }
    }

    protected abstract void findViews();

    protected abstract void initUI();

    protected abstract void initData();

    protected abstract void setEvent();

    protected boolean needUpdateStatusBar() {
        return true;
    }

    /**
     * Runs inside onCreate after the content view exists. The source extras are read first so that
     * every hook can see them. setEvent runs before initUI and initData, so listeners are attached
     * before data starts loading. The listener registered last is removed again in onDestroy.
     */
    public void init(Bundle savedInstanceState) {
        fetchSourcePage();

        fetchArgsFromIntent(savedInstanceState);

        findViews();

        setEvent();

        initUI();

        initData();

        ListenerRegistry.getInstance().addNetworkLoginListener(this);
    }

    protected void fetchArgsFromIntent(Bundle savedInstanceState) {

    }

    /**
     * Each field keeps its "" default when its intent extra is absent.
     */
    private void fetchSourcePage() {
        if (getIntent() != null) {
            if (getIntent().hasExtra("sourcePage")) {
                sourcePage = getIntent().getStringExtra("sourcePage");

            }
            //添加落地页来源
            if (getIntent().hasExtra("dy_statistics_source")) {
                source = getIntent().getStringExtra("dy_statistics_source");
            }
        }
        DyLog.logDebug("BaseActivity::fetchSourcePage", "source page:" + sourcePage + ",source:" + source);
    }

    /**
     * The map is created on first use, and a repeated key overwrites the earlier value.
     */
    protected void putPageStatisticsExtData(String key, String value) {
        if (extData == null) {
            extData = new HashMap<>();
        }
        extData.put(key, value);
    }

    protected abstract int getLayoutResId();

    /**
     * 子类如需动态加载View，则重载此方法
     * if return null => use getLayoutResId to generate contentView
     */
    protected View generateContentView() {
        return null;
    }


    /**
     * A non-null generateContentView result wins. Otherwise getLayoutResId is inflated only when
     * it is positive, so a subclass returning 0 gets no content view from here.
     */
    protected void setContentView(Bundle savedInstanceState) {
        View view = generateContentView();
        if (view == null) {
            int layoutResId = getLayoutResId();
            if (layoutResId > 0) {
                long cur = System.currentTimeMillis();
                setContentView(layoutResId);
                DyLog.logDebug("circleJump", "base setContentView by Id >>" + (System.currentTimeMillis() - cur));
            }
        } else {
            long cur = System.currentTimeMillis();
            setContentView(view);
            DyLog.logDebug("circleJump", "base setContentView by dynamic View >>" + (System.currentTimeMillis() - cur));
        }
    }

    /**
     * Unlike findViewById, this does not consult the swipe-back helper.
     */
    public <T extends View> T findView(int viewId) {
        return super.findViewById(viewId);
    }

    protected boolean isNetworkConnected() {
        return isNetworkConnected(true);
    }

    /**
     * When disconnected and toast is true, the no-network string is also shown. The no-argument
     * overload always passes true.
     */
    protected boolean isNetworkConnected(boolean toast) {
        if (NetworkUtil.isConnected()) {
            return true;
        } else {
            if (toast) {
                toast(com.mimeno.common.res.R.string.mimeno_game_str_no_network);
            }
            return false;
        }
    }

    protected void toast(final String message) {
        // Posting through runOnUiThread lets callers request a toast from a background thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.getInstance().showToast(message);
            }
        });
    }

    protected void toast(final int resourceId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.getInstance().showToast(resourceId);
            }
        });
    }

    protected void toastError(int code, String message, boolean error) {
        toast(message);
    }

    @Override
    public void onNetWorkChange(boolean connect, int type) {
        if (connect) {
            onNetConnected(type);
        } else {
            onNetDisconnected();
        }
    }

    /**
     * 网络连接
     *
     * @param type
     */
    protected void onNetConnected(int type) {

    }

    /**
     * 网络断开
     */
    protected void onNetDisconnected() {

    }

    /**
     * Final, so subclasses react through onUserLogin and onUserLoginOut. State 3 goes to the first
     * and state 4 to the second; any other value is ignored.
     */
    @Override
    public final void onUserLoginStateChange(int stateType) {
        switch (stateType) {
            case 3:
                // 登陆成功
                onUserLogin();
                break;
            case 4:
                //退出登录游戏通知
                onUserLoginOut();
                break;

        }
    }


    /**
     * 成功登陆回调
     */

    protected void onUserLogin() {
    }

    /**
     * 退出登陆游戏回调
     */
    public void onUserLoginOut() {

    }


    /**
     * Runs from onPostCreate, so titleView must be assigned by then, for example in findViews, if
     * it is to be fitted. initStatusBar is applied a second time when FloatWindowRegistry reports
     * a visible window.
     */
    protected void initStatusBarAndTitleBar() {
        if (needUpdateStatusBar()) {
            AppUtils.setStatusBarBlack(this);
        }
        StatusBarUtil.initStatusBar(this);
        StatusBarUtil.initWindow(this);
        //开启悬浮窗时再次设置状态栏
        if (FloatWindowRegistry.isAnyShowing()) {
            StatusBarUtil.initStatusBar(this);
        }

        if (titleView != null) {
            DyLog.logDebug("initStatusBarAndTitleBar", "titleview");
            StatusBarUtil.fitTitleView(this, titleView);
        }
    }

    @Override
    public void onDestroy() {
        // Leaves ActivityStack before super.onDestroy, then drops the listener added in init and
        // dismisses the shared loading dialog.
        ActivityStack.remove(this);
        super.onDestroy();
        ListenerRegistry.getInstance().removeNetworkLoginListener(this);
        LoadingDialogManager.getInstance().dismiss();
    }
}
