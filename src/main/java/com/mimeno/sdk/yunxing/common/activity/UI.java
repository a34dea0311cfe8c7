package com.mimeno.sdk.yunxing.common.activity;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * Base of the call module's screens: an AppCompat activity that can put a titled toolbar with a
 * back button at the top.
 */
public abstract class UI extends AppCompatActivity {

    /**
     * Makes the Toolbar with this id the action bar, titled config.titleResId (or config.title);
     * its navigation button closes the screen.
     */
    public void setupToolbar(int toolbarId, ActivityConfig config) {
        View view = findViewById(toolbarId);
        if (!(view instanceof Toolbar)) {
            return;
        }
        Toolbar toolbar = (Toolbar) view;
        if (config.titleResId != 0) {
            toolbar.setTitle(config.titleResId);
        } else if (config.title != null) {
            toolbar.setTitle(config.title);
        }
        setSupportActionBar(toolbar);
        if (config.navigateUpIcon != 0) {
            toolbar.setNavigationIcon(config.navigateUpIcon);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
