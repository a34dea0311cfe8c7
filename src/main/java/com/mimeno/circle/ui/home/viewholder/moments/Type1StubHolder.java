/*
 * A moments row for view type 1 that hands its body to a UrlViewHolder. initStubContent builds
 * that body holder and inflates it into the given stub. onBindContent then forwards each item and
 * position to it.
 */
package com.mimeno.circle.ui.home.viewholder.moments;

import android.view.View;
import android.view.ViewStub;

import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.circle.ui.home.presenter.CircleHomePresenter;
import com.mimeno.circle.ui.home.viewholder.MomentsViewHolder;
import com.mimeno.circle.ui.home.viewholder.body.UrlViewHolder;

public class Type1StubHolder extends MomentsViewHolder {
    private UrlViewHolder innerHolder;

    public Type1StubHolder(View itemView, CircleHomePresenter presenter) {
        super(itemView, 1, presenter);
    }

    @Override
    public void initStubContent(int viewType, ViewStub stub) {
        innerHolder = new UrlViewHolder(this);
        innerHolder.inflateBody(viewType, stub);
    }

    @Override
    protected void onBindContent(CircleTabItem item, int position) {
        // innerHolder stays null until initStubContent has run, so a bind before then draws no
        // body instead of failing.
        if (null == innerHolder) return;
        innerHolder.bind(item, position);
    }
}
