/*
 * Shows one search-results section for a search key: either matching contacts (type 1) or matching
 * chat-history groups. Construction inflates the layout, then initAdapters creates a single
 * adapter for the type and starts a background query through ChatDataManager. Results reach the
 * adapter through MainHandler.postToMain. setEvent then gives the existing adapter a click handler
 * that opens a chat panel or a record list.
 */
package com.mimeno.app.market.ui.unitysearch.view

import android.content.Context
import android.os.AsyncTask
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.mimeno.app.market.MarketResources
import com.mimeno.app.market.ui.unitysearch.SearchChatRecordActivity
import com.mimeno.app.market.ui.unitysearch.adapter.UnityChatHistoryAdapter
import com.mimeno.app.market.ui.unitysearch.adapter.UnityUserAdapter
import com.mimeno.app.market.util.JsonHelper
import com.mimeno.common.db.persistence.Friend
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter
import com.mimeno.common.library.recyclerview.library.BaseViewHolder
import com.mimeno.common.util.MainHandler
import com.mimeno.common.util.PageRouter
import com.mimeno.im.dao.ChatDataManager
import com.mimeno.im.entity.SearchChatHistoryBean

/**
 * Lists all contacts (type 1) or all chat history entries matching the search key.
 */
class SearchMoreView(context: Context,
                     type: Int,
                     private val searchKey:String
) : LinearLayout(context) {
    /**
     * This is declared before the init block, so it already holds the constructor value when
     * initAdapters reads it; a null value would pick the chat-history branch.
     */
    private var type: Int? = type
    private var titleView: TextView? = null
    private var moreView: TextView? = null
    private var recyclerView: RecyclerView? = null
    private var userAdapter: UnityUserAdapter? = null
    private var chatHistoryAdapter: UnityChatHistoryAdapter? = null
    private var searchViewLayout: LinearLayout? = null

    /**
     * Assigned in initAdapters; the safe calls in setNewData tolerate it being null.
     */
    private var imManager: ChatDataManager? = null

    init {
        init()
    }

    /**
     * Order matters: initAdapters uses the views found by bindViews, and setEvent can only attach
     * listeners to adapters that initAdapters has already created.
     */
    fun init() {
        LayoutInflater.from(context)
            .inflate(MarketResources.Layout.mimeno_market_view_search_collection_new, this, true)
        bindViews()
        initAdapters()
        setEvent()
    }

    fun bindViews() {
        titleView = findViewById(MarketResources.Id.tv_title)
        moreView = findViewById(MarketResources.Id.tv_more)
        recyclerView = findViewById(MarketResources.Id.rv_collection)
        searchViewLayout = findViewById(MarketResources.Id.search_view_ll)
        searchViewLayout?.visibility = View.VISIBLE
    }

    /**
     * After initAdapters only one adapter is non-null, so only that adapter gets a listener and
     * the other safe call does nothing.
     */
    fun setEvent() {
        userAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>?,
                view: View?,
                position: Int
            ) {
                val friend = userAdapter!!.getItem(position) as Friend?
                PageRouter.openChatPanelBasic(
                    context, friend!!.userId.toString()
                    , friend.nickname
                )
            }
        })

        chatHistoryAdapter?.setOnItemClickListener(object :BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>?,
                view: View?,
                position: Int
            ) {
                val chatHistoryData = chatHistoryAdapter!!.getItem(position) as SearchChatHistoryBean?
                if(chatHistoryData!!.dataList.size == 1){
                    PageRouter.openChatPanelWithMessageId(context
                        ,chatHistoryData.chatId
                        ,chatHistoryData.chatName
                        ,chatHistoryData.chatType
                        ,chatHistoryData.groupType
                        ,chatHistoryData.groupAdminId
                        ,chatHistoryData.dataList[0].id)
                }else{
                    context.startActivity(SearchChatRecordActivity.newIntent(context
                        ,JsonHelper.getInstance().toJson(chatHistoryData)))
                }
            }
        })
    }

    /**
     * Repeats the initAdapters queries for a new key without touching the title; type 1 feeds
     * userAdapter, any other value feeds chatHistoryAdapter, and a null adapter drops the result.
     */
    fun setNewData(type: Int,searchKey: String){
        if(type == 1 ){
            AsyncTask.execute(Runnable {
                val result = imManager?.getFriendList(searchKey,-1)
                // The query runs on AsyncTask's executor, and the adapter is only updated inside
                // the posted Runnable.
                MainHandler.postToMain(Runnable {
                    userAdapter?.setNewData(result)
                })
            })
        }else{
            AsyncTask.execute(Runnable {
                val result = imManager?.searchChatHistoryLimit(searchKey,null,-1)
                MainHandler.postToMain(Runnable {
                    chatHistoryAdapter?.setNewData(result)
                })
            })
        }
    }

    fun initAdapters() {
        imManager = ChatDataManager.getInstance()
        recyclerView?.layoutManager = LinearLayoutManager(context)
        // Any value other than 1, including null, selects chat history.
        if (type != 1) {
            chatHistoryAdapter = UnityChatHistoryAdapter(true)
            recyclerView?.adapter = chatHistoryAdapter
            AsyncTask.execute(Runnable {
                val result = imManager?.searchChatHistoryLimit(searchKey,null,-1)
                MainHandler.postToMain(Runnable {
                    chatHistoryAdapter?.setNewData(result)
                    // The title is set together with the first results, so it keeps its inflated
                    // text until the query returns.
                    titleView?.text = "聊天记录"
                })
            })
        } else {
            userAdapter = UnityUserAdapter()
            recyclerView?.adapter = userAdapter
            AsyncTask.execute(Runnable {
                val result = imManager?.getFriendList(searchKey,-1)
                MainHandler.postToMain(Runnable {
                    userAdapter?.setNewData(result)
                    titleView?.text = "联系人"
                })
            })
        }
        // The more link is hidden in every case, since this view already lists every match.
        moreView?.visibility = View.GONE
    }
}
