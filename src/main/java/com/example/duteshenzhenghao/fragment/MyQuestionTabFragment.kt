/*
 * Lists the logged-in user's questions of one type, passed through newInstance, in a paged
 * pull-to-refresh list. Once the view exists and is visible, loadIfReady builds the views,
 * presenter and listeners and requests page 1. Pulling down reloads page 1, and scrolling up
 * requests the next page. MyQuestionPresenter answers through showMyQuestions, which either
 * replaces the list or appends to it, depending on the load type. If the user is not logged in,
 * each request opens the login page instead.
 */
package com.example.duteshenzhenghao.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.ViewGroup
import com.mimeno.app.market.entity.dute.LoginDataSC
import com.mimeno.app.market.fragment.BaseFragment
import com.mimeno.app.market.util.JsonHelper
import com.mimeno.common.entity.dute.MyQuestionDataSC
import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView
import com.mimeno.common.library.recyclerview.library.listener.ActionListener
import com.mimeno.common.util.CommonPrefs
import com.mimeno.common.util.PageRouter
import com.mimeno.common.view.CommonEmptyView
import com.mimeno.cpa.openapi.CpaOwnedSdk
import com.example.duteshenzhenghao.R
import com.example.duteshenzhenghao.adapter.MyQuestionAdapter
import com.example.duteshenzhenghao.presenter.MyQuestionPresenter
import com.example.duteshenzhenghao.view.MyQuestionView

class MyQuestionTabFragment : BaseFragment(), MyQuestionView {
    private var mView: View? = null
    override fun createView(): View {
        mView = inflateView(R.layout.mimeno_fragment_have_an_answer_fragment)
        return mView!!
    }

    private lateinit var mPresenter: MyQuestionPresenter
    private lateinit var mRefreshRecyclerView: RefreshRecyclerView
    private lateinit var mAdapter: MyQuestionAdapter
    private lateinit var mCommonEmptyView: CommonEmptyView
    /**
     * Comes from the "type" argument; it is sent to the presenter as a string and passed to the
     * adapter.
     */
    private var questionType: Int? = null
    private var userInfo: LoginDataSC.LoginDataCloudlogin? = null
    /**
     * Holds only the most recently received page, not the whole list.
     */
    private var faqList: ArrayList<MyQuestionDataSC.FaqData>? = null
    private var pageIndex = 1
    private var pageSize = 20
    /**
     * These load-type codes are passed to the presenter and come back in showMyQuestions to choose
     * between replacing the list and appending to it.
     */
    private val refreshType = 1
    private val loadMoreType = 2

    override fun readArguments(bundle: Bundle?) {
        super.readArguments(bundle)
        val bundle = arguments
        if (bundle != null) {
            // Bundle.getInt yields 0 when the key is missing.
            questionType = bundle.getInt("type")
        }
    }

