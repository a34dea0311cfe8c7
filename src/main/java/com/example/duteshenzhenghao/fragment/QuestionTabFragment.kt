/*
 * Shows a paged question list in a tab, either as a general list or as search results for a
 * keyword, and sets itself up lazily. Setup runs once, and only after the view exists and the tab
 * is visible. It calls initViews, setListeners and requestData in that order, because the
 * listeners and requests use the views and presenter that initViews creates. QuestionPresenter
 * answers through showQuestions for the general list, showMoreQuestions for search results, or
 * showFailure. onDestroyView resets the gate flags and unregisters the keyword listener, so setup
 * runs again for the next view.
 */
package com.example.duteshenzhenghao.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mimeno.app.market.entity.dute.LoginDataSC
import com.mimeno.app.market.fragment.BaseFragment
import com.mimeno.app.market.util.ClickGuard
import com.mimeno.app.market.util.JsonHelper
import com.mimeno.app.market.util.ListenerRegistry
import com.mimeno.common.entity.dute.DuteQuestionDataSC
import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView
import com.mimeno.common.library.recyclerview.library.listener.ActionListener
import com.mimeno.common.util.CommonPrefs
import com.mimeno.common.util.PageRouter
import com.mimeno.common.view.CommonEmptyView
import com.mimeno.cpa.openapi.CpaOwnedSdk
import com.example.duteshenzhenghao.R
import com.example.duteshenzhenghao.activity.MyQuestionActivity
import com.example.duteshenzhenghao.adapter.QuestionTabAdapter
import com.example.duteshenzhenghao.presenter.QuestionPresenter
import com.example.duteshenzhenghao.view.QuestionListView

class QuestionTabFragment : BaseFragment(), QuestionListView {

    companion object {
        /**
         * The two keys written here are read back in readArguments.
         */
        fun newInstance(keyword: String, isUnitySearchPage: Boolean): QuestionTabFragment {
            val fragment = QuestionTabFragment()
            val bundle = Bundle()
            bundle.putString("keyword", keyword)
            bundle.putBoolean("isUnitySearchPage", isUnitySearchPage)
            fragment.setArguments(bundle)
            return fragment
        }
    }

    /**
     * These three flags form the lazy-load gate checked in prepareFetchData; onDestroyView resets
     * all of them.
     */
    private var isViewInitiated = false
    private var isUserVisible = false
    private var isFirstLoad = true

    private var mViewLayout: View? = null
    private lateinit var mQuestionTvView: TextView
    private lateinit var mRecyclerView: RefreshRecyclerView
    private lateinit var mAdapter: QuestionTabAdapter
    private lateinit var mEmptyView: CommonEmptyView

    private lateinit var mPresenter:QuestionPresenter
    /**
     * Stays null only when the fragment has no arguments, because getBoolean returns false for a
     * missing key; requestData and the keyword listener both dereference it with !!.
     */
    private var unitySearchPage:Boolean?= null

    private var mKeyword:String? = null
    private var mUserInfo:LoginDataSC.LoginDataCloudlogin? = null

    private var mLoginListener:ListenerRegistry.TextValueListener? = null

    /**
     * refreshType and loadMoreType are passed to the presenter and come back as reType.
     * refreshType replaces the adapter's list; any other value appends to it.
     */
    private val refreshType = 1
    private val loadMoreType = 2
    /**
     * Every call to requestData sets this back to 1, and the keyword listener reuses its current
     * value.
     */
    private var mPage = 1
    private val pageSize = 20

    override fun readArguments(arguments: Bundle?) {
        super.readArguments(arguments)
        val args = getArguments()
        if (args != null) {
            mKeyword = args.getString("keyword")
            unitySearchPage = args.getBoolean("isUnitySearchPage")
        }
    }

    override fun createView(): View {
        mViewLayout = inflateView(R.layout.mimeno_fragment_question_tab_fragment)
        // The layout is cached so initViews can look up views in it and onDestroyView can detach
        // it.
        return mViewLayout!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewInitiated = true
        prepareFetchData()
    }

