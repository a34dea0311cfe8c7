/*
 * Plain stand-in for the apprentice's live player page of remote demonstration, which plays the
 * master's screen from "pullUrl" through Tencent's live SDK (a renderer of the downloaded live
 * component, not rebuilt here; the first commit lacks the class): it plays nothing, and shows the
 * page's float window for the master ("masterUserId", ApprenticeFloatManager), whose end button
 * closes the page.
 */
package com.mimeno.im.ui.remotedemonstrate.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.mimeno.im.ui.remotedemonstrate.view.ApprenticeFloatManager;

public class DemonstrateLivePlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
        ApprenticeFloatManager.getInstance().show(this, getIntent().getStringExtra("masterUserId"),
                new ApprenticeFloatManager.FloatCallback() {
                    @Override
                    public void onExpandChanged(boolean expand) {
                    }

                    @Override
                    public void onClose() {
                        finish();
                    }
                });
    }
}