    companion object {
        fun newInstance(type: Int): MyQuestionTabFragment {
            val args = Bundle()
            args.putInt("type", type)
            val fragment = MyQuestionTabFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initData() {}

    private var viewCreated = false
    private var visibleToUser = false
    private var needsLoad = true

    /**
     * The lateinit fields are assigned only here, so nothing may use them before the first
     * loadIfReady.
     */
    private fun initViews() {
        mPresenter = MyQuestionPresenter(hostActivity)
        mPresenter.attach(this)

        // The member id used in every request comes from user info stored as JSON in preferences.
        userInfo = JsonHelper.getInstance().fromJsonClass(CommonPrefs.getInstance().getDuteUserInfo(), LoginDataSC.LoginDataCloudlogin::class.java)

        mRefreshRecyclerView = mView!!.findViewById(R.id.my_question_rv)
        mCommonEmptyView = mView!!.findViewById(R.id.mimeno_have_an_answer_emptyview)
        // The empty view starts in the same status and visibility that the empty-view refresh
        // click sets before reloading.
        mCommonEmptyView.setStatus(1)
        mCommonEmptyView.setVisibility(View.VISIBLE)
        // Requires readArguments to have set questionType.
        mAdapter = MyQuestionAdapter(questionType!!)
        mRefreshRecyclerView.setLayoutManager(LinearLayoutManager(context))
        mRefreshRecyclerView.setAdapter(mAdapter)
    }

    private fun initListeners() {
        //下拉刷新
        mRefreshRecyclerView.setRefreshListener(object : ActionListener {
            override fun onActionListener() {
                loadData()
            }

        })

        //上拉加载
        mRefreshRecyclerView.setLoadMoreListener(object : ActionListener {
            override fun onActionListener() {
                if (CpaOwnedSdk.isLogin()) {
                    // The page number advances before the request, so page 2 is asked for after
                    // the first refresh.
                    pageIndex++
                    mPresenter.loadMyQuestions(loadMoreType, pageIndex, pageSize, questionType.toString(), userInfo!!.memberid)
                } else {
                    PageRouter.openLoginPage(hostActivity)
                }
            }
        })

        mCommonEmptyView.setOnEmptyRefreshClickListener(object : CommonEmptyView.EmptyRefreshListener {
            override fun onEmptyRefresh() {
                mCommonEmptyView.setStatus(1)
                mCommonEmptyView.setVisibility(View.VISIBLE)
                loadData()
            }
        })
    }

    private fun loadData() {
        // Any refresh starts over from page 1, even after several load-more pages.
        pageIndex = 1
        if (CpaOwnedSdk.isLogin()) {
            mPresenter.loadMyQuestions(refreshType, pageIndex, pageSize, questionType.toString(), userInfo!!.memberid)
        } else {
            PageRouter.openLoginPage(hostActivity)
        }
    }

    /**
     * For example, a refresh that returns 3 items replaces the list, hides the empty view and ends
     * paging because 3 is below 4. A load more that returns 20 items appends each one and marks
     * loading complete. An empty result on refresh shows the empty view, and an empty result on
     * load more ends paging.
     */
    override fun showMyQuestions(loadType: Int, dataSC: MyQuestionDataSC) {
        if (dataSC.data != null && dataSC.data!!.faq != null) {
            val dataFaq = dataSC.data!!.faq!!
            if (dataFaq.data!!.isNotEmpty()) {
                // Only this page is kept; the adapter owns the accumulated rows.
                faqList = dataFaq.data
                if (loadType == refreshType) {
                    mAdapter.setNewData(faqList)
                    mCommonEmptyView.setStatus(4)
                    mCommonEmptyView.setVisibility(View.GONE)
                    mRefreshRecyclerView.dismissSwipeRefresh()
                    // With fewer than 4 items on the first page, no load-more is offered.
                    if (faqList!!.size < 4) {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    // Appending uses faqList, which at this point is the page just received.
                    for (faq in faqList!!) {
                        mAdapter.addData(faq)
                    }
                    mAdapter.loadMoreComplete()
                }
            } else {
                if (loadType == refreshType) {
                    mRefreshRecyclerView.dismissSwipeRefresh()
                    mCommonEmptyView.setStatus(2)
                    mCommonEmptyView.setVisibility(View.VISIBLE)
                } else {
                    mAdapter.loadMoreEnd()
                }
            }
        } else {
            // No data or faq object: refresh shows the empty view, load more ends paging.
            if (loadType == refreshType) {
                mRefreshRecyclerView.dismissSwipeRefresh()
                // Clears any load-more state before showing the empty view.
                mAdapter.loadMoreComplete()
                mCommonEmptyView.setStatus(2)
                mCommonEmptyView.setVisibility(View.VISIBLE)
            } else {
                mAdapter.loadMoreEnd()
            }
        }
    }

    /**
     * Success and failure callbacks do nothing here, so the list only changes through
     * showMyQuestions.
     */
    override fun showSuccess(type: String?) {}

    override fun showFailure(type: Int, error: String?) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true
        loadIfReady()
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

    private fun loadIfReady() {
        if (!viewCreated || !visibleToUser || !needsLoad) {
            return
        }
        needsLoad = false
        // Views and listeners are created lazily on first visible load rather than in createView.
        initViews(); initListeners()
        loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resetting needsLoad means the next view runs initViews again, which creates and attaches
        // a new presenter.
        needsLoad = true
        visibleToUser = false
        viewCreated = false
        if (mView != null) {
            (mView!!.parent as ViewGroup).removeView(mView)
        }
    }
}
