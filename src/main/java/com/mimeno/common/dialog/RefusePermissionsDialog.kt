/*
 * A permission prompt that shows one caller-supplied message with cancel and confirm buttons.
 * setContent must be called before the first show, because initViews copies the message into the
 * text view only in onCreate. Each tap reports 0 or 1 to the PermissionListener.
 */
package com.mimeno.common.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.mimeno.common.res.ResourceIds

/**
 * Description：权限提示窗
 */
class RefusePermissionsDialog(context: Context) : Dialog(context, ResourceIds.Style.mimeno_CustomDialog), View.OnClickListener {

    private lateinit var listener: PermissionListener
    private lateinit var titleView: TextView
    private lateinit var cancelView: TextView
    private lateinit var confirmView: TextView
    private var content: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ResourceIds.Layout.mimeno_common_refuse_permissions_dialog)
        initViews()
    }

    private fun initViews() {
        titleView = findViewById(ResourceIds.Id.tv_text)
        cancelView = findViewById(ResourceIds.Id.tv_cancel)
        confirmView = findViewById(ResourceIds.Id.tv_confirm)
        titleView.text = content
        cancelView.setOnClickListener(this)
        confirmView.setOnClickListener(this)
    }

    fun setContent(content: String){
        this.content = content
    }

    /**
     * This handler does not dismiss the dialog, so it stays showing unless the listener or other
     * code closes it. setListener must have been called first, or the lateinit read throws.
     */
    override fun onClick(view: View?) {
        when(view!!.id){
            ResourceIds.Id.tv_cancel -> listener.onResult(0)
            ResourceIds.Id.tv_confirm -> listener.onResult(1)
        }
    }

    /**
     * 返回接口
     */
    interface PermissionListener{
        fun onResult(result: Int)

        companion object
    }

    fun setListener(l: PermissionListener){
        this.listener = l
    }
}
