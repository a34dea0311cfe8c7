/*
 * Shows search results for a keyword, passed in through newInstance, by embedding a
 * CircleTabFragment in title-search mode. The keyword is read back in readArguments and used as
 * the tab data's id. The same three flags as the other tab fragments delay addArticleTab until the
 * view exists and the fragment is visible. The flags are reset in onDestroyView so a recreated
 * view adds the tab again.
 */
package com.example.duteshenzhenghao.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.mimeno.app.market.base.BaseRecycleFragment
import com.mimeno.circle.entity.home.CircleTypeData
import com.mimeno.circle.ui.home.fragment.CircleTabFragment
import com.example.duteshenzhenghao.R

/**
 * 搜索结果文章tab
 */
class DuteSearchRecommendTabFragment : BaseRecycleFragment() {
    private var rootView14: View? = null
    /**
     * Stays empty when the fragment has no arguments, so the tab is then built with an empty id.
     */
    private var keyword = ""

    override fun createView(): View {
        rootView14 = inflateView(R.layout.mimeno_fragment_szh_tab_layout)
        return rootView14!!
    }

    override fun readArguments(bundle: Bundle?) {
        super.readArguments(bundle)
        // Reads the fragment's own arguments set by newInstance, not the bundle passed to this
        // method.
        val bundle = arguments
        if (bundle != null) {
            keyword = bundle.getString("keyword")
        }
    }

    companion object {
        /**
         * Stores the keyword under "keyword", the key readArguments reads back.
         */
        fun newInstance(keyword: String): DuteSearchRecommendTabFragment {
            val args = Bundle()
            args.putString("keyword", keyword)
            val fragment = DuteSearchRecommendTabFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var viewCreated = false
    private var visibleToUser = false
    private var needsLoad = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true
        loadIfReady()
    }

    private fun loadIfReady() {
        // The same gate as the other tab fragments: view created, visible to the user, and not yet
        // loaded.
        if (!viewCreated || !visibleToUser || !needsLoad) {
            return
        }
        needsLoad = false
        initHeader(); initContent()
        addArticleTab()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (isVisibleToUser) {
            visibleToUser = true
            loadIfReady()
        } else {
            visibleToUser = false
        }
        super.setUserVisibleHint(isVisibleToUser)
    }


    private fun initHeader() {

    }

    override fun initData() {

    }

    private fun initContent() {

    }

    private fun addArticleTab() {
        val data = CircleTypeData()
        data.channel_name = "文章"
        // The search keyword travels to the embedded tab as its id.
        data.id = keyword
        childFragmentManager
            .beginTransaction()
            .replace(R.id.content_frame_layout, CircleTabFragment.newInstance(data).apply { setTitleSearchMode(true) })
            .commit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared state lets a recreated view load the results tab again.
        needsLoad = true
        visibleToUser = false
        viewCreated = false
        if (rootView14 != null) {
            (rootView14!!.parent as ViewGroup).removeView(rootView14)
        }
    }
}
