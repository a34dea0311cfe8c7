/*
 * Shows the payment settings entry for the currency payment password, and its only action opens
 * CurrencyPayVerificationActivity to begin a reset. The title bar gets a fixed title and a back
 * control that finishes the screen. initUI calls methods on commonTitleView, so it depends on
 * findViews having assigned that field first.
 */
package com.mimeno.app.market.activity.center;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.mimeno.resources.AppResources;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.ActivityNavigator;

/**
 * 点币支付设置
 */
public class CurrencyPayResetSetingActivity extends BaseActivity{

    private CommonTitleView commonTitleView;
    private RelativeLayout resetLayout;

    @Override
    protected int getLayoutResId() {
        return AppResources.layout.mimeno_activity_currency_pay_reset_seting;
    }

    @Override
    protected void findViews() {
        commonTitleView = (CommonTitleView) findViewById(AppResources.id.game_currency_pay_reset_seting_title);
        // The same view is kept both in the inherited titleView field and in the typed field used
        // by initUI.
        titleView = commonTitleView;
        resetLayout = (RelativeLayout) findViewById(AppResources.id.rl_reset_currency_pay);

    }

    @Override
    protected void setEvent() {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(v == resetLayout){
                    ActivityNavigator.getInstance().openCurrencyPayVerification(CurrencyPayResetSetingActivity.this);
                }
            }
        };

        // The listener is attached only to the reset row, so its resetLayout branch is the only
        // one that can run.
        resetLayout.setOnClickListener(clickListener);
    }

    @Override
    protected void initUI() {
        commonTitleView.setCenterTitle("支付设置");
        commonTitleView.setTitleReturnVisibility(true);

        // Only onLeftClick does anything; the submit and right-side callbacks are left empty.
        CommonTitleView.TitleClickListener listener = new CommonTitleView.TitleClickListener() {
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
        };
        commonTitleView.setMainClickListener(listener);
    }

    @Override
    protected void fetchArgsFromIntent(Bundle bundle) {

    }

    @Override
    protected void initData() {

    }
}
