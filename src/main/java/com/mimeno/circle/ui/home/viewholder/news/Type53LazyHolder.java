/*
 * A news row for view type 53 that hands its body to a VideoViewHolder. initStubContent builds
 * that body holder and inflates it into the stub. onBindContent then forwards each item and
 * position to it.
 */
package com.mimeno.circle.ui.home.viewholder.news;

import android.view.View;
import android.view.ViewStub;

import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.circle.ui.home.presenter.CircleHomePresenter;
import com.mimeno.circle.ui.home.viewholder.NewsViewHolder;
import com.mimeno.circle.ui.home.viewholder.body.VideoViewHolder;

public class Type53LazyHolder extends NewsViewHolder {
    private VideoViewHolder innerHolder;

    public Type53LazyHolder(View itemView, CircleHomePresenter presenter) {
        super(itemView, 53, presenter);
    }

    @Override
    public void initStubContent(int viewType, ViewStub stub) {
        innerHolder = new VideoViewHolder(this);
        innerHolder.inflateBody(viewType, stub);
    }

    @Override
    protected void onBindContent(CircleTabItem item, int position) {
        // innerHolder stays null until initStubContent has run, so an earlier bind draws no body
        // instead of failing.
        if (null == innerHolder) return;
        innerHolder.bind(item, position);
    }
}
