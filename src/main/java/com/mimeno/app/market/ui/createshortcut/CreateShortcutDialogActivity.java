/*
 * Hosts the dialog that guides the user through creating a home-screen shortcut, and lives only as
 * long as that dialog does. onCreate shows CreateShortcutDialogFragment when running under the
 * package it checks, and otherwise finishes at once. The fragment's dismiss callback finishes the
 * activity. onResume and onPause report page start and end to StatisticsManager.
 */
package com.mimeno.app.market.ui.createshortcut;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.mimeno.res.AppResources;
import com.mimeno.statistics.api.StatisticsManager;

/**
 * 创建快捷方式引导
 */
public class CreateShortcutDialogActivity extends FragmentActivity {

    private void showCreateShortcutDialog() {
        FragmentManager fm = getSupportFragmentManager();
        CreateShortcutDialogFragment fragment = CreateShortcutDialogFragment.newInstance();
        // Back presses and outside taps cannot close the dialog, so it only ends through its own
        // buttons or callbacks.
        fragment.setCancelable(false);
        // The fragment's onDismiss calls this listener on every kind of dismissal, so the activity
        // never outlives the dialog.
        fragment.setDismissListener(new CreateShortcutDialogFragment.ShortcutDismissListener() {
            @Override
            public void onFinish() {
                finish();
            }
        });
        fragment.show(fm, "fragment_create_shortcut");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.Layout2.mimeno_game_activity_create_shortcut_dialog);
        String packageName = getPackageName();
        // The comparison ignores case. In any other package nothing is shown and the activity
        // closes right away.
        if ("com.mimeno.app.market".equalsIgnoreCase(packageName)) {
            showCreateShortcutDialog();
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatisticsManager.get().onPageStart(this, "", this.getClass().getName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisticsManager.get().onPageEnd(this, this.getClass().getName());
    }
}
