/*
 * Hosts a four-tab pager (关注, 推荐, 深圳号, 问政) with a back button, a search entry and a publish
 * button, and keeps the first tab behind login. fetchArgsFromIntent reads the starting tab index
 * from the injected JSON, findViews binds the views and click listeners, and initData builds the
 * fragments, links TabLayout to the ViewPager and selects that tab. Tab 0 is guarded twice: a
 * touch listener on each tab view blocks taps while logged out, and the page-change listener opens
 * login when tab 0 is reached by swiping. The mountain flag carries that swipe case over to
 * onResume, which then moves to tab 1.
 */
package com.example.duteshenzhenghao.activity

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.mimeno.app.market.base.BaseActivity
import com.mimeno.app.market.util.ClickGuard
import com.mimeno.common.util.JsonUtil
import com.mimeno.common.util.PageRouter
import com.mimeno.cpa.openapi.CpaOwnedSdk
import com.example.duteshenzhenghao.ResourceIds
import com.example.duteshenzhenghao.adapter.TabPagerAdapter
import com.example.duteshenzhenghao.fragment.AttentionTabFragment
import com.example.duteshenzhenghao.fragment.AuthorNumberTabFragment
import com.example.duteshenzhenghao.fragment.QuestionTabFragment
import com.example.duteshenzhenghao.fragment.RecommendTabFragment
import java.lang.reflect.Field

class ShenZhenHaoActivity : BaseActivity(), View.OnClickListener {
    private lateinit var titleLayout: RelativeLayout
    private lateinit var backImage: ImageView
    private lateinit var newTagView: TextView
    private lateinit var searchView: TextView
    private lateinit var searchLayout: LinearLayout
    private lateinit var fragments: ArrayList<Fragment>
    private lateinit var titles: ArrayList<String>
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager
    private lateinit var pagerAdapter: TabPagerAdapter

    // JSON route argument, set by the ARouter injector
    @JvmField
    var jsonArgs: String? = null

    /**
     * Starting tab from the route's "index" value; it stays null when no JSON argument arrives,
     * and initData unwraps it with !!.
     */
    private var tabIndex: Int? = null

    /**
     * Set when a swipe to tab 0 opened the login page; onResume clears it and selects tab 1.
     */
    private var mountain = false

    override fun fetchArgsFromIntent(savedInstanceState: Bundle?) {
        super.fetchArgsFromIntent(savedInstanceState)
        // Fills jsonArgs from the intent extra through the injector, so it has to run before
        // jsonArgs is read below.
        ARouter.getInstance().inject(this)
        jsonArgs?.let {
            val dataObj = JsonUtil.fromJson(jsonArgs, HashMap::class.java)
            if (dataObj != null) {
                // "index" must be a string of digits: {"index":"2"} gives tabIndex 2, which is the
                // 深圳号 tab.
                tabIndex = (dataObj["index"]as String).toInt()
            }
        }
    }

    override fun getLayoutResId(): Int {
        return ResourceIds.LayoutIds.mimeno_shen_zhen_hao_activity
    }

    override fun initUI() {
    }

    override fun findViews() {
        titleLayout = findViewById(ResourceIds.ViewIds.mimeno_shenzhehao_home_title_rl)
        titleView = titleLayout
        backImage = findViewById(ResourceIds.ViewIds.mimeno_organization_home_head_img)
        searchView = findViewById(ResourceIds.ViewIds.tv_search)
        newTagView = findViewById(ResourceIds.ViewIds.mimeno_organization_new_img)
        searchLayout = findViewById(ResourceIds.ViewIds.ll_search_dynamic)
        tabLayout = findViewById(ResourceIds.ViewIds.shen_zhen_hao_tab_layout)
        viewPager = findViewById(ResourceIds.ViewIds.shen_zhen_hao_view_page)
        backImage.setOnClickListener(this)
        searchView.setOnClickListener(this)
        newTagView.setOnClickListener(this)
        searchLayout.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Repeated taps that ClickGuard.isFastClick flags are dropped before any navigation
        // happens.
        if (ClickGuard.isFastClick()) {
            return
        }
        when {
            v!!.id == ResourceIds.ViewIds.mimeno_organization_home_head_img -> finish()

            // The search label and its surrounding layout both open the same search entry.
            v.id == ResourceIds.ViewIds.tv_search || v.id == ResourceIds.ViewIds.ll_search_dynamic -> {
                PageRouter.openUnitySearchByEntrance(this, 7)
            }

            v.id == ResourceIds.ViewIds.mimeno_organization_new_img -> {
                PageRouter.openPublishWithGoTo(this, "", true)
            }

            v.id == ResourceIds.ViewIds.mimeno_organization_home_head_img -> finish()
        }
    }

