/*
 * Shows a paged, subscribable list of accounts, taken either from a keyword search or from the
 * plain author list depending on the "isFromSearch" argument. Arguments restore the keyword and
 * mode, and once the view exists, start() builds the presenter, adapter and listeners before
 * asking for page 1. The presenter receives a page type, and the DuteSearchView callbacks get that
 * type back as page: a first-page reply replaces the rows and any other appends them. Subscribe
 * taps go through the presenter and showSubscribe updates the tapped row, while keywords pushed
 * through ListenerRegistry reload page 1 until onDestroyView unregisters the listener.
 */
package com.example.duteshenzhenghao.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.ViewGroup
import com.mimeno.app.market.entity.dute.LoginDataSC
import com.mimeno.app.market.fragment.BaseFragment
import com.mimeno.app.market.util.JsonHelper
import com.mimeno.app.market.util.ListenerRegistry
import com.mimeno.app.market.util.NetworkUtil
import com.mimeno.app.market.util.ToastUtil
import com.mimeno.common.entity.dute.AuthorNumDataSC
import com.mimeno.common.entity.dute.DuteSearchDataSC
import com.mimeno.common.entity.dute.SubscribeDataSC
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter
import com.mimeno.common.library.recyclerview.library.BaseViewHolder
import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView
import com.mimeno.common.library.recyclerview.library.listener.ActionListener
import com.mimeno.common.util.CommonPrefs
import com.mimeno.common.util.PageRouter
import com.mimeno.common.view.CommonEmptyView
import com.mimeno.cpa.openapi.CpaOwnedSdk
import com.example.duteshenzhenghao.ResourceIds
import com.example.duteshenzhenghao.adapter.AuthorNumberTabAdapter
import com.example.duteshenzhenghao.presenter.AuthorPresenter
import com.example.duteshenzhenghao.view.DuteSearchView

class AuthorNumberTabFragment : BaseFragment(), DuteSearchView {

    companion object {
        /**
         * Stores the keyword and mode under the keys "keyword" and "isFromSearch", the same keys
         * readArguments reads back; because they live in the arguments Bundle, the framework
         * restores them when it re-creates the fragment.
         */
        fun newInstance(keyword: String, fromSearch: Boolean): AuthorNumberTabFragment {
            val fragment = AuthorNumberTabFragment()
            val args = Bundle()
            args.putString("keyword", keyword)
            args.putBoolean("isFromSearch", fromSearch)
            fragment.arguments = args
            return fragment
        }
    }

    private var rootView: View? = null
    private lateinit var recyclerView: RefreshRecyclerView
    private lateinit var emptyView: CommonEmptyView
    private lateinit var adapter: AuthorNumberTabAdapter

    private lateinit var presenter: AuthorPresenter
    /**
     * Holds the row last tapped, either the whole row or its subscribe button. showSubscribe
     * changes this same object, so it must still point at the tapped row when the subscribe reply
     * arrives.
     */
    private var currentItem: AuthorNumDataSC.SubscribelistData? = null
    private var keyword: String = ""
    private var fromSearch: Boolean = false
    /**
     * A 1-based page counter. loadFirstPage resets it to 1, and each load-more raises it before
     * the request is sent, so the first load-more asks for page 2 and the next for page 3.
     */
    private var pageIndex: Int = 1
    private var pageSize: Int = 20

    /**
     * Parsed from the stored user JSON in initViews. While it is null, every request sends an
     * empty string as the member id.
     */
    private var userInfo: LoginDataSC.LoginDataCloudlogin? = null

    private var accountListener: ListenerRegistry.TextValueListener? = null

    /**
     * Values come from the fragment's own arguments, and "keyword" must be present because it is
     * asserted non-null.
     */
    override fun readArguments(arguments: Bundle?) {
        super.readArguments(arguments)
        this.arguments?.let {
            keyword = it.getString("keyword")!!
            fromSearch = it.getBoolean("isFromSearch")
        }
    }

    /**
     * The inflated view is kept in rootView so that onDestroyView can detach it from its parent.
     */
    override fun createView(): View {
        val ret = inflateView(ResourceIds.LayoutIds.mimeno_fragment_article_tab_layout)
        rootView = ret
        return rootView!!
    }

