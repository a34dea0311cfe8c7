/*
 * Maps the integer states of an UpdateChecker onto UI. A non-cancelable loading dialog is shown
 * while the check runs. When the check ends, the dialog is dismissed and, for some states, a toast
 * or tip follows. Progress events are ignored.
 */
package com.mimeno.app.market.listener;

import android.app.Activity;
import android.content.Context;

import com.mimeno.resource.AppResources;
import com.mimeno.app.market.util.AppUtils;
import com.mimeno.app.market.util.LoadingDialogManager;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.app.market.util.UpdateChecker;

public class UpdateCheckListener implements UpdateChecker.UpdateListener {

    /**
     * Used as the host for the dialog and for string lookups, so it must still be alive when
     * states arrive.
     */
    private Activity activity;

    public UpdateCheckListener(Activity activity){
        this.activity = activity;
    }

    @Override
    public void onProgress(long total, long progress) {
    }

    @Override
    public void onState(int state) {
        switch (state){
            // Only state -1 opens the dialog; every other listed state dismisses it before any
            // message.
            case -1:
                LoadingDialogManager.getInstance().show(activity,
                        activity.getString(AppResources.StringRes2.mimeno_version_update_check_doing),
                        false, false);
                break;
            case 1:
            case 9:
                LoadingDialogManager.getInstance().dismiss();
                break;
            case 0:
                LoadingDialogManager.getInstance().dismiss();
                ToastUtil.getInstance().showToast("已是最新版本 "
                        + AppUtils.getVersionName((Context) activity));
                break;
            // States 2, 4, 5 and 6 all end with the same try-later tip.
            case 2:
            case 4:
            case 5:
            case 6:
                LoadingDialogManager.getInstance().dismiss();
                ToastUtil.getInstance().showTip(AppResources.StringRes2.mimeno_version_update_check_next_time);
                break;
            case 3:
                LoadingDialogManager.getInstance().dismiss();
                ToastUtil.getInstance().showTip(AppResources.StringRes2.mimeno_game_str_no_network);
                break;
            // An unlisted state leaves any dialog that is showing in place.
            default:
                break;
        }
    }
}
