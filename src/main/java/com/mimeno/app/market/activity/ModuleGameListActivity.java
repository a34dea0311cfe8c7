/*
 * Shows the games of one game module on a page with a collapsing toolbar. fetchArgsFromIntent has
 * ARouter inject argsJson, then reads its "moduleId" entry as the JSON of a whole module bean and
 * takes templateType and id from it. initUI uses that bean for the title, summary and header
 * image, so it expects fetchArgsFromIntent to have run first. For template type 2 it waits for a
 * global layout pass that measures the subtitle, then sizes the collapsing toolbar and shifts the
 * expanded title. initData builds a ViewPager that holds a single ModuleGameListFragment for the
 * chosen template type and module id.
 */
package com.mimeno.app.market.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.TypeReference;
import com.mimeno.res.AppResources;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.entity.GameModeuleListSC;
import com.mimeno.app.market.fragment.gamenew.ModuleGameListFragment;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ImageLoaderUtil;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.ViewSizeUtils;
import com.mimeno.app.market.util.DensityUtil;
import com.mimeno.cpa.helper.ScreenUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ModuleGameListActivity extends BaseActivity {

    //从Intent中获取到的模板json字符串
    String argsJson;
    private ViewPager viewPager;
    /**
     * Guards initViewPager so that the pager adapter and fragment list are built only once, even
     * if the method runs again.
     */
    private boolean pendingPagerSetup = true;
    private Toolbar toolbar;
    private CollapsingToolbarLayout collapsingToolbar;
    private ImageView bigImg;
    private View bigImgLayout;
    private View backView;
    /**
     * Default template type, kept when the arguments are missing or fail to parse; initUI treats 2
     * as the big-image template.
     */
    private int templateType = 1;
    /**
     * Default module id, kept under the same conditions as templateType.
     */
    private int moduleId = 0;
    private GameModeuleListSC.DataBean.PageBean.GameModeuleBean gameModule;
    private AppBarLayout appBarLayout;
    private TextView subTitle;

    @Override
    protected int getLayoutResId() {
        return AppResources.Layout2.mimeno_activity_module_game_list_new;
    }

    @Override
    protected void findViews() {
        viewPager =  (ViewPager)this.findViewById(AppResources.Id.id_stickynavlayout_viewpager);
        // The toolbar is also stored as the base class's titleView.
        this.titleView = toolbar = (Toolbar)findViewById(AppResources.Id.toolbar);
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(AppResources.Id.collapsing_toolbar_layout);
        bigImg = (ImageView)findViewById(AppResources.Id.colllapsing_big_img);
        bigImgLayout = findViewById(AppResources.Id.colllapsing_big_img_layout);
        backView = findViewById(AppResources.Id.back);
        appBarLayout = (AppBarLayout) findViewById(AppResources.Id.mimeno_game_home_appbar);
        subTitle = (TextView)findViewById(AppResources.Id.sub_title);
    }

    @Override
    protected void setEvent() {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(v == backView ){
                    onBackPressed();
                }
            }
        };
        // Removes the toolbar's navigation icon; going back is handled by the separate backView
        // instead.
        toolbar.setNavigationIcon(null);
        backView.setOnClickListener(clickListener);
    }

    @Override
    protected void initUI() {
        if (null != gameModule) {
            if (!TextUtils.isEmpty(gameModule.templateName)) {
                // A bottom margin of 120 leaves room for the summary under the expanded title; it
                // is set back to 0 when there is no summary.
                collapsingToolbar.setExpandedTitleMarginBottom(120);
                collapsingToolbar.setTitle(gameModule.templateName);
                //摘要
                if (!TextUtils.isEmpty(gameModule.shortIntroduce)) {
                    subTitle.setText(gameModule.shortIntroduce);
                    subTitle.setSingleLine();
                } else {
                    collapsingToolbar.setExpandedTitleMarginBottom(0);
                }
            }
            //缩略图
            if(!TextUtils.isEmpty(gameModule.imgUrl)){
                ImageLoaderUtil.display(this, CdnUrlUtils.resolveUrl(gameModule.imgUrl), bigImg);
            }
        }
        //预期展开Title样式
        collapsingToolbar.setExpandedTitleTextAppearance(AppResources.Style.mimeno_title_text_expanded_style);
        //预期收起Title样式
        collapsingToolbar.setCollapsedTitleTextAppearance(AppResources.Style.mimeno_title_text_collapsed_style);
        //预期展开Title居中
        collapsingToolbar.setExpandedTitleGravity(Gravity.CENTER);
        //预期收起Title居左
        collapsingToolbar.setCollapsedTitleGravity(Gravity.LEFT);

        //Toolbar的点击事件
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping anywhere on the toolbar closes the page.
                finish();
            }
        });

        //大图模板：显示副标题
        if (templateType == 2) {
            //布局标题位置调整
            collapsingToolbar.setExpandedTitleMarginBottom(0);
            // This branch overrides the expanded title style and margin set above with settings
            // for the big-image header.
            collapsingToolbar.setExpandedTitleTextAppearance(AppResources.Style.mimeno_title_text_expanded_style_big_img_header);
            subTitle.setTextColor(getResources().getColor(AppResources.Color2.mimeno_color_999999));
            subTitle.setSingleLine(false);
            // The header image area is sized before the subtitle has been measured; the collapsing
            // toolbar is resized later in the layout callback.
            ViewSizeUtils.applyDefaultSize(getBaseContext(), bigImgLayout);
            collapsingToolbar.setBackgroundColor(getResources().getColor(AppResources.Color2.white));

            // The subtitle's measured height is only known after layout, so the sizing math runs
            // in this callback instead of directly in initUI.
            subTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    //副标题的高度
                    int subTitleHeight = subTitle.getMeasuredHeight();
                    //如果有副标题，Title需要额外增加50的间距
                    int marginHeightDps;
                    if (subTitle.getText().length() > 0) {
                        //副标题尚未测量完成，等待下一次布局
                        if (subTitleHeight <= 0) {
                            // Returning before the listener is removed keeps it registered, so the
                            // next layout pass tries again once the height is greater than 0.
                            return;
                        }
                        marginHeightDps = 50;
                    } else {
                        // An empty subtitle adds neither height nor spacing to the title area.
                        subTitleHeight = 0;
                        marginHeightDps = 0;
                    }

                    DyLog.logDebug("Robin", "设置高度height >>" + subTitleHeight + ",marginBottom>>" + marginHeightDps);
                    // Removed after the first usable measurement so later layout passes do not
                    // resize the toolbar again.
                    subTitle.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    // A title made only of spaces fails the trim check and takes the else branch,
                    // which resets the margin and uses the default size.
                    if (!TextUtils.isEmpty(gameModule.templateName) && !"".equals(gameModule.templateName.trim())) {
                        //#1 标题区域高度：137 + 副标题高度 + 副标题间距
                        int height = 137 + subTitleHeight + marginHeightDps;

                        Context context = getBaseContext();
                        int portraitNavigationHeight = 0;
                        if (DensityUtil.hasNavigationBar(getResources())) {
                            portraitNavigationHeight = DensityUtil.getNavigationBarHeight(getBaseContext(), DensityUtil.getNavigationBarId(getBaseContext()));
                        }
                        DyLog.logDebug("Robin", "设置高度height navigationBarHeight>>" + portraitNavigationHeight);

                        //#2 设置折叠布局高度：360 + height + portraitNavigationHeight（底部导航栏高度）
                        ViewSizeUtils.applySizeByMode(context, collapsingToolbar, 720, 360 + (height) + portraitNavigationHeight, 1);
                        //#3 计算标题偏移量：360 - height + portraitNavigationHeight，最小为0
                        int collapsingTitlePaddingBottom = ViewSizeUtils.scaleByMode(getBaseContext(), 360 - height + portraitNavigationHeight, 1);
                        if (collapsingTitlePaddingBottom < 0) {
                            collapsingTitlePaddingBottom = 0;
                        }
                        //#4 先判断当前是横屏还是竖屏模式（竖屏：720；横屏：1280）
                        int screenWidth = ViewSizeUtils.isPortrait(getBaseContext()) ? 720 : 1280;
                        //#5 若当前屏幕高度大于该值，则给Collapsing负值偏移
                        if (ScreenUtil.getInstance(getBaseContext()).getScreenHeight() > screenWidth) {
                            // On a screen taller than the threshold the title is pulled down with
                            // a negative bottom margin; otherwise the same amount goes into the
                            // top margin.
                            collapsingToolbar.setExpandedTitleMarginBottom(-collapsingTitlePaddingBottom);
                        } else {
                            //#6 否则给予正值
                            collapsingToolbar.setExpandedTitleMarginTop(collapsingTitlePaddingBottom);
                        }
                    } else {
                        collapsingToolbar.setExpandedTitleMarginBottom(0);
                        ViewSizeUtils.applyDefaultSize(getBaseContext(), collapsingToolbar);
                    }
                }
            });

        }
    }

    @Override
    protected void initData() {
        initViewPager();
    }

    @Override
    protected void fetchArgsFromIntent(Bundle intent) {
        // Asks ARouter to inject the route parameters into this activity before argsJson is read.
        ARouter.getInstance().inject(this);
        if (null != argsJson) {
            //根据json将moduleId取出来
            Map<String, String> argsMap = JsonHelper.getInstance().fromJson(argsJson, new TypeReference<Map<String, String>>() {
            });
            if (null != argsMap) {
                // Despite the key, the value is parsed as the JSON of the whole module bean, not
                // as a bare id.
                String moduleIdJson = argsMap.get("moduleId");
                if (!TextUtils.isEmpty(moduleIdJson)) {
                    try {
                        // A null result makes the templateType read throw, and the catch handles
                        // that too, so templateType and moduleId keep their defaults.
                        gameModule = JsonHelper.getInstance().fromJsonClass(moduleIdJson, GameModeuleListSC.DataBean.PageBean.GameModeuleBean.class);
                        templateType = gameModule.templateType;
                        moduleId = gameModule.id;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private void initViewPager(){
        if(pendingPagerSetup){
            final List<Fragment> fragments = new ArrayList<>();
            //根据moduleId跟模板类型去填充需要显示的fragment
            fragments.add(ModuleGameListFragment.newInstance(templateType, moduleId));
            FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()){
                @Override
                public int getCount() {
                    return fragments.size();
                }
                @Override
                public Fragment getItem(int position) {
                    return fragments.get(position);
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    // Every page title is empty, so no tab labels are shown.
                    return "";
                }
            };
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(0);
            // Keeps one page on each side of the current page alive.
            viewPager.setOffscreenPageLimit(1);
            pendingPagerSetup = false;
        }
    }

    /**
     * Gives access to the app bar for code that needs it from outside this activity.
     */
    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    @Override
    protected boolean needUpdateStatusBar() {
        return false;
    }
}
