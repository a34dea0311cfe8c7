package com.mimeno.app.market.recyclerview.adapter;

import android.app.Activity;

/**
 * A BaseRecyclerAdapter built on an activity.
 */
public class BaseActivityAdapter extends BaseRecyclerAdapter<Object> {

    public BaseActivityAdapter(Activity activity) {
        super(activity);
    }
}
