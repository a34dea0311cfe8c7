/*
 * Opens the novel home screen by placing a NovelHomeFragment in the content container,
 * preselecting a tab chosen by the caller. fetchArgsFromIntent lets ARouter fill paramsJson from
 * the intent, then reads the "typeTitle" entry of that JSON object into indexTab. initUI passes
 * indexTab to the fragment, so the arguments must be fetched before initUI runs. The title bar's
 * back button closes the screen, and its other buttons only log.
 */
package com.mimeno.novel.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.TypeReference;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.novel.NovelResources;
import com.mimeno.novel.fragment.NovelHomeFragment;

import java.util.Map;

public class NovelHomeActivity extends BaseActivity {

    private CommonTitleView titleBar;
    private NovelHomeFragment homeFragment;
    /**
     * Raw JSON object text written by ARouter injection; it stays null when the intent carries no
     * such extra. It is package-private so the injector in the same package can assign it.
     */
    String paramsJson;
    /**
     * Default tab index, kept whenever the parameters are absent or "typeTitle" is not a valid
     * integer.
     */
    private int indexTab = 0;

    @Override
    protected void fetchArgsFromIntent(Bundle arg) {
        ARouter.getInstance().inject(this);
        if (paramsJson != null) {
            // Expects a flat string-to-string JSON object; for example {"typeTitle":"2"} gives
            // indexTab 2.
            Map<String, String> params = JsonHelper.getInstance().fromJson(paramsJson, new TypeReference<Map<String, String>>(){});
            if (params != null) {
                try {
                    // A missing key makes params.get return null, and Integer.parseInt(null)
                    // throws NumberFormatException, so that case also falls back to 0.
                    indexTab = Integer.parseInt(params.get("typeTitle"));
                } catch (NumberFormatException e) {
                    indexTab = 0;
                }
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return NovelResources.Layout.mimeno_novel_activity_mian_home;
    }

    @Override
    protected void findViews() {
        titleView = titleBar = (CommonTitleView) findViewById(NovelResources.ViewIds.mimeno_movie_home_title);
    }

    @Override
    protected void setEvent() {
        titleBar.setTitleReturnImg(NovelResources.DrawableIds.mimeno_common_back_black_selector);
        titleBar.setBackgroundColor(getResources().getColor(NovelResources.ColorResourceIds.white));
        titleBar.setshowImage(NovelResources.DrawableIds.mimeno_common_search);
        titleBar.setOtherViewVisibility(true);
        titleBar.setMainClickListener(new CommonTitleView.TitleClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
                DyLog.logDebug("novel_dev", "-------  onRightClick");
            }

            @Override
            public void onSecondRightClick() {
                DyLog.logDebug("novel_dev", "-------  onSecondRightClick");
            }

            @Override
            public void OnSubmitClick() {
                DyLog.logDebug("novel_dev", "-------  OnSubmitClick");
            }
        });
    }

    @Override
    protected void initUI() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        initTitle();
        homeFragment = new NovelHomeFragment();
        Bundle bundle = new Bundle();
        // The fragment receives the chosen tab under "index_tab" and is_fragment set to false.
        bundle.putInt("index_tab", indexTab);
        bundle.putBoolean("is_fragment", false);
        homeFragment.setArguments(bundle);
        fragmentTransaction.replace(NovelResources.ViewIds.mimeno_game_home_content_layout, homeFragment);
        // commit only schedules the transaction, so the fragment is attached after initUI returns.
        fragmentTransaction.commit();
    }

    @Override
    protected void initData() {

    }

    private void initTitle() {
        titleBar.setTitleReturnVisibility(true);
        titleBar.setSecondImgVisibility(true);
        titleBar.setCenterTitle("小说");
        titleBar.setCenterTextColor(getResources().getColor(NovelResources.ColorResourceIds.mimeno_color_222222));
    }
}
