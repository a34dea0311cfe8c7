/*
 * Shows two tabs in a ViewPager linked to a TabLayout, each tab a StockFragment for a fixed page
 * address. The "type" value in the routed JSON params chooses the tab shown first:
 * fetchArgsFromIntent sets selectedTab, and initData reads it after building the adapter. The back
 * button finishes the activity.
 */
package com.mimeno.app.redenvelope.ui.stock;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.TypeReference;
import com.mimeno.app.market.base.BaseActivity;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.app.redenvelope.ui.stock.fragment.StockFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Desc: 股权列表
 */
public class TabStockWebviewActivity extends BaseActivity {
    private ImageView backButton;
    private RelativeLayout topLayout;

    private TabLayout tabLayout;
    private ViewPager viewPager;

    private List<String> titles;
    private List<Fragment> fragments;

    private FragmentPagerAdapter pagerAdapter;

    String params;

    @Override
    protected void fetchArgsFromIntent(Bundle data) {
        ARouter.getInstance().inject(this);
        // params is null when the intent has no extra, and then the first tab stays selected.
        if (params != null) {
            Map<String, String> map = JsonHelper.getInstance().fromJson(params, new TypeReference<Map<String, String>>() {
            });
            if (map != null && !TextUtils.isEmpty(map.get("type"))) {
                // "0" selects the first tab and "1" the second; a non-numeric value throws
                // NumberFormatException. ViewPager clamps an out-of-range index to the nearest
                // page.
                selectedTab = Integer.parseInt(map.get("type"));
            }
        }
    }

    /**
     * Default 0 opens the first tab.
     */
    private int selectedTab = 0;

    @Override
    protected int getLayoutResId() {
        return RedEnvelopeRes.layout.mimeno_activity_tab_webview;
    }

    @Override
    protected void findViews() {
        topLayout = (RelativeLayout) findViewById(RedEnvelopeRes.id.layout_top);
        titleView = topLayout;
        backButton = (ImageView) findViewById(RedEnvelopeRes.id.back);
        tabLayout = (TabLayout) findViewById(RedEnvelopeRes.id.mimeno_tablayout);
        viewPager = (ViewPager) findViewById(RedEnvelopeRes.id.viewpager);
    }

    @Override
    protected void setEvent() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TabStockWebviewActivity.this.finish();
            }
        });
    }

    @Override
    protected void initData() {
        titles = new ArrayList<>();
        // titles and fragments are matched by index, so both lists must keep the same order and
        // length.
        titles.add("股权奖励");
        titles.add("零钱奖励");
        fragments = new ArrayList<>();
        StockFragment fragment = StockFragment.newInstance("http://stock-pages.example:801/H5/jingji/gu.html");
        StockFragment fragment2 = StockFragment.newInstance("http://stock-pages.example:801/H5/jingji/ling.html");
        fragments.add(fragment);
        fragments.add(fragment2);
        for (int i = 0; i < titles.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles.get(i)));
        }
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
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
                // Guards against titles being null; it is set in initData before the adapter
                // exists.
                if (titles == null) {
                    return "";
                }
                return titles.get(position);
            }
        };
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter, so their labels come from
        // getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        // Selected after the adapter is set, so the index refers to the two pages.
        viewPager.setCurrentItem(selectedTab);
    }

    @Override
    protected void initUI() {

    }


}
