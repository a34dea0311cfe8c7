/*
 * Shows one module's movie list under a title taken from that module. fetchArgsFromIntent parses
 * the "moduleId" extra as JSON for a module bean and takes its template type and id. initData then
 * attaches ModuleMovieListFragment built from those values, and initUI sets the title bar only
 * when the bean has a template name.
 */
package com.mimeno.movie.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.common.movieorgirl.entity.CommonlModuleListSC;
import com.mimeno.movie.MovieResources;
import com.mimeno.movie.fragment.choiceness.ModuleMovieListFragment;

/**
 * 类的用途：更多
 */
public class MovieMoreListActivity extends BaseActivity {

    private CommonTitleView commonTitle;

    /**
     * Parsed module description; stays null when no usable extra arrives, and then the title bar
     * gets no title.
     */
    private CommonlModuleListSC.DataBean.PageBean.GameModeuleBean moduleBean;
    private int templateType;
    private int moduleId;

    private ModuleMovieListFragment listFragment;

    {
        // Defaults used when the extra is missing or cannot be parsed: template type 1 and module
        // id 0.
        templateType = 1;
        moduleId = 0;
    }

    @Override
    protected int getLayoutResId() {
        return MovieResources.layout.mimeno_movie_activity_movie_list;
    }

    @Override
    protected void findViews() {
        titleView = commonTitle = (CommonTitleView)findViewById(MovieResources.id.mimeno_game_home_title);
    }

    @Override
    protected void setEvent() {
        commonTitle.setTitleReturnImg(MovieResources.mipmap.mimeno_common_back_black_selector);
        commonTitle.setBackgroundColor(getResources().getColor(MovieResources.color.white));
        commonTitle.setMainClickListener(new CommonTitleView.TitleClickListener() {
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
        if (null != moduleBean && !TextUtils.isEmpty(moduleBean.templateName)) {
            commonTitle.setTitleReturnVisibility(true);
            commonTitle.setSecondImgVisibility(true);
            commonTitle.setOtherViewVisibility(true);
            commonTitle.setCenterTitle(moduleBean.templateName);
            commonTitle.setCenterTextColor(getResources().getColor(MovieResources.color.mimeno_color_222222));
        }
    }

    @Override
    protected void initData() {
        replaceListFragment();
    }
    @Override
    protected void fetchArgsFromIntent(Bundle savedInstanceState) {
        super.fetchArgsFromIntent(savedInstanceState);
        // Each early return keeps the defaults.
        if(null == getIntent())return;
        Bundle bundle = getIntent().getExtras();
        if(bundle == null)return;
        String strModuleId = bundle.getString("moduleId");
        if(TextUtils.isEmpty(strModuleId))return;
        try {
            // The extra named moduleId holds a whole serialized module bean, not just an id. If
            // parsing throws, or gives null so the next line throws, the catch keeps the defaults.
            moduleBean = JsonHelper.getInstance().fromJsonClass(strModuleId,CommonlModuleListSC.DataBean.PageBean.GameModeuleBean.class);
            templateType = moduleBean.templateType;
            moduleId = moduleBean.id;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Builds the fragment from the current templateType and moduleId, so it has to run after
     * fetchArgsFromIntent has read them.
     */
    private void replaceListFragment() {
        FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();
        listFragment = ModuleMovieListFragment.newInstance(templateType,moduleId);
        transaction.replace(MovieResources.id.mimeno_game_home_content_layout, listFragment);
        transaction.commit();
    }
}
