package com.mimeno.app.market.task2;

import android.content.Context;
import android.content.Intent;

import com.mimeno.app.market.activity.MainTabActivity;

public class MainTabLauncher {

    /**
     * Brings the main tabs to the front, starting them if they are not running.
     */
    public void launch(Context context) {
        Intent intent = new Intent(context, MainTabActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }
}
