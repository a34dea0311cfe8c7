/*
 * Keeps two parallel lists, channel titles and their CircleTabFragments, which addChannel,
 * removeChannel, moveChannel and clearAll change together, so index i in one matches index i in
 * the other. getItem gives the fragment at a position a shared RecycledViewPool and the
 * PreInflater set through setViewPool, so all tab pages draw reused item views from the same
 * pools. getCount is the size of the title list.
 */
package com.mimeno.circle.ui.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.RecyclerView;

import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.viewpool.PreInflater;
import com.mimeno.circle.entity.home.CircleTypeData;
import com.mimeno.circle.ui.home.fragment.CircleTabFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态列表--->>>分页 适配器
 */

public class CircleTabPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * 复用池
     */
    private RecyclerView.RecycledViewPool recycledViewPool = null;
    private List<String> titles = new ArrayList<>();
    private List<CircleTabFragment> fragments = new ArrayList<>();
    /**
     * Null until setViewPool is called; only fragments passed out by getItem after that receive
     * it.
     */
    private PreInflater viewPool = null;
    private Context context;

    public CircleTabPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        // The pool is built before any getItem call, so every fragment receives the same instance.
        initRecycledPool();
    }

    /**
     * Calls registerTabReceiver on each non-null fragment currently held.
     */
    public void refreshFragments() {
        if (fragments != null) {
            for (CircleTabFragment fragment : fragments) {
                if (fragment != null) {
                    fragment.registerTabReceiver();
                }
            }
        }
    }

    public void clearAll() {
        titles.clear();
        fragments.clear();
    }

    public void addChannel(CircleTypeData data) {
        titles.add(data.channel_name);
        CircleTabFragment fragment = CircleTabFragment.newInstance(data);
        fragments.add(fragment);
    }

    public void removeChannel(int index) {
        // Both lists drop the same index; an index out of range throws on the first remove, before
        // either list changes.
        titles.remove(index);
        fragments.remove(index);
    }

    public void moveChannel(int from, int to) {
        moveItem(titles, from, to);
        moveItem(fragments, from, to);
    }

    /**
     * Removes first and then inserts, so "to" counts within the shortened list: moving from 0 to 2
     * in [A,B,C] gives [B,C,A].
     */
    private void moveItem(List list, int from, int to) {
        Object object = list.get(from);
        list.remove(from);
        list.add(to, object);
    }

    /**
     * 初始化复用池
     */
    private void initRecycledPool() {
        recycledViewPool = new RecyclerView.RecycledViewPool();

        //设置各个布局的最大复用个数
        recycledViewPool.setMaxRecycledViews(1, 10);
        recycledViewPool.setMaxRecycledViews(2, 10);
        recycledViewPool.setMaxRecycledViews(3, 10);
        recycledViewPool.setMaxRecycledViews(4, 10);
        recycledViewPool.setMaxRecycledViews(5, 10);
    }

    public void setViewPool(PreInflater viewPool) {
        this.viewPool = viewPool;
    }

    /**
     * Return the Fragment associated with a specified position.
     */
    @Override
    public Fragment getItem(int i) {
        DyLog.logDebug("MyFragmentStatePagerAdapter", "getItem:" + i);
        // The fragment comes from the list rather than being created here, and both pools are set
        // on it on every call.
        CircleTabFragment fragment = fragments.get(i);
        if (fragment != null) {
            fragment.setRecycledViewPool2(recycledViewPool);
            fragment.setViewPool(viewPool);
        }
        return fragment;
    }

    /**
     * Return the number of views available.
     */
    @Override
    public int getCount() {
        // The count follows titles, which stays the same length as fragments.
        return titles.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles == null ? "" : titles.get(position);
    }
}
