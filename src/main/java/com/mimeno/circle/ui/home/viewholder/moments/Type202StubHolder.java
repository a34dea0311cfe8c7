/*
 * A moments row for view type 202 that hands its body to a ShareBodyHolder. initStubContent builds
 * that body holder and inflates it into the stub. onBindContent then forwards each item and
 * position to it.
 */
package com.mimeno.circle.ui.home.viewholder.moments;

import android.view.View;
import android.view.ViewStub;

import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.circle.ui.home.presenter.CircleHomePresenter;
import com.mimeno.circle.ui.home.viewholder.MomentsViewHolder;
import com.mimeno.circle.ui.home.viewholder.body.ShareBodyHolder;

public class Type202StubHolder extends MomentsViewHolder {
    private ShareBodyHolder innerHolder;

    public Type202StubHolder(View itemView, CircleHomePresenter presenter) {
        super(itemView, 202, presenter);
    }

    @Override
    protected void initStubContent(int viewType, ViewStub stub) {
        innerHolder = new ShareBodyHolder(this);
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