  /**
   * isInit turns true once the view exists, and together with the two flags below it gates the
   * load in setUserVisibleHint.
   */
  private var isInit = false
  private var isVisibleToUser : Boolean = false
  private var isDataWait : Boolean = true
  /**
   * The order matters: initViews creates the presenter and adapter that setListeners and
   * loadFirstPage use, so calling either of them first would touch an uninitialized lateinit
   * property.
   */
  private fun start() {
        initViews()
        setListeners()
        loadFirstPage(keyword)
    }
   override fun setUserVisibleHint(isVisibleToUser: Boolean) {
       super.setUserVisibleHint(isVisibleToUser)
       // Returns here unless the view exists, the stored visibility flag is
       // already true and data is still awaited.
       if (!(isInit && this.isVisibleToUser && isDataWait)){
           return
       }
       // Once the guard has passed, a true hint runs start() again, which rebuilds the views, adds
       // the listeners and loads page 1. A false hint only clears the stored flag.
       if (isVisibleToUser){
           this.isVisibleToUser =true
           this.start()
       }else {
           this.isVisibleToUser =false
       }
   }

    override fun initData() {
    }

    /**
     * The first load happens here, right after isInit is set, whatever the visibility hint is.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isInit = true
        start()
    }

    private fun initViews() {

        // hostActivity is asserted non-null, so this must run while the fragment is attached.
        // attach(this) registers the fragment as the view that receives the presenter's results.
        presenter = AuthorPresenter(hostActivity!!)
        presenter.attach(this)
        recyclerView = findView(ResourceIds.ViewIds.author_num_rv) as RefreshRecyclerView
        emptyView = findView(ResourceIds.ViewIds.mimeno_common_emptyview) as CommonEmptyView
        adapter = AuthorNumberTabAdapter()
        recyclerView.setLayoutManager(LinearLayoutManager(hostActivity))
        recyclerView.setAdapter(adapter)
        // The empty view starts visible with status 1. The result callbacks later switch it to
        // status 4 and hide it when rows arrive, or to status 2 and show it when none do.
        emptyView.setStatus(1)
        emptyView.setVisibility(View.VISIBLE)

        // userInfo is read here only once. The subscribe handler parses it again if it is still
        // null at the moment of a tap.
        val userInfoStr = CommonPrefs.getInstance().duteUserInfo
        userInfo = JsonHelper.getInstance().fromJsonClass(
                userInfoStr, LoginDataSC.LoginDataCloudlogin::class.java)


    }

    private fun setListeners() {
        recyclerView.setRefreshListener(object : ActionListener {
            override fun onActionListener() {
                // Pull-to-refresh always reloads page 1 with the current keyword field.
                loadFirstPage(keyword)
            }
        })
        recyclerView.setLoadMoreListener(object : ActionListener {
            override fun onActionListener() {
                // Without a network the counter is left unchanged, so the next load-more asks for
                // the same page again.
                if (!NetworkUtil.isNetworkAvailable()) {
                    ToastUtil.getInstance().showToast(ResourceIds.StringIds.mimeno_network_not_available)
                    return
                }
                // The counter is raised before the request, and sourceType is sent with it, so the
                // reply is appended to the list rather than replacing it.
                pageIndex++
                if (fromSearch) {

                    // The member id falls back to "" when no user info is stored. The fixed
                    // "account" argument is sent only with search requests.
                    if (userInfo != null) {
                        val memberId = userInfo!!.memberid
                        presenter.searchDute(
                                sourceType,
                                pageIndex,
                                pageSize,
                                memberId,
                                "account",
                                keyword)
                    } else {

                        presenter.searchDute(
                                sourceType,
                                pageIndex,
                                pageSize,
                                "",
                                "account",
                                keyword)
                    }
                } else {

                    if (userInfo != null) {
                        val memberId = userInfo!!.memberid
                        presenter.loadAuthorNum(sourceType, pageIndex, pageSize, memberId)
                    } else {

                        presenter.loadAuthorNum(sourceType, pageIndex, pageSize, "")
                    }
                }
            }
        })
        // Tapping a row stores it in currentItem and opens that account's page, passing its id,
        // its name and the flag true.
        adapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, BaseViewHolder>?, view: View?, position: Int) {
                currentItem = this@AuthorNumberTabFragment.adapter.getItem(position) as AuthorNumDataSC.SubscribelistData?
                PageRouter.openPersonalCircleWithFlag(context,
                        currentItem!!.accountId,
                        currentItem!!.accountName,
                        true)
            }
        }
        adapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, BaseViewHolder>?, view: View?, position: Int) {
                when (view!!.id) {
                    ResourceIds.ViewIds.subscribe_tv -> {
                        // A tap while logged out opens the login page and sends no request.
                        if (!CpaOwnedSdk.isLogin()) {
                            PageRouter.openLoginPage(hostActivity)
                            return
                        }
                        currentItem = this@AuthorNumberTabFragment.adapter.getItem(position) as AuthorNumDataSC.SubscribelistData?
                        if (CpaOwnedSdk.isLogin()) {
                            // If no user info was available when the view was created, it is
                            // parsed again from preferences now that the user is logged in.
                            if (userInfo == null) {
                                userInfo = JsonHelper.getInstance().fromJsonClass(
                                        CommonPrefs.getInstance().duteUserInfo, LoginDataSC.LoginDataCloudlogin::class.java)
                            }

                            // Sends the row's current subscription flag and its account id.
                            // showSubscribe later flips that flag on currentItem according to the
                            // reply.
                            presenter.subscribe(currentItem!!.issubscribed!!,
                                    currentItem!!.accountId!!,
                                    userInfo?.memberid ?: "")
                        } else {

                            presenter.subscribe(currentItem!!.issubscribed!!,
                                    currentItem!!.accountId!!,
                                    "")
                        }
                    }
                }
            }
        })

        // Another part of the app can push a new keyword through ListenerRegistry. The new text
        // replaces the stored keyword, so later refresh and load-more calls reuse it, and page 1
        // is reloaded at once.
        accountListener = object : ListenerRegistry.TextValueListener {
            override fun onTextValue(text: String?) {
                keyword = text!!
                loadFirstPage(text)
            }
        }
        // The listener is registered on each call of setListeners and removed in onDestroyView.
        accountListener?.let { ListenerRegistry.getInstance().addTextValueListener(it) }
    }

    /**
     * The parameter shadows the field. Callers pass either the field itself or text they have just
     * stored in it. Paging restarts at 1, and fromSearch decides whether a search or the author
     * list is requested.
     */
    private fun loadFirstPage(keyword: String) {
        pageIndex = 1
        if (fromSearch) {

            if (userInfo != null) {
                presenter.searchDute(firstPage,
                        pageIndex,
                        pageSize,
                        userInfo!!.memberid,
                        "account",
                        keyword)
            } else {

                presenter.searchDute(firstPage,
                        pageIndex,
                        pageSize,
                        "",
                        "account",
                        keyword)
            }
        } else {

            if (userInfo != null) {
                presenter.loadAuthorNum(firstPage,
                        pageIndex,
                        pageSize,
                        userInfo!!.memberid)
            } else {

                presenter.loadAuthorNum(firstPage,
                        pageIndex,
                        pageSize,
                        "")
            }
        }
    }

