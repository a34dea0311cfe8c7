/*
 * Shows a list for one novel module. The caller passes the module as a JSON string in the
 * "moduleId" extra. fetchArgsFromIntent parses it into moduleBean and copies its templateType and
 * id, initUI titles the bar with the module's templateName, and initData hosts a
 * NovelMoreListFragment built from those two values in the content container. The list depends
 * only on templateType and moduleId, so a missing or unparseable extra still shows a list built
 * from the defaults 1 and 0.
 */
package com.mimeno.novel.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.novel.NovelResources;
import com.mimeno.novel.entity.NovelModuleListSC;
import com.mimeno.novel.fragment.choiceness.NovelMoreListFragment;

/**
 * 小说更多列表
 */
public class NovelMoreListActivity extends BaseActivity {

    private CommonTitleView titleBar;
    private NovelMoreListFragment listFragment;
    /**
     * Kept at 1 when no module can be parsed from the intent.
     */
    private int templateType = 1; //模板类型
    /**
     * Kept at 0 when no module can be parsed from the intent.
     */
    private int moduleId = 0;
    private NovelModuleListSC.DataBean.PageBean.GameModeuleBean moduleBean;

    @Override
    protected int getLayoutResId() {
        return NovelResources.Layout.mimeno_novel_activity_movie_list;
    }

    @Override
    protected void findViews() {
        titleView = titleBar = (CommonTitleView) findViewById(NovelResources.ViewIds.mimeno_game_home_title);
    }

    @Override
    protected void setEvent() {
        titleBar.setTitleReturnImg(NovelResources.DrawableIds.mimeno_common_back_black_selector);
        titleBar.setBackgroundColor(getResources().getColor(NovelResources.ColorResourceIds.white));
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
        // With no parsed bean or an empty template name, the title bar stays as setEvent left it:
        // no title text and none of the visibility changes below.
        if (moduleBean == null || TextUtils.isEmpty(moduleBean.templateName))
            return;
        titleBar.setTitleReturnVisibility(true);
        titleBar.setSecondImgVisibility(true);
        titleBar.setOtherViewVisibility(true);
        titleBar.setCenterTitle(moduleBean.templateName);
        titleBar.setCenterTextColor(getResources().getColor(NovelResources.ColorResourceIds.mimeno_color_222222));
    }

    @Override
    protected void initData() {
        showListFragment();
    }

    @Override
    protected void fetchArgsFromIntent(Bundle arg) {
        super.fetchArgsFromIntent(arg);
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // The extra under this key holds the whole module serialized as JSON, not a bare
                // id.
                String moduleIdStr = bundle.getString("moduleId");
                if (!TextUtils.isEmpty(moduleIdStr)) {
                    try {
                        // If parsing yields null, reading templateType throws
                        // NullPointerException, which the catch below absorbs; moduleBean then
                        // stays null and both defaults remain.
                        moduleBean = JsonHelper.getInstance().fromJsonClass(moduleIdStr, NovelModuleListSC.DataBean.PageBean.GameModeuleBean.class);
                        templateType = moduleBean.templateType;
                        moduleId = moduleBean.id;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private void showListFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Built from templateType and moduleId only; no other module data reaches the fragment.
        listFragment = NovelMoreListFragment.newInstance(templateType, moduleId);
        fragmentTransaction.replace(NovelResources.ViewIds.mimeno_game_home_content_layout, listFragment);
        fragmentTransaction.commit();
    }
}
