/*
 * Bundles the share, save, report, like-animation and comment helpers for a video screen into one
 * singleton. showShareDialog stores the entity in videoDetail and lazily builds one ShareDialog.
 * That dialog's click listener dispatches by item type id to in-app sharing, WeChat sharing on a
 * thread-pool executor, a local download or the report dialog. Every branch reads the shared
 * videoDetail at click time, so it must be set before a click arrives, and wxApi is refreshed on
 * each showShareDialog call for the background share task to read. playLikeAnimation adds a
 * temporary ImageView at the touch point and removes it when its AnimatorSet ends, while
 * sendComment builds a CommentConfig from the input box and its tag adapter before handing it to
 * the presenter.
 */
package com.mimeno.video.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.app.Activity
import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.constraint.ConstraintSet
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView
import com.mimeno.app.circle.entity.CommentConfig
import com.mimeno.app.circle.entity.ReportFinishData
import com.mimeno.app.circle.playback.ReportDataCache
import com.mimeno.app.circle.share.ShareUrls
import com.mimeno.app.market.myview.ReportDialog
import com.mimeno.app.market.util.DyLog
import com.mimeno.app.market.util.JsonHelper
import com.mimeno.app.market.util.LoadingDialogManager
import com.mimeno.app.market.util.LoginUtil
import com.mimeno.app.market.util.ToastUtil
import com.mimeno.common.entity.ShareDialogItemBean
import com.mimeno.common.entity.VideoDetailEntity
import com.mimeno.common.library.gravitysnaphelper.GravitySnapHelper
import com.mimeno.common.library.threadpool.ThreadPoolHolder
import com.mimeno.common.res.R
import com.mimeno.common.util.ContextUtil
import com.mimeno.common.util.PageRouter
import com.mimeno.common.util.WeiXinUtil
import com.mimeno.common.view.CircleCommentEdit
import com.mimeno.common.view.ShareDialog
import com.mimeno.component.share.utils.CGMediaMessageAssembleUtil
import com.mimeno.cpa.openapi.CpaOwnedSdk
import com.mimeno.video.circle.presenter.CirclePresenter
import com.tencent.mm.opensdk.openapi.IWXAPI
import java.io.File
import java.util.Random

object VideoShareUtil {
    /**
     * Created once by ensureShareDialog and reused by later showShareDialog calls; the dialog and
     * its listener keep the activity from the call that created them until releaseShareDialog
     * clears this field.
     */
    private var shareDialog: ShareDialog? = null
    /**
     * Entity from the most recent showShareDialog call; the click listener reads this field when
     * an item is clicked instead of capturing an entity of its own.
     */
    private var videoDetail: VideoDetailEntity? = null
    /**
     * Assigned in showShareDialog on the calling thread and read later by WxSessionShareTask on a
     * pool thread.
     */
    private var wxApi: IWXAPI? = null

    /**
     * Held only for callers through isSharing and setSharing; nothing else in this object reads or
     * changes it.
     */
    private var isSharing = false

    val halfOfHeight
        get() = 200.0

    fun isSharing() = isSharing

    fun setSharing(value: Boolean) {
        isSharing = value
    }

    /**
     * Sets the view to the opposite of the passed isSelected only when logged in; otherwise it
     * starts the login check and leaves the view unchanged.
     */
    fun toggleSelected(activity: Activity, targetView: TextView, isSelected: Boolean) {
        if (LoginUtil.isLoggedIn()) {
            targetView.isSelected = !isSelected
        } else {
            LoginUtil.checkLogin(activity)
        }
    }

    /**
     * Items are added in a fixed order after showDialog(false), and the report item is appended
     * only when the cached "video" report list is non-empty.
     */
    fun showShareDialog(activity: Activity, actionType: Int, entity: VideoDetailEntity) {
        videoDetail = entity
        ensureShareDialog(activity).apply {
            showDialog(false)
            addFriendItem()
            addCircleItem()
            addWechatItems(actionType)
            addSaveItem()
            if (hasReportItems()) {
                addReportItem()
            }
            wxApi = WeiXinUtil.getApi()
        }
    }

    /**
     * Returns the cached dialog or creates one, storing it before returning and attaching a
     * listener bound to this activity; a later call with another activity still gets the first
     * dialog.
     */
    private fun ensureShareDialog(activity: Activity): ShareDialog {
        return shareDialog ?: ShareDialog(activity).apply {
            shareDialog = this
            setItemClickListener(ShareItemClickListener(activity))
        }
    }

