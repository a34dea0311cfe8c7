/*
 * Displays a help screen from mimeno_activity_help with a title bar whose back action closes the
 * activity; it loads no data and registers no other events.
 */
package com.mimeno.app.market.activity.center;

import com.mimeno.res.AppResources;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;

public class HelpActivity extends BaseActivity {

    private CommonTitleView helpTitle;

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutResId() {
        return AppResources.layout.mimeno_activity_help;
    }

    @Override
    protected void findViews() {
        // The title is looked up by this id in mimeno_activity_help. initUI dereferences it, so
        // the layout must contain a view with this id.
        titleView = helpTitle = (CommonTitleView) findViewById(AppResources.id.game_currency_pay_verification_title);
    }

    @Override
    protected void initUI() {
        // The left title click finishes the activity; the right, submit and second-right clicks do
        // nothing.
        helpTitle.setCenterTitle("客服帮助");
        helpTitle.setTitleReturnVisibility(true);
        CommonTitleView.TitleClickListener clickListener = new CommonTitleView.TitleClickListener() {

            @Override
            public void onRightClick() {
            }

            @Override
            public void onLeftClick() {
                HelpActivity.this.finish();
            }

            @Override
            public void OnSubmitClick() {

            }

            @Override
            public void onSecondRightClick() {

            }

        };
        helpTitle.setMainClickListener(clickListener);
    }

    @Override
    protected void setEvent() {

    }
}
