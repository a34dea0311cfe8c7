/*
 * Screen that hosts one BeautyHomeFragment below a white title bar whose back button closes it.
 * fetchArgsFromIntent reads the starting tab index from the router's JSON argument. findViews and
 * setEvent prepare the title bar. initUI then creates the fragment and hands it that index as
 * "type_title". The index takes effect only if fetchArgsFromIntent has run before initUI;
 * otherwise the fragment gets 0.
 */
package com.mimeno.beauty.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.TypeReference;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.beauty.ResourceIds;
import com.mimeno.beauty.fragment.BeautyHomeFragment;

import java.util.Map;

public class BeautyHomeActivity extends BaseActivity {

    private CommonTitleView titleBar;
    private BeautyHomeFragment homeFragment;
    /**
     * Index handed to the fragment as "type_title". It stays 0 unless the router's JSON supplies a
     * value that parses as an int.
     */
    private int typeTitle = 0;

    // Filled by the generated ARouter autowired injector.
    String argsJson;

    @Override
    protected void fetchArgsFromIntent(Bundle data) {
        // Runs the generated injector, which fills argsJson from the intent. Without this call
        // argsJson stays null and typeTitle keeps its default.
        ARouter.getInstance().inject(this);
        if (argsJson != null) {
            // Parses the JSON into a string map, e.g. {"typeTitle":"2"} sets typeTitle to 2. A
            // null map from the helper leaves typeTitle at 0.
            Map<String, String> args = JsonHelper.getInstance().fromJson(argsJson,
                    new TypeReference<Map<String, String>>(){});
            if (args != null) {
                // A missing or non-numeric "typeTitle" opens tab 0.
                try {
                    typeTitle = Integer.parseInt(args.get("typeTitle"));
                } catch (NumberFormatException e) {
                    typeTitle = 0;
                }
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return ResourceIds.Layout2.mimeno_beauty_activity_movie_home;
    }

    @Override
    protected void findViews() {
        // Stores the title bar both in the base class's titleView and in the local field, so base
        // code and this class work on the same view.
        titleView = titleBar = findViewById(ResourceIds.Id.mimeno_movie_home_title);
    }

    @Override
    protected void setEvent() {
        titleBar.setTitleReturnImg(ResourceIds.Drawable2.mimeno_common_back_black_selector);
        titleBar.setBackgroundColor(getResources().getColor(ResourceIds.ColorIds.white));
        titleBar.setOtherViewVisibility(true);
        // Only the left (back) action does anything. Submit and both right-side clicks are
        // ignored.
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
    protected void initData() {

    }

    @Override
    protected void initUI() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction mfragmentTransaction = fragmentManager.beginTransaction();
        applyTitle("交友");
        homeFragment = new BeautyHomeFragment();
        Bundle bundle = new Bundle();
        // The fragment receives its starting tab under "type_title" and "isFragment" as false.
        bundle.putInt("type_title",typeTitle);
        bundle.putBoolean("isFragment",false);
        homeFragment.setArguments(bundle);
        // Replaces whatever sits in the content container with this new fragment instance.
        mfragmentTransaction.replace(ResourceIds.Id.mimeno_game_home_content_layout, homeFragment);
        mfragmentTransaction.commit();
    }

    /**
     * Shows the back and second icons and sets a centred title in the mimeno_color_222222 colour.
     * initUI calls it before adding the fragment.
     */
    private void applyTitle(String titleText) {
        titleBar.setTitleReturnVisibility(true);
        titleBar.setSecondImgVisibility(true);
        titleBar.setCenterTitle(titleText);
        titleBar.setCenterTextColor(getResources().getColor(ResourceIds.ColorIds.mimeno_color_222222));
    }
}
