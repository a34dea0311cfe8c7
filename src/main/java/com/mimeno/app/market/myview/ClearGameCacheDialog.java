/*
 * Dialog that lists games whose cached resources can be cleared, one row per GameInfoBean. The
 * caller hands over the list with setGameList before the first show, because onCreate passes
 * gameList to the adapter. initList then sizes the window from the measured rows, capped by the
 * screen size. A row's clean click opens a CustomAlertDialog, and its confirm button starts
 * ClearCacheTask on the thread pool and requests an uninstall of the game's package. The task
 * callbacks hop to the UI thread to drive a LoadingDialog, then remove the row, and the dialog
 * closes itself once no rows remain.
 */
package com.mimeno.app.market.myview;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.mimeno.apkl.MimenoLancher;
import com.mimeno.app.market.adapter.CacheManageAdapter;
import com.mimeno.app.market.callback.ClearCacheCallback;
import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.task.ClearCacheTask;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.GamePreferences;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ClearGameCacheDialog extends Dialog {
    private View contentView;
    /**
     * The Activity is held weakly, and every use (adapter, confirm dialog, UI-thread callbacks)
     * reads it again through get().
     */
    private WeakReference<Activity> activityRef;

    /**
     * Screen size is captured in onCreate before initList, which uses it for the height cap and
     * the window width.
     */
    private int screenWidth;
    private int screenHeight;

    private CheckBox noMoreCheckBox;
    private View closeView;
    private CacheManageAdapter adapter;
    /**
     * Read only when onCreate builds the adapter, so a later setGameList call does not reach the
     * rows already shown.
     */
    private List<GameInfoBean> gameList;

    public ClearGameCacheDialog(Activity activity) {
        super(activity, com.mimeno.resource.AppResources.Style.mimeno_CustomDialog);
        activityRef = new WeakReference <Activity>(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DisplayMetrics d = getContext().getResources().getDisplayMetrics();
        this.screenWidth = d.widthPixels;
        this.screenHeight = d.heightPixels;

        contentView = LayoutInflater.from(getContext()).inflate(com.mimeno.resource.AppResources.Layout2.mimeno_dialog_clear_game_cache, null);
        setContentView(contentView);

        // initList looks views up in contentView, so it must run after the layout is inflated and
        // set.
        initList();

        setCancelable(true);
        // The back key dismisses the dialog, but touches outside the window do not.
        setCanceledOnTouchOutside(false);

        bindListeners();
    }

    private void initList() {
        ListView listView = (ListView) contentView.findViewById(com.mimeno.resource.AppResources.Id.mimeno_clear_cache_list);
        noMoreCheckBox = (CheckBox) contentView.findViewById(com.mimeno.resource.AppResources.Id.mimeno_clear_cache_nomore_show);
        closeView = contentView.findViewById(com.mimeno.resource.AppResources.Id.mimeno_dialog_close_btn_layout);

        // A null list becomes an empty one, so the adapter has zero rows and the height is just
        // contentView's measured height.
        if (gameList == null) {
            gameList = new ArrayList <GameInfoBean>();
        }
        adapter = new CacheManageAdapter(activityRef.get(), listView, com.mimeno.resource.AppResources.Layout2.mimeno_item_game_cache_manage, gameList);
        listView.setAdapter(adapter);
        CacheManageAdapter.OnCleanClickListener listener = new CacheManageAdapter.OnCleanClickListener() {

            @Override
            public void onCleanClick(View view, final GameInfoBean tag, int position) {
                if (tag == null) {
                    return;
                }
                confirmClear(tag);
            }

        };
        adapter.setListener(listener);

        //计算高度
        int h = 0;
        // Each row view is built and measured to sum the list height, and the last row adds a
        // third of its height as spacing: three 90 px rows give 270 + 30 = 300.
        for (int i = 0; i < adapter.getCount(); i++) {
            View v = adapter.getView(i, null, listView);
            // measure(0, 0) passes UNSPECIFIED for both dimensions, so each row reports its
            // natural size.
            v.measure(0, 0);
            h += v.getMeasuredHeight();
            if (i == adapter.getCount() - 1) {
                h += v.getMeasuredHeight() / 3;
            }
        }

        DensityUtil.measure(contentView);
        int dh = contentView.getMeasuredHeight();
        h += dh;

        DyLog.logDebug("Grant", "ClearGameCacheDialog 0 h>>" + h);
        // The height is capped at two-thirds of the longer screen side: on 1080x1920 the cap is
        // 1280 px.
        int mh = Math.max(screenHeight, screenWidth) * 2 / 3;
        if (h > mh) {
            h = mh;
        }

        DyLog.logDebug("Grant", "ClearGameCacheDialog 1 h>>" + h);

        //计算宽度
        int reqWidth = Math.min(screenHeight, screenWidth) * 630 / 720;
        // The width is 630/720 of the shorter side: on 1080x1920 that gives 945 px.
        getWindow().setLayout(reqWidth, h);
    }

    private void bindListeners() {

        noMoreCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The choice is written to GamePreferences on every toggle, not when the dialog
                // closes.
                GamePreferences.getInstance().put("no_more_show_clear_cache_dialog", isChecked);
            }
        });

        View.OnClickListener closeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        closeView.setOnClickListener(closeListener);
    }

    public void setGameList(List <GameInfoBean> list) {
        this.gameList = list;
    }

    /**
     * Only button code 2 (the yes button in CustomAlertDialog.onClick) clears; cancel just closes
     * the alert.
     */
    private void confirmClear(final GameInfoBean gameInfo) {
        CustomAlertDialog dialog = new CustomAlertDialog(activityRef.get());
        dialog.setCancelText("取消");
        dialog.setYesText("清除");
        dialog.setTitleText("提示");
        // The name sits inside a bold tag because CustomAlertDialog renders content through
        // Html.fromHtml, and the "" + prefix turns a null name into the text "null".
        dialog.setContentText(String.format("您确定清除<b>%s</b>的游戏资源吗?", "" + gameInfo.getGameName()));
        dialog.setButtonClickListener(new CustomAlertDialog.ButtonClickListener() {
            @Override
            public void onDialogButtonClickListener(int which) {
                // 2 表示点击了确认按钮
                if (which == 2) {
                    clearGameCache(gameInfo);
                }
            }
        });
        dialog.show();
    }

    private Activity getActivity() {
        return activityRef.get();
    }

    private void clearGameCache(final GameInfoBean bean) {
        if (bean == null) {
            return;
        }
        ClearCacheCallback callback = new ClearCacheCallback() {
            // Shared by the callbacks: it is assigned in onStart, used in onSuccess and set back
            // to null after the loading box is closed.
            LoadingDialog loadingDialog;

            @Override
            public void onStart() {
                // Each callback runs its work through runOnUiThread, so the views are touched on
                // the main thread whatever thread ClearCacheTask calls from.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog = LoadingDialog.showLoading(getActivity(), getActivity().getString(com.mimeno.resource.AppResources.StringRes2.mimeno_clear_game_run_cache_doing));
                    }
                });
            }

            @Override
            public void onSuccess() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // updateMessage shows the box again if it was hidden, so the success text
                        // is visible before the delayed cleanup.
                        loadingDialog.updateMessage(getActivity().getString(com.mimeno.resource.AppResources.StringRes2.mimeno_clear_game_run_cache));
                        // The one-second delay keeps the success message on screen before the row
                        // disappears.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ListenerRegistry.getInstance().notifyGameInfo(bean);
                                // Removing the last row leaves the adapter empty, which closes the
                                // whole dialog.
                                adapter.remove(bean);
                                if (adapter.isEmpty()) {
                                    ClearGameCacheDialog.this.dismiss();
                                }
                                // dismissLoading closes whichever LoadingDialog was shown most
                                // recently, which here is the one opened in onStart.
                                LoadingDialog.dismissLoading();
                                loadingDialog = null;
                            }
                        }, 1000L);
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
                        ToastUtil.getInstance().showToast(com.mimeno.resource.AppResources.StringRes2.mimeno_clear_game_run_data_notOK);
                    }
                });
            }
        };
        ClearCacheTask task = new ClearCacheTask(getContext(), callback);
        // THREAD_POOL_EXECUTOR lets the task run alongside other AsyncTasks instead of queueing
        // behind them on the serial default.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new GameInfoBean[]{bean});
        // The uninstall is requested as soon as the task is submitted, without waiting for
        // onSuccess or onFailure.
        MimenoLancher.apklUnInstallApp(getContext(), bean.getPackageName());
    }

}
