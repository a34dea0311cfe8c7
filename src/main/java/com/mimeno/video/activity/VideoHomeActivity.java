/*
 * Hosts the small-video home screen: a title bar with back and search actions over one
 * SmallVideoHomeFragment. The BaseActivity hooks overridden here do the setup: fetchArgsFromIntent
 * works out the starting tab, findViews and setEvent prepare the title bar, and initUI adds the
 * fragment. initUI reads tabIndex, so fetchArgsFromIntent must run before it. Activity results are
 * passed on to the fragment.
 */
package com.mimeno.video.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.TypeReference;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.common.util.PageRouter;
import com.mimeno.resource.app.R;
import com.mimeno.video.fragment.SmallVideoHomeFragment;

import java.util.Map;

public class VideoHomeActivity extends BaseActivity {

    private CommonTitleView titleBar;
    private SmallVideoHomeFragment homeFragment;
    /**
     * The tab the fragment opens on. It stays 0 when there are no routed arguments or when they
     * hold no usable tabIndex.
     */
    private int tabIndex = 0;
    /**
     * Package-private so the ARouter injector class in the same package can assign it. It holds a
     * JSON string of routing parameters, or null.
     */
    String tabArgs;

    @Override
    protected void fetchArgsFromIntent(Bundle savedInstanceState) {
        // Injection fills tabArgs from the intent, so this call must come before tabArgs is read.
        ARouter.getInstance().inject(this);
        if (tabArgs != null) {
            // Expects a JSON object of string values. For example, {"tabIndex":"2"} gives tab 2. A
            // missing key passes null to parseInt, and a non-numeric value also throws
            // NumberFormatException, so both fall back to 0.
            Map<String, String> urlParamsMap = JsonHelper.getInstance().fromJson(tabArgs,new TypeReference<Map<String, String>>(){});
            if (urlParamsMap!=null) {
                try {
                    tabIndex = Integer.parseInt(urlParamsMap.get("tabIndex"));
                } catch (NumberFormatException e) {
                    tabIndex = 0;
                }
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.mimeno_movie_activity_movie_home;
    }

    @Override
    protected void findViews() {
        titleBar = (CommonTitleView) findViewById(R.id.mimeno_movie_home_title);
        // The same view is also stored in the inherited titleView field.
        titleView = titleBar;
    }

    @Override
    protected void setEvent() {
        titleBar.setTitleReturnImg(R.drawable.mimeno_common_back_black_selector);
        titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        titleBar.setshowImage(R.drawable.mimeno_common_search);
        titleBar.setOtherViewVisibility(true);
        titleBar.setMainClickListener(new CommonTitleView.TitleClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
                // The search icon opens PageRouter page type 4 with an empty argument.
                PageRouter.openPageWithType(VideoHomeActivity.this,4,"");
            }

            @Override
            public void OnSubmitClick() {

            }

            @Override
            public void onSecondRightClick() {
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initUI() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        initTitleBar("小视频");

        // The fragment gets the chosen tab under "tab_index" and is told through "isFragment"
        // false that it is hosted directly by this activity screen.
        homeFragment = new SmallVideoHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tab_index", tabIndex);
        bundle.putBoolean("isFragment", false);
        homeFragment.setArguments(bundle);
        transaction.replace(R.id.mimeno_game_home_content_layout, homeFragment);
        transaction.commit();
    }

    private void initTitleBar(String title) {
        titleBar.setTitleReturnVisibility(true);
        titleBar.setSecondImgVisibility(true);
        titleBar.setCenterTitle(title);
        titleBar.setCenterTextColor(getResources().getColor(R.color.mimeno_color_222222));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are handed to homeFragment only after initUI has created it.
        if (homeFragment != null) {
            homeFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
