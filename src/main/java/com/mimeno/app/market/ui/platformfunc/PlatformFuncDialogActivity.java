/*
 * Hosts a non-cancelable PlatformFuncDialogFragmentV2 and finishes when the dialog is dismissed.
 * onCreate injects jsonParams through ARouter. It then either reattaches the dismiss listener to a
 * dialog restored under the tag "fragment_platform_func", or builds a new dialog from the JSON's
 * "clz_simple_name" entry. While the activity is resumed, a ReceiverUtil callback also finishes
 * it, and page start and end statistics are reported.
 */
package com.mimeno.app.market.ui.platformfunc;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.TypeReference;
import com.mimeno.resource.AppResources;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.common.receiver.ReceiverUtil;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.Map;

public class PlatformFuncDialogActivity extends FragmentActivity {

    String jsonParams;

    private void showPlatformFuncDialog() {
        // With no params, or a null parsed map, the method returns without showing a dialog.
        if (jsonParams == null) {
            return;
        }
        Map<String, String> paramsMap = JsonHelper.getInstance().fromJson(jsonParams, new TypeReference<Map<String, String>>() {
        });
        if (paramsMap == null) {
            return;
        }

        FragmentManager manager = getSupportFragmentManager();
        PlatformFuncDialogFragmentV2 dialogFragment = PlatformFuncDialogFragmentV2.newInstance(paramsMap.get("clz_simple_name"));
        // Non-cancelable, so back and outside taps do not dismiss the dialog. Only the fragment's
        // own dismissal reaches the listener that finishes this activity.
        dialogFragment.setCancelable(false);
        dialogFragment.setDismissListener(new PlatformFuncDialogFragmentV2.DismissListener() {
            @Override
            public void onDialogDismissed() {
                finish();
            }
        });
        dialogFragment.show(manager, "fragment_platform_func");

        // The show event is recorded only when a new dialog is actually shown.
        StatisticsManager.get().onDyEvent(this, "FloatBall_ShowPlatformFunc");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before showPlatformFuncDialog, which reads the injected jsonParams.
        ARouter.getInstance().inject(this);

        setContentView(AppResources.Layout2.mimeno_game_activity_platform_func_dialog);

        // A fragment under this tag means the activity was recreated with the dialog already
        // restored. Its listener is set again so dismissal still finishes this instance, and no
        // second dialog is created.
        Fragment restored = getSupportFragmentManager().findFragmentByTag("fragment_platform_func");
        if (restored instanceof PlatformFuncDialogFragmentV2) {
            ((PlatformFuncDialogFragmentV2) restored).setDismissListener(new PlatformFuncDialogFragmentV2.DismissListener() {
                @Override
                public void onDialogDismissed() {
                    finish();
                }
            });
        } else {
            showPlatformFuncDialog();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered in onResume and unregistered in onPause, so the callback can finish the
        // activity only while it is in the foreground.
        ReceiverUtil.register(this, new ReceiverUtil.Callback() {
            @Override
            public void onReceive() {
                finish();
            }
        });
        StatisticsManager.get().onPageStart(this, "", getClass().getName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        ReceiverUtil.unregister(this);
        StatisticsManager.get().onPageEnd(this, getClass().getName());
    }
}
