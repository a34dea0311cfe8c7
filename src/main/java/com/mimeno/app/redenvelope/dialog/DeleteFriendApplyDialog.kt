/*
 * Shows a dialog whose single delete text view, when tapped, closes the dialog and then passes the
 * default code to the listener given to setDeleteListener. onClick dereferences the listener with
 * !!, so setDeleteListener has to be called before the user can tap.
 */
package com.mimeno.app.redenvelope.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.mimeno.app.redenvelope.res.R

class DeleteFriendApplyDialog : Dialog,View.OnClickListener{
    private var listener :OnDeleteListener? = null
    constructor(context: Context?) : super(context)

    private lateinit var deleteTv :TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mimeno_activity_delete_friend_apply_dialog)
        deleteTv = findViewById(R.id.mimeno_activity_delete_friend_tv)
        deleteTv.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Dismissal happens for every click, before the view id is checked and before the listener
        // runs.
        dismiss()
        when(v!!.id){
            R.id.mimeno_activity_delete_friend_tv->listener!!.onDelete(OnDeleteListener.defaultCode)

        }
    }

    fun setDeleteListener(listener:OnDeleteListener){
        this.listener = listener
    }

    /**
     * Called when the delete action is confirmed.
     */
    interface  OnDeleteListener{
        companion object{
            val defaultCode =0
        }
        fun onDelete(code:Int)
    }
}
