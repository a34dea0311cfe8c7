/*
 * A moments row for view type 58 that hands its body to a VideoViewHolder. initStubContent builds
 * and inflates the body holder. onBindContent forces compact mode and forwards each item and
 * position to it.
 */
package com.mimeno.circle.ui.home.viewholder.moments;

import android.view.View;
import android.view.ViewStub;

import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.circle.ui.home.presenter.CircleHomePresenter;
import com.mimeno.circle.ui.home.viewholder.MomentsViewHolder;
import com.mimeno.circle.ui.home.viewholder.body.VideoViewHolder;

public class Type58StubHolder extends MomentsViewHolder {

    private VideoViewHolder innerHolder;

    public Type58StubHolder(View itemView, CircleHomePresenter presenter) {
        super(itemView, 58, presenter);
    }

    @Override
    protected void initStubContent(int viewType, ViewStub stub) {
        innerHolder = new VideoViewHolder(this);
        innerHolder.inflateBody(viewType, stub);
    }

    @Override
    protected void onBindContent(CircleTabItem item, int position) {
        // Without a body holder the bind is skipped.
        if (innerHolder == null) return;
        // Compact is set to true on every bind, just before bind, instead of being copied from
        // isCompact() as the type 3 row does.
        innerHolder.setCompact(true);
        innerHolder.bind(item, position);
    }
}