    // Load type sent to the presenter and passed back to the callbacks: 1 for the first page, 2 for a following page
    private val firstPage: Int = 1
    private val sourceType: Int = 2

    /**
     * Failures and plain success messages are ignored, so a failed load leaves the list and the
     * empty view as they were.
     */
    override fun showFailure(page: Int, msg: String?) {}

    override fun showSuccess(msg: String?) {}

    /**
     * For example, a page-1 reply with 20 rows replaces the list and hides the empty view. A later
     * reply with 0 rows calls loadMoreEnd(true), which stops load-more until a page-1 load with
     * rows turns it back on.
     */
    override fun showAuthorNum(page: Int, dataSC: AuthorNumDataSC) {
        if (dataSC.data != null && dataSC.data!!.subscribelist != null) {
            val data = dataSC.data!!.subscribelist!!.data!!
            if (page == firstPage) {
                if (!data.isEmpty()) {
                    adapter.setEnableLoadMore(true)
                    adapter.setNewData(data)
                    emptyView.setStatus(4)
                    emptyView.setVisibility(View.GONE)
                    recyclerView.dismissSwipeRefresh()
                } else {
                    emptyView.setStatus(2)
                    emptyView.setVisibility(View.VISIBLE)
                    recyclerView.dismissSwipeRefresh()
                }
            } else {
                if (!data.isEmpty()) {
                    for (i in data) {
                        adapter!!.addData(i)
                    }
                    adapter.loadMoreComplete()
                } else {
                    adapter!!.loadMoreEnd(true)
                }
            }
        } else {
            // When the data is missing, page 1 shows the empty view, and loadMoreEnd runs for both
            // page types.
            if (page == firstPage) {
                emptyView.setStatus(2)
                emptyView.setVisibility(View.VISIBLE)
            }
            adapter!!.loadMoreEnd(true)
        }
    }

