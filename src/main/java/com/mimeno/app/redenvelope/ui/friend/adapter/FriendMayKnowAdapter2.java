/*
 * Binds "may know" friend rows in a list-view adapter: convert passes each item and its position
 * to bindItem, which leaves the inflated row unchanged, and the constructor keeps the activity in
 * a field.
 */
package com.mimeno.app.redenvelope.ui.friend.adapter;

import android.app.Activity;
import android.widget.AbsListView;

import com.mimeno.app.market.adapter.base.CommonAdapter;
import com.mimeno.app.market.adapter.base.CommonViewHolder;
import com.mimeno.app.redenvelope.entity.friend.FriendMayKnowDataSC;

public class FriendMayKnowAdapter2 extends CommonAdapter<FriendMayKnowDataSC> {
    private Activity activity;
    public FriendMayKnowAdapter2(Activity context, AbsListView listView, int layoutId) {
        super(context, listView, layoutId);
        this.activity = context;
    }

    @Override
    protected void convert(CommonViewHolder holder, FriendMayKnowDataSC item, int position) {
        bindItem(holder, item,position);
    }


    /**
     * Empty hook, so the row shows only what its layout holds; a subclass may override it to fill
     * the row.
     */
    protected void bindItem(CommonViewHolder holder, FriendMayKnowDataSC item,int position) {
    }
}
