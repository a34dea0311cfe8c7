/*
 * Hosts a non-cancelable first-inspect dialog fragment in an otherwise bare activity. onCreate
 * sets the layout and then shows the dialog, or reattaches the one already shown. When the
 * dialog's close button fires, the activity finishes and reports the close to ListenerRegistry
 * with a code picked from CommonPrefs.
 */
package com.mimeno.circle.ui.home.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.circle.R;
import com.mimeno.common.util.CommonPrefs;

public class FirstInspectAlertActivityDialog extends FragmentActivity {

    /**
     * Package-private so the injector class in this package can assign it from the launch intent.
     */
    String inspectKey;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mimeno_common_master_dialog_activity);
        initLayout();
        showInspectDialog();
    }

    private void initLayout() {

    }

    private void showInspectDialog() {
        FragmentManager fm = getSupportFragmentManager();
        // A turned phone recreates this activity, which restores the shown dialog without its
        // listener: that one gets the listener again and no second dialog is shown.
        FirstInspectDialogFragment shown = (FirstInspectDialogFragment) fm.findFragmentByTag("fragment_first_inspect_dialog");
        FirstInspectDialogFragment dialog = shown != null ? shown : new FirstInspectDialogFragment();
        dialog.setCloseListener(new FirstInspectDialogFragment.CloseListener() {
            @Override
            public void onClose() {
                finish();
                // The code is 0 when the preference flag reports a comment, forward or publish,
                // and 1 otherwise.
                if(CommonPrefs.getInstance().isCommentOrForwardOrPublish()) {
                    ListenerRegistry.getInstance().notifyWindowClose(0);
                } else {
                    ListenerRegistry.getInstance().notifyWindowClose(1);
                }
            }
        });
        // With cancel disabled, back presses and outside taps leave the dialog open, so the close
        // button is the way to reach onClose.
        dialog.setCancelable(false);
        if (shown == null) {
            dialog.show(fm, "fragment_first_inspect_dialog");
        }
    }
}
