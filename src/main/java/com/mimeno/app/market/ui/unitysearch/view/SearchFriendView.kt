/*
 * A contacts search section showing at most three matching friends plus a more link, built the
 * same way as the chat-history section. The constructor inflates the shared layout, finds views,
 * creates the adapter and manager, then attaches click handlers. search fetches friends from
 * ChatDataManager on a background thread and posts the result to the main thread to fill the list.
 * More opens SearchMoreActivity with type 1, and a row opens a basic chat with that friend.
 */
package com.mimeno.app.market.ui.unitysearch.view

import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.mimeno.app.market.R
import com.mimeno.app.market.ui.unitysearch.SearchMoreActivity
import com.mimeno.app.market.ui.unitysearch.adapter.UnityUserAdapter
import com.mimeno.common.db.persistence.Friend
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter
import com.mimeno.common.util.MainHandler
import com.mimeno.common.util.PageRouter
import com.mimeno.im.dao.ChatDataManager

/**
 * 联系人聚合组件
 */

class SearchFriendView : LinearLayout {

    constructor(context: Context) : this(context, null) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(getContext())
                .inflate(R.layout.mimeno_market_view_search_collection_new, this, true)

        initViews()
        // Must run after initViews and before setEven, since setEven attaches the row listener to
        // the adapter created here; in the reverse order, rows would not respond to taps.
        setupRecyclerView()
        setEven()
        postInit()
    }

    fun postInit() {}


    private var titleText: TextView? = null
    private var moreText: TextView? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: UnityUserAdapter? = null
    private var chatManager: ChatDataManager? = null
    private var layout: LinearLayout? = null
    private var searchKey: String? = null


    fun search(searchKey: String) {
        this.searchKey = searchKey
        // Only the query runs off the main thread; the result is applied to the views inside the
        // posted Runnable.
        AsyncTask.execute {

            val list = chatManager?.getFriendList(searchKey, -1)
            MainHandler.postToMain(Runnable {
                // Over three friends shows the first three, e.g. five hits give rows 0 to 2, and
                // reveals more.
                if (list!!.size > 3) {
                    adapter?.setNewData(list.subList(0,3))
                    if (list != null && list.size > 0) {
                        layout?.visibility = View.VISIBLE
                        titleText?.text = "联系人"
                        moreText?.text = "更多"
                        moreText?.visibility = View.VISIBLE
                    }
                } else {
                    // Three or fewer show in full with more hidden; an empty result hides the
                    // section.
                    adapter?.setNewData(list)
                    if (list != null && list.isNotEmpty()) {
                        layout?.visibility = View.VISIBLE
                        titleText?.text = "联系人"
                        moreText?.visibility = View.GONE
                    } else {
                        layout?.visibility = View.GONE
                    }
                }
            })
        }
    }

    fun initViews() {
        titleText = findViewById<TextView>(R.id.tv_title)
        moreText = findViewById<TextView>(R.id.tv_more)
        recyclerView = findViewById<RecyclerView>(R.id.rv_collection)
        layout = findViewById<LinearLayout>(R.id.search_view_ll)
    }

    fun setEven() {
        moreText?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val intent = Intent(context, SearchMoreActivity::class.java)
                intent.putExtra("type", 1)
                intent.putExtra("searchKey", searchKey)
                context.startActivity(intent)
            }
        })

        adapter?.let {
            it.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?,
                                         i: Int) {
                    // The chat is opened by the friend's userId as a string and titled with the
                    // nickname.
                    val bean = this@SearchFriendView.adapter!!.getItem(i) as Friend?
                    PageRouter.openChatPanelBasic(context, bean!!.userId.toString(), bean.nickname)
                }
            })
        }

    }

    fun setupRecyclerView() {
        chatManager = ChatDataManager.getInstance()
        adapter = UnityUserAdapter()
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = adapter
    }

}
