/*
 * Shows a QR code card loaded through UserQrPresenter and lets it be saved to the device gallery.
 * Results come back through showUserQr, which puts the image into the ImageView and also loads a
 * Bitmap copy into qrBitmap. The title bar's submit action calls saveQrImage. That method
 * compresses qrBitmap to a JPEG in the public DCIM folder on a background task, then asks the
 * media scanner to index the file. Sharing opens a ShareDialog whose items only show toasts. Other
 * buttons route to the payment code and scan pages.
 */
package com.mimeno.im.ui.userinfo.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Environment
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.mimeno.app.market.base.BaseActivity
import com.mimeno.app.market.entity.user.UserQrDataSC
import com.mimeno.app.market.myview.CommonTitleView
import com.mimeno.app.market.util.AsyncTaskUtil
import com.mimeno.app.market.util.ImageLoaderUtil
import com.mimeno.app.market.util.ToastUtil
import com.mimeno.common.entity.ShareDialogItemBean
import com.mimeno.common.util.PageRouter
import com.mimeno.common.view.ShareDialog
import com.mimeno.im.ImResource
import com.mimeno.im.ui.userinfo.presenter.UserQrPresenter
import com.mimeno.im.ui.userinfo.view.UserQrView
import java.io.File
import java.io.FileOutputStream

class PersonalDetailsActivity : BaseActivity(), UserQrView {

    companion object Launcher {

        /**
         * Builds an explicit intent for this screen with no extras; the caller starts it.
         */
        fun createIntent(activity: Activity): Intent {
            var intent = Intent(activity, PersonalDetailsActivity::class.java)
            return intent
        }

    }

    private lateinit var titleBar: CommonTitleView
    private lateinit var qrCodeImage: ImageView
    private lateinit var userIcon: ImageView
    private lateinit var shareButton: TextView
    private lateinit var saveButton: TextView
    private lateinit var payQrCodeButton: TextView
    private lateinit var scanButton: TextView
    /**
     * Set only when Glide delivers the decoded QR image. Reading it earlier throws, which the save
     * path catches and reports as a failure.
     */
    private lateinit var qrBitmap: Bitmap
    private lateinit var presenter: UserQrPresenter

    override fun getLayoutResId(): Int {
        return ImResource.ImLayout.mimeno_im_activity_personal_details_layout
    }

    override fun findViews() {
        // The presenter is created and attached here, before initData calls loadQrCode, because
        // mView is how results reach showUserQr and showFailure.
        presenter = UserQrPresenter(this)
        presenter.attach(this)
        titleBar = findView(ImResource.ImId.personal_details_title)
        titleView = titleBar
        qrCodeImage = findView(ImResource.ImId.personal_details_qr_code_iv)
        userIcon = findView(ImResource.ImId.user_icon_iv)
        shareButton = findView(ImResource.ImId.personal_details_share_bt)
        saveButton = findView(ImResource.ImId.personal_details_save_bt)
        payQrCodeButton = findView(ImResource.ImId.pay_qrcode)
        scanButton = findView(ImResource.ImId.mimeno_im_textview3)
    }

    override fun setEvent() {
        titleBar.setMainClickListener(object : CommonTitleView.TitleClickListener {
            override fun onLeftClick() {
                finish()
            }

            // The submit button, labelled 保存 in initUI, is the only save entry point.
            override fun OnSubmitClick() {
                saveQrImage()
            }

            override fun onRightClick() {

            }

            override fun onSecondRightClick() {

            }

        })
        shareButton.setOnClickListener { showShareDialog() }
        // The in-page save button gets the do-nothing listener, so saving happens only through the
        // title bar.
        saveButton.setOnClickListener(NoOpClickListener)
        payQrCodeButton.setOnClickListener { PageRouter.openPaymentCode(this) }
        scanButton.setOnClickListener { PageRouter.openScanPage(this, "") }
    }

