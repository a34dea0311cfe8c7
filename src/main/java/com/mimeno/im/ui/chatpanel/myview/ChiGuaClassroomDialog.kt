/*
 * Shows a bottom sheet of items fetched page by page through CircleTabPresenter, plus a button
 * that routes to a fuller page. onCreateView reads height, chat id, group flag and type from the
 * arguments, then calls bindViews, setListeners and loadData in that order. The type decides the
 * labels, the key sent to the presenter and the route target: "chigua" is one case and any other
 * value is the other. The presenter reports back through onCircleTabChanged and showFailure. The
 * shared page counter goes up before each load-more request and back down when a request fails.
 */
package com.mimeno.im.ui.chatpanel.myview

import android.app.Dialog
import android.os.Bundle
import android.support.design.widget.BottomSheetDialogFragment
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.mimeno.app.circle.entity.CircleTabItem
import com.mimeno.app.circle.entity.CircleTabItemSC
import com.mimeno.app.market.util.DyLog
import com.mimeno.app.market.util.ListenerRegistry
import com.mimeno.app.market.util.NetworkUtil
import com.mimeno.app.market.util.ToastUtil
import com.mimeno.circle.R as CircleR
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter
import com.mimeno.common.library.recyclerview.library.BaseViewHolder
import com.mimeno.common.library.recyclerview.library.RefreshRecyclerView
import com.mimeno.common.library.recyclerview.library.listener.ActionListener
import com.mimeno.common.util.PageRouter
import com.mimeno.im.R
import com.mimeno.im.ui.chatpanel.adapter.ChiGuaClassroomAdapter
import com.mimeno.im.ui.chatpanel.presenter.CircleTabPresenter
import com.mimeno.smallvideo.list.ShortVideoLauncher

/**
 * 吃瓜课堂
 */
class ChiGuaClassroomDialog : BottomSheetDialogFragment() ,CircleTabListener{
    companion object {
        /**
         * Packs the four values into the arguments bundle, which onCreateView and the enter-button
         * listener read back later.
         */
        fun newInstance(height: Int, chatId: String, isGroup: Boolean,type:String): ChiGuaClassroomDialog {
            val dialog = ChiGuaClassroomDialog()

            val arg = Bundle()
            arg.putInt("dialog_height", height)
            arg.putString("chat_id", chatId)
            arg.putBoolean("is_group", isGroup)
            arg.putString("type",type)
            dialog.arguments = arg

            return dialog
        }
    }

