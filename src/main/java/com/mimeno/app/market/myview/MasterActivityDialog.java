/*
 * Hosts the invite-code dialog fragment in a bare activity and finishes the activity once the
 * dialog is dismissed, so the dialog acts as a standalone screen.
 */
package com.mimeno.app.market.myview;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.mimeno.common.res.ResourceIds;

/**
 * <p>Description: 显示提示输入高手邀请码的界面</p>
 */

public class MasterActivityDialog extends FragmentActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.Layout2.mimeno_common_master_dialog_activity);
        showMasterDialog();
    }

    private void showMasterDialog() {
        FragmentManager fm = getSupportFragmentManager();
        // A fragment that the manager restored under the same tag is reused, so only one dialog
        // exists. The callback is set again because it is a plain field that a recreated fragment
        // does not keep, and show runs only for a new instance.
        MasterFragment restored = (MasterFragment) fm.findFragmentByTag("fragment_master_dialog");
        MasterFragment masterFragment = restored != null ? restored : new MasterFragment();
        masterFragment.setCancelable(false);//不可点击一键取消
        masterFragment.setDismissCallback(new MasterFragment.DismissCallback() {
            @Override
            public void onDismissed() {
                finish();
            }
        });
        if (restored == null) {
            masterFragment.show(fm, "fragment_master_dialog");
        }
    }
}
