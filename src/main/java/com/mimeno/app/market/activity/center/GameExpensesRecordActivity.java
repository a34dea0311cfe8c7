/*
 * Hosts two tabbed pages, each a fragment (GameExpensesRecordFragment and
 * GameRechargeRecordFragment), shown in a ViewPager bound to a TabLayout. initData sets up the
 * title through recordTitle, which findViews assigns, so findViews must have run first; initUI
 * then builds the tabs and the pager. The tab title list and the fragment list are kept
 * index-aligned, so entry i of each belongs to the same page.
 */
package com.mimeno.app.market.activity.center;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.mimeno.res.AppResources;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.fragment.mycenter.GameExpensesRecordFragment;
import com.mimeno.app.market.fragment.mycenter.GameRechargeRecordFragment;
import com.mimeno.app.market.myview.CommonTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏消费记录页面
 */
public class GameExpensesRecordActivity extends BaseActivity {

    private CommonTitleView recordTitle;
    /*选项卡控件*/
    private TabLayout tabLayout;
    /*选项卡标题*/
    private List<String> tabTitles;
    private ViewPager viewPager;
    private List<Fragment> fragments;
    private FragmentPagerAdapter pagerAdapter;

    @Override
    protected void initData() {
        initTitle();
    }

    @Override
    protected int getLayoutResId() {
        return AppResources.layout.mimeno_activity_game_expenses_record;
    }

    @Override
    protected void findViews() {
        // Stored both in the inherited titleView and in recordTitle, which initTitle configures.
        titleView = recordTitle = (CommonTitleView) findViewById(AppResources.id.expenses_recor_title);
        tabLayout = (TabLayout) findViewById(AppResources.id.expenses_record_tablayout);
        viewPager = (ViewPager) findViewById(AppResources.id.expenses_record_viewpager);
    }

    @Override
    protected void initUI() {
        initTabs();
    }

    @Override
    protected void setEvent() {

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initTabs(){
        tabTitles = new ArrayList<>();
        tabTitles.add("消费记录"); //添加tab选项卡
        tabTitles.add("充值记录");
        // Tabs are added in list order, so tab 0 is the first title.
        for (int i = 0; i < tabTitles.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabTitles.get(i))); //给TabLauout添加标题卡
        }
        //添加ViewPager显示的fragment到集合中
        fragments = new ArrayList<>();
        fragments.add(new GameExpensesRecordFragment());
        fragments.add(new GameRechargeRecordFragment());
        // 使用google提供的FragmentPagerAdapter
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when the fragment manager holds no
                // fragment for that position yet.
                return fragments.get(position); //position为当前tab的标记位置
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles == null ? "" : tabTitles.get(position); //获取当前tab选项卡的标题
            }
        };
        viewPager.setAdapter(pagerAdapter);
        // After this call the TabLayout follows page changes and takes its tab text from
        // getPageTitle.
        tabLayout.setupWithViewPager(viewPager); //将TabLayout关联到ViewPager
        tabLayout.setTabsFromPagerAdapter(pagerAdapter); //给TabLayout添加选项卡
    }

    private void initTitle() {
        // The left title click finishes the activity; the other title clicks do nothing.
        recordTitle.setCenterTitle("消费记录");
        recordTitle.setTitleReturnVisibility(true);
        CommonTitleView.TitleClickListener clickListener = new CommonTitleView.TitleClickListener() {

            @Override
            public void onRightClick() {
            }

            @Override
            public void onLeftClick() {
                GameExpensesRecordActivity.this.finish();
            }

            @Override
            public void OnSubmitClick() {

            }

            @Override
            public void onSecondRightClick() {

            }

        };
        recordTitle.setMainClickListener(clickListener);
    }
}