    /**
     * Replies whose state is false are ignored. A true state with a subscribe object marks
     * currentItem "1", and one with an unsubscribe object marks it "0". The whole list is then
     * redrawn, because only the row object was changed.
     */
    override fun showSubscribe(item: SubscribeDataSC) {
        if (!item.state!!) {
            return
        }
        if (item.data != null) {
            if (item.data!!.subscribe != null) {
                currentItem!!.issubscribed = "1"
            } else if (item.data!!.unsubscribe != null) {
                currentItem!!.issubscribed = "0"
            }
            adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Each search hit is copied field by field into the author-list row type, so one adapter can
     * show results from both sources. The numeric issubscribed value is stored as its string form.
     */
    override fun showSearchResult(page: Int, item: DuteSearchDataSC) {
        if (item.data != null && item.data!!.search != null) {
            val list = ArrayList<AuthorNumDataSC.SubscribelistData>()
            val data = item.data!!.search!!.data!!
            if (!data.isEmpty()) {
                for (item1 in data) {
                    val subscribelistData = AuthorNumDataSC.SubscribelistData()
                    subscribelistData.accountId = item1.account_id
                    subscribelistData.is_verify = item1.is_verify
                    subscribelistData.issubscribed = item1.issubscribed.toString()
                    subscribelistData.accountName = item1.account_name
                    subscribelistData.type = item1.type
                    subscribelistData.subscribeNum = item1.subscribe_num
                    subscribelistData.desc = item1.description
                    subscribelistData.avatar = item1.avatar
                    list.add(subscribelistData)
                }
                if (page == firstPage) {
                    adapter!!.setEnableLoadMore(true)
                    adapter.setNewData(list)
                    emptyView?.setStatus(4)
                    emptyView?.setVisibility(View.GONE)
                    recyclerView?.dismissSwipeRefresh()
                } else {
                    // Unlike showAuthorNum, this appends all the rows of the page in a single
                    // call.
                    adapter!!.addData(list)
                    adapter.loadMoreComplete()
                }
            } else {
                // An empty page 1 shows the empty view, while an empty later page ends load-more.
                if (page == firstPage) {
                    emptyView?.setStatus(2)
                    emptyView?.setVisibility(View.VISIBLE)
                } else {
                    adapter!!.loadMoreEnd(true)
                }
            }
        } else {
            if (page == firstPage) {
                emptyView?.setStatus(2)
                emptyView?.setVisibility(View.VISIBLE)
            } else {
                adapter!!.loadMoreEnd(true)
            }
        }
    }

    /**
     * Resetting the flags makes a re-created view start from the same state as a new fragment,
     * with onViewCreated setting isInit again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    isDataWait = true
     isVisibleToUser = false
      isInit = false

        // The kept rootView is removed from its parent view so that it is no longer attached when
        // a new view is inflated.
        if (rootView != null) {
            val parent =
                rootView!!.getParent() as ViewGroup
            parent.removeView(rootView)
        }

        // Unregistering stops pushed keywords from reaching a fragment whose views are gone, and
        // clearing the field makes a repeated call skip the removal.
        if (accountListener != null) {
            ListenerRegistry.getInstance().removeTextValueListener(accountListener!!)
            accountListener = null
        }
    }

}
