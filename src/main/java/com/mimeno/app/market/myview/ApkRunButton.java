/*
 * Action button for one game that picks, from install and download state, between a download
 * progress control and a single run button labelled open, install or start, and decides what a
 * click does. setGameInfo binds through bindRunState, which queries the device and the download
 * helper. setGameInfoForUpdate binds through bindDownloadState, which trusts flags already on the
 * bean. Either path stores runState, which performClick later switches on. While attached to a
 * window, the view listens to ListenerRegistry and rebinds, through whichever setter ran last,
 * when an event names its game's package.
 */
package com.mimeno.app.market.myview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.mimeno.resources.AppResources;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.bean.DownloadBean;
import com.mimeno.app.market.bean.GameInstalledBean;
import com.mimeno.app.market.entity.ApklResult;
import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.FileAppUtil;
import com.mimeno.app.market.util.GameLaunchHelper;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.market.util.ViewSizeUtils;
import com.mimeno.common.combineso.loader.SoInstaller;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.HashMap;

public class ApkRunButton extends LinearLayout {

    private Context context;
    private ApkProgressButton progressButton;
    private Button runButton;

    /**
     * Records which setter ran last: true for setGameInfo, false for setGameInfoForUpdate.
     * Registry callbacks use it to rebind the same way.
     */
    private boolean launchOnReady = true;
    /**
     * When true, applyTheme leaves the buttons at their default size.
     */
    private boolean showSpecial;
    /**
     * Turns on the offline check in performClick: with it set, a click on a game whose status is
     * not 1 only shows a toast.
     */
    private boolean gameDetailUse;

    /**
     * Selects openGame instead of launchGame for both start states; set through setUpTest.
     */
    private boolean testMode = false;
    /**
     * Set by setButtonWhiteStyle. Once true, bindRunState stops overwriting the run button's
     * background and text colour in the install and start states.
     */
    private boolean whiteStyle = false;

    private GameLaunchHelper downloadHelper;

    private GameInfoBean gameInfo;

    private ListenerRegistry.StatusListener statusListener;
    private ListenerRegistry.ApkResultListener resultListener;

    /*******************************各种状态***************************************************/
    /**
     * 初始状态
     */
    private static final int RUN_NONE = 0;
    /**
     * 在线游戏下载状态
     */
    private static final int RUN_DOWNLOAD = 1;
    /**
     * 在线游戏开始了状态
     */
    private static final int RUN_START = 2;
    /**
     * 游戏开始了状态
     */
    private static final int RUN_START_UPDATE = 3;
    /**
     * 启动游戏
     */
    private static final int RUN_OPEN = 4;
    /**
     * 安装游戏
     */
    private static final int RUN_INSTALL = 5;

    /**
     * Current click action. For showType 1, 2 and 3 the bind methods store the showType itself,
     * which equals RUN_DOWNLOAD, RUN_START and RUN_START_UPDATE. RUN_OPEN and RUN_INSTALL are
     * assigned explicitly, and RUN_NONE makes a click do nothing.
     */
    private int runState = RUN_NONE;

    public ApkRunButton(Context context) {
        this(context, null);
    }

    public ApkRunButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void setUpTest(boolean testMode) {
        this.testMode = testMode;
    }

