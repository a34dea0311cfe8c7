/*
 * Shows a single circle tab inside this fragment, but only after the view exists and the user can
 * see the fragment. viewCreated, visibleToUser and needsLoad are checked together in loadIfReady,
 * so the tab is added once per view. The lifecycle callback and the visibility hint can arrive in
 * either order, and whichever comes second triggers the load. onDestroyView resets the flags, so a
 * recreated view loads again.
 */
package com.example.duteshenzhenghao.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.mimeno.app.market.fragment.BaseFragment
import com.mimeno.circle.entity.home.CircleTypeData
import com.mimeno.circle.ui.home.fragment.CircleTabFragment
import com.example.duteshenzhenghao.R

/**
 * 关注tab
 */
class AttentionTabFragment : BaseFragment() {
    private var rootView12: View? = null

    override fun createView(): View {
        // Kept so onDestroyView can detach this same view from its parent.
        rootView12 = inflateView(R.layout.mimeno_fragment_attention_tab_layout)
        return rootView12!!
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
        // All three must hold: a view exists, the user sees the fragment, and nothing has been
        // loaded for this view yet.
        if (!viewCreated || !visibleToUser || !needsLoad) {
            return
        }
        // Cleared before the work so that a later visibility hint does not add a second tab.
        needsLoad = false
        initHeader(); initContent()
        addCircleTab()
    }

    /**
     * The hint can arrive before onViewCreated; the stored flag lets onViewCreated perform the
     * load later.
     */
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


    private fun addCircleTab() {
        val data = CircleTypeData()
        // The tab's name and id are fixed here rather than taken from arguments.
        data.channel_name = "关注"
        data.id = "-3"
        // The tab is placed in this fragment's child fragment manager, so its lifecycle is tied to
        // this fragment.
        childFragmentManager
            .beginTransaction()
            .replace(R.id.attention_content_frame_layout, CircleTabFragment.newInstance(data).apply { setTopicMode(true) })
            .commit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resetting the flags means the next view goes through loadIfReady from scratch and adds
        // the tab again.
        needsLoad = true
        visibleToUser = false
        viewCreated = false
        if (rootView12 != null) {
            (rootView12!!.parent as ViewGroup).removeView(rootView12)
        }
    }
}
