/*
 * Hosts one of two discovery pages selected by an int intent extra: the hot activities list or the
 * gift centre. initUI picks the fragment and title from discoveryType, and the title bar's back
 * button closes the page.
 */
package com.mimeno.app.market.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.mimeno.res.AppResources;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.fragment.benefits.GiftsCenterFragment;
import com.mimeno.app.market.fragment.benefits.HotActFragment;
import com.mimeno.app.market.myview.CommonTitleView;

public class DiscoveryCenterActivity extends BaseActivity{
    private CommonTitleView titleBar;
    private int discoveryType;
    @Override
    protected int getLayoutResId() {
        return AppResources.layout.mimeno_activity_discovery_center;
    }

    @Override
    protected void fetchArgsFromIntent(Bundle bundle) {
        if(getIntent()!=null){
            // Defaults to 2, so an intent without the extra opens the activities page.
            discoveryType = getIntent().getIntExtra("discoveryType", 2);
        }
    }

    @Override
    protected void findViews() {
        titleView = titleBar = (CommonTitleView) findViewById(AppResources.id.discovery_center_title);
    }

    @Override
    protected void setEvent() {
        titleBar.setMainClickListener(new CommonTitleView.TitleClickListener() {
            @Override
            public void onLeftClick() {
                DiscoveryCenterActivity.this.finish();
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
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // 2 loads HotActFragment and 3 loads GiftsCenterFragment with argument 1; any other value
        // commits nothing and leaves the content area and centre title unset.
        if(discoveryType == 2){
            setTitle("活动中心");
            transaction.replace(AppResources.id.discovery_center_content_layout, HotActFragment.newInstance());
            transaction.commit();
        }else if(discoveryType == 3){
            setTitle("礼包中心");
            transaction.replace(AppResources.id.discovery_center_content_layout, GiftsCenterFragment.newInstance(1));
            transaction.commit();
        }
    }

    /**
     * A private overload of Activity.setTitle: calls with a String argument resolve here, showing
     * the back button and setting the title bar's centre text.
     */
    private void setTitle(String title){
        titleBar.setTitleReturnVisibility(true);
        titleBar.setCenterTitle(title);
    }
    @Override
    protected void initData() {
    }
}