    private void init(Context context) {
        this.context = context;
        // Inflated without a parent, then added with MATCH_PARENT width (-1) and WRAP_CONTENT
        // height (-2), so the layout root's own params are not used.
        View view = View.inflate(context, AppResources.Layout2.mimeno_apk_run_btn, null);
        addView(view, -1, -2);
        runButton = (Button) view.findViewById(AppResources.Id.gamedetail_runapp_btn);
        progressButton = (ApkProgressButton) view.findViewById(AppResources.Id.gamedetail_progress_btn);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action runs first. The Run_Game statistics event is then sent for every
                // click, even when performClick returned early.
                performClick(gameInfo);

                HashMap<String, String> map = new HashMap<>();
                // Reports gameId when it is positive and falls back to the bean's id field
                // otherwise.
                map.put("game_id", gameInfo.gameId <= 0 ? gameInfo.id : gameInfo.gameId + "");
                StatisticsManager.get().onDyEvent(getContext(), "Run_Game", map);
            }
        };
        // Only the run button gets this listener; the progress button is not given one here.
        runButton.setOnClickListener(ClickGuard.wrapClickListener(listener));

        downloadHelper = new GameLaunchHelper(getContext());
    }

    private void applyTheme() {
        // Skipped when showSpecial is set, or if either button has not been found yet.
        if (showSpecial || context == null || runButton == null || progressButton == null) {
            return;
        }
        ViewSizeUtils.applyTinySize(context, runButton);
        ViewSizeUtils.applyTinySize(context, progressButton);
    }

    private void registerListeners() {
        // Listeners are created lazily and re-created after onDetachedFromWindow nulls them, so
        // each attach registers a fresh pair.
        if (statusListener == null) {
            statusListener = new ListenerRegistry.StatusListener() {
                @Override
                public void onStatus(boolean showView, String packageName) {
                    // Reacts only to events for this game's package. Both callbacks ignore
                    // showView and simply rebind with the last-used setter, so the buttons reflect
                    // the new state.
                    if (gameInfo != null && !TextUtils.isEmpty(packageName)
                            && packageName.equals(gameInfo.getPackageName())) {
                        if (launchOnReady) {
                            setGameInfo(gameInfo);
                        } else {
                            setGameInfoForUpdate(gameInfo);
                        }
                    }
                }

                @Override
                public void onStatusText(String packageName) {
                    if (gameInfo != null && !TextUtils.isEmpty(packageName)
                            && packageName.equals(gameInfo.getPackageName())) {
                        if (launchOnReady) {
                            setGameInfo(gameInfo);
                        } else {
                            setGameInfoForUpdate(gameInfo);
                        }
                    }
                }
            };
        }
        ListenerRegistry.getInstance().addStatusListener(statusListener);

        if (resultListener == null) {
            resultListener = new ListenerRegistry.ApkResultListener() {
                @Override
                public void onApkResult(ApklResult result) {
                    // Only results of type 4 for this game's package trigger a rebind; all other
                    // results are ignored.
                    if (result != null && result.type == 4
                            && gameInfo != null && !TextUtils.isEmpty(result.packageName)
                            && result.packageName.equals(gameInfo.getPackageName())) {
                        if (launchOnReady) {
                            setGameInfo(gameInfo);
                        } else {
                            setGameInfoForUpdate(gameInfo);
                        }
                    }
                }
            };
        }
        ListenerRegistry.getInstance().addApkResultListener(resultListener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        DyLog.logDebug("Grant", "ApkRunButton onAttachedToWindow");
        // Registration is tied to window attachment, so a detached view is removed from the
        // registry and gets no more events.
        registerListeners();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        DyLog.logDebug("Grant", "ApkRunButton onDetachedFromWindow");
        // Fields are nulled after removal so the next attach builds new listeners.
        if (statusListener != null) {
            ListenerRegistry.getInstance().removeStatusListener(statusListener);
            statusListener = null;
        }
        if (resultListener != null) {
            ListenerRegistry.getInstance().removeApkResultListener(resultListener);
            resultListener = null;
        }
    }

    /**
     * Prepares the run flow. It sets launchOnReady, sizes the buttons and shows or hides the
     * progress button by GameLaunchHelper.isEnabled; bindRunState may then hide it again. The bean
     * must be non-null, because bindRunState reads its package name.
     */
    public void setGameInfo(GameInfoBean gameInfo) {
        this.launchOnReady = true;
        applyTheme();

        if (GameLaunchHelper.isEnabled()) {
            progressButton.setVisibility(View.VISIBLE);
        } else {
            progressButton.setVisibility(View.GONE);
        }
        progressButton.setShowProgress(true);
        this.gameInfo = gameInfo;
        bindRunState(this.gameInfo);
    }

    /**
     * Same preparation as setGameInfo, but binds from the bean's own installed and
     * download-completed flags. Later registry events also rebind this way.
     */
    public void setGameInfoForUpdate(GameInfoBean gameInfo) {
        this.launchOnReady = false;
        applyTheme();

        if (GameLaunchHelper.isEnabled()) {
            progressButton.setVisibility(View.VISIBLE);
        } else {
            progressButton.setVisibility(View.GONE);
        }
        progressButton.setShowProgress(true);
        this.gameInfo = gameInfo;
        bindDownloadState(this.gameInfo);
    }

    /**
     * 点击按钮时操作
     */
    private void performClick(GameInfoBean gameInfo) {
        // A null bean, as before any bind, makes the click do nothing here.
        if (gameInfo == null) {
            return;
        }
        if (!TextUtils.isEmpty(gameInfo.getPackageName())) {
            // The config is written for any click that has a package name, before the offline
            // check. It is written even when the click is then refused.
            SoInstaller.writeCpaConfig(getContext(), gameInfo.getPackageName());
        }

        // Example: with gameDetailUse true and status 0 the toast shows and nothing launches. With
        // gameDetailUse false the status is never checked.
        if (gameInfo.status != 1 && gameDetailUse) {
            ToastUtil.getInstance().showToast(AppResources.StringRes2.mimeno_game_off_line);
            return;
        }
        switch (runState) {
            // The download state only logs in this branch; nothing else is started from here.
            case RUN_DOWNLOAD:
                DyLog.logInfo("原包下载",
                        "\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014\u2014");
                break;
            case RUN_START:
            case RUN_START_UPDATE:
                // Both start states share this path; testMode chooses the helper call.
                if (testMode) {
                    downloadHelper.openGame(gameInfo);
                } else {
                    downloadHelper.launchGame(gameInfo);
                }
                break;
            case RUN_OPEN:
                // Installation is checked again at click time. If the app was removed after
                // binding, the click does nothing.
                if (FileAppUtil.isAppInstalled(gameInfo.getPackageName())) {
                    FileAppUtil.openApp(BaseApplication.getInstance().getCurrentActivity(), gameInfo.getPackageName());

                    //统计
                    HashMap<String, String> map = new HashMap<String, String>();
                    // Open_Game reports id, while Run_Game prefers gameId.
                    map.put("game_id", gameInfo.id + "");
                    StatisticsManager.get().onDyEvent(getContext(), "Open_Game", map);
                }
                break;
            case RUN_INSTALL:
                // Install needs the helper's DownloadBean, whose fields are copied into a
                // GameInstalledBean. A null result makes the click do nothing.
                DownloadBean downloadBean = downloadHelper.getRunningGame(gameInfo);
                if (downloadBean != null) {
                    FileAppUtil.installGame(getContext(), new GameInstalledBean(downloadBean.getGameId(),
                            downloadBean.getPackageName(), downloadBean.getVersionCode(), downloadBean.getVersion(),
                            downloadBean.getFilePath(), downloadBean.getShowType()));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 绑定游戏运行状态
     */
    private void bindRunState(GameInfoBean gameInfo) {
        // An installed package takes precedence over showType. It shows Open and sets RUN_OPEN,
        // then returns before the switch.
        progressButton.bindGameInfo(gameInfo, getContext());
        //优先判断是否安装游戏
        if (FileAppUtil.isAppInstalled(gameInfo.getPackageName())) {
            progressButton.setVisibility(View.GONE);

            runButton.setText("打开");
            runButton.setTextColor(getResources().getColor(AppResources.Color2.font_color_title));
            // This background is applied even after setButtonWhiteStyle, unlike the other states.
            runButton.setBackgroundResource(AppResources.Drawable2.mimeno_run_open);
            runButton.setVisibility(View.VISIBLE);
            runState = RUN_OPEN;
            return;
        }

        switch (gameInfo.getShowType()) {
            case 1://下载游戏
                progressButton.setVisibility(View.VISIBLE);
                runButton.setVisibility(View.GONE);
                // Example: showType 1 stores 1, which is RUN_DOWNLOAD. If the helper returns a
                // DownloadBean for this game, the button switches to Install and RUN_INSTALL.
                runState = gameInfo.getShowType();
                if (downloadHelper.getRunningGame(gameInfo) != null) {//可以安装游戏了
                    progressButton.setVisibility(View.GONE);

                    runButton.setText("安装");
                    if (!whiteStyle) {
                        runButton.setBackgroundResource(AppResources.Drawable2.mimeno_run_btn_bg);
                        runButton.setTextColor(getResources().getColor(AppResources.Color2.white));
                    }
                    runButton.setVisibility(View.VISIBLE);
                    runState = RUN_INSTALL;
                }
                break;
            case 2://运行游戏
                runButton.setText("立即开始");
                if (!whiteStyle) {
                    runButton.setBackgroundResource(AppResources.Drawable2.mimeno_run_btn_bg);
                    runButton.setTextColor(getResources().getColor(AppResources.Color2.white));
                }
                runButton.setVisibility(View.VISIBLE);

                progressButton.setVisibility(View.GONE);
                runState = gameInfo.getShowType();
                break;
            // Show types 2 and 3 look identical and differ only in the stored state, RUN_START
            // versus RUN_START_UPDATE, which performClick handles the same way.
            case 3:
                runButton.setText("立即开始");
                if (!whiteStyle) {
                    runButton.setBackgroundResource(AppResources.Drawable2.mimeno_run_btn_bg);
                    runButton.setTextColor(getResources().getColor(AppResources.Color2.white));
                }
                runButton.setVisibility(View.VISIBLE);

                progressButton.setVisibility(View.GONE);
                runState = gameInfo.getShowType();
                break;
            // Any other show type leaves runState and the run button as the previous bind left
            // them; only the caller's progress visibility applies.
            default:
                break;
        }
    }

    /**
     * 绑定游戏下载状态
     */
    private void bindDownloadState(GameInfoBean gameInfo) {
        // Unlike bindRunState, this trusts isInstalled and isDownloadCompleted on the bean instead
        // of querying the device or the helper. It sets only text and visibility, so colours and
        // backgrounds stay as last set.
        progressButton.bindGameInfoWithDownloadData(gameInfo, getContext());
        if (gameInfo.isInstalled()) {//game had installed ,please try run it
            progressButton.setVisibility(View.GONE);

            runButton.setText("打开");
            runButton.setVisibility(View.VISIBLE);
            runState = RUN_OPEN;
        } else {
            // There is no default branch, so other show types keep the previous runState and run
            // button.
            switch (gameInfo.getShowType()) {
                case 1://need download game,change download button site
                    progressButton.setVisibility(View.VISIBLE);
                    runButton.setVisibility(View.GONE);
                    runState = gameInfo.getShowType();
                    if (gameInfo.isDownloadCompleted()) {//game have downloaded,now need install it
                        progressButton.setVisibility(View.GONE);

                        runButton.setText("安装");
                        runButton.setVisibility(View.VISIBLE);
                        runState = RUN_INSTALL;
                    }
                    break;
                case 2://可以运行
                    progressButton.setVisibility(View.GONE);

                    runButton.setText("立即开始");
                    runButton.setVisibility(View.VISIBLE);
                    runState = gameInfo.getShowType();
                    break;
                case 3:
                    progressButton.setVisibility(View.GONE);

                    runButton.setText("立即开始");
                    runButton.setVisibility(View.VISIBLE);
                    runState = gameInfo.getShowType();
                    break;
            }
        }
    }

    /**
     * Applies the white look at once and sets whiteStyle so bindRunState keeps it for the install
     * and start states. The open state still gets its own background.
     */
    public void setButtonWhiteStyle() {
        whiteStyle = true;
        runButton.setBackgroundResource(AppResources.Drawable2.mimeno_btn_bg_white);
        runButton.setTextColor(getResources().getColor(AppResources.Color2.btn_more_green_color));
        progressButton.setButtonWhiteStyle();
    }

    /**
     * TextView.setTextSize with one argument takes sp, and both buttons get the same size.
     */
    public void setBtnTextSize(int sp) {
        runButton.setTextSize(sp);
        progressButton.setBtnTextSize(sp);
    }

    /**
     * Must be called before setGameInfo or setGameInfoForUpdate to take effect, because applyTheme
     * runs inside them.
     */
    public void setShowSpecial(boolean showSpecial) {
        this.showSpecial = showSpecial;
    }

    /**
     * Read only by performClick, so it affects the next click.
     */
    public void setGameDetailUse(boolean gameDetailUse) {
        this.gameDetailUse = gameDetailUse;
    }
}
