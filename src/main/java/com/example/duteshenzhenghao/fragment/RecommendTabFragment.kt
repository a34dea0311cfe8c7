/*
 * Fragment that inflates a tab layout and, once its view exists and it is marked visible, loads
 * exactly once: it runs initData5 and initListeners and then places a CircleTabFragment in search
 * mode into the content frame through a child fragment transaction. Three flags gate the load, and
 * both onViewCreated and setUserVisibleHint call loadIfReady, so whichever of the two happens last
 * starts it. onDestroyView resets the flags so that the next view loads again, and it detaches the
 * root view from its parent.
 */
package com.example.duteshenzhenghao.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.mimeno.app.market.base.BaseRecycleFragment
import com.mimeno.circle.entity.home.CircleTypeData
import com.mimeno.circle.ui.home.fragment.CircleTabFragment
import com.example.duteshenzhenghao.ResourceIds

class RecommendTabFragment : BaseRecycleFragment() {

    /**
     * Kept so that onDestroyView can remove the same view from its parent.
     */
    private var rootView16: View? = null

    private var viewCreated = false
    private var userVisible = false
    /**
     * True means the load is still pending: loadIfReady sets it to false after the one load, and
     * onDestroyView sets it back to true.
     */
    private var dataLoaded2 = true

    override fun createView(): View {
        rootView16 = inflateView(ResourceIds.LayoutIds.mimeno_fragment_szh_tab_layout) // 뷰 생성
        return rootView16!! // 뷰 반환
    }

    private fun addCircleTab() { // 탭 프래그먼트 추가
        // The tab's data is built with a fixed channel name and id before it is passed to
        // newInstance.
        val circleTypeData = CircleTypeData()
        circleTypeData.channel_name = "深圳号推荐"
        circleTypeData.id = "-2"
        // The tab is placed in this fragment's child fragment manager, replacing any tab left from
        // an earlier view. childFragmentManager throws if this fragment is not attached.
        val fragmentManager = childFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        val searchContent = CircleTabFragment.newInstance(circleTypeData)
        searchContent.setSearchMode(true)
        fragmentTransaction.replace(ResourceIds.ViewIds.content_frame_layout, searchContent)
        fragmentTransaction.commit()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true
        loadIfReady()
    }

    /**
     * Hiding only clears userVisible and never undoes a load that already ran; becoming visible
     * before the view exists leaves the load to onViewCreated.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (isVisibleToUser) {
            userVisible = true
            loadIfReady()
        } else {
            userVisible = false
        }
        super.setUserVisibleHint(isVisibleToUser)
    }

    // 뷰가 생성되고 화면에 보일 때 한 번만 로드
    private fun loadIfReady() {
        // Example: the hint true arrives first while viewCreated is false, so nothing runs;
        // onViewCreated then passes the check, and a later hint true finds dataLoaded2 false and
        // skips.
        if (viewCreated && userVisible && dataLoaded2) {
            // The flag is cleared before the work so that any later call in this view's life skips
            // the load.
            dataLoaded2 = false
            initData5()
            initListeners()
            addCircleTab()
        }
    }

    /**
     * Resetting all three flags makes the next created view go through the same once-only load.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        dataLoaded2 = true
        userVisible = false
        viewCreated = false
        // 뷰 제거
        if (rootView16 != null) {
            (rootView16!!.parent as ViewGroup).removeView(rootView16)
        }
    }

    /**
     * Left empty because loading goes through loadIfReady instead.
     */
    override fun initData() {}

    private fun initData5() {
    }

    private fun initListeners() {
    }
}
