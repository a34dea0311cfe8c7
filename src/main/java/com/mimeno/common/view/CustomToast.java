package com.mimeno.common.view;

import android.app.Activity;
import android.view.Gravity;
import android.widget.Toast;

import com.mimeno.app.market.R;

/**
 * A short hint shown as a toast at a given height of the screen, below the row it is about.
 * Kind 1, the one the feed shows, tells that friends are found through the contacts permission.
 */
public class CustomToast {

    private Toast toast;

    public void show(Activity activity, int kind, int yOffset) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(activity, R.string.mimeno_custom_toast_contacts_hint, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, yOffset);
        toast.show();
    }
}