    //懒加载：视图已创建且页面可见时只初始化一次
    private fun prepareFetchData() {
        // Example: if the tab becomes visible before the view is created, setUserVisibleHint sets
        // isUserVisible but fails the check. onViewCreated later sets isViewInitiated and passes
        // it, and isFirstLoad then blocks any repeat.
        if (isViewInitiated && isUserVisible && isFirstLoad) {
            isFirstLoad = false
            initViews()
            setListeners()
            requestData()
        }
    }

    private fun initViews() {
        val json = CommonPrefs.getInstance().duteUserInfo
        // mUserInfo is null when the stored user info does not parse. Search requests then send ""
        // as the member id.
        mUserInfo = JsonHelper.getInstance().fromJsonClass(json, LoginDataSC.LoginDataCloudlogin::class.java)
        mPresenter = QuestionPresenter(hostActivity)
        mPresenter.attach(this)
        mQuestionTvView = mViewLayout!!.findViewById<TextView>(R.id.my_question_tv)
        mRecyclerView = mViewLayout!!.findViewById<RefreshRecyclerView>(R.id.question_rv)
        mEmptyView = mViewLayout!!.findViewById<CommonEmptyView>(R.id.mimeno_common_emptyview)

        // The "my question" entry is hidden only when this is the unity search page.
        if (null!= unitySearchPage){
            if (unitySearchPage!!){
                mQuestionTvView.visibility = View.GONE
            }
        }
        // Status 1 stays on screen until a response arrives; a successful refresh switches it to
        // status 4 and hides it.
        mEmptyView.setStatus(1)
        mEmptyView.setVisibility(View.VISIBLE)

        mAdapter = QuestionTabAdapter()
        mRecyclerView.setLayoutManager(LinearLayoutManager(hostActivity))

        mRecyclerView.setAdapter(mAdapter)
    }


