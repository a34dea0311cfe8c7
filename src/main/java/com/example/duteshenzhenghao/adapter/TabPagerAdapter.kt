/*
 * Supplies the tab fragments and titles to a ViewPager by position. The page count comes from
 * titles, so both lists must have the same length and order, for example four titles with four
 * fragments.
 */
package com.example.duteshenzhenghao.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter

class TabPagerAdapter(manager: FragmentManager, private val titles: ArrayList<String>, private val fragments: ArrayList<Fragment>) : FragmentStatePagerAdapter(manager) {

    override fun getItem(position: Int): Fragment {
        return fragments.get(position)
    }

    override fun getCount(): Int {
        return titles.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        // Returns "" when there are no titles, although a count of zero then leaves no positions
        // to ask for.
        return if (titles.isEmpty()) "" else titles.get(position)
    }
}
