/*
 * Builds and runs the floating ball's function panel as a bottom-sized dialog: a RecyclerView of
 * rows, each row a list of PlatformFuncBean tiles, where each tile's numeric id chooses both its
 * badge in buildItems and its action in onItemChildClick. Creation runs in order: onCreateView
 * inflates the layout, onViewCreated wires the views, a close broadcast receiver and registry
 * listeners, and onActivityCreated fills the rows and asks TodayLivenessPresenter for today's
 * liveness, which comes back through showLiveness. Tile 33 may start a CustomPackageUpdater whose
 * progress is reported to UpdateCheckListener. onDestroy undoes every registration made during
 * creation.
 */
package com.mimeno.app.market.ui.platformfunc;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.mimeno.res.AppResources;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.CustomPackageUpdater;
import com.mimeno.app.market.util.AppUtils;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.FileAppUtil;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.LoginUtil;
import com.mimeno.app.market.util.PlatformFloatBallManager;
import com.mimeno.app.market.util.RecyclerLayoutFactory;
import com.mimeno.app.market.util.ShortcutLauncher;
import com.mimeno.app.market.util.TimeFormatter;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.market.util.UpdateChecker;
import com.mimeno.app.redenvelope.api.RedEnvelopeUrls;
import com.mimeno.app.redenvelope.entity.UserTodayLivenessBean;
import com.mimeno.app.redenvelope.util.RedPacketCounter;
import com.mimeno.common.combineso.ApkStorage;
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter;
import com.mimeno.common.library.recyclerview.library.entity.MultiItemEntity;
import com.mimeno.common.util.CommonPrefs;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.common.util.PageRouter;
import com.mimeno.cpa.helper.DeviceUtil;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.statistics.api.StatisticsManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 平台功能DialogFragment
 *
 */
