package com.mimeno.circle.ui.home.viewholder;

import android.view.ViewStub;

import com.mimeno.app.circle.entity.CircleTabItem;

/**
 * The body of a circle feed card (images, video, link, forward, share, live room), inflated into
 * the card's ViewStub and bound by the CircleContentViewHolder that hosts it.
 */
public abstract class BaseViewHolder2 {

    /** The card that hosts this body. */
    protected final CircleContentViewHolder contentHolder;
    /** The same card, under the name some bodies use. */
    protected final CircleContentViewHolder holder;

    public BaseViewHolder2(CircleContentViewHolder holder) {
        this.contentHolder = holder;
        this.holder = holder;
    }

    /** Inflates the body's layout into the stub. */
    public abstract void inflateBody(int bodyType, ViewStub viewStub);

    public abstract void bind(CircleTabItem item, int position);

    /** The search keyword to highlight; bodies without text ignore it. */
    public void setKeyword(String keyword) {
    }

    /** Whether the card is shown in its compact form. */
    public void setCompact(boolean compact) {
    }
}
