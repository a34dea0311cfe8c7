/*
 * Shows a bottom sheet with a 4-column grid of play entries, a back button and a play button.
 * onCreateView applies the height from the arguments, then calls bindViews, setListeners and
 * loadData in that order, because the later steps use the adapter and views that bindViews
 * assigns. The grid is filled locally with a single entry, and taps only show toasts.
 */
package com.mimeno.im.ui.chatpanel.myview

import android.app.Dialog
import android.os.Bundle
import android.support.design.widget.BottomSheetDialogFragment
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.mimeno.app.market.util.ToastUtil
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter
import com.mimeno.common.library.recyclerview.library.BaseViewHolder
import com.mimeno.im.R
import com.mimeno.im.ui.chatpanel.adapter.TogetHerPlayAdapter
import com.mimeno.im.ui.chatpanel.entity.TogetHerPlayDataSC

/**
 * 一起玩对话框
 */
class TogetherPlayDialog : BottomSheetDialogFragment() {
    companion object {
        /**
         * Stores the sheet height and chat id in the arguments bundle, which onCreateView reads.
         */
        fun newInstance(height: Int, chatId: String): TogetherPlayDialog {
            val dialog = TogetherPlayDialog()

            val arg = Bundle()
            arg.putInt("dialog_height", height)
            arg.putString("chat_id", chatId)
            dialog.arguments = arg

            return dialog
        }
    }

    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: TogetHerPlayAdapter

    private lateinit var backtrackTv: TextView
    private lateinit var togetherPlayTv: TextView

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Clears FLAG_BLUR_BEHIND on the dialog window before it is shown.
        dialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.mimeno_im_activity_together_play_dialog, container, false)

        // Sizes the root view to the stored height and the full width.
        val dialogHeight = arguments!!.getInt("dialog_height")
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight)
        val chatId = arguments!!.getString("chat_id")
        view.layoutParams = params
        bindViews(view)
        setListeners()
        loadData()
        return view
    }

    /**
     *绑定控件
     * */
    private fun bindViews(view: View) {
        recyclerView = view.findViewById<RecyclerView>(R.id.together_play_rv)
        backtrackTv = view.findViewById(R.id.backtrack_tv)
        togetherPlayTv = view.findViewById(R.id.together_play_tv)

        adapter = TogetHerPlayAdapter()
        // Lays the grid out 4 columns wide, so the single entry fills the first cell.
        recyclerView.layoutManager = GridLayoutManager(context, 4)
        recyclerView.adapter = adapter
    }

    /**
     *设置点击事件
     */
    private fun setListeners() {
        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                // A tap shows the tapped entry's name as a toast; item!! throws if getItem returns
                // null.
                val item = this@TogetherPlayDialog.adapter.getItem(position) as TogetHerPlayDataSC?
                ToastUtil.getInstance().showTextToast(item!!.name)
            }

        })
        backtrackTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
            }

        })
        // PlayClickListener is a single shared object with no state, so the same instance serves
        // every dialog.
        togetherPlayTv.setOnClickListener(PlayClickListener)
    }

    private fun loadData() {
        // Builds the one entry locally from a fixed name and drawable, without any request.
        var entity = TogetHerPlayDataSC()
        entity.name = "斗地主"
        entity.icon = R.drawable.mimeno_im_fight_against_landlords_icon
        adapter.addData(entity)
    }

    private object PlayClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            ToastUtil.getInstance().showTextToast("一起玩")
        }
    }

}