public class PlatformFuncDialogFragment extends DialogFragment
        implements TodayLivenessView, BaseQuickAdapter.OnItemChildClickListener {

    private RecyclerView recyclerView;
    private TextView closeView;
    private PlatformFuncDialogAdapter adapter;
    /**
     * Both listeners are created and registered with ListenerRegistry in bindListeners, and are
     * removed and nulled in onDestroy so the registry stops calling into a destroyed fragment.
     */
    private ListenerRegistry.VisibilityListener showListener;
    private ListenerRegistry.StatusListener installListener;
    private TodayLivenessPresenter presenter;
    /**
     * Read from the "clz_simple_name" argument; onItemChildClick compares it with page names so
     * that a tile does not reopen the page that is already showing.
     */
    private String clzSimpleName;
    private DismissCallback dismissCallback;
    /**
     * Set only when onCreateView inflated the custom layout; onActivityCreated loads the rows only
     * when this is true.
     */
    private boolean viewReady = false;

    /**
     * Checks the view id, so the listener acts only for the close text: it dismisses the dialog
     * and then logs the hide event.
     */
    private View.OnClickListener closeClickListener = ClickGuard.wrapClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == AppResources.Id.mimeno_game_pf_tv_close) {
                dismiss();
                StatisticsManager.get().onDyEvent(getActivity(), "FloatBall_HidePlatformFunc");
            }
        }
    });
    /**
     * Runs the super call first so the dialog is closed, then notifies the optional callback; with
     * no callback set, dismissal does nothing more.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (null != dismissCallback) {
            dismissCallback.onDismissed();
        }
    }

    /**
     * Created lazily by the first tap on tile 33 and then reused, so later taps do not start a
     * second download while one is running; onDestroy detaches it.
     */
    private CustomPackageUpdater downloader = null;
    /**
     * onActivityCreated appends the current user id, e.g. user id "u1" makes "duanwu_u1".
     */
    private String cacheKeyPrefix = "duanwu_";

    private String today;

    /**
     * Tears down in this order: close the loading dialog of a running download and drop its
     * listener, release the update listener, unregister both registry listeners, detach the
     * presenter, clear adapter badges, and unregister the close receiver that bindViews
     * registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (downloader != null) {
            if (downloader.isRunning()) {
                LoadingDialogManager.getInstance().dismiss();
            }
            downloader.setListener(null);
            downloader = null;
        }
        if (updateListener != null) {
            updateListener = null;
        }
        if (showListener != null) {
            ListenerRegistry.getInstance().removeVisibilityListener(showListener);
            showListener = null;
        }
        if (installListener != null) {
            ListenerRegistry.getInstance().removeStatusListener(installListener);
            installListener = null;
        }
        if (presenter != null) {
            presenter.detach();
        }

        if (adapter != null) {
            adapter.clearBadges();
        }
        getActivity().unregisterReceiver(hideReceiver);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates against the window's content view without attaching it, so the layout params
        // come from that parent, then makes the window background transparent and sets it to full
        // width and content height.
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        if (null != window) {
            View dialogView = inflater.inflate(AppResources.Layout2.mimeno_game_fragment_platform_func_dialog, (ViewGroup) window.findViewById(android.R.id.content), false);
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            viewReady = true;
            return dialogView;
        }
        // Without a window the custom layout is not used, and viewReady stays false so no rows are
        // loaded.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (null != view) {
            // The arguments bundle must be present before the dialog is shown; a missing name
            // defaults to the empty string, which matches no page in onItemChildClick.
            clzSimpleName = getArguments().getString("clz_simple_name", "");
            bindViews(view);
            bindListeners();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Rows are built only after the activity exists, because loadItems needs a context for
        // install checks and for the presenter.
        if (viewReady) {

            String userId = CpaOwnedSdk.getCpaUserId();
            cacheKeyPrefix = cacheKeyPrefix + userId;
            today = TimeFormatter.formatDate(System.currentTimeMillis());

            loadItems();
            
        }
    }

    @Override
    public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
        DyLog.logDebug("-----", "==========  onItemChildClick");
        // The view's tag under this key must hold the PlatformFuncBean; any other tag value makes
        // the click do nothing.
        Object obj = view.getTag(AppResources.Id.mimeno_game_pf_func_type);
        if (obj != null && obj instanceof PlatformFuncBean) {
            PlatformFuncBean bean = (PlatformFuncBean) obj;
            // Liveness tile: the page opens only for a logged-in user, but the dialog is dismissed
            // and the event logged in either case.
            if (bean.id == 11) {
                if (LoginUtil.checkLogin(getActivity())) {
                    // On the red envelope page, the liveness page opens only when RedPacketCounter
                    // reports a count other than 0 or 1; every other page opens it without that
                    // check.
                    if ("RedEnvelopeX5WebviewActivity".equals(clzSimpleName)) {
                        if (RedPacketCounter.getInstance().getCount() != 1
                                && RedPacketCounter.getInstance().getCount() != 0) {
                            PageRouter.openTransparentWebviewWithHeader(getActivity(), RedEnvelopeUrls.getLivenessUrl(), 1, null);
                        }
                    } else {
                        PageRouter.openTransparentWebviewWithHeader(getActivity(), RedEnvelopeUrls.getLivenessUrl(), 1, null);
                    }
                }
                dismiss();
                StatisticsManager.get().onDyEvent(getActivity(), "FloatBall_Liveness");
            } else if (bean.id == 21) {
                // Opens the game home unless it is already the current page; the dialog closes
                // either way.
                if (!"GameHomeActivity".equals(clzSimpleName)) {
                    PageRouter.openGameHome(getContext(), 0);
                }
                dismiss();
                StatisticsManager.get().onDyEvent(getActivity(), "FloatBall_Game");
            } else if (bean.id == 23) {
                // This branch opens the beauty home only; it does not dismiss the dialog or log an
                // event.
                PageRouter.openBeautyHome(getContext(), 0);
            } else if (bean.id == 31) {
                ShortcutLauncher shortcutLauncher = new ShortcutLauncher();
                shortcutLauncher.addShortcut(getContext(), "3");
                dismiss();
                StatisticsManager.get().onDyEvent(getActivity(), "FloatBall_AddDesktop");
            } else if (bean.id == 32) {
                // Opens the system notification settings through NetworkUtil, then closes the
                // dialog and logs the event.
                NetworkUtil.openNotificationSettings(getContext());
                dismiss();
                StatisticsManager.get().onDyEvent(getActivity(), "FloatBall_OpenNotification");
            } else if (bean.id == 22) {
                // Same pattern as tile 21: the movie home is skipped when it is already showing.
                if (!"MovieHomeActivity".equals(clzSimpleName)) {
                    PageRouter.openMovieHome(getContext(), 0);
                }
                dismiss();
                StatisticsManager.get().onDyEvent(getActivity(), "FloatBall_Video");
            } else if (bean.id == 33) {
                // Install tile: if the client package is present it is opened; otherwise a saved
                // APK is installed, and only when none is found does a forced update download
                // start.
                if (DeviceUtil.isAppInstalled(getContext(), "com.mimeno.app.market.dyclient")) {
                    FileAppUtil.openApp(getContext(), "com.mimeno.app.market.dyclient");
                } else {
                    // The path is read from CommonPrefs; an empty value or a missing file falls
                    // through to the download.
                    String localPath = (String) CommonPrefs.getInstance().get("pf_install_app_download_path");
                    if (!TextUtils.isEmpty(localPath)) {
                        File file = new File(localPath);
                        if (file.exists()) {
                            //直接安装
                            CustomPackageUpdater.installApkFile(file);
                            // Returning here also skips the install statistics event below.
                            return;
                        }
                    }
                    // The listener and downloader are created once and kept in fields, so a second
                    // tap while a download is running neither restarts it nor replaces its
                    // listener.
                    if (updateListener == null) {
                        updateListener = new UpdateCheckListener();
                    }
                    if (downloader == null) {
                        downloader = CustomPackageUpdater.checkUpdate();
                    }
                    if (!downloader.isRunning()) {
                        downloader.setForceUpdate(true);
                        downloader.setListener(updateListener);
                        downloader.start();
                    }

                }
                // Logged for each tap that does not end in a direct APK install, whether the app
                // was opened or a download was checked.
                StatisticsManager.get().onDyEvent(getActivity(), "FloatBall_InstallApk");
            }

        }
    }

    /**
     * Maps downloader states to the loading dialog and toasts; progress is ignored, and any state
     * not listed leaves the loading dialog as it is.
     */
    private class UpdateCheckListener implements UpdateChecker.UpdateListener {

        @Override
        public void onState(int state) {
            // -1 shows a loading dialog that stays up until a later state dismisses it; 1 and 9
            // close it silently; 2, 4, 5 and 6 show the check-next-time toast; 0 and 3 show their
            // own messages.
            switch (state) {
                case -1://loading
                    LoadingDialogManager.getInstance().show(getContext(), getString(AppResources.StringRes2.mimeno_version_update_check_doing), false, false);
                    break;
                case 0://最新版本
                    LoadingDialogManager.getInstance().dismiss();
                    ToastUtil.getInstance().showToast("已是最新版本 " + AppUtils.getVersionName(getContext()));
                    break;
                case 1:
                case 9:
                    LoadingDialogManager.getInstance().dismiss();
                    break;
                case 2:
                case 4:
                case 5:
                case 6:
                    LoadingDialogManager.getInstance().dismiss();
                    ToastUtil.getInstance().showToastRes(AppResources.StringRes2.mimeno_version_update_check_next_time);
                    break;
                case 3://没有网络
                    LoadingDialogManager.getInstance().dismiss();
                    ToastUtil.getInstance().showToastRes(AppResources.StringRes2.mimeno_game_str_no_network);
                    break;
            }

        }

        @Override
        public void onProgress(long cur, long total) {

        }
    }

    /**
     * Created on the first tap of tile 33 and released in onDestroy.
     */
    private UpdateCheckListener updateListener;

    @Override
    public void showLiveness(UserTodayLivenessBean.UserTodayLivenessData data) {
        PlatformFloatBallManager.getInstance().setLivenessData(data, false);
        MultiItemEntity bean = adapter.getItem(0);
        if (bean instanceof PlatformFuncSingleBean) {
            PlatformFuncSingleBean p = (PlatformFuncSingleBean) bean;
            if (p.list != null && !p.list.isEmpty()) {
                PlatformFuncBean b = p.list.get(0);
                if (b.id == 11) {
                    updateLivenessBox(b, data);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void showSuccess(String msg) {

    }

    @Override
    public void showFailure(int errCode, String errMsg) {

    }

    /**
     * With a next box, e.g. today's liveness 30 and nextBoxNeedLiveness 50, the tile shows the box
     * image and the progress format filled with 30 and 50; a null box or a requirement of 0 shows
     * only the plain liveness format with 30.
     */
    private void updateLivenessBox(PlatformFuncBean b, UserTodayLivenessBean.UserTodayLivenessData data) {
        //有下一个宝箱，显示下一个宝箱，没有则显示活跃度
        UserTodayLivenessBean.UserLivenessBoxData boxData = data.userLivenessBox;
        if (boxData != null && boxData.nextBoxNeedLiveness != 0) {
            b.stringResId1 = AppResources.StringRes2.mimeno_game_pf_box_progress;
            b.url = boxData.boxImg;
            b.str1 = getString(AppResources.StringRes2.mimeno_game_pf_box_progress_format,
                    data.userTodayLiveness, boxData.nextBoxNeedLiveness);
        } else {
            b.stringResId1 = AppResources.StringRes2.mimeno_game_pf_activeness;
            b.str1 = getString(AppResources.StringRes2.mimeno_game_pf_activeness_format, data.userTodayLiveness);
        }
    }

    /**
     * The layout manager and adapter must be set here, because bindListeners and loadItems both
     * use the adapter; the close receiver is registered on the activity and is unregistered in
     * onDestroy.
     */
    private void bindViews(View view) {
        recyclerView = view.findViewById(AppResources.Id.mimeno_game_pf_rv_func_list);
        recyclerView.setLayoutManager(RecyclerLayoutFactory.createLinearLayoutManager(getContext()));
        closeView = view.findViewById(AppResources.Id.mimeno_game_pf_tv_close);
        adapter = new PlatformFuncDialogAdapter();
        recyclerView.setAdapter(adapter);
        IntentFilter intentFilter = new IntentFilter("market.ui.platformfunc.PlatformFuncDialogFragment.close");
        getActivity().registerReceiver(hideReceiver, intentFilter);
    }

    /**
     * An extra "isHideView" of true removes the scroll row and keeps the dialog; false or a
     * missing extra dismisses the dialog.
     */
    private BroadcastReceiver hideReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getBooleanExtra("isHideView", false)) {
                if (null != adapter) {
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (adapter.getData().get(i) instanceof PlatformFuncScrollBean) {
                            // loadItems adds the scroll row fourth, at index 3, so removing index
                            // 3 drops that row once, as soon as any scroll row is found.
                            adapter.remove(3);
                            break;
                        }
                    }
                }
            } else {
                // isDestroyed needs API 17, so on older devices the broadcast leaves the dialog
                // open; exceptions from the activity check or from dismiss are swallowed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    try {
                        if (!getActivity().isDestroyed() && !getActivity().isFinishing()) {
                            dismiss();
                        }
                    } catch (Exception e) {

                    }
                }
            }
        }
    };

    /**
     * Must run after bindViews, since it uses closeView and adapter.
     */
    private void bindListeners() {
        closeView.setOnClickListener(closeClickListener);
        adapter.setOnItemChildClickListener(this);
        showListener = new ListenerRegistry.VisibilityListener() {
            @Override
            public void onVisibility(boolean show) {
                // Sets the badge count of tile 33 to -1 when shown and to 0 when hidden.
                adapter.setBadgeCount(33, show ? -1 : 0);
            }
        };
        ListenerRegistry.getInstance().addVisibilityListener(showListener);

        installListener = new ListenerRegistry.StatusListener() {

            @Override
            public void onStatusText(String statusText) {

            }

            @Override
            public void onStatus(boolean success, String packageName) {
                // Only a successful install of the client package clears the install red point and
                // logs the success event; any other package is ignored.
                if (success && packageName.equals("com.mimeno.app.market.dyclient")) {
                    CustomPackageUpdater.setRedPointAndRefresh(false);
                    StatisticsManager.get().onDyEvent(getActivity(), "FloatBall_InstallCustomAppSuccess");
                }
            }
        };
        ListenerRegistry.getInstance().addStatusListener(installListener);
    }

    /**
     * Builds four rows in display order: the liveness and currency row, a tools row, the game,
     * movie and friends row, and the scroll row; liveness is requested only for a logged-in user.
     */
    private void loadItems() {
        List<MultiItemEntity> itemEntities = new ArrayList<>();

        PlatformFuncTwoBean singleBean = new PlatformFuncTwoBean();
        int[] ids = new int[]{11, 12};
        int[] icons = new int[]{AppResources.Drawable2.mimeno_game_pf_ic_activeness, AppResources.Drawable2.mimeno_game_pf_ic_equity_currency};
        int[] icons2 = new int[]{AppResources.Drawable2.mimeno_game_pf_ic_love, 0};
        int[] strings = new int[]{AppResources.StringRes2.mimeno_game_pf_activeness, 0};
        // Default texts for tiles 11 and 12; tile 11's "0" stays until liveness data replaces it.
        String[] mTextArr1 = new String[]{"0", "马上开启"};
        String[] mTextArr2 = new String[]{"", "敬请期待"};
        singleBean.list = buildItems(ids, icons, icons2, strings, mTextArr1, mTextArr2);
        itemEntities.add(singleBean);
        // Inside the APK root directory the tools row has desktop shortcut, notifications and
        // install tiles (31, 32, 33); otherwise it has only the notifications tile.
        if (ApkStorage.isInApklRootDir(getContext())) {
            PlatformFuncMultiBean multiBean = new PlatformFuncMultiBean();
            ids = new int[]{31, 32, 33};
            icons = new int[]{AppResources.Drawable2.mimeno_game_pf_ic_add_desktop, AppResources.Drawable2.mimeno_game_pf_ic_open_notification, AppResources.Drawable2.mimeno_game_pf_ic_install_app};
            strings = new int[]{AppResources.StringRes2.mimeno_game_pf_add_desktop, AppResources.StringRes2.mimeno_game_pf_open_notification, AppResources.StringRes2.mimeno_game_pf_open_install_app};
            multiBean.list = buildItems(ids, icons, null, strings, null, null);
            itemEntities.add(multiBean);
        } else {
            PlatformFuncMultiBean multiBean = new PlatformFuncMultiBean();
            ids = new int[]{32};
            icons = new int[]{AppResources.Drawable2.mimeno_game_pf_ic_open_notification};
            strings = new int[]{AppResources.StringRes2.mimeno_game_pf_open_notification};
            multiBean.list = buildItems(ids, icons, null, strings, null, null);
            itemEntities.add(multiBean);
        }

        PlatformFuncMultiBean multiBean2 = new PlatformFuncMultiBean();
        ids = new int[]{21, 22, 23};
        icons = new int[]{AppResources.Drawable2.mimeno_game_pf_ic_game, AppResources.Drawable2.mimeno_game_pf_ic_movie_center, AppResources.Drawable2.mimeno_game_pf_ic_making_friends};
        strings = new int[]{AppResources.StringRes2.mimeno_game_pf_game, AppResources.StringRes2.mimeno_game_pf_movie_center, AppResources.StringRes2.mimeno_game_pf_making_friends};
        multiBean2.list = buildItems(ids, icons, null, strings, null, null);
        itemEntities.add(multiBean2);

        //增加一个滑动按钮
        PlatformFuncScrollBean scrollBean = new PlatformFuncScrollBean();
        // Scroll tiles get only their ids, since every other array is null.
        scrollBean.list = buildItems(new int[]{41, 42}, null, null, null, null, null);
        itemEntities.add(scrollBean);

        adapter.addData(itemEntities);

        // The presenter is attached here, after the adapter is filled, because showLiveness reads
        // adapter item 0.
        presenter = new TodayLivenessPresenter(getActivity());
        presenter.attach(this);
        if (LoginUtil.isLoggedIn()) {
            presenter.loadLiveness();
        }
    }

    /**
     * Builds one bean per id, taking index i from each parallel array; a null array leaves that
     * field at its default, and any non-null array shorter than ids throws
     * ArrayIndexOutOfBoundsException.
     */
    private List<PlatformFuncBean> buildItems(int[] ids, int[] icons, int[] icons2, int[] strings, String[] mText1, String[] mText2) {
        List<PlatformFuncBean> list = new ArrayList<>();
        PlatformFuncBean bean;
        for (int i = 0, len = ids.length; i < len; i++) {
            bean = new PlatformFuncBean();
            bean.id = ids[i];
            if (icons != null) {
                bean.drawableResId1 = icons[i];
            }
            if (icons2 != null) {
                bean.drawableResId2 = icons2[i];
            }
            if (strings != null) {
                bean.stringResId1 = strings[i];
            }
            if (mText1 != null) {
                bean.str1 = mText1[i];
            }
            if (mText2 != null) {
                bean.str2 = mText2[i];
            }
            // Tile 11 shows liveness already cached from an earlier showLiveness call, so the text
            // is right before the new request returns.
            if (bean.id == 11 && PlatformFloatBallManager.getInstance().getLivenessData() != null) {
                updateLivenessBox(bean, PlatformFloatBallManager.getInstance().getLivenessData());
            } else if (bean.id == 31) {
                bean.badgeType = 1;
                bean.badgeDesc = "2元";
            } else if (bean.id == 33) {
                // When the client is installed the install red point is cleared; otherwise the
                // "8元" badge shows only if the stored red point flag is true, which defaults to
                // false.
                if (DeviceUtil.isAppInstalled(getContext(), "com.mimeno.app.market.dyclient")) {
                    CustomPackageUpdater.setRedPointAndRefresh(false);
                } else {
                    CommonPrefs cp = CommonPrefs.getInstance();
                    boolean show = cp.getOrDefault("pf_install_app_red_point", false).booleanValue();
                    if (show) {
                        bean.badgeType = 1;
                        bean.badgeDesc = "8元";
                    }
                }
            }
            list.add(bean);
        }
        return list;
    }

    /**
     * Implemented by the host to learn when the dialog has closed; onDismiss calls it after the
     * super call.
     */
    public interface DismissCallback {
        void onDismissed();
    }

}
