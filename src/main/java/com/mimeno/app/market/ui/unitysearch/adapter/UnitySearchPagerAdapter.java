/*
 * Builds the search result tabs, one per channel entity, on a FragmentStatePagerAdapter. titles
 * and fragments are parallel lists that addTab and clear keep the same length, and getCount reads
 * only titles, so the two must stay aligned. addTab picks the fragment by channel code: four known
 * codes map to fixed fragment types, and three of them take GlobalState.getCurrentText() once, at
 * creation. Any other code gets a UnitySearchListFragment built from the entity. As with any
 * PagerAdapter, callers must call notifyDataSetChanged after changing the tabs.
 */
package com.mimeno.app.market.ui.unitysearch.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.mimeno.app.market.ui.unitysearch.fragment.BaiduFragment;
import com.mimeno.app.market.ui.unitysearch.fragment.UnitySearchListFragment;
import com.mimeno.app.market.util.GlobalState;
import com.mimeno.common.entity.UnitySearchTagEntity;
import com.example.duteshenzhenghao.fragment.AuthorNumberTabFragment;
import com.example.duteshenzhenghao.fragment.DuteSearchRecommendTabFragment;
import com.example.duteshenzhenghao.fragment.QuestionTabFragment;

import java.util.List;

public class UnitySearchPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;

    /**
     * Both lists are kept by reference, so clear and addTab change the caller's lists in place.
     */
    public UnitySearchPagerAdapter(FragmentManager fm,List<String> titles,List<Fragment> fragments) {
        super(fm);
        this.titles=titles;
        this.fragments=fragments;
    }
    public void clear() {
        titles.clear();
        fragments.clear();
    }
    public void addTab(UnitySearchTagEntity.DataBean bean) {
        titles.add(bean.getChannelName());
        // The channel code is dereferenced directly, so a null code throws here.
        if (bean.getChannelCode().equals("baidu")){
            BaiduFragment fragment=new BaiduFragment();
            fragments.add(fragment);
        }else if (bean.getChannelCode().equals("shenzhenhaoarticle")){
            // The search text is read once here; later changes to it do not reach an existing
            // fragment.
            fragments.add(DuteSearchRecommendTabFragment.Companion.newInstance(GlobalState.getCurrentText()));
        }else if (bean.getChannelCode().equals("shenZhenHao")){
            fragments.add(AuthorNumberTabFragment.Companion.newInstance(GlobalState.getCurrentText(),true));
        }else if (bean.getChannelCode().equals("shenzhenhaoquestion")){
            fragments.add(QuestionTabFragment.Companion.newInstance(GlobalState.getCurrentText(),true));
        }else {
            UnitySearchListFragment fragment= UnitySearchListFragment.newInstance(bean);
            fragments.add(fragment);
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Relies on fragments being at least as long as titles, since getCount uses titles.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles==null?"":titles.get(position);
    }
}
