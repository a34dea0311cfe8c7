/*
 * Shows a screen titled 我的提问 with two tabs, each holding a MyQuestionTabFragment, switched by a
 * ViewPager. The BaseActivity overrides split setup: fetchArgsFromIntent runs ARouter injection,
 * findViews binds the title bar, tabs and pager, setEvent wires the back button, initUI sets the
 * title, and initData builds the pages. The lateinit views must be bound in findViews before
 * setEvent, initUI or initData touch them, or an UninitializedPropertyAccessException follows.
 */
package com.example.duteshenzhenghao.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.mimeno.app.market.base.BaseActivity
import com.mimeno.app.market.myview.CommonTitleView
import com.mimeno.common.util.JsonUtil
import com.example.duteshenzhenghao.R
import com.example.duteshenzhenghao.adapter.TabPagerAdapter
import com.example.duteshenzhenghao.fragment.MyQuestionTabFragment

class MyQuestionActivity : BaseActivity() {

    /**
     * start opens the screen with a bare Intent, so no "arouter_object_key" extra is set and
     * objectArg stays null on this path.
     */
    companion object Launcher {
        fun start(context: Context) {
            val i = Intent(context, MyQuestionActivity::class.java)
            context.startActivity(i)
        }
    }

    // Filled in by MyQuestionActivity$$ARouter$$Autowired
    @JvmField
    var objectArg: String? = null

    private lateinit var commonTitleView: CommonTitleView
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager

    private lateinit var adapter: TabPagerAdapter
    private lateinit var fragments: ArrayList<Fragment>
    private lateinit var titles: ArrayList<String>

    override fun fetchArgsFromIntent(intent: Bundle?) {
        super.fetchArgsFromIntent(intent)
        // Injection fills objectArg from the Intent, so it has to run before objectArg is read
        // below.
        ARouter.getInstance().inject(this)

        objectArg?.let {
            val args = JsonUtil.fromJson(objectArg, HashMap::class.java)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.mimeno_dute_my_question_layout
    }

    override fun findViews() {
        commonTitleView = findView(R.id.mimeno_game_photo_common_title)
        titleView = commonTitleView
        tabLayout = findView(R.id.my_question_tab)
        viewPager = findView(R.id.my_question_view_page)
    }

    override fun setEvent() {
        commonTitleView.setMainClickListener(object: CommonTitleView.TitleClickListener{
            override fun onLeftClick() {
                finish()
            }

            override fun OnSubmitClick() {
            }

            override fun onRightClick() {
            }

            override fun onSecondRightClick() {

            }
        })
    }

    override fun initUI() {
        commonTitleView.setTitleReturnVisibility(true)
        commonTitleView.setCenterTitle("我的提问")
    }

    /**
     * titles and fragments are matched by position: the first tab, 已回复, shows newInstance(1) and
     * the second, 未回复, shows newInstance(2).
     */
    override fun initData() {
        fragments = arrayListOf()
        titles = arrayListOf()
        titles.add("已回复")
        titles.add("未回复")
        fragments.add(MyQuestionTabFragment.newInstance(1))
        fragments.add(MyQuestionTabFragment.newInstance(2))
        adapter = TabPagerAdapter(supportFragmentManager, titles, fragments)
        viewPager.adapter = adapter
        // Called after the adapter is attached so the TabLayout can build one tab per adapter
        // page.
        tabLayout.setupWithViewPager(viewPager)

    }
}
