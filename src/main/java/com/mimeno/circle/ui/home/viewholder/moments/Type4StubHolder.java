/*
 * A moments row for view type 4 that hands its body to a TranspondViewHolder. initStubContent
 * builds that body holder and inflates it into the stub. onBindContent then forwards each item and
 * position to it.
 */
package com.mimeno.circle.ui.home.viewholder.moments;

import android.view.View;
import android.view.ViewStub;

import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.circle.ui.home.presenter.CircleHomePresenter;
import com.mimeno.circle.ui.home.viewholder.MomentsViewHolder;
import com.mimeno.circle.ui.home.viewholder.body.TranspondViewHolder;

public class Type4StubHolder extends MomentsViewHolder {
    private TranspondViewHolder innerHolder;

    public Type4StubHolder(View itemView, CircleHomePresenter presenter) {
        super(itemView, 4, presenter);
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