    override fun setEvent() {
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                Log.d("mViewPager", "state$state")
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Catches tab 0 when it is reached by swiping, which the touch listener in
                // initData cannot block. The flag lets onResume move away from tab 0 after the
                // login page returns.
                if (position == 0 && !CpaOwnedSdk.isLogin()) {
                    mountain = true
                    PageRouter.openLoginPage(this@ShenZhenHaoActivity)
                }
            }

        })
    }

    override fun initData() {
        // Requires findViews to have bound viewPager and tabLayout, and fetchArgsFromIntent to
        // have set tabIndex.
        fragments = ArrayList()
        titles = ArrayList()
        fragments.add(AttentionTabFragment())
        fragments.add(RecommendTabFragment())
        fragments.add(AuthorNumberTabFragment.newInstance("", false))
        fragments.add(QuestionTabFragment.newInstance("", false))
        // Titles are added in the same order as the fragments, because TabPagerAdapter pairs them
        // by position and counts pages from titles.
        titles.add("关注")
        titles.add("推荐")
        titles.add("深圳号")
        titles.add("问政")
        pagerAdapter = TabPagerAdapter(supportFragmentManager, titles, fragments)
        viewPager.adapter = pagerAdapter
        // setupWithViewPager creates one tab per adapter page, titled from getPageTitle, so the
        // tabs exist from this point on.
        tabLayout.setupWithViewPager(viewPager)
        // tabIndex must lie within 0..3; outside that range getTabAt returns null.
        var tab = tabLayout.getTabAt(tabIndex!!)
        tab!!.select()

        val onTouchListener = object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // Reads the index stored as the view's tag in the loop below.
                val index = v!!.tag as Int
                // Returning true consumes the touch, so tab 0 is not selected while logged out and
                // only the login page opens. Other tabs fall through to normal tab handling.
                return if (index == 0 && !CpaOwnedSdk.isLogin()) {
                    PageRouter.openLoginPage(this@ShenZhenHaoActivity)
                    true
                } else {
                    false
                }
            }
        }

        // Tag each tab view with its index and guard the first tab behind login
        val tabCount = tabLayout.tabCount
        // The range includes tabCount, so the last pass finds no tab; GetTabView returns null
        // there and let skips it.
        for (i in 0..tabCount) {
            GetTabView(tabLayout, i)?.let {
                it.tag = i
                it.setOnTouchListener(onTouchListener)
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs only after a swipe to tab 0 opened login. Selecting tab 1 (推荐) moves away from tab
        // 0 whether or not the login succeeded.
        if (mountain) {
            mountain = false
            val questionTab = tabLayout.getTabAt(1)
            questionTab!!.select()
        }
    }

    /**
     * Reads the view field of TabLayout.Tab (named view in design 28) by reflection and depends on that field name.
     * Returns null when there is no tab at the index or the read fails.
     */
    fun GetTabView(tabLayout: TabLayout, index: Int): View? {
        // Stays null when there is no tab at index.
        var view: View? = null
        val tab = tabLayout.getTabAt(index)
        if (tab != null) {
            var field: Field? = null
            try {
                field = TabLayout.Tab::class.java.getDeclaredField("view")
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            }

            field!!.isAccessible = true// 允许访问私有变量
            try {
                // The value is cast as View?, so a null view field yields null.
                view = field.get(tab) as View?
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }

        }
        return view
    }

}