    override fun initUI() {
        titleBar.setCenterTitle("二维码名片")
        titleBar.setCenterTextColor(resources.getColor(ImResource.ImColors.white))
        titleBar.setSubmitShowText("保存")
        titleBar.setSubmitViewTextColor(this, ImResource.ImColors.white)
        titleBar.setSubmitViewBackgroundColor(resources.getColor(ImResource.ImColors.transparent))
        titleBar.setTitleReturnVisibility(true)
        titleBar.setBackgroundColor(resources.getColor(ImResource.ImColors.transparent))
        titleBar.setTitleReturnImg(ImResource.Drawable2.mimeno_common_back_white_selector)
    }

    override fun initData() {
        presenter.loadQrCode()
    }

    /**
     * 分享二维码
     */
    fun showShareDialog() {
        val dialog = ShareDialog(this)
        dialog.setItemClickListener(object : ShareDialog.ShareItemClickListener {
            override fun onItemClick(
                parent: AdapterView<*>?, view: View?, position: Int, id: Long
            ) {

                // parent is forced non-null. The chosen row's typeId picks the toast: 1 and 2 each
                // show a message, and any other value just closes the dialog.
                val viewItem = parent!!.adapter.getItem(position) as ShareDialogItemBean
                if (viewItem.typeId == 1) {
                    toast("分享到好友")
                } else if (viewItem.typeId == 2) {
                    toast("分享到圈子")
                }
                dialog.cancel()
            }

        })
        dialog.showDialog(true)

    }

    override fun showUserQr(data: UserQrDataSC.Companion.UserQrData?) {
        // data is forced non-null, so a null reply throws. An empty URL skips both loads and
        // leaves qrBitmap unset.
        if (data!!.userQrcode.length > 0) {
            val ImageUrl = data.userQrcode
            ImageLoaderUtil.display(this, ImageUrl, qrCodeImage)
            // The same URL is loaded again as a Bitmap so there is an in-memory image to compress
            // when saving.
            Glide.with(this).load(data.userQrcode).asBitmap().into(object : SimpleTarget<Bitmap>() {

                override fun onResourceReady(
                    resource: Bitmap?, glideAnimation: GlideAnimation<in Bitmap>?
                ) {
                    qrBitmap = resource!!
                }
            })
        }
    }

    /**
     * 保存图片
     */
    fun saveQrImage() {
        val currentTimeToMillis = System.currentTimeMillis()
        val imageFile: File =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
        // With currentTimeMillis 1234, the path is the DCIM folder plus /1234.jpg, so each save
        // normally gets a new file name.
        val fileName = imageFile.absolutePath + File.separator + currentTimeToMillis + ".jpg"
        // Written by run() and read by onResult(), so the result depends on onResult being called
        // after run completes.
        var saved = false
        AsyncTaskUtil.executeWithCallback(object : AsyncTaskUtil.ResultCallback {
            // The write happens off the main thread; on error the partial file is removed.
            override fun run() {
                var f = File(fileName)
                try {
                    // Quality 100 is the highest JPEG setting. use closes the stream even when
                    // compress or flush throws.
                    FileOutputStream(f).use { fos ->
                        qrBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                        fos.flush()
                    }
                    saved = true
                } catch (e: Exception) {
                    e.printStackTrace()
                    f.delete()
                }
            }

            override fun onResult(obj: Any?) {
                // Stays false for any exception in run, including qrBitmap never having been set.
                if (!saved) {
                    ToastUtil.getInstance().showToast("图片保存失败")
                    return
                }
                val file = File(fileName)
                // Asks the media scanner to index the new file so gallery apps can list it. The
                // completion callback ignores its result.
                MediaScannerConnection.scanFile(
                    this@PersonalDetailsActivity, arrayOf(
                        file.absolutePath
                    ), null, ScanCompletedListener
                )
                ToastUtil.getInstance().showToast("图片已保存至本地相册")
            }
        })
    }

    override fun showFailure(code: Int, message: String?) {
        // Both the no-network case and request errors from the presenter end up as a toast of the
        // message.
        toast(message)
    }

    override fun showSuccess(message: String?) {

    }
}
