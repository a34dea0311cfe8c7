/*
 * A moments row for view type 3 that hands its body to a VideoViewHolder. initStubContent builds
 * the body holder, sets its compact mode and inflates it into the stub. onBindContent then
 * forwards each item and position to it.
 */
package com.mimeno.circle.ui.home.viewholder.moments;

import android.view.View;
import android.view.ViewStub;

import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.circle.ui.home.presenter.CircleHomePresenter;
import com.mimeno.circle.ui.home.viewholder.MomentsViewHolder;
import com.mimeno.circle.ui.home.viewholder.body.VideoViewHolder;

public class Type3StubHolder extends MomentsViewHolder {
    private VideoViewHolder innerHolder;

    public Type3StubHolder(View itemView, CircleHomePresenter presenter) {
        super(itemView, 3, presenter);
    }

    @Override
    public void initStubContent(int viewType, ViewStub stub) {
        innerHolder = new VideoViewHolder(this);
        // Compact mode is read from this holder once, before inflation; a later change in
        // isCompact() does not reach the body holder.
        innerHolder.setCompact(isCompact());
        innerHolder.inflateBody(viewType, stub);
    }

    @Override
    protected void onBindContent(CircleTabItem item, int position) {
        // Without a body holder the bind is skipped.
        if (null == innerHolder) return;
        innerHolder.bind(item, position);
    }
}
