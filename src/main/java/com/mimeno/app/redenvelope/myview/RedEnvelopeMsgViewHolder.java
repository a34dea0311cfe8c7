/*
 * Abstract list holder for red envelope message rows: it finds the row's ViewStub and leaves
 * filling it for the row's view type to each subclass.
 */
package com.mimeno.app.redenvelope.myview;

import android.view.View;
import android.view.ViewStub;

import com.mimeno.app.market.recyclerview.adapter.BaseViewHolder2;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;

/**
 * 标题：消息界面红包RecycleHolder
 */
public abstract class RedEnvelopeMsgViewHolder extends BaseViewHolder2 {
    /**
     * Holds the view type passed in, not an adapter position.
     */
    public int position;

    public RedEnvelopeMsgViewHolder(View itemView, int viewType) {
        super(itemView);
        this.position = viewType;
        ViewStub viewStub = (ViewStub) itemView.findViewById(RedEnvelopeRes.ViewIds.mimeno_red_envelopes_msg_item_viewStub);
        // Runs inside this constructor, so a subclass's own field initialisers have not run yet
        // when bindStub is called.
        bindStub(viewType, viewStub);
    }

    public abstract void bindStub(int viewType, ViewStub viewStub);

}
