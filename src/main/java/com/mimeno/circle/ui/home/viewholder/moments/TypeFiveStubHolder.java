/*
 * A moments row for view type 5 that hands its body to a LiveBodyHolder. initStubContent builds
 * and inflates that body holder. onBindContent forwards each item and position to it, and item
 * view clicks are forwarded to it too.
 */
package com.mimeno.circle.ui.home.viewholder.moments;

import android.view.View;
import android.view.ViewStub;

import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.circle.ui.home.presenter.CircleHomePresenter;
import com.mimeno.circle.ui.home.viewholder.MomentsViewHolder;
import com.mimeno.circle.ui.home.viewholder.body.LiveBodyHolder;

public class TypeFiveStubHolder extends MomentsViewHolder {
    private LiveBodyHolder innerHolder;

    public TypeFiveStubHolder(View itemView, CircleHomePresenter presenter) {
        super(itemView, 5, presenter);
    }

    @Override
    public void initStubContent(int viewType, ViewStub stub) {
        innerHolder = new LiveBodyHolder(this);
        innerHolder.inflateBody(viewType, stub);
    }

    @Override
    protected void onBindContent(CircleTabItem item, int position) {
        // innerHolder stays null until initStubContent has run, so an earlier bind draws no body.
        if (null == innerHolder) return;
        innerHolder.bind(item, position);
    }

    @Override
    public void onItemViewClick(Object object) {
        // The clicked object is passed to the body holder's bindObject; before the body exists,
        // the click is ignored.
        if (null == innerHolder) return;
        innerHolder.bindObject(object);
    }
}
