/*
 * Static explanation screen whose text lives in its layout. setEvent titles the bar and wires only
 * the back button, which finishes the activity; the other title callbacks, initUI and initData do
 * nothing.
 */
package com.mimeno.app.market.activity;

import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.res.AppResources;

public class WithdrawExplainActivity extends BaseActivity {
    private CommonTitleView titleBar;

    @Override
    protected int getLayoutResId() {
        return AppResources.layout.mimeno_activity_withdraw_explain;
    }

    @Override
    protected void findViews() {
        // The same view is stored in the base class's titleView and in titleBar, so both classes
        // hold the one title bar.
        this.titleView = this.titleBar = (CommonTitleView) this.findView(AppResources.id.mimeno_withdraw_explain_title);
    }

    @Override
    protected void setEvent() {
        titleBar.setCenterTitle("提现说明");
        titleBar.setTitleReturnVisibility(true);
        titleBar.setMainClickListener(new CommonTitleView.TitleClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void OnSubmitClick() {
            }

            @Override
            public void onRightClick() {
            }

            @Override
            public void onSecondRightClick() {

            }
        });
    }

    @Override
    protected void initUI() {

    }

    @Override
    protected void initData() {

    }
}
