/*
 * A moments row for view type 2 that hands its body to an ImageBodyHolder. initStubContent builds
 * and inflates that body holder. onBindContent resets its scale and forwards each item and
 * position to it.
 */
package com.mimeno.circle.ui.home.viewholder.moments;

import android.view.View;
import android.view.ViewStub;

import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.circle.ui.home.presenter.CircleHomePresenter;
import com.mimeno.circle.ui.home.viewholder.MomentsViewHolder;
import com.mimeno.circle.ui.home.viewholder.body.ImageBodyHolder;

public class TypeTwoStubHolder extends MomentsViewHolder {
    private ImageBodyHolder innerHolder;

    public TypeTwoStubHolder(View itemView, CircleHomePresenter presenter) {
        super(itemView, 2, presenter);
    }

    @Override
    public void initStubContent(int viewType, ViewStub stub) {
        innerHolder = new ImageBodyHolder(this);
        innerHolder.inflateBody(viewType, stub);
    }

    @Override
    protected void onBindContent(CircleTabItem item, int position) {
        if (null == innerHolder) return;
        // The scale is set to 1.0 on every bind, before bind, so each bind starts from 1.0
        // whatever the body holder held before.
        innerHolder.setScale(1.0f);
        innerHolder.bind(item, position);
    }
}
