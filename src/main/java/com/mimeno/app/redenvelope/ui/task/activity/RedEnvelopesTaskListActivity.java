/*
 * Shows the red envelope task screen: a tab strip and pager of task list fragments, one per task
 * type, with badge counts and a share button. Route arguments parsed in fetchArgsFromIntent choose
 * the starting tab and whether a fourth regression tab exists. initUI builds matching title, icon
 * and fragment lists, and initData moves the pager to the chosen tab. Each fragment reports counts
 * back through updateBadge, which keeps one badge per tab. The title bar's right button opens a
 * lazily built share dialog that sends a link back to this page carrying the current tab.
 */
package com.mimeno.app.redenvelope.ui.task.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.TypeReference;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.myview.CommonTitleView;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.redenvelope.res.RedEnvelopeRes;
import com.mimeno.app.redenvelope.ui.task.callback.TaskBadgeListener;
import com.mimeno.app.redenvelope.ui.task.fragment.RedEnvelopeTaskListFragment;
import com.mimeno.common.entity.ShareDialogItemBean;
import com.mimeno.common.library.badgeview.QBadgeView;
import com.mimeno.common.library.smartrefresh.layout.util.DensityUtil;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.view.ShareDialog;
import com.mimeno.component.share.modelmsg.CGMediaMessage;
import com.mimeno.component.share.utils.CGMediaMessageAssembleUtil;
import com.mimeno.statistics.api.StatisticsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RedEnvelopesTaskListActivity extends BaseActivity implements TaskBadgeListener {

    private CommonTitleView titleBar;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private List<String> tabTitles;
    private List<Drawable> tabIcons;
    private List<Fragment> fragments;
    private FragmentPagerAdapter pagerAdapter;
    /**
     * One badge per tab custom view, created on that tab's first update and reused after.
     */
    private List<QBadgeView> badges;

    /**
     * Set from the route's task_id; a value of 1 adds the regression tab and fragment and makes
     * onStop notify the listener registry.
     */
    private int taskType;
    /**
     * Tab index from the route's tab_id, applied in initData, then updated on every tab selection
     * and sent as indexTab when sharing.
     */
    private int selectedTab;
    private ShareDialog shareDialog;
    //路由传入的参数JSON
    String argsJson;

    @Override
    protected int getLayoutResId() {
        return RedEnvelopeRes.LayoutRes2.mimeno_activity_red_envelopes_task;
    }

    @Override
    protected void fetchArgsFromIntent(Bundle bundle) {
        // Runs the generated injector, which sets argsJson from the intent before it is read
        // below.
        ARouter.getInstance().inject(this);
        if (argsJson != null) {
            // Example: {"tab_id":"2","task_id":"1"} opens on the achievement tab and adds the
            // regression tab; absent or empty keys leave both fields at their default of 0.
            Map<String, String> argsMap = JsonHelper.getInstance().fromJson(argsJson, new TypeReference<Map<String, String>>() {
            });
            if (argsMap != null) {
                String index = argsMap.get("tab_id");
                if (!TextUtils.isEmpty(index)) {
                    selectedTab = Integer.parseInt(index);
                }
                String type = argsMap.get("task_id");
                if (!TextUtils.isEmpty(type)) {
                    taskType = Integer.parseInt(type);
                }
            }
        }

    }

    @Override
    protected void setEvent() {
    }

    @Override
    protected void findViews() {
        // Also stores the view in the inherited titleView field.
        titleView = titleBar = (CommonTitleView) findViewById(RedEnvelopeRes.ViewIds.red_envelopes_task_title);
        tabLayout = (TabLayout) findViewById(RedEnvelopeRes.ViewIds.mimeno_red_envelope_tasklist_tablayout);
        viewPager = (ViewPager) findViewById(RedEnvelopeRes.ViewIds.mimeno_red_envelope_tasklist_viewpager);
        badges = new ArrayList<>();
    }

    @Override
    protected void initUI() {
        setupTitleBar();
        //设置Tab文字
        tabTitles = new ArrayList<>();
        tabTitles.add("成长");
        tabTitles.add("日常");
        tabTitles.add("成就");
        tabIcons = new ArrayList<>();
        tabIcons.add(getResources().getDrawable(RedEnvelopeRes.DrawableRes.red_envelopes_grow_up_icon));
        tabIcons.add(getResources().getDrawable(RedEnvelopeRes.DrawableRes.red_envelopes_daily_task_icon));
        tabIcons.add(getResources().getDrawable(RedEnvelopeRes.DrawableRes.red_envelopes_achievement_icon));
        // Titles and icons must stay index-aligned, so both lists gain the fourth entry under the
        // same condition.
        if (taskType == 1) {
            tabTitles.add("回归");
            tabIcons.add(getResources().getDrawable(RedEnvelopeRes.DrawableRes.red_envelopes_regression_icon));
        }

        // These tabs are replaced when setupWithViewPager below repopulates the strip from the
        // adapter's page titles.
        for (int i = 0; i < tabTitles.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabTitles.get(i)));
        }

        fragments = new ArrayList<>();
        RedEnvelopeTaskListFragment growFragment = new RedEnvelopeTaskListFragment();
        // The task type passed to each fragment selects its request and is also the tab id it
        // reports to updateBadge, so types 1, 2 and 3 map to the first three tabs.
        growFragment.setTaskType(1);
        growFragment.setBadgeCallback(this);
        RedEnvelopeTaskListFragment dailyFragment = new RedEnvelopeTaskListFragment();
        dailyFragment.setTaskType(2);
        dailyFragment.setBadgeCallback(this);
        RedEnvelopeTaskListFragment achievementFragment = new RedEnvelopeTaskListFragment();
        achievementFragment.setTaskType(3);
        achievementFragment.setBadgeCallback(this);

        // Always built but only added in regression mode; a reported type 5 is clamped by
        // updateBadge to the last tab.
        RedEnvelopeTaskListFragment regressionFragment = new RedEnvelopeTaskListFragment();
        regressionFragment.setTaskType(5);
        regressionFragment.setBadgeCallback(this);

        fragments.add(growFragment);
        fragments.add(dailyFragment);
        fragments.add(achievementFragment);
        if (taskType == 1) {//回归任务类型
            fragments.add(regressionFragment);
        }
        // getCount follows tabTitles while getItem reads fragments, so the two lists need equal
        // lengths or paging fails on the extra index.
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles == null ? "" : tabTitles.get(position);
            }
        };
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // Replaces each rebuilt tab's content with the item layout and puts a 40dp square icon
        // above the title text; setCompoundDrawables needs the explicit bounds to draw it.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(RedEnvelopeRes.LayoutRes2.mimeno_red_envelopes_task_tab_item);
            TextView textView = (TextView) tab.getCustomView().findViewById(RedEnvelopeRes.ViewIds.dinyou_red_envelope_task_tab_text);
            textView.setText(tabTitles.get(i));
            Drawable drawable = tabIcons.get(i);
            drawable.setBounds(0, 0, DensityUtil.dp2px(40.0F), DensityUtil.dp2px(40.0F));
            textView.setCompoundDrawables(null, drawable, null, null);
        }

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                // Only the first three tabs log a statistics event; the regression tab logs none.
                if (tab.getPosition() == 0) {
                    StatisticsManager.get().onDyEvent(RedEnvelopesTaskListActivity.this, "HB_TaskGrow");
                } else if (tab.getPosition() == 1) {
                    StatisticsManager.get().onDyEvent(RedEnvelopesTaskListActivity.this, "HB_TaskDaily");
                } else if (tab.getPosition() == 2) {
                    StatisticsManager.get().onDyEvent(RedEnvelopesTaskListActivity.this, "HB_TaskAchievement");
                }
                selectedTab = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * tabId is 1-based, as sent by the fragments, and ids above the tab count are clamped to the
     * last tab, so with four tabs an id of 5 lands on index 3. Example: updateBadge(2, 3) finds
     * tab index 1, reuses or creates its badge, and shows 3.
     */
    @Override
    public void updateBadge(int tabId, int num) {
        if (tabId > tabLayout.getTabCount()) {
            tabId = tabLayout.getTabCount();
        }

        TabLayout.Tab tab = tabLayout.getTabAt(tabId - 1);
        if (tab == null) {
            return;
        }


        if (tab == null) {
            return;
        }
        QBadgeView badgeView = null;
        // Badges are matched to tabs by their bound custom view, so a tab gets a new badge only on
        // its first update.
        if (badges.size() > 0) {
            for (QBadgeView badge : badges) {
                if (badge.getTargetView() == tab.getCustomView()) {
                    badgeView = badge;
                }
            }
        }
        if (badgeView == null) {
            badgeView = new QBadgeView(this);
            badgeView.bindTarget(tab.getCustomView());
            badgeView.setBadgeTextSize(9.0F, true);
            badgeView.setGravityOffset(15.0F, 5.0F, true);
            badges.add(badgeView);
        }

        // Counts below 1, including negatives, set the badge number to 0.
        if (num < 1) {
            //消除红点
            if (badgeView != null) {
                badgeView.setBadgeNumber(0);
            }
        } else {
            //显示红点
            if (badgeView != null) {
                badgeView.setBadgeNumber(num);
            }
        }

    }

    @Override
    protected void initData() {
        // Relies on initUI having filled the tabs; negative indexes are ignored.
        if (selectedTab >= 0 && selectedTab <= tabLayout.getTabCount()) {
            viewPager.setCurrentItem(selectedTab);
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Only regression mode notifies registered listeners of a pause.
        if (taskType == 1) {
            ListenerRegistry.getInstance().notifyPause();
        }
    }

    /**
     * The left button closes the screen and the right share icon opens the share dialog; the other
     * callbacks do nothing.
     */
    private void setupTitleBar() {
        titleBar.setCenterTitle("任务");
        titleBar.setTitleReturnVisibility(true);
        titleBar.setshowImage(RedEnvelopeRes.DrawableRes.mimeno_circle_bottom_share_icon);
        titleBar.setOtherViewVisibility(true);
        CommonTitleView.TitleClickListener titleClickListener = new CommonTitleView.TitleClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onSecondRightClick() {

            }

            @Override
            public void onRightClick() {
                showShareDialog();
            }

            @Override
            public void OnSubmitClick() {

            }
        };
        titleBar.setMainClickListener(titleClickListener);
    }

    private void showShareDialog() {
        getShareDialog().showDialog(false);
        getShareDialog().addFriendItem();
        getShareDialog().addCircleItem();
    }

    /**
     * Builds the dialog once and caches it. The click listener maps item type 1 to a session share
     * and type 2 to a timeline share, and any clicked item closes the dialog afterward.
     */
    private ShareDialog getShareDialog() {
        if (shareDialog != null) {
            return shareDialog;
        }
        shareDialog = new ShareDialog(this);
        shareDialog.setItemClickListener(new ShareDialog.ShareItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                ShareDialogItemBean item = (ShareDialogItemBean) adapterView.getAdapter().getItem(
                        position);
                switch (item.getTypeId()) {
                    case 1:
                        shareTaskPage(true);
                        break;
                    case 2:
                        shareTaskPage(false);
                        break;
                }
                shareDialog.cancel();
            }
        });
        return shareDialog;
    }

    /**
     * Builds a protocol message whose route opens this task list page with a JSON argument holding
     * the current tab; for selectedTab 1 the payload is {"indexTab":"1"}. toSession picks the
     * session share over the timeline.
     */
    private void shareTaskPage(boolean toSession) {
        Map<String, String> map = new HashMap<>();
        map.put("indexTab", String.valueOf(selectedTab));
        CGMediaMessage mediaMessage = CGMediaMessageAssembleUtil.getProtocolObject("点击查看你的每日任务", "", "", "/re/toTaskListPage", JsonHelper.getInstance().toJson(map));
        if (toSession) {
            PageRouter.shareMediaToSession(this, mediaMessage);
        } else {
            PageRouter.shareMediaToTimeLine(this, mediaMessage);
        }
    }
}
