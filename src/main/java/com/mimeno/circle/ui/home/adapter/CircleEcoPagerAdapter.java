/*
 * Supplies a FragmentPagerAdapter with five pages, each a CircleEcoPagerFragment built from one
 * entry of pageNumbers and the single content bean given to the constructor. getItem first maps
 * the pager position through LoopViewPager.toRealPosition using getCount, then indexes
 * pageNumbers.
 */
package com.mimeno.circle.ui.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.mimeno.circle.entity.home.CircleEcoPagerBean;
import com.mimeno.circle.ui.home.fragment.CircleEcoPagerFragment;
import com.mimeno.common.library.loopingviewpager.LoopViewPager;

/**
 * 小游戏圈子导航 适配器
 */
public class CircleEcoPagerAdapter extends FragmentPagerAdapter {

    /**
     * Page numbers 1 to 5 handed to the fragments; the array length is also the page count.
     */
    private Integer[] pageNumbers = new Integer[]{1, 2, 3,4,5};
    private FragmentManager fragmentManager;
    private CircleEcoPagerBean.DataBean.ContentEconomicsBean contentBean;

    public CircleEcoPagerAdapter(FragmentManager fm, CircleEcoPagerBean.DataBean.ContentEconomicsBean contentBeans) {
        super(fm);
        fragmentManager = fm;
       this.contentBean = contentBeans;
    }


    @Override
    public int getCount() {
        return pageNumbers.length;
    }

    @Override
    public Fragment getItem(int position) {
        // The modulo that follows keeps the index inside the array: a result of 5 gives 5 % 5 = 0,
        // so pageNumbers[0] = 1.
        position = LoopViewPager.toRealPosition(position, getCount());
        return CircleEcoPagerFragment.newInstance(pageNumbers[position% pageNumbers.length],contentBean);
    }



}