    /**
     * Dispatches on the clicked item's type id: 1 and 2 share in-app to a session or the timeline,
     * 3 and 4 share to WeChat with scene 0 or 1, 22 saves the video and 17 opens the report
     * dialog. Any other id does nothing beyond closing the dialog.
     */
    private class ShareItemClickListener(private val activity: Activity) : ShareDialog.ShareItemClickListener {
        override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
            when ((parent.adapter.getItem(position) as ShareDialogItemBean).getTypeId()) {
                1 -> {
                    // Types 1 and 2 check userInfo.isAnonymous, while 3 and 4 check isAnomic on
                    // the entity; a null videoDetail or userInfo fails the check and falls through
                    // to the send method, which returns early on a null entity.
                    if (videoDetail?.userInfo?.isAnonymous == 1) {
                        ToastUtil.getInstance().showToast("无法转发匿名动态")
                    } else {
                        sendVideoMessage(true, activity, videoDetail)
                    }
                }
                2 -> {
                    if (videoDetail?.userInfo?.isAnonymous == 1) {
                        ToastUtil.getInstance().showToast("无法转发匿名动态")
                    } else {
                        sendVideoMessage(false, activity, videoDetail)
                    }
                }
                3 -> {
                    if (videoDetail?.isAnomic == 1) ToastUtil.getInstance().showToast("无法转发匿名动态")
                    else sendWxSessionMessage(0, videoDetail)
                }
                4 -> {
                    if (videoDetail?.isAnomic == 1) ToastUtil.getInstance().showToast("无法转发匿名动态")
                    else sendWxSessionMessage(1, videoDetail)
                }
                22 -> saveVideoLocally(activity, videoDetail)
                17 -> showReportDialog(activity, videoDetail)
            }
            // Runs after every branch, including the anonymous toast and unmatched ids, so each
            // click closes the dialog.
            shareDialog?.cancel()
        }
    }

    /**
     * Does nothing for a null entity or when checkLogin returns false. circleContentId is parsed
     * as an Int, so a non-numeric id throws NumberFormatException here. Session shares pass
     * entity.actionType and go through the for-result route, while timeline shares pass no action
     * type.
     */
    private fun sendVideoMessage(toSession: Boolean, context: Activity, detail: VideoDetailEntity?) {
        val entity = detail ?: return
        val ctx = context
        if (LoginUtil.checkLogin(ctx)) {
            val imgUrl = entity.videoInfo.videoImgInfo.circleContentImage
            val videoTitle = entity.introduce
            val contentId = Integer.parseInt(entity.circleContentId)
            val message = CGMediaMessageAssembleUtil.getVideoObject(videoTitle, "哈哈哈，我笑疯了，这个超好玩", imgUrl, contentId)
            if (toSession) {
                PageRouter.shareMediaToSessionForResult(ContextUtil.getInstance().getContext(ctx), message, entity.actionType)
            } else {
                PageRouter.shareMediaToTimeLine(ContextUtil.getInstance().getContext(ctx), message)
            }
        }
    }

    /**
     * Loading the thumbnail bytes and sending the request both happen on the pool executor rather
     * than on the calling thread.
     */
    private fun sendWxSessionMessage(scene: Int, detail: VideoDetailEntity?) {
        val entity = detail ?: return
        ThreadPoolHolder.ThreadPool.getInstance().getExecutor().execute(WxSessionShareTask(entity, scene))
    }

    /**
     * Builds a web-page share whose URL comes from ShareUrls for the content id, whose thumbnail
     * bytes come from loadImageBytes and whose type label is "video"; scene is passed through
     * unchanged from the click, 0 for item 3 and 1 for item 4.
     */
    private class WxSessionShareTask(private val entity: VideoDetailEntity, private val scene: Int) : Runnable {
        override fun run() {
            val videoId = entity.circleContentId
            val webUrl = ShareUrls.getVideoShareUrl(videoId)
            val title = entity.introduce
            val description = "哈哈哈，我笑疯了，这个超好玩。"
            val imageUrl = entity.videoInfo.videoImgInfo.circleContentImage
            val wxMsg = WeiXinUtil.buildModel(title, webUrl, description, WeiXinUtil.loadImageBytes(imageUrl), "video", scene)
            wxApi!!.sendReq(WeiXinUtil.toRequest(wxMsg))
            DyLog.logDebug("sendWXSceneSession", "shareUrlBase: $webUrl")
        }
    }

    /**
     * Returns silently when the entity, its videoInfo or its URL is missing, so no loading dialog
     * appears; otherwise the loading dialog stays up until VideoSaveCallback dismisses it.
     */
    fun saveVideoLocally(context: Activity, detail: VideoDetailEntity?) {
        val entity = detail ?: return
        val videoInfo = entity.videoInfo ?: return
        // The return inside let exits saveVideoLocally itself, not just the lambda, when the URL
        // is null or empty.
        val videoUrl = videoInfo.videoUrl.let { if (it.isNullOrEmpty()) return else it }
        LoadingDialogManager.getInstance().show(context, "正在保存至本地", false, false, null)
        VideoDownloader.download(videoUrl, VideoSaveCallback(context))
    }

    /**
     * Both outcomes dismiss the loading dialog first; on success the result toast is shown and
     * then the downloaded file is passed to saveToAlbum.
     */
    private class VideoSaveCallback(val activity: Activity) : VideoDownloader.DownloadCallback {
        override fun onSuccess(file: File?) {
            LoadingDialogManager.getInstance().dismiss()
            ToastUtil.getInstance().showResultToast("视频已保存至系统相册")
            VideoDownloader.saveToAlbum(activity, file)
        }

        override fun onProgress(downloaded: Long, total: Long) {
            TODO("not implemented")
        }

        override fun onFailure(error: Throwable?, message: String?) {
            LoadingDialogManager.getInstance().dismiss()
            ToastUtil.getInstance().showResultToast("保存视频失败")
        }
    }

    /**
     * Fills ReportFinishData with the content id as both objectId and circleContentId, objectType
     * 1 and the current user id; a null detail leaves both ids null, and a null cached report list
     * means no dialog is shown.
     */
    private fun showReportDialog(context: Context, detail: VideoDetailEntity?) {
        val finishData = ReportFinishData()
        finishData.objectId = detail?.circleContentId
        finishData.circleContentId = detail?.circleContentId
        finishData.objectType = 1
        finishData.complainUserId = CpaOwnedSdk.getCpaUserId()
        val list = ReportDataCache.getInstance().getReports("video")
        list?.let {
            val reportDialog = ReportDialog(context, R.style.mimeno_circle_comment_dialog, it, finishData)
            reportDialog.show()
        }
    }

    /**
     * Rotation angles in degrees; one is picked at random for each like, so the icon tilts up to
     * 35 degrees either way or stays upright.
     */
    private val likeOffsets = floatArrayOf(-35F, -25F, 0F, 25F, 35F)

    /**
     * event must be non-null. The icon is a 130x130 ImageView anchored to the parent's top-start,
     * with margins placing it 130 px left of and 200 px above the touch; for a touch at (400, 900)
     * the margins come out as 270 and 700.
     */
    fun playLikeAnimation(container: ConstraintLayout, context: Context, event: MotionEvent?) {
        val likeView = ImageView(context).apply {
            layoutParams = ConstraintLayout.LayoutParams(130, 130).apply {
                startToStart = ConstraintSet.PARENT_ID
                topToTop = ConstraintSet.PARENT_ID
                leftMargin = (event?.x!! - 130).toInt()
                topMargin = (event?.y!! - 200).toInt()
            }
            setImageDrawable(
                context.resources?.getDrawable(
                    R.drawable.mimeno_common_short_video_like
                )
            )
        }
        container.addView(likeView)

        // All animators start together, so timing comes only from each delay and duration. From 0
        // to 100 ms the icon scales from 2 down to 0.9 and fades in, and the zero-duration
        // rotation jumps to the chosen angle. From 150 to 200 ms it scales to 1. From 400 ms it
        // rises 600 px over 800 ms, fades out by 700 ms and grows to 3x by 1100 ms, so the set
        // ends at 1200 ms.
        val animatorSet = AnimatorSet()
        animatorSet.play(createPropertyAnimator(likeView, "scaleX", 2F, 0.9F, 100, 0))
            .with(createPropertyAnimator(likeView, "scaleY", 2F, 0.9F, 100, 0))
            .with(createRotationAnimator(likeView, 0, 0, likeOffsets[Random().nextInt(likeOffsets.size)]))
            .with(createAlphaAnimator(likeView, 0F, 1F, 100, 0))

            .with(createPropertyAnimator(likeView, "scaleX", 0.9F, 1F, 50, 150))
            .with(createPropertyAnimator(likeView, "scaleY", 0.9F, 1F, 50, 150))

            .with(createTranslationYAnimator(likeView, 0F, -600F, 800, 400))
            .with(createAlphaAnimator(likeView, 1F, 0F, 300, 400))

            .with(createPropertyAnimator(likeView, "scaleX", 1F, 3F, 700, 400))
            .with(createPropertyAnimator(likeView, "scaleY", 1F, 3F, 700, 400))
        animatorSet.start()
        // When the whole set ends, the listener removes the icon from the container, so each tap's
        // view lives about 1.2 s.
        animatorSet.addListener(LikeAnimationEndListener(container, likeView))
    }

    /**
     * Linear timing; startDelay is counted from the moment the enclosing AnimatorSet starts.
     */
    fun createPropertyAnimator(view: View, propertyName: String, from: Float, to: Float, duration: Long, delays: Long): ObjectAnimator {
        val animator = ObjectAnimator.ofFloat(view, propertyName, from, to)
        animator.interpolator = LinearInterpolator()
        animator.startDelay = delays
        animator.duration = duration
        return animator
    }

    fun createTranslationYAnimator(view: View, from: Float, to: Float, duration: Long, delays: Long): ObjectAnimator {
        val animator = ObjectAnimator.ofFloat(view, "translationY", from, to)
        animator.interpolator = LinearInterpolator()
        animator.startDelay = delays
        animator.duration = duration
        return animator
    }

    fun createAlphaAnimator(view: View, from: Float, to: Float, duration: Long, delays: Long): ObjectAnimator {
        val animator = ObjectAnimator.ofFloat(view, "alpha", from, to)
        animator.interpolator = LinearInterpolator()
        animator.startDelay = delays
        animator.duration = duration
        return animator
    }

    /**
     * values is a vararg, so a single value animates from the view's current rotation to it; the
     * lambda is an identity interpolator, equivalent to linear timing.
     */
    fun createRotationAnimator(view: View, duration: Long, delays: Long, vararg values: Float): ObjectAnimator {
        return ObjectAnimator.ofFloat(view, "rotation", *values).apply {
            this.duration = duration
            this.startDelay = delays
            this.interpolator = TimeInterpolator { it }
        }
    }

    /**
     * removeViewInLayout detaches the view without requesting a new layout pass of the container.
     */
    private class LikeAnimationEndListener(private val container: ConstraintLayout, private val view: View) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            container?.removeViewInLayout(view)
        }
    }

    fun sendComment(context: Context, edtComment: CircleCommentEdit, entity: VideoDetailEntity, presenter: CirclePresenter, index: Int) {
        // The trim drops every leading and trailing character at or below the space character, so
        // input made only of whitespace or control characters counts as empty.
        val text = edtComment.input_content.trim { it <= ' ' }
        if (TextUtils.isEmpty(text)) {
            ToastUtil.getInstance().showToast("请输入评论内容")
            return
        }

        val config = CommentConfig()
        // circleContentId must be numeric because toInt throws otherwise; fromUserId falls back to
        // an empty string when userInfo is null.
        config.id = entity.circleContentId.toInt()
        config.commentType = 1
        config.fromUserId = entity.userInfo?.userId ?: ""

        // Without a tag adapter the method returns silently after validation, so nothing is sent
        // and the input is kept.
        val tagAdapter = edtComment.tagAdapter ?: return
        // A single item is treated as no services, giving flag 0 and an empty string. Otherwise, a
        // last item with serviceTypeId 0 is left out of the JSON: with 3 items whose last is type
        // 0, only items 0 and 1 are serialized.
        if (tagAdapter.count == 1) {
            config.productServiceFlag = 0
            config.circleContentServices = ""
        } else {
            config.productServiceFlag = 1
            if (edtComment.tagAdapter.getItem(edtComment.tagAdapter.count - 1).serviceTypeId == 0) {
                config.circleContentServices = JsonHelper.getInstance().toJson(edtComment.tagAdapter.subList(0, edtComment.tagAdapter.count - 1))
            } else {
                config.circleContentServices = JsonHelper.getInstance().toJson(edtComment.tagAdapter.list)
            }
        }

        // The input is cleared and unfocused and the keyboard hidden right after handing off to
        // the presenter, without waiting for the result.
        ToastUtil.getInstance().showToast("发布中...")
        presenter.addComment(text, index, config)
        edtComment.edt_input.setText("")
        edtComment.edt_input.clearFocus()
        KeyboardUtil.hideKeyboard(context, edtComment)
        edtComment.resetServices()
    }

    /**
     * Returns Int.MAX_VALUE as a sentinel when the snap helper finds no view, so callers must
     * check for it before using the value as an adapter position.
     */
    fun findSnapPosition(snapHelper: GravitySnapHelper, layoutManager: LinearLayoutManager): Int {
        val view = snapHelper.findSnapView(layoutManager)
        return if (view != null) layoutManager.getPosition(view) else Int.MAX_VALUE
    }

    /**
     * Reads the same cached "video" list that showReportDialog uses later; null and empty both
     * count as no items.
     */
    private fun hasReportItems(): Boolean {
        val list = ReportDataCache.getInstance().getReports("video")
        return list != null && list.isNotEmpty()
    }

    /**
     * Only drops the dialog reference; videoDetail and wxApi are kept, and the next
     * showShareDialog builds a fresh dialog bound to its activity.
     */
    fun releaseShareDialog() {
        shareDialog = null
    }
}
