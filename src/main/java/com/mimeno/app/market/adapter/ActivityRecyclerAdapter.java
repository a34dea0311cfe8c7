/*
 * Adapter that adds nothing to BaseActivityAdapter and only passes the activity to its
 * constructor.
 */
package com.mimeno.app.market.adapter;

import android.app.Activity;

import com.mimeno.app.market.recyclerview.adapter.BaseActivityAdapter;

public class ActivityRecyclerAdapter extends BaseActivityAdapter {

    public ActivityRecyclerAdapter(Activity c) {
        super(c);
    }
}