    private lateinit var recyclerView: RefreshRecyclerView
    private lateinit var adapter: ChiGuaClassroomAdapter
    private lateinit var toChiguaClassroomTv: TextView
    private lateinit var presenter: CircleTabPresenter
    /**
     * refreshType and loadMoreType are passed to loadCircleTab and come back as index in
     * onCircleTabChanged, where they decide whether the list is replaced or appended to.
     */
    private val refreshType: Int = 1 //刷新
    private val loadMoreType: Int = 2//加载更多
    /**
     * The is_group flag decides which of these two is set; the other stays an empty string.
     */
    private var singleChatId: String = ""
    private var groupChatId: String = ""
    /**
     * Holds the number of the last requested page, starting at 1.
     */
    private var page: Int = 1
    /**
     * 类型
     */
    private lateinit var type:String

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Clearing FLAG_DIM_BEHIND leaves the chat behind the sheet undimmed.
        dialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.mimeno_im_dialog_chigua_classroom, container, false)

        // The root view takes this height with MATCH_PARENT width; arguments!! throws if the
        // dialog was created without newInstance.
        val dialogHeight = arguments!!.getInt("dialog_height")
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight)
        val chatId = arguments!!.getString("chat_id")!!
        if(arguments!!.getBoolean("is_group")){
            groupChatId = chatId
        }else{
            singleChatId = chatId
        }
        // bindViews and loadData read type, so it must be set before they run; a missing "type"
        // key throws here.
        type = arguments!!.getString("type")!!
        view.layoutParams = params
        // bindViews creates the presenter, recycler view and adapter that setListeners and
        // loadData use, so calling them first would hit uninitialized lateinit fields.
        bindViews(view)
        setListeners()
        loadData()
        return view
    }

    /**
     *绑定控件
     * */
    fun bindViews(view: View) {
        val  linkName = view.findViewById<TextView>(R.id.linkName)
        presenter = CircleTabPresenter()
        // Registers this dialog as the CircleTabListener, so loaded pages and errors come back to
        // onCircleTabChanged and showFailure.
        presenter.attach(this)
        recyclerView = view.findViewById(R.id.chigua_classroom_rv)
        toChiguaClassroomTv = view.findViewById(R.id.to_chigua_classroom)

        // Any type other than "chigua" gets the company-value texts.
        if(type=="chigua"){
            toChiguaClassroomTv.text = "进入吃瓜课堂"
            linkName.text = "如何使用吃瓜课堂"
        }else{
            toChiguaClassroomTv.text = "进入公司价值"
            linkName.text = "如何使用公司价值"
        }
        linkName.setOnClickListener (object :View.OnClickListener{
            override fun onClick(v: View?) {
                ShortVideoLauncher.launchContent(context, "41499131")
            }
        })
        view.findViewById<View>(R.id.refund).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
            }

        })
        recyclerView.setLayoutManager(LinearLayoutManager(context))
        adapter = ChiGuaClassroomAdapter()
        recyclerView.setAdapter(adapter)

    }

    fun loadData() {
        if(type == "chigua"){
             // The first request always uses refreshType and 10 items per page, with page still 1;
             // "241" or "251" is chosen by type.
             presenter.loadCircleTab(refreshType, page, 10, "241")
        }else{
            presenter.loadCircleTab(refreshType, page, 10, "251")
        }

    }

    fun setListeners() {
        toChiguaClassroomTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The route takes its chat id and its "true"/"false" string from is_group, and
                // "chigua" or "company_value" from type, giving four combinations.
                if (arguments!!.getBoolean("is_group")) {
                    if(type == "chigua"){
                        PageRouter.openCircleSpecialByType(
                                activity,
                                "ChiGuaClassroomDialog",
                                groupChatId,
                                "true","chigua"
                        )
                    }else{
                        PageRouter.openCircleSpecialByType(
                            activity,
                            "ChiGuaClassroomDialog",
                            groupChatId,
                            "true","company_value"
                        )
                    }

                } else {
                    if(type == "chigua"){
                        PageRouter.openCircleSpecialByType(
                                activity,
                                "ChiGuaClassroomDialog",
                                singleChatId,
                                "false","chigua"
                        )
                    }else{
                        PageRouter.openCircleSpecialByType(
                            activity,
                            "ChiGuaClassroomDialog",
                            singleChatId,
                            "false","company_value"
                        )
                    }

                }
            }

        })
        recyclerView.setLoadMoreListener(object : ActionListener {
            override fun onActionListener() {
                // When offline, it shows a toast and returns before page++, so the counter does
                // not change.
                if (!NetworkUtil.isNetworkAvailable()) {
                    ToastUtil.getInstance()
                        .showToast(CircleR.string.mimeno_network_not_available)
                    return

                }
                // Incrementing before the request lets showFailure roll back; for example, a
                // failed request for page 2 sets page back to 1.
                page++

                if(type == "chigua"){
                    presenter.loadCircleTab(loadMoreType, page, 10, "241")
                }else{
                    presenter.loadCircleTab(loadMoreType, page, 10, "251")
                }
            }

        })
        adapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                val item = this@ChiGuaClassroomDialog.adapter.getItem(position) as CircleTabItem?
                if (view != null && view!!.id == R.id.to_dynamic_tv) { //查看详情
                    ShortVideoLauncher.launchListSimple(
                        context,
                        this@ChiGuaClassroomDialog.adapter.data as List<CircleTabItem>,
                        position,
                        7
                    )
                } else if (view != null && view!!.id == R.id.dynamic_ll) { //点击的是分享
                    // The share source is the first image's compressImage, or "" if the image list
                    // is empty; when the list is null, notifyShare is not called.
                    var source = ""
                    if (item!!.circleContentImageList != null) {
                        if (item.circleContentImageList!!.size > 0) {
                            source = item!!.circleContentImageList!![0].compressImage
                        }
                        ListenerRegistry.getInstance().notifyShare( item.id, source, item.articleTitle)
                    }
                }
            }
        })
    }

    override fun showFailure(code: Int, message: String) {
        // Only load-more requests go out with page above 1, so step back; the failed footer
        // retries on a tap.
        if (page > 1) {
            page--
            adapter.loadMoreFail()
        }
    }

    override fun showSuccess(message: String) {
    }

    override fun onCircleTabChanged(index: Int, item: CircleTabItemSC) {

        var list: List<CircleTabItem>? = null
        // A refresh turns load-more back on and replaces the adapter data with the returned list,
        // which may be null.
        if (index == refreshType) { //刷新
            adapter.setEnableLoadMore(true)
            list = item.Data?.pageObject?.dataList
            adapter.setNewData(list as MutableList<Any>?)

        } else { //加载更多
            list = item.Data?.pageObject?.dataList

            // A null or empty page ends load-more; otherwise its items are appended.
            if (list == null || item.Data.pageObject.dataList.size<1) {
                adapter.loadMoreEnd(false)
            } else {
                adapter.addData(item.Data.pageObject.dataList)
                DyLog.logDebug("morgan","------==== :${item.Data.pageObject.dataList.size}")
            }
            val pageObject = item.Data?.pageObject
            // Paging state decides the footer: curPage 2 of totalPage 3 completes and allows
            // another load, 3 of 3 ends it.
            if (pageObject != null && pageObject.curPage < pageObject.totalPage) {
                adapter.loadMoreComplete()
            } else {
                adapter.loadMoreEnd(false)
            }
        }
        // Redraws the whole list after either branch.
        adapter.notifyDataSetChanged()

    }
}
