/*
 * Finishes an Activity when it receives the ActivityFinish action.
 */
package com.mimeno.app.market.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ActivityFinishBroadcastReceiver extends BroadcastReceiver {

    private Activity activity;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equalsIgnoreCase("com.mimeno.app.market.receiver.ActivityFinish")) {
            // The activity is taken from the receiving context only when that context is an
            // Activity. It is cleared after finish so the receiver does not keep the reference.
            if (activity == null && context instanceof Activity) {
                activity = (Activity) context;
            }
            if (activity != null){
                activity.finish();
                activity = null;
            }
        }
    }
}
