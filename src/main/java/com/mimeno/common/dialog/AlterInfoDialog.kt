/*
 * A configurable prompt dialog: callers set the title, message, hint, button labels, initial input
 * and whether the input field shows, then show it; onCreate inflates the layout and bindViews
 * applies those stored values once. Each text left empty hides its view, so only the parts the
 * caller set appear. A tap on either button dismisses the dialog and reports 0 for cancel or 1 for
 * OK to the AlterInfoListener, and getContent reads what the user typed.
 */
package com.mimeno.common.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.mimeno.common.res.ResourceIds

/**
 * 类描述：提示窗
 */
class AlterInfoDialog(context: Context) : Dialog(context, ResourceIds.Style.mimeno_CustomDialog), View.OnClickListener {

    private lateinit var titleView: TextView
    private lateinit var editText: EditText
    private lateinit var hintView: TextView
    private lateinit var okView: TextView
    private lateinit var cancelView: TextView
    /**
     * Setter-held state; bindViews reads these fields only once, during onCreate, so each setter
     * must be called before the first show for its value to appear.
     */
    private var editable = false
    private var editContent = ""
    private var contentText = ""
    private var cancelText = ""
    private var okText = ""
    private var hintText = ""
    private var titleText = ""
    @Suppress("PropertyName")
    private lateinit var contentView: TextView
    /**
     * Must be set through setListener before a button is tapped; onClick reads it without a check,
     * and an unset listener throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: AlterInfoListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ResourceIds.Layout.mimeno_common_alter_info_dialog)
        bindViews()
    }

    fun bindViews() {
        titleView = findViewById(ResourceIds.Id.alter_info_title)
        editText = findViewById(ResourceIds.Id.alter_info_content)
        hintView = findViewById(ResourceIds.Id.alter_info_hint)
        okView = findViewById(ResourceIds.Id.alter_info_ok)
        cancelView = findViewById(ResourceIds.Id.alter_info_cancel)
        contentView = findViewById(ResourceIds.Id.alter_info_content_tv)
        okView.setOnClickListener(this)
        cancelView.setOnClickListener(this)
        if(titleText.isNotEmpty()){
            titleView.text = titleText
        }else{
            titleView.visibility = View.GONE
        }
        if(okText.isNotEmpty()){
            okView.text = okText
        }else{
            okView.visibility = View.GONE
        }
        if(hintText.isNotEmpty()){
            hintView.text = hintText
        }else{
            hintView.visibility = View.GONE
        }
        if(cancelText.isNotEmpty()){
            cancelView.text = cancelText
        }else{
            cancelView.visibility = View.GONE
        }
        // Prefills the field and places the caret after the text; for example, "abc" puts the
        // selection at index 3.
        if(editContent.isNotEmpty()){
            editText.text = Editable.Factory.getInstance().newEditable(editContent)
            editText.setSelection(editContent.length)
        }
        // The field's visibility depends only on editable, so prefilled text stays hidden unless
        // setEditable(true) was called.
        if(editable){
            editText.visibility = View.VISIBLE
        }else{
            editText.visibility = View.GONE
        }

        if(contentText.isNotEmpty()){
            contentView.text = contentText
        }else{
            contentView.visibility = View.GONE
        }
    }


    fun setEditable(editable: Boolean) {
        this.editable = editable
    }

    /**
     * Reads the field's current text; valid only after onCreate has bound editText, otherwise the
     * lateinit access throws.
     */
    fun getContent() : String {
        val content = editText.text.toString()
        return if(content.isNotEmpty()){
            content
        }else{
            ""
        }
    }

    fun setEditText(contentText: String){
        this.editContent = contentText
    }

    fun setContentText(contentText: String){
        this.contentText = contentText
    }

    fun setCancelText(cancelText: String){
        this.cancelText = cancelText
    }

    fun setOkText(okText: String){
        this.okText = okText
    }

    fun setHintText(hintText: String){
        this.hintText = hintText
    }

    fun setTitleText(titleText: String){
        this.titleText = titleText
    }

    override fun onClick(view: View?) {
        // Dismissal is requested before the listener is notified, so the result callback follows
        // the dialog's close request.
        dismiss()
        when(view!!.id){
            ResourceIds.Id.alter_info_cancel -> listener.onResult(0)
            ResourceIds.Id.alter_info_ok -> listener.onResult(1)
        }
    }

    /**
     * 接口
     */
    interface AlterInfoListener{
        fun onResult(result: Int)

        companion object
    }

    fun setListener(l: AlterInfoListener){
        this.listener = l
    }
}
