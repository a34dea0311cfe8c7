/*
 * Shows a welcome red-envelope dialog that plays a two-second rotation on its open image and then
 * requests a reward. handleUri has to run before the open tap for any request to be sent. It reads
 * the URI query through CryptoUtil.encrypt, parses the resulting JSON into a PushBean, parses that
 * bean's value into welcomeDialogBean and stores the share circle id in CommonPrefs. Tapping the
 * open image starts the animation, and its end callback dismisses this dialog and calls
 * requestReward. On success, requestReward opens a separate result dialog on the current activity.
 */
package com.mimeno.app.redenvelope.dialog

import android.animation.Animator
import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.mimeno.app.market.BaseApplication
import com.mimeno.app.market.entity.PushBean
import com.mimeno.app.market.util.DyLog
import com.mimeno.app.market.util.JsonHelper
import com.mimeno.app.market.util.ToastUtil
import com.mimeno.app.redenvelope.api.RedEnvelopeRequests
import com.mimeno.app.redenvelope.res.R
import com.mimeno.data.paging.ApiError
import com.mimeno.common.entity.WelcomeDialogBean
import com.mimeno.common.util.CommonPrefs
import com.mimeno.common.util.CryptoUtil
import com.mimeno.common.util.RotateAnimator
import com.mimeno.statistics.api.StatisticsManager
import com.mimeno.data.paging.PageCallback

class WelcomeRedEnvelopeDialog(context: Context?) : Dialog(context, R.style.custom_dialog_style),
    RotateAnimator.AnimationCallback {

    private lateinit var titleView: TextView
    private lateinit var nameView: TextView
    private lateinit var iconView: ImageView
    private lateinit var closeBtn: ImageView
    private lateinit var openImage: ImageView
    /**
     * Used only as a prefix in handleUri's debug log.
     */
    private var tag = "WelcomeRedEnvelopeDialog"
    private lateinit var flipAnimation: RotateAnimator
    /**
     * Assigned only in handleUri. requestReward checks isInitialized before reading it, and
     * showResultDialog is reached only from requestReward's success callback.
     */
    private lateinit var welcomeDialogBean: WelcomeDialogBean

    init {
        initViews()
        initListeners()
    }

    private fun initViews() {
        setContentView(R.layout.mimeno_red_envelope_open_welcome_dialog)
        closeBtn = findViewById(R.id.mimeno_red_envelope_dialog_close)
        openImage = findViewById(R.id.mimeno_red_envelope_dialog_open)
        titleView = findViewById(R.id.mimeno_red_envelope_dialog_title)
        nameView = findViewById(R.id.mimeno_red_envelope_dialog_username_hit)
        iconView = findViewById(R.id.mimeno_red_envelope_dialog_photo)

        titleView.text = "示例福利"
        nameView.text = "示例"
        iconView.setImageResource(R.drawable.mimeno_game_center_icon)

        // One run of 2000 ms with no repeats, so onEnd fires once per start and drives the reward
        // request.
        flipAnimation = RotateAnimator.create()
            .setTarget(openImage)
            .setDuration(2000)
            .setRepeatCount(0)
        flipAnimation.addAnimationCallback(this)
    }

    private fun initListeners() {
        closeBtn.setOnClickListener({
            dismiss()
        })
        openImage.setOnClickListener({
            flipAnimation.start()
            // Disabled so further taps cannot restart the animation while it runs; onEnd enables
            // it again.
            openImage.isEnabled = false
            StatisticsManager.get().onDyEvent(context,"NewUserRBPage_Open")
        })
    }

    private fun requestReward() {
        // Without a parsed payload or without encrypted parameters,
        // no request is sent and no result dialog appears.
        if (!::welcomeDialogBean.isInitialized) return
        val encryptBean = welcomeDialogBean.encryptParams
        if (null != encryptBean) {
            val encryptData = encryptBean.encryptData
            val encryptType = encryptBean.encryptType
            // Success opens the result dialog; failure only shows a toast, with no retry.
            RedEnvelopeRequests.submitEncryptedData(encryptData, encryptType,
                object : PageCallback<ApiError>{
                    override fun onSuccess(o: ApiError?) {
                        showResultDialog()
                    }

                    override fun onFailure(error: Throwable?, code: Int, message: String?, isNetWork: Boolean) {
                        ToastUtil.getInstance().showToast("领取失败")
                    }
                })
        }
    }

    private fun showResultDialog() {
        // The result dialog is attached to the application's current activity, not to this
        // dialog's context. Nothing is shown when there is no activity or it is finishing.
        val activity = BaseApplication.getInstance().currentActivity
        if (activity != null && !activity.isFinishing) {
            WelcomeOpenRedEnvelopeSuccessDialog(activity,welcomeDialogBean).show()
        }
    }

    /**
     * Reads the welcome data carried in the encrypted query of [str]; an empty [str] closes the dialog.
     */
    fun handleUri(str: String) {
        DyLog.logDebug("tester", "$tag===============  str:$str")
        if (!TextUtils.isEmpty(str)) {
            val uri = Uri.parse(str)
            // Only the query part of the URI is passed through. An empty result leaves the dialog
            // and its stored bean as they were.
            val decrpyUri = CryptoUtil.encrypt(uri.query)
            if (!TextUtils.isEmpty(decrpyUri)) {
                val pushBean = JsonHelper.getInstance().fromJsonClass(decrpyUri, PushBean::class.java)
                if (pushBean != null && !TextUtils.isEmpty(pushBean.value)) {
                    // The payload is nested: the PushBean's value string is itself JSON for
                    // WelcomeDialogBean.
                    welcomeDialogBean = JsonHelper.getInstance().fromJsonClass(pushBean.value, WelcomeDialogBean::class.java)
                    val shareParams = welcomeDialogBean.shareParams
                    if (shareParams != null){
                        CommonPrefs.getInstance().setTabSpreadCircleId(shareParams.spreadCircleId)
                    }else{
                        // An absent shareParams clears the stored circle id, so one from an
                        // earlier payload is not kept.
                        CommonPrefs.getInstance().setTabSpreadCircleId("")
                    }
                }
            }
        } else {
            // Only an empty string closes the dialog; non-empty input that fails to parse leaves
            // it open.
            dismiss()
        }
    }

    override fun onStart(animation: Animator?) {
        DyLog.logDebug("tester", "===============  animationStart:")
    }

    override fun onEnd(animation: Animator?) {
        DyLog.logDebug("tester", "===============  animationEnd:")
        // The image is re-enabled and this dialog closes before the reward request starts.
        openImage.isEnabled = true
        dismiss()
        requestReward()
    }

    override fun onCancel(animation: Animator?) {
        DyLog.logDebug("tester", "===============  animationCancel:")
    }

    override fun onRepeat(animation: Animator?) {
        DyLog.logDebug("tester", "===============  animationRepeat:")
    }
}
