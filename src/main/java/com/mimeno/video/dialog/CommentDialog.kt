/*
 * A bottom-anchored comment dialog that holds a CircleCommentEdit and, in a bottom FrameLayout, a
 * small emoticon panel that takes turns with the soft keyboard. The constructor builds everything
 * once: it lays out the window, configures the editor, adds the face view to the panel, and wires
 * the face button and the input's touch. Opening the panel sets the translucent-status flag.
 * Touching the input clears that flag, hides the panel and leaves face mode. resetState repeats
 * the initial editor setup.
 */
package com.mimeno.video.dialog

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.text.SpannableString
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import com.mimeno.app.market.BaseApplication
import com.mimeno.res.video.Res
import com.mimeno.common.library.chat.entity.ImChatChildEmoticon
import com.mimeno.common.library.chat.view.CommonSmallFaceView
import com.mimeno.common.library.chat.view.FaceView
import com.mimeno.common.util.PanelUtils
import com.mimeno.common.view.CircleCommentEdit

class CommentDialog(context: Context) : Dialog(context, Res.StyleRes2.mimeno_TranslucentDialog2) {
    private val context: Context = context
    @JvmField var commentEdit: CircleCommentEdit? = null
    private var smallFaceView: CommonSmallFaceView? = null
    @JvmField var bottomPanel: FrameLayout? = null

    init {
        initViews()
    }

    private fun initViews() {
        setContentView(Res.LayoutRes2.mimeno_video_dialog_comment_edit)
        val window = window!!
        val params = window.attributes
        // The window spans the full width, is as tall as its content and is pinned to the bottom.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.BOTTOM
        setCanceledOnTouchOutside(true)
        commentEdit = findViewById<CircleCommentEdit>(Res.IdRes2.edt_comment)
        bottomPanel = findViewById<FrameLayout>(Res.IdRes2.mimeno_common_comment_panel_bottom_func)
        // Sets up the editor for the first use. resetState makes these same four calls again.
        commentEdit!!.hideTranspondView()
        commentEdit!!.setQualityInitiativeTv(true)
        commentEdit!!.showLineView()
        commentEdit!!.setIsShowEmoticon(true)
        // Picking a face inserts its spannable into the editor, and the delete key removes the
        // editor's last character.
        smallFaceView = CommonSmallFaceView(context, object : FaceView.FaceListener {
            override fun insertCommonFace(spannableString: SpannableString?) {
                commentEdit?.insertText(spannableString)
            }

            override fun deleteCommonFace() {
                commentEdit?.deleteLastChar()
            }

            override fun onCustomFaceItemClick(str: String?, entity: ImChatChildEmoticon?) {
                TODO("not implemented")
            }
        })
        bottomPanel?.addView(smallFaceView)
        // This must run after commentEdit and bottomPanel are assigned, because it returns early
        // when bottomPanel is null.
        bindFaceAndTouchListeners()
        // The !! throws if the editor has no check-transpond view. Its listener flips the view's
        // selected state on each click.
        val checkTranspondView = commentEdit?.getTv_check_transpond()!!
        checkTranspondView.setOnClickListener(TranspondCheckClickListener(checkTranspondView))
    }

    fun getCommentEdit(): CircleCommentEdit? {
        return commentEdit
    }

    /**
     * Restores the editor setup made in initViews and leaves face-keyboard mode. It does nothing
     * when commentEdit is null, and it leaves bottomPanel's visibility as it is.
     */
    fun resetState() {
        //评论弹窗重置状态
        if (commentEdit != null) {
            commentEdit?.setFaceKeyboard(false)
            commentEdit?.hideTranspondView()
            commentEdit?.setQualityInitiativeTv(true)
            commentEdit?.showLineView()
            commentEdit?.setIsShowEmoticon(true)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                window!!.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }
        }
    }

    fun getBottomPanel(): FrameLayout? {
        return bottomPanel
    }

    /**
     * 绑定表情、键盘区域的事件
     */
    private fun bindFaceAndTouchListeners() {
        // Without a panel there is nothing to switch, so neither listener is attached.
        if (bottomPanel == null) {
            return
        }
        val application = BaseApplication.getInstance()
        val activity = application.getCurrentActivity()
        // The activity is captured once, when the dialog is built. If no activity is current at
        // that moment, the face button and the input get no listeners.
        if (activity != null) {
            commentEdit?.getIv_face()?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // The returned flag picks the branch: true shows the emoticon panel and enters
                    // face mode, false hides the panel and leaves face mode. The status flag
                    // follows the same value.
                    val switchToPanel = PanelUtils.toggleKeyboardPanel(bottomPanel, commentEdit?.getEdt_input())

                    setTranslucentStatus(switchToPanel)

                    if (switchToPanel) {
                        PanelUtils.showPanel(activity, bottomPanel!!)
                        commentEdit?.setFaceKeyboard(true)
                    } else {
                        PanelUtils.hidePanel(activity, bottomPanel!!)
                        commentEdit?.setFaceKeyboard(false)
                    }
                }
            })
            commentEdit?.getEdt_input()?.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent?): Boolean {
                    // On finger lift the keyboard takes over, so the panel is hidden and face mode
                    // ends.
                    if (event?.action == MotionEvent.ACTION_UP) {
                        setTranslucentStatus(false)

                        bottomPanel?.setVisibility(View.GONE)
                        commentEdit?.setFaceKeyboard(false)
                    }
                    // Returning false lets the EditText still handle the touch itself.
                    return false
                }
            })
        }
    }

    /**
     * 表情面板展开时使状态栏透明，收起时恢复
     */
    private fun setTranslucentStatus(translucent: Boolean) {
        // FLAG_TRANSLUCENT_STATUS exists only from KitKat on, so older versions are left as they
        // are.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (translucent) {
                window!!.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            } else {
                window!!.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }
        }
    }

    /**
     * Lets one TextView act as a checkbox by keeping a reference to it and toggling its selected
     * state.
     */
    internal class TranspondCheckClickListener(textView: TextView) : View.OnClickListener {
        private var textView: TextView? = null

        init {
            this.textView = textView
        }

        override fun onClick(v: View?) {
            textView?.setSelected(!textView?.isSelected()!!)
        }
    }
}