    private fun setListeners() {
        //下拉监听
        mRecyclerView.setRefreshListener(object :ActionListener{
            override fun onActionListener() {
                requestData()
            }
        })

        //我的提问点击监听
        mQuestionTvView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                //登录
                if (!CpaOwnedSdk.isLogin()) {
                    PageRouter.openLoginPage(hostActivity)
                    return
                }
                if (ClickGuard.isFastClick()) return
                MyQuestionActivity.start(context!!)
            }
        })

        //空布局点击刷新重试：加载
        mEmptyView.setOnEmptyRefreshClickListener(object : CommonEmptyView.EmptyRefreshListener {
            override fun onEmptyRefresh() {
                //重新加载
                mEmptyView.setStatus(1)
                mEmptyView.setVisibility(View.VISIBLE)
                requestData()
            }
        })
        // Acts only in search mode: it stores the new keyword and reruns the search as a refresh,
        // which replaces the whole list.
        mLoginListener = object :ListenerRegistry.TextValueListener{
            override fun onTextValue(keyWords: String?) {
                if (unitySearchPage!!){
                    mKeyword = keyWords
                    if (null!=mUserInfo){
                        mPresenter.searchQuestions(refreshType,mPage,pageSize,mKeyword!!,mUserInfo!!.memberid)
                    }else{ mPresenter.searchQuestions(refreshType,mPage,pageSize,mKeyword!!,"")}
                }
            }

        }
        ListenerRegistry.getInstance().addTextValueListener(mLoginListener)
    }

    override fun initData() {
    }

    /**
     * Both this hint and onViewCreated call prepareFetchData, so whichever of the two arrives last
     * starts the setup.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (isVisibleToUser) {
            isUserVisible = true
            prepareFetchData()
        } else {
            isUserVisible = false
        }
        super.setUserVisibleHint(isVisibleToUser)
    }

    private fun requestData() {
        mPage = 1
        // In search mode with no keyword yet, no request is sent; only the pull-to-refresh spinner
        // is stopped.
        if (unitySearchPage!!){
            if (null!=mKeyword){
                if (null!=mUserInfo){
                    mPresenter.searchQuestions(refreshType,mPage,pageSize,mKeyword!!,mUserInfo!!.memberid)
                }else{ mPresenter.searchQuestions(refreshType,mPage,pageSize,mKeyword!!,"")}
            }else{
                mRecyclerView.dismissSwipeRefresh()
            }
        }else {
            mPresenter.loadQuestions(refreshType,mPage,pageSize)
        }
    }

    /**
     * A refresh replaces the list and hides the empty view even when the page is empty. A
     * load-more adds the items and marks loading complete, or ends load-more if the page is empty.
     */
    override fun showQuestions(reType: Int, item: DuteQuestionDataSC) {
        if (null!=item.data!!.faqlist){
            if (null!=item.data!!.faqlist!!.data){
                if (reType == refreshType){
                    val listBeans = item.data!!.faqlist!!.data
                    mAdapter.setEnableLoadMore(true)
                    mAdapter.setNewData(listBeans)
                    mEmptyView.setStatus(4)
                    mEmptyView.setVisibility(View.GONE)
                    mRecyclerView.dismissSwipeRefresh()
                }else{
                    val listBeans = item.data!!.faqlist!!.data
                    if (listBeans!!.isNotEmpty()){
                        for (faqlistData in listBeans) {
                            mAdapter.addData(faqlistData)
                        }
                        mAdapter.loadMoreComplete()
                    }else{ mAdapter.loadMoreEnd(false)}
                }
                return
            }
        }
        // Reached when faqlist or its data is null: a refresh shows the empty view with status 2,
        // and either type stops refresh and ends load-more.
        if (reType == refreshType){
            mEmptyView.setStatus(2)
            mEmptyView.setVisibility(View.VISIBLE)
        }
        mRecyclerView.dismissSwipeRefresh()
        mAdapter.loadMoreEnd(false)
    }

    /**
     * Works like showQuestions but reads the search field. Here an empty refresh page shows the
     * status 2 empty view instead of an empty list.
     */
    override fun showMoreQuestions(reType: Int, item: DuteQuestionDataSC) {
        if (null!=item.data!!.search){
            if (null!=item.data!!.search!!.data){
                if (reType == refreshType){
                    val listBeans = item.data!!.search!!.data
                    if (listBeans!!.isNotEmpty()){
                        mAdapter.setEnableLoadMore(true)
                        //设置新数据
                        mAdapter.setNewData(listBeans)
                        mEmptyView.setStatus(4)
                        mEmptyView.setVisibility(View.GONE)
                        mRecyclerView.dismissSwipeRefresh()
                    }else{
                        mEmptyView.setStatus(2)
                        mEmptyView.setVisibility(View.VISIBLE)
                        mRecyclerView.dismissSwipeRefresh()
                    }
                }else{
                    //加载更多数据
                    val listBeans = item.data!!.search!!.data
                    if (listBeans!!.isNotEmpty()){
                        for (faqlistData in listBeans) {
                            mAdapter.addData(faqlistData)
                        }
                        mAdapter.loadMoreComplete()
                    }else{ mAdapter.loadMoreEnd(false)}
                }
                return
            }
        }
        if (reType == refreshType){
            mEmptyView.setStatus(2)
            mEmptyView.setVisibility(View.VISIBLE)
        }
        mRecyclerView.dismissSwipeRefresh()
        mAdapter.loadMoreEnd(false)
    }

    override fun showSuccess(data: String?) {

    }

    /**
     * A failure of any request shows the status 2 empty view, whose refresh click reruns
     * requestData.
     */
    override fun showFailure(ret: Int, msg: String?) {
        mEmptyView.setStatus(2)
        mEmptyView.setVisibility(View.VISIBLE)
        mRecyclerView.dismissSwipeRefresh()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The gate is reopened so the next onViewCreated, once the tab is visible, rebuilds the
        // views, listeners and presenter.
        isFirstLoad = true
        isUserVisible = false
        isViewInitiated = false
        if (mViewLayout!=null){
            // The cached layout is removed from its parent so it can be inflated and attached
            // again.
            val parent = mViewLayout!!.parent as ViewGroup
            parent.removeView(mViewLayout)
        }
        if (mLoginListener != null) {
            // Unregistering stops the shared registry from calling onTextValue on views that are
            // now destroyed.
            ListenerRegistry.getInstance().removeTextValueListener(mLoginListener)
            mLoginListener = null
        }
    }

}
