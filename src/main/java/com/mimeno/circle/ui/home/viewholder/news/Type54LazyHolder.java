/*
 * A news row for view type 54 that hands its body to a TranspondViewHolder. initStubContent builds
 * that body holder and inflates it into the stub. onBindContent then forwards each item and
 * position to it.
 */
package com.mimeno.circle.ui.home.viewholder.news;

import android.view.View;
import android.view.ViewStub;

import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.circle.ui.home.presenter.CircleHomePresenter;
import com.mimeno.circle.ui.home.viewholder.NewsViewHolder;
import com.mimeno.circle.ui.home.viewholder.body.TranspondViewHolder;

public class Type54LazyHolder extends NewsViewHolder {
    private TranspondViewHolder innerHolder;

    public Type54LazyHolder(View itemView, CircleHomePresenter presenter) {
        super(itemView, 54, presenter);
    }

    @Override
    public void initStubContent(int viewType, ViewStub stub) {
        innerHolder = new TranspondViewHolder(this);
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
