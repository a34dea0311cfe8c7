/*
 * Shows a dialog listing games whose resources can be cleared, sizes its window to the list
 * content, and reacts both to the user's clear or uninstall choices and to package-removal events.
 * onCreate inflates the layout, builds a CacheManageAdapter over the list given to setGames, and
 * sets the window size; a tap on an item's clean action goes through confirmClear and then
 * clearGameCache. show registers a PackageChangeListener with ListenerRegistry and dismiss
 * unregisters it, so a removal reported while the dialog is open drops the matching row. The
 * gameRemoved flag is set by a clear or a reported removal, and on dismiss it decides whether the
 * stored storage threshold is reset or lowered one step. setGames and setMessage only take effect
 * if called before onCreate runs, because that is the only place either value is read.
 */
package com.mimeno.app.market.myview;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.mimeno.apkl.MimenoLancher;
import com.mimeno.app.market.adapter.CacheManageAdapter;
import com.mimeno.app.market.callback.ClearCacheCallback;
import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.task.ClearCacheTask;
import com.mimeno.app.market.util.AppUtils;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.GamePreferences;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.resource.AppResourceIds;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ClearGameCacheDialog2 extends Dialog {

    /**
     * Weak reference to the owning Activity, read through getActivity and handed to the adapter
     * and the confirmation dialog; get() can return null once the Activity is collected.
     */
    private WeakReference<Activity> activityRef;
    private ListView listView;
    private CacheManageAdapter adapter;
    /**
     * Rows to show; initViews replaces a null value with an empty list so the adapter always gets
     * a list.
     */
    private List<GameInfoBean> games;
    private CheckBox noMoreCheck;
    private View closeLayout, dialogView; //关闭区域
    /**
     * Optional text from setMessage, applied only in initViews when it is non-empty.
     */
    private String message;
    private TextView contentText;
    private PackageChangeListener packageListener;
    private int screenWidth, screenHeight;
    /**
     * Set both when a cache clear starts and when a removal event drops a row; only the dismiss
     * listener reads it.
     */
    private boolean gameRemoved;    //标示游戏是否被卸载过

    public ClearGameCacheDialog2(Activity ctx) {
        super(ctx, AppResourceIds.Styles.mimeno_CustomDialog);
        activityRef = new WeakReference<>(ctx);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // Inflated with a null parent, so the root's layout params are not applied; initViews sets
        // the window size explicitly instead.
        dialogView = LayoutInflater.from(getContext()).inflate(AppResourceIds.Layouts.mimeno_dialog_clear_game_cache_nomore_storage, null);
        setContentView(dialogView);
        // initViews must run before bindListeners, because the listeners attach to views that
        // initViews looks up.
        initViews();
        setCancelable(true);
        // The back key closes the dialog but outside taps do not.
        setCanceledOnTouchOutside(false);
        bindListeners();
    }

    private void initViews() {
        listView = dialogView.findViewById(AppResourceIds.Ids.mimeno_clear_cache_list);
        noMoreCheck = dialogView.findViewById(AppResourceIds.Ids.mimeno_clear_cache_nomore_show);
        closeLayout = dialogView.findViewById(AppResourceIds.Ids.mimeno_dialog_close_btn_layout);
        contentText = dialogView.findViewById(AppResourceIds.Ids.mimeno_tvContent);
        if (!TextUtils.isEmpty(message)) {
            contentText.setText(message);
        }


        if (games == null) {
            games = new ArrayList<>();
        }
        // The adapter is built from the list current at first creation; a later setGames call
        // changes the field but not the adapter.
        adapter = new CacheManageAdapter(activityRef.get(), listView, AppResourceIds.Layouts.mimeno_item_game_cache_manage, games);
        listView.setAdapter(adapter);
        CacheManageAdapter.OnCleanClickListener listener = new CacheManageAdapter.OnCleanClickListener() {

            @Override
            public void onCleanClick(View view, GameInfoBean data, int position) {
                // Null rows are ignored; every other clean tap asks for confirmation before
                // anything is cleared.
                if (data == null) {
                    return;
                }
                confirmClear(data);
            }
        };
        adapter.setListener(listener);


        // 累加列表所有条目的高度
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is inflated fresh, with no recycled view, and measured with unspecified
            // specs (0, 0), so its height reflects unconstrained content.
            View listItem = adapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
            // Example: three rows of 100 px give 300 + 100/3 = 333 px of list height.
            if (i == adapter.getCount() - 1) {//多加三分之一条目的高度 间接凸显未完的意思
                totalHeight += listItem.getMeasuredHeight() / 3;
            }
        }


        DensityUtil.measureView(dialogView);
        int measuredHeight = dialogView.getMeasuredHeight();
        // Adds the measured height of the whole dialog layout to the row total.
        int h = totalHeight + measuredHeight;
        DyLog.logDebug("Rowan", "ClearGameCacheDialog 0 h>>" + h);
        // The cap is two thirds of the longer screen side whatever the orientation; a 1920x1080
        // screen gives 1280 px.
        int maxH = Math.max(screenHeight, screenWidth) * 2 / 3;
        h = h > maxH ? maxH : h;
        DyLog.logDebug("Rowan", "ClearGameCacheDialog 1 h>>" + h);

        // The width is 630/720 of the shorter side; for a 1080 px side that is 1080 * 630 / 720 =
        // 945 px, multiplied before dividing to keep precision.
        int w = Math.min(screenHeight, screenWidth) * 630 / 720;
        getWindow().setLayout(w, h);

    }


    private void bindListeners() {

        noMoreCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes the preference on every toggle, so unchecking again stores false.
                GamePreferences.getInstance().put("no_more_show_storage_less_dialog", isChecked);
            }
        });
        View.OnClickListener closeOnClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        closeLayout.setOnClickListener(closeOnClick);
        // Runs on every dismiss, whether it comes from the close area, the back key or an emptied
        // list.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (gameRemoved) {
                    //删除过游戏，需要重置阀值(300M)
                    GamePreferences.getInstance().put("storage_current_threshod", 314572800L);
                    return;
                }
                // A missing value defaults to 300M, so a first dismissal with no removals moves
                // the threshold to 100M.
                long currentThreshod = GamePreferences.getInstance().getOrDefault("storage_current_threshod", 314572800L);

                // 依次降低阀值：300M -> 100M -> 20M
                if (currentThreshod == 314572800L) {
                    GamePreferences.getInstance().put("storage_current_threshod", 104857600L);
                } else if (currentThreshod == 104857600L) {
                    GamePreferences.getInstance().put("storage_current_threshod", 20971520L);
                }
            }
        });
    }

    /**
     * Only has an effect before onCreate; after that the adapter keeps the earlier list.
     */
    public void setGames(List<GameInfoBean> games) {
        this.games = games;
    }

    /**
     * Resolves the string at once through the Activity held by the weak reference.
     */
    public void setMessage(int resId) {
        this.message = getActivity().getString(resId);
    }

    private void confirmClear(GameInfoBean data) {
        final GameInfoBean gameInfo = data;
        CustomAlertDialog alertDialog = new CustomAlertDialog(activityRef.get());
        alertDialog.setCancelText("取消");
        alertDialog.setYesText("清除");
        alertDialog.setTitleText("提示");
        alertDialog.setContentText(String.format("您确定清除<b>%s</b>的游戏资源吗?", gameInfo.getGameName() + ""));

        alertDialog.setButtonClickListener(new CustomAlertDialog.ButtonClickListener() {
            @Override
            public void onDialogButtonClickListener(int buttonType) {
                // Only button type 2 starts clearing; any other button type does nothing here.
                if (buttonType == 2) {
                    clearGameCache(gameInfo);
                }

            }
        });
        alertDialog.show();
    }


    private Activity getActivity() {
        return activityRef.get();
    }

    private void clearGameCache(final GameInfoBean data) {
        if (data == null) {
            return;
        }

        final GameInfoBean gameInfo = data;
        // Show type 1 entries are not cleared here: an installed package gets an uninstall request
        // and the method returns without setting gameRemoved, so the row disappears only if a
        // removal event later reaches PackageChangeListener.
        if (gameInfo.getShowType() == 1) {

            if (AppUtils.isInstalledIgnoreCase(getContext(), gameInfo.getPackageName())) {
                AppUtils.uninstallPackage(getContext(), gameInfo.packageName);
            } else if (!AppUtils.isAppInstalled(getContext(), gameInfo.getPackageName())) {
                ToastUtil.getInstance().showToast((gameInfo.getGameName() + "已经卸载"));
            }
            return;
        }

        // Set before the task runs, so dismiss resets the threshold even if the clear later fails.
        gameRemoved = true;

        ClearCacheCallback callback = new ClearCacheCallback() {
            // Kept across callbacks so that onSuccess updates the same loading dialog that onStart
            // showed.
            LoadingDialog loadingDialog;

            @Override
            public void onStart() {
                // Each callback switches to the UI thread through runOnUiThread before touching
                // any views.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog = LoadingDialog.showLoading(getActivity(), getActivity().getString(AppResourceIds.StringRes2
                                .mimeno_clear_game_run_cache_doing));
                    }
                });

            }

            @Override
            public void onSuccess() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.updateMessage(getActivity().getString(AppResourceIds.StringRes2.mimeno_clear_game_run_cache));
                        //延迟一秒后移除条目并关闭加载框
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Listeners are told about the cleared game before its row is
                                // removed; an emptied list then closes this dialog.
                                ListenerRegistry.getInstance().notifyGameInfo(gameInfo);
                                adapter.remove(gameInfo);
                                if (adapter.isEmpty()) {
                                    dismiss();
                                }
                                LoadingDialog.dismissLoading();
                                loadingDialog = null;
                            }
                        }, 1000);
                    }
                });
            }

            @Override
            public void onFailure() {

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismissLoading();
                        loadingDialog = null;
                        ToastUtil.getInstance().showToastRes(AppResourceIds.StringRes2.mimeno_clear_game_run_data_notOK);
                    }
                });

            }
        };
        // The cache task runs on the shared thread pool, while the apkl uninstall call is made
        // immediately on this thread without waiting for the task.
        new ClearCacheTask(getContext(), callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, gameInfo);
        MimenoLancher.apklUnInstallApp(getContext(), gameInfo.getPackageName());
    }

    @Override
    public void show() {
        super.show();
        // A new listener is registered on each show; dismiss removes it, so removals are tracked
        // only while the dialog is open.
        packageListener = new PackageChangeListener();
        ListenerRegistry.getInstance().addStatusListener(packageListener);
    }


    @Override
    public void dismiss() {
        super.dismiss();
        // The null check makes a repeated dismiss leave the registry alone.
        if (packageListener != null) {
            ListenerRegistry.getInstance().removeStatusListener(packageListener);
            packageListener = null;
        }
    }

    /**
     * app安装/卸载监听
     */
    private class PackageChangeListener implements ListenerRegistry.StatusListener {

        @Override
        public void onStatus(boolean installed, String packageName) {
            DyLog.logDebug("Rowan", "app安装/卸载监听");
            // Only removals are acted on; install events are just logged.
            if (!installed) {
                DyLog.logDebug("Rowan", "app卸载监听");
                onPackageRemoved(packageName);
            }
        }

        @Override
        public void onStatusText(String packageName) {
            //不做处理
        }
    }

    /**
     * Description：卸载监听，移除对应的游戏记录
     */
    private void onPackageRemoved(String packName) {
        DyLog.logDebug("Rowan", "卸载监听packName>>" + packName);
        // Empty or null names return before the adapter is touched.
        if (TextUtils.isEmpty(packName)) {
            return;
        }
        // Walks the adapter's backing list directly so a matching row can be removed in place; the
        // loop stops at the first match.
        Iterator<GameInfoBean> ite = adapter.data.iterator();
        while (ite.hasNext()) {
            GameInfoBean gameInfoBean = ite.next();
            if (gameInfoBean.packageName.equals(packName)) {
                try {
                    // Flags the removal so that dismiss resets the threshold.
                    gameRemoved = true;
                    ite.remove();
                    DyLog.logDebug("Rowan", "卸载监听删除页面记录>>" + gameInfoBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }

        // The list is refreshed even when nothing matched; an emptied list closes the dialog,
        // which also unregisters this listener.
        adapter.notifyDataSetChanged();
        if (adapter.isEmpty()) {
            dismiss();
        }
    }
}
