/*
 * Hosts MovieHomeFragment below a title bar with back and search actions. fetchArgsFromIntent
 * reads the tab index from the routed parameters. It has to run before initUI, which passes the
 * index to the fragment as "type_title".
 */
package com.mimeno.movie.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.TypeReference;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.common.util.PageRouter;
import com.mimeno.movie.MovieResources;
import com.mimeno.movie.fragment.MovieHomeFragment;

import java.util.Map;

/**
 * 类的用途：电影首页
 */
public class MovieHomeActivity extends BaseActivity {

    private CommonTitleView titleBar;
    private MovieHomeFragment homeFragment;

    /**
     * Tab index passed to the fragment; stays 0 when no parameters arrive.
     */
    private int typeTitle = 0;
    /**
     * Package-private so the generated injector in this package can assign it.
     */
    String paramsJson;

    /**
     * inject fills paramsJson from the route's "arouter_object_key" extra. It holds a JSON map of
     * strings. A missing or non-numeric "typeTitle" opens tab 0.
     */
    @Override
    protected void fetchArgsFromIntent(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        if (paramsJson != null) {
            Map<String,String> params = JsonHelper.getInstance().fromJson(paramsJson,new TypeReference<Map<String,String>>(){});
            // If parsing gives null, typeTitle keeps its value of 0.
            if (params != null) {
                try {
                    typeTitle = Integer.parseInt(params.get("typeTitle"));
                } catch (NumberFormatException e) {
                    typeTitle = 0;
                }
            }
        }
    }
    @Override
    protected int getLayoutResId() {
        return MovieResources.layout.mimeno_movie_activity_movie_home;
    }

    @Override
    protected void findViews() {
        titleView = titleBar = (CommonTitleView)findViewById(MovieResources.id.mimeno_movie_home_title);
    }

    @Override
    protected void setEvent() {
        titleBar.setTitleReturnImg(MovieResources.mipmap.mimeno_common_back_black_selector);
        titleBar.setBackgroundColor(getResources().getColor(MovieResources.color.white));
        titleBar.setshowImage(MovieResources.mipmap.mimeno_common_search);
        titleBar.setOtherViewVisibility(true);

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
                // The search action opens unified search with group 3 and an empty keyword.
                PageRouter.openUnitySearchByGroup(MovieHomeActivity.this, 3, "");
            }

            @Override
            public void onSecondRightClick() {

            }
        });
    }

    @Override
    protected void initUI() {
        // The transaction replaces whatever is in the content container with a new home fragment;
        // the arguments carry the tab index under "type_title" and isFragment set to false.
        FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();
        showTitle("冬瓜影视");
        homeFragment = new MovieHomeFragment();
        Bundle extras = new Bundle();
        extras.putInt("type_title",typeTitle);
        extras.putBoolean("isFragment",false);
        homeFragment.setArguments(extras);
        transaction.replace(MovieResources.id.mimeno_game_home_content_layout, homeFragment);
        transaction.commit();
    }

    @Override
    protected void initData() {

    }

    //设置标题栏title
    private void showTitle(String text) {
        // Shows the back and second image views along with the centred title in 222222.
        titleBar.setTitleReturnVisibility(true);
        titleBar.setSecondImgVisibility(true);
        titleBar.setCenterTitle(text);
        titleBar.setCenterTextColor(getResources().getColor(MovieResources.color.mimeno_color_222222));
    }
}
