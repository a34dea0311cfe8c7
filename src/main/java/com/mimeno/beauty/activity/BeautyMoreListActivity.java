/*
 * Screen that lists the entries of one module in a BeautyMoreListFragment. fetchArgsFromIntent
 * deserializes the module, passed as JSON under the "moduleId" extra, and copies its templateType
 * and id. initUI titles the bar with the module's templateName. initData then builds the fragment
 * from templateType and moduleId. If the extra is absent, empty or unparsable, the fragment gets
 * template 1 and module 0.
 */
package com.mimeno.beauty.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.beauty.ResourceIds;
import com.mimeno.beauty.entity.BeautyModouListSC;
import com.mimeno.beauty.fragment.choiceness.BeautyMoreListFragment;

public class BeautyMoreListActivity extends BaseActivity {
    private CommonTitleView titleBar;
    private BeautyMoreListFragment listFragment;
    /**
     * Defaults used when no module arrives: template 1 and module 0.
     */
    private int templateType = 1;
    private int moduleId = 0;

    @Override
    protected int getLayoutResId() {
        return ResourceIds.Layout2.mimeno_beauty_activity_movie_list;
    }

    @Override
    protected void findViews() {
        // Shares the title bar with the base class's titleView field, as the home screen does.
        titleView =titleBar = findViewById(ResourceIds.Id.mimeno_game_home_title);
    }

    @Override
    protected void setEvent() {
        titleBar.setTitleReturnImg(ResourceIds.Drawable2.mimeno_common_back_black_selector);
        titleBar.setBackgroundColor(getResources().getColor(ResourceIds.ColorIds.white));
        // Only the back action has an effect: it closes the screen.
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
        // Without a module or a non-empty name, the title bar keeps the setup from setEvent and no
        // centre title is set here.
        if (moduleBean != null && !TextUtils.isEmpty(moduleBean.templateName)) {
            titleBar.setTitleReturnVisibility(true);
            titleBar.setSecondImgVisibility(true);
            titleBar.setOtherViewVisibility(true);
            titleBar.setCenterTitle(moduleBean.templateName);
            titleBar.setCenterTextColor(getResources().getColor(ResourceIds.ColorIds.mimeno_color_222222));
        }
    }

    @Override
    protected void initData() {
        showListFragment();
    }

    /**
     * Module parsed from the launching intent. It is null when the extra was absent or empty, or
     * when parsing failed.
     */
    private BeautyModouListSC.DataBean.PageBean.GameModeuleBean moduleBean;

    @Override
    protected void fetchArgsFromIntent(Bundle data) {
        super.fetchArgsFromIntent(data);

        if (getIntent() != null) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // The "moduleId" extra holds the whole module as JSON, not a numeric id.
                String moduleJson = extras.getString("moduleId");
                if (!TextUtils.isEmpty(moduleJson)) {
                    try {
                        // If the helper returns null, reading templateType throws and the catch
                        // keeps the defaults. A parse exception is handled the same way.
                        moduleBean = JsonHelper.getInstance().fromJsonClass(moduleJson, BeautyModouListSC.DataBean.PageBean.GameModeuleBean.class);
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
        FragmentTransaction mfragmentTransaction = fragmentManager.beginTransaction();
        // The fragment gets its arguments through newInstance, e.g. a module with templateType 3
        // and id 12 yields newInstance(3, 12).
        listFragment = BeautyMoreListFragment.newInstance(templateType, moduleId);
        mfragmentTransaction.replace(ResourceIds.Id.mimeno_game_home_content_layout, listFragment);
        mfragmentTransaction.commit();
    }
}
