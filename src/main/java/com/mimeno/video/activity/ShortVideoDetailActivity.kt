/*
 * Shows a horizontally paging list of short videos, one page per item, snapped by
 * GravitySnapHelper, with the selected page auto-playing through JZVideoPlayer.
 * fetchArgsFromIntent turns the routed JSON into shortVideoEntity and scene, and initData uses
 * scene to choose the list source: the intent's list, a single full-screen URL, or a presenter
 * request. Touch input flows through gestureDetector: onScroll classifies each drag by angle and
 * either forwards to onFling or triggers paging, while tap callbacks toggle playback, like, or
 * open the comment dialogs. Presenter results come back through the DynamicDetailView callbacks,
 * chiefly showDetail and showCircleTab, which replace, append or prepend pages. Shared flags such
 * as currentPosition, initialized, isLoadRecommend, pendingPlay, slideDirection and loadingMore
 * tie these paths together. The double-tap listener in initUI is only attached if setEvent has
 * already created gestureDetector.
 */
package com.mimeno.video.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.media.MediaPlayer
import android.os.Bundle
import android.support.v4.view.GestureDetectorCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.Gravity
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import cn.jzvd.JZVideoPlayer
import com.alibaba.android.arouter.launcher.ARouter
import com.mimeno.app.circle.entity.CircleMusicServiceBean
import com.mimeno.app.circle.entity.CirclePhotoInfo
import com.mimeno.app.circle.entity.CircleTabItemSC
import com.mimeno.app.circle.entity.CircleVideoInfo
import com.mimeno.app.circle.entity.DynamicDetailCommentItem
import com.mimeno.app.circle.entity.DynamicDetailData
import com.mimeno.app.circle.playback.CircleInspectUtil
import com.mimeno.app.circle.playback.CirclePrefs
import com.mimeno.app.circle.playback.MusicPlayer
import com.mimeno.app.circle.playback.ReportDataCache
import com.mimeno.app.market.base.BaseActivity
import com.mimeno.app.market.util.AppUtils
import com.mimeno.app.market.util.ClickGuard
import com.mimeno.app.market.util.DensityUtil
import com.mimeno.app.market.util.DyLog
import com.mimeno.app.market.util.JsonHelper
import com.mimeno.app.market.util.ListenerRegistry
import com.mimeno.app.market.util.LoginUtil
import com.mimeno.app.market.util.StatusBarUtil
import com.mimeno.app.market.util.ToastUtil
import com.mimeno.browser.view.LargeServiceSelectView
import com.mimeno.core.res.Res
import com.mimeno.common.entity.CircleContentServicesBean
import com.mimeno.common.dialog.LowQualityRemindDialog
import com.mimeno.common.entity.SearchServicesCacheEntity
import com.mimeno.common.entity.SerializableHashMap
import com.mimeno.common.entity.ShortVideoEntity
import com.mimeno.common.entity.VideoDetailEntity
import com.mimeno.common.library.gravitysnaphelper.GravitySnapHelper
import com.mimeno.common.library.recyclerview.library.BaseQuickAdapter
import com.mimeno.common.library.recyclerview.library.BaseViewHolder
import com.mimeno.common.util.KeyboardVisibilityObserver
import com.mimeno.common.util.MainHandler
import com.mimeno.common.util.PageRouter
import com.mimeno.common.util.PanelUtils
import com.mimeno.common.util.JsonUtil
import com.mimeno.common.util.ServiceSelectHelper
import com.mimeno.common.util.UnityServiceDataHelper
import com.mimeno.common.view.CircleCommentEdit
import com.mimeno.common.view.JZMediaIjkplayer
import com.mimeno.common.view.ShortVideoDetailView
import com.mimeno.cpa.openapi.CpaOwnedSdk
import com.mimeno.im.entity.NewsModel
import com.mimeno.smallvideo.list.VideoStateDispatcher
import com.mimeno.smallvideo.widget.GestureLayoutListener
import com.mimeno.video.adapter.ShortVideoDetailAdapter
import com.mimeno.video.dialog.CommentDialog
import com.mimeno.video.circle.presenter.CirclePresenter
import com.mimeno.video.detail.DynamicDetailView
import com.mimeno.video.util.MatchXYUtil
import com.mimeno.video.util.PageSelectListener
import com.mimeno.video.util.VideoShareUtil
import com.mimeno.video.activity.CommentDialog as ReplyDialog
import com.mimeno.video.view.GestureConstraintLayout
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.sqrt

/**
 * 短视频详情页
 */
class ShortVideoDetailActivity : BaseActivity(), GestureDetector.OnGestureListener, View.OnClickListener,
    DynamicDetailView {

    /**
     * Returns the activity itself, so anonymous listeners below can reach it without writing a
     * qualified this.
     */
    val instance: ShortVideoDetailActivity by lazy {
        this
    }

    /**
     * Raw JSON object read in fetchArgsFromIntent; only its "json" and "fromPage" keys are used.
     */
    @JvmField
    var argsJson: String? = null

    private val tag = "ShortVideoDetailActivity.class"

    // 推荐流请求个数
    private var pageSize = 10

    // 是否是初始化页面
    private var initialized = true
    /**
     * Set by showDetail; showCircleTab or showLoading consume it by clearing it and calling
     * delayPlay(500) for the current page.
     */
    private var pendingPlay = false
    /**
     * onFling ignores vertical velocities below this; onScroll passes this plus one so its
     * forwarded drags always pass the check.
     */
    private val flingVelocityThreshold = 100
    /**
     * Set by onClick so the tap that produced a click is not handled again by
     * onSingleTapConfirmed; that handler clears it after swallowing one tap.
     */
    private var clicking = false
    private var replyDialog: ReplyDialog? = null
    private var serviceSelectView: LargeServiceSelectView? = null

    // 记录点赞状态有变化的动态id
    private var likeMap = SerializableHashMap()

    // 向左:翻下一页; 向右: 翻上一页(推荐流)
    private var slideDirection = ""

    // 可以加载上一页(推荐流)
    private var canLoadPrevious = true

    // 可以加载下一页
    private var canLoadNext = true

    // 加载推荐数据后需要播放选中的视频
    private var isLoadRecommend = false
    /**
     * Stays false through the first onResume so that pass does not restart playback; it is set to
     * true at the end of every onResume.
     */
    private var hasResumed = false
    // 若背景音乐正在播放，不需要自动播，弹窗关闭时，需要自动播放视频
    private var musicPlaying = false

    private var mediaListener: MusicPlayer.PlaybackListener? = null
    /**
     * Counts failed delayPlay attempts; it is reset to zero once a bound video view is found.
     */
    private var retryCount: AtomicInteger? = null
    /**
     * Pending read-report runnables keyed by content id; scheduleViewReport fills it and
     * clearPendingCallbacks removes them from the handler.
     */
    private var pendingRunnables: HashMap<String, Runnable>? = null
    /**
     * Receives six region values from ListenerRegistry and forwards them to
     * gestureLayout.setRegion.
     */
    private var statusListener: ListenerRegistry.IdsListener? = null

    // 接口请求中标记
    private var loadingMore = false
    /**
     * Copied from shortVideoEntity.isFullScreen in initData; while true, double-tap like and the
     * upward-fling reply dialog are disabled.
     */
    private var fullScreenMode = false
    /**
     * Overwritten in fetchArgsFromIntent by the map's "fromPage" value, which becomes null when
     * that key is absent; hideTask and onDestroy reset the service limit only when it is null.
     */
    private var fromPage: String? = ""
    /**
     * Delay in milliseconds before showWarnToast checks whether the request is still pending.
     */
    private var loadingTimeout = 1000L

    // 若请求长时间未返回, 提示
    private fun showWarnToast() {
        // Each paging request posts one check; the toast appears only if loadingMore is still true
        // after loadingTimeout, i.e. neither showCircleTab nor showLoading has cleared it yet.
        MainHandler.getInstance().postDelayed({
            if (loadingMore) {
                ToastUtil.getInstance().showToast("")
            }
        }, loadingTimeout)
    }

    /**
     * Posted by onResume after 700 ms when serviceSelectView is GONE and removed again in onPause,
     * so it only runs if the page stays resumed that long.
     */
    private val hideTask = Runnable {
        if (fromPage == null) {
            UnityServiceDataHelper.setServiceLimit(0)
        }
    }

    private var commentDialog: CommentDialog? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: ShortVideoDetailAdapter? = null
    private var commentEdit: CircleCommentEdit? = null
    private var gestureDetector: GestureDetectorCompat? = null
    private var matchXYUtil: MatchXYUtil? = null
    private var closeButton: ImageView? = null
    private var presenter: CirclePresenter? = null
    private var shortVideoEntity: ShortVideoEntity? = null
    // 视频场景
    private var scene = 0
    private var pageNo = 0
    private var gestureLayout: GestureConstraintLayout? = null
    private var layoutManager: LinearLayoutManager? = null
    private var snapHelper: GravitySnapHelper? = null
    private var sendView: TextView? = null
    private var transpondView: TextView? = null

    private var currentPosition = 0
    private var isOnChildClick = false
    private var isDoubleClick = false

    /**
     * The "json" value arrives either as a JSON string, decoded into a full ShortVideoEntity with
     * scene taken from it, or as an already parsed map, from which only contentId and scene are
     * read, scene defaulting to 3 when missing.
     */
    override fun fetchArgsFromIntent(argsBundle: Bundle?) {
        super.fetchArgsFromIntent(argsBundle)
        // Injection runs before argsJson is read below, so argsJson must be filled by then.
        ARouter.getInstance().inject(this)
        argsJson?.apply {
            val jsonMap = JsonUtil.fromJson(this, HashMap::class.java)
            jsonMap?.apply {
                val json = get("json")
                fromPage = get("fromPage") as String?
                when (json) {
                    is String -> {
                        if (!TextUtils.isEmpty(json)) {
                            // An empty string leaves shortVideoEntity null, and scene keeps its
                            // default of 0.
                            shortVideoEntity = JsonUtil.fromJson(json, ShortVideoEntity::class.java)
                            scene = shortVideoEntity!!.scene
                        }
                    }
                    is Map<*, *> -> {
                        shortVideoEntity = ShortVideoEntity()
                        shortVideoEntity?.contentId = json["contentId"] as String?
                        scene = json["scene"]?.toString()?.toInt() ?: 3
                    }

                }
            }
        }
    }

    /**
     * Layout holding rv_list, the inline comment editor, the close button, the gesture container
     * and the large service view.
     */
    override fun getLayoutResId(): Int = Res.LayoutRes2.mimeno_video_activity_short_video_detail

    /**
     * Every later setup step uses these views, and initUI dereferences gestureLayout with !!, so
     * this must run before initUI.
     */
    override fun findViews() {
        recyclerView = findViewById(Res.IdRes2.rv_list)
        commentEdit = findViewById(Res.IdRes2.ed_comment_edit)
        closeButton = findViewById(Res.IdRes2.iv_close)
        gestureLayout = findViewById(Res.IdRes2.cl_layout)
        serviceSelectView = findViewById(Res.IdRes2.v_largeview)
    }

    /**
     * Wires the gesture detector into gestureLayout, registers the drag-to-close callbacks, the
     * background music listener and the region listener; the music and region listeners are
     * removed again in onDestroy.
     */
    override fun setEvent() {
        gestureDetector = GestureDetectorCompat(this, this)
        gestureLayout?.setGesture(gestureDetector)
        gestureLayout?.setGestureListener(object : GestureLayoutListener {
            override fun onEndResume() {
                DyLog.logDebug(tag, "onEndResume ")
                // 下拉结束，取消下拉结束操作
                gestureLayout?.setDragEnable(false)
            }

            override fun onRelease(byArrived: Boolean) {
                DyLog.logDebug(tag, "onRelease $byArrived")
            }

            override fun onEndExit() {
                DyLog.logDebug(tag, "onEndExit ()")
                // Likes are collected before finishing so the result intent is set while the
                // activity is still open.
                collectLikeResult()
                instance.finish()
            }
        })

        commentEdit?.setOnClickListener(this)
        closeButton?.setOnClickListener(this)
        mediaListener = object : MusicPlayer.PlaybackListener {
            override fun onPrepared2(mp: MediaPlayer?) {
                DyLog.logDebug(tag, "onPrepared")
                // 提前暂停视频
                JZVideoPlayer.releaseAllVideos()
            }

            override fun onCompletion2(mp: MediaPlayer?) {
                MusicPlayer.getInstance().stop()
            }

            override fun onError2(mp: MediaPlayer?, what: Int, extra: Int) {
                MusicPlayer.getInstance().stop()
            }

            override fun onPlayStateChanged(playState: Int) {
                DyLog.logDebug(tag, "updateStatus: $playState")
                // Only a reported state of 0 releases the player here; other states are just
                // logged.
                if (playState == 0) {
                    MusicPlayer.getInstance().release(false)
                }
            }

            override fun onMusicChanged(bean: CircleMusicServiceBean?) {
                DyLog.logDebug(tag, "updateUI: $bean")
            }

            override fun onProgress(position: Int) {
            }
        }
        // Release comes before adding the listener, so the player starts idle when this page
        // registers.
        MusicPlayer.getInstance().release(false)
        MusicPlayer.getInstance().addListener(mediaListener)
        statusListener = object : ListenerRegistry.IdsListener {
            override fun onIds(arrayIds: IntArray?) {
                arrayIds?.let {
                    // The array must hold at least six values; a null array resets all six region
                    // values to 0.
                    gestureLayout?.setRegion(arrayIds[0], arrayIds[1], arrayIds[2], arrayIds[3], arrayIds[4], arrayIds[5])
                } ?: gestureLayout?.setRegion(0, 0, 0, 0, 0, 0)
            }
        }
        ListenerRegistry.getInstance().addIdsListener(statusListener)
    }

    /**
     * Hides unused editor icons, routes editor clicks to onClick, sets up horizontal paging with
     * snapping, and installs the page, child-click and tap listeners that drive playback and
     * interaction.
     */
    override fun initUI() {
        commentEdit?.run {
            hideCollectIcon()
            hideShareIncome()
            hideIconLayout()
            bindClickListener(this@ShortVideoDetailActivity)
            edt_input?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // Focusing the inline input simulates a click, which onClick turns into
                    // showReplyDialog(true).
                    commentEdit!!.performClick()
                }
            }
        }

        layoutManager = LinearLayoutManager(this@ShortVideoDetailActivity).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        recyclerView?.layoutManager = layoutManager
        // With no item animator, notifyItemChanged in onCommentReply rebinds the page without a
        // change animation.
        recyclerView?.itemAnimator = null
        // START gravity makes each settle align one page's start edge with the list's start.
        snapHelper = GravitySnapHelper(Gravity.START)
        snapHelper?.attachToRecyclerView(recyclerView)
        adapter = ShortVideoDetailAdapter()
        adapter?.bindToRecyclerView(recyclerView)
        // Used by onSingleTapConfirmed to map raw touch coordinates to a screen area of
        // gestureLayout.
        matchXYUtil = MatchXYUtil(this@ShortVideoDetailActivity, gestureLayout!!)

        // Starts playback whenever a page settles: the first branch covers the initial selection
        // and the selection after new recommended items arrive, the second covers a real change of
        // page.
        recyclerView?.addOnScrollListener(object : PageSelectListener() {
            override fun onPageSelected(position: Int) {
                if (adapter == null) return
                // Selections beyond the current data, such as while items are being swapped, are
                // ignored.
                if (position >= adapter?.data?.size!!) {
                    return
                }
                DyLog.logDebug(tag, "onPageSelected: $position , isInit : $initialized , mLastPos : $currentPosition, isLoadRecommend: $isLoadRecommend")
                // && binds tighter than ||, so this reads (initialized && position ==
                // currentPosition) || isLoadRecommend; for example initData sets currentPosition
                // to 3, and the first selection of page 3 takes this branch.
                if (initialized && position == currentPosition || isLoadRecommend == true) {
                    initialized = false
                    currentPosition = position
                    isLoadRecommend = false
                    DyLog.logDebug(tag, "startVideo init position: $position")
                    val childView = adapter?.getViewByPosition(position, Res.IdRes2.v_video)
                    (childView as? ShortVideoDetailView)?.let {
                        startPlayback(it)
                    }
                } else if (!initialized && position != currentPosition) {
                    // Selecting the already current page again after initialisation matches
                    // neither branch, so playback is not restarted.
                    currentPosition = position
                    DyLog.logDebug(tag, "startVideo  position: $position")
                    // Other players are released before the new page starts, so only one video
                    // plays at a time.
                    JZVideoPlayer.releaseAllVideos()
                    val childView = adapter?.getViewByPosition(position, Res.IdRes2.v_video)
                    (childView as? ShortVideoDetailView)?.let {
                        startPlayback(it)
                    }
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }
        })
        // Handles buttons on a video page; position is the clicked page, but the share branch uses
        // currentPosition instead.
        adapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                DyLog.logDebug(tag, "setOnItemChildClickListener")
                // Marks the touch as a child click so the tap and double-tap handlers skip it
                // once.
                isOnChildClick = true
                // -1 means the holder has no adapter position, so the click is dropped.
                if (position == -1) return
                val data = adapter?.data?.get(position) as VideoDetailEntity

                if (view!!.id == Res.IdRes2.tv_favor) {
                    if (!LoginUtil.checkLogin(instance)) return
                    if (ClickGuard.isFastClick()) {
                        return
                    }
                    val favor = view as TextView

                    // The branch below reads the selection state left by toggleSelected:
                    // unselected takes the unlike path, selected the like path.
                    VideoShareUtil.toggleSelected(instance, favor, view.isSelected())
                    if (!TextUtils.isEmpty(data.circleContentId)) {
                        if (!favor.isSelected) {
                            // Recording the change lets collectLikeResult report unliked ids when
                            // the page closes in scene 4.
                            likeMap.getHashMap()!!.put(data.circleContentId!!, false)
                            presenter?.cancelAttentionUser(
                                data.userInfo?.userId ?: "",
                                data.circleContentId!!
                            )
                            data.loginUserPraiseFlag = false
                            // The guard keeps the count from going below zero; at 0 the label is
                            // left as is.
                            if (data.praiseCount > 0) {
                                data.praiseCount = data.praiseCount - 1
                                favor.text = data.praiseCount.toString()
                            }

                            // Listeners get 0 for an unlike and 1 for a like, together with the
                            // content id.
                            ListenerRegistry.getInstance()
                                .notifyEventCallbackA(0, data.circleContentId)
                        } else {
                            likeMap.getHashMap().put(data.circleContentId!!, true)
                            presenter?.attentionUser(
                                data.userInfo?.userId ?: "",
                                data.circleContentId!!
                            )
                            data.praiseCount = data.praiseCount + 1
                            favor.text = data.praiseCount.toString()
                            data.loginUserPraiseFlag = true
                            ListenerRegistry.getInstance()
                                .notifyEventCallbackA(1, data.circleContentId)
                        }
                    }
                } else if (view.id == Res.IdRes2.tv_comment) {
                    showReplyDialog()
                } else if (view.id == Res.IdRes2.tv_transpond) {
                    // 转发
                    val currentData =
                        this@ShortVideoDetailActivity.adapter?.data?.get(currentPosition) as VideoDetailEntity
                    VideoShareUtil.showShareDialog(instance, 0, currentData)
                } else if (view.id == Res.IdRes2.iv_head || view.id == Res.IdRes2.tv_username) {
                    // head
                    if (!LoginUtil.checkLogin(instance)) return
                    // Anonymous authors have no personal page, so the tap does nothing.
                    if (data.userInfo != null && data.userInfo?.isAnonymous == 1) {
                        return
                    }
                    PageRouter.openPersonalCircle(
                        instance, data.userInfo?.userId, data.userInfo?.nickName
                    )

                } else if (view.id == Res.IdRes2.tv_attention) {
                    // 关注
                    if (!LoginUtil.checkLogin(instance)) return
                    val followers = data.userInfo?.userId
                    // Only follow == 1 sends a follow request; the item is then marked 2 and the
                    // button hidden, and this handler never unfollows.
                    if (data.follow == 1) {
                        // +关注
                        if (!TextUtils.isEmpty(followers)) presenter?.followUser(
                            1, followers!!
                        )
                        data.follow = 2
                        view.visibility = View.GONE
                    }

                } else if (view.id == Res.IdRes2.view_service_select && UnityServiceDataHelper.getServiceLimit() == 2) {
                    // Applies only when the service limit is 2; once the service view is marked
                    // selected, further taps return here.
                    if (this@ShortVideoDetailActivity.adapter!!.getServiceSelectView().getSelectStatus()) return
                    val item = this@ShortVideoDetailActivity.adapter!!.getItem(position)
                    val videoItem = item as VideoDetailEntity
                    // Only a fromPage containing this marker shares the item; for other callers
                    // the tap has no effect.
                    if (this@ShortVideoDetailActivity.fromPage?.contains("ChiGuaClassroomDialog") == true) {
                        var imgUrl = ""
                        val img = videoItem.videoInfo.videoImgInfo
                        if (img != null) {
                            imgUrl = img.compressImage
                        }
                        val entityWb = NewsModel()
                        entityWb.type = 1
                        entityWb.newsName = ""
                        this@ShortVideoDetailActivity.adapter!!.getServiceSelectView().setSelectStatus(true)
                        // The content id is converted to an Int for the share notification,
                        // together with the compressed cover URL (empty when there is no image
                        // info) and the introduction.
                        ListenerRegistry.getInstance().notifyShare(videoItem.circleContentId!!.toInt(), imgUrl, videoItem.introduce)
                    }
                }

            }
        })

        // GestureDetector delivers these after the touch events that gestureLayout forwards to it.
        gestureDetector?.setOnDoubleTapListener(object : GestureDetector.OnDoubleTapListener {
            override fun onSingleTapConfirmed(event: MotionEvent?): Boolean {
                DyLog.logDebug(
                    tag,
                    "onSingleTapConfirmed , isOnChildClick: $isOnChildClick ,isDoubleClick : $isDoubleClick" +
                            "$clicking"
                )

                if (event == null) return false
                // Each of the three flags swallows exactly one tap and is cleared when it does, so
                // a stale flag never blocks more than the next tap.
                if (isOnChildClick) {
                    isOnChildClick = false
                    return false
                }
                if (isDoubleClick) {
                    isDoubleClick = false
                    return false
                }
                if (clicking) {
                    clicking = false
                    return false
                }
                // Raw screen coordinates are matched against gestureLayout's areas; with no
                // matcher the result is NONE and the tap is ignored.
                val resultStatus = matchXYUtil?.matchArea(event.rawX, event.rawY) ?: MatchXYUtil.ResultStatus.NONE

                if (resultStatus == MatchXYUtil.ResultStatus.CENTER) {
                    DyLog.logDebug(tag, "onSingleTapConfirmed Center")
                    if (cn.jzvd.JZVideoPlayerManager.getCurrentJzvd() != null) {
                        // A current player in state 5 is resumed, any other state is paused, so a
                        // centre tap toggles playback.
                        if (cn.jzvd.JZVideoPlayerManager.getCurrentJzvd().currentState == 5) {
                            JZVideoPlayer.goOnPlayOnResume()
                        } else {
                            JZVideoPlayer.goOnPlayOnPause()
                        }
                    }
                    return true
                }

                if (resultStatus == MatchXYUtil.ResultStatus.DOWN) {
                    DyLog.logDebug(tag, "onSingleTapConfirmed Bottom")
                    // onClick sets clicking, and it is reset right away so the next real tap is
                    // not swallowed.
                    onClick(commentEdit)
                    clicking = false
                    return true
                }
                return false
            }

            // A double tap only ever likes, never unlikes: it plays the like animation and, if the
            // favor label is not selected yet, sends the like and adds one to the count.
            override fun onDoubleTap(event: MotionEvent?): Boolean {
                DyLog.logDebug(tag, "")
                if (isOnChildClick) {
                    isOnChildClick = false
                    return false
                }
                // Marks the gesture so onSingleTapConfirmed skips one tap and clears the flag.
                isDoubleClick = true
                // 判断是否登录
                if (!LoginUtil.checkLogin(instance)) {
                    // When the user is not logged in, checkLogin handles that case and the event
                    // is consumed.
                    return true
                }
                if (scene == 2 || fullScreenMode) {
                    return false
                }
                gestureLayout?.run {
                    VideoShareUtil.playLikeAnimation(gestureLayout!!, instance, event)
                    // The favor label is looked up through layoutManager on the current page; if
                    // that page is not laid out, nothing is updated.
                    val tvFavor = layoutManager?.findViewByPosition(currentPosition)?.findViewById<TextView>(Res.IdRes2.tv_favor)
                    tvFavor?.isSelected?.let {
                        if (!it) {
                            presenter?.attentionUser(
                                adapter?.data?.get(currentPosition)?.userInfo?.userId ?: "",
                                adapter?.data?.get(currentPosition)?.circleContentId!!
                            )
                            // The label shows the old count plus one before the stored count is
                            // raised, so both end equal: a count of 9 shows "10" and is stored as
                            // 10.
                            tvFavor.text = (adapter?.data?.get(currentPosition)?.praiseCount?.plus(1)).toString()
                            adapter?.data?.get(currentPosition)?.loginUserPraiseFlag = true
                            adapter?.data?.get(currentPosition)?.praiseCount = adapter?.data?.get(currentPosition)?.praiseCount!! + 1
                            tvFavor.isSelected = !it
                            DyLog.logDebug(this@ShortVideoDetailActivity.tag, "setOnDoubleTap update: $currentPosition")
                        }
                    }
                }
                return false
            }

            override fun onDoubleTapEvent(e: MotionEvent?): Boolean {
                DyLog.logDebug(tag, "onDoubleTapEvent")
                return false
            }
        })
    }

    /**
     * Waits 200 ms so the page view is ready, then starts the video unless the Wi-Fi tip has been
     * shown, in which case playback is paused; currentPosition is read when the task runs, not
     * when it is posted.
     */
    private fun startPlayback(videoView: ShortVideoDetailView) {
        MainHandler.getInstance().postDelayed({
            if (JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED) {
                JZVideoPlayer.goOnPlayOnPause()
            } else {
                videoView.startVideo()
            }
            val pair = adapter?.data?.get(currentPosition) as VideoDetailEntity
            pair.circleContentId?.let {
                // Broadcasts the playing content id with position 0.
                VideoStateDispatcher.getInstance().dispatchPosition(0, it.toInt())
            }
            // 朋友圈视频上报阅读
            if (scene == 7) {
                // In scene 7, earlier read timers are cancelled first, so only the page now
                // playing can earn a read report.
                clearPendingCallbacks()
                scheduleViewReport(pair.circleContentId!!)
            }
            ListenerRegistry.getInstance().notifyEventCallbackIds(currentPosition, scene, pair.circleContentId)
        }, 200)
    }

    /**
     * 展开评论输入弹窗
     */
    private fun showCommentDialog(loadService: Boolean = false) {
        if (commentDialog == null) {
            commentDialog = CommentDialog(this@ShortVideoDetailActivity)
            transpondView = commentDialog?.commentEdit?.tv_check_transpond
            sendView = commentDialog?.commentEdit?.tv_send
            sendView?.setOnClickListener(this)

            commentDialog!!.setOnDismissListener { _ ->
                val content = commentDialog?.commentEdit?.edt_input?.text.toString()
                commentEdit?.edt_input?.setText(content)
                PanelUtils.hidePanelAndKeyboard(
                    instance, commentDialog!!.bottomPanel, commentDialog?.commentEdit?.edt_input
                )
                commentDialog!!.resetState()
            }
            commentDialog!!.setOnShowListener { _ ->
                // 延迟弹出软键盘
                if (commentDialog == null || checkKeyboardVisible()) {
                    return@setOnShowListener
                }
                MainHandler.getInstance().postDelayed({
                    DyLog.logDebug(tag, "setOnShowListener , toggleSoftInput")
                    commentDialog?.commentEdit?.edt_input?.requestFocus()
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE)
                    (imm as InputMethodManager).toggleSoftInput(0, 2)
                }, 200)
            }

            // Registered only once, inside the creation block; the dialog becomes visible 500 ms
            // after the keyboard reports open.
            KeyboardVisibilityObserver().attachToActivity(instance)
                .setListener(object : KeyboardVisibilityObserver.KeyboardListener {
                    override fun onKeyboardVisibilityChanged(isOpen: Boolean) {
                        DyLog.logDebug(tag, "onVisibilityChanged:$isOpen")
                        if (isOpen) {
                            MainHandler.getInstance().postDelayed({
                                if (commentDialog != null) {
                                    commentDialog?.window?.decorView?.alpha = 1f
                                }
                            }, 500)
                        }
                    }
                })

        }

        val defaultDisplay = windowManager.defaultDisplay
        val layout = commentDialog?.window?.attributes!!
        layout.width = defaultDisplay.width
        commentDialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        commentDialog?.window?.attributes = layout
        commentDialog?.window?.setWindowAnimations(Res.StyleRes2.DialogFade)
        // The dialog starts fully transparent and is revealed by the keyboard observer, so it
        // appears together with the keyboard.
        commentDialog?.window?.decorView?.alpha = 0f
        commentDialog?.setCancelable(true)
        commentDialog?.show()

        if (loadService) {
            // Opening with loadService clicks the add-service entry so its panel opens straight
            // away.
            commentDialog?.commentEdit?.addServicell?.performClick()
        }

        // For an anonymous author the transpond option is hidden.
        if (currentPosition >= 0 && currentPosition <= adapter?.dataCount!! - 1) {
            val currentData = adapter?.data?.get(currentPosition) as VideoDetailEntity
            val isAnonymous = currentData.userInfo?.isAnonymous
            if (isAnonymous == 1) {
                commentDialog?.commentEdit?.hideTranspondView()
            }
        }
    }

    /**
     * Treats any gap between the usable screen bottom and the visible frame bottom as keyboard:
     * with decor height 2000 and navigation bar 100, a visible bottom of 1100 gives 1900 minus
     * 1100, i.e. 800, so it returns true.
     */
    private fun checkKeyboardVisible(): Boolean {
        val navigationBarHeight = AppUtils.getNavigationBarHeightIfShown(instance)
        val screenHeight = window.decorView.height - navigationBarHeight
        val rect = Rect()
        window.decorView.getWindowVisibleDisplayFrame(rect)
        DyLog.logDebug(tag, "navigationBarHeight: $navigationBarHeight , screenHeight:$screenHeight ,rect.bottom: ${rect.bottom} ")
        return (screenHeight - rect.bottom) != 0
    }

    /**
     * 展开评论列表弹窗
     */
    private fun showReplyDialog(loadService: Boolean = false) {
        val dataCount = adapter?.dataCount
        if (dataCount!! - 1 < currentPosition) return
        val mPair = adapter?.data?.get(currentPosition) as VideoDetailEntity
        if (replyDialog == null) {
            replyDialog =
                ReplyDialog(instance, mPair)
            replyDialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            // If no player is active after the dialog is cancelled, the music flag is cleared and
            // onResume is called directly to restart the current video.
            replyDialog?.setOnCancelListener { _ ->
                DyLog.logDebug(tag, "onCancel")
                if (cn.jzvd.JZVideoPlayerManager.getCurrentJzvd() == null) {
                    musicPlaying = false
                    onResume()
                }
            }
            replyDialog?.setListener(object : ReplyDialog.CommentActionListener {
                override fun onEditClick() {
                    showCommentDialog()
                }

                override fun onAddServiceClick() {
                    showCommentDialog(true)
                }
            })
        }
        replyDialog?.refresh(mPair)
        replyDialog?.show()
        // With loadService the comment input dialog opens on top of the reply list.
        if (loadService) {
            showCommentDialog()
        }
    }

    /**
     * 加载推荐的前一页数据
     */
    private fun loadPreRecommend() {
        // Only scene 6 loads earlier items; the request uses the first item's id as the cursor
        // with page 0 and direction "right".
        if (adapter?.itemCount ?: 0 > 0 && presenter != null) {
            DyLog.logDebug(tag, "loadPreRecommend : $currentPosition ")
            when (scene) {
                6 -> {
                    // The CPA SDK user id is used when the entity has no userId or its type is
                    // "0"; an empty id ends the call before loadingMore is set.
                    val recommendUserId = if (TextUtils.isEmpty(shortVideoEntity?.userId)) {
                        CpaOwnedSdk.getCpaUserId()
                    } else {
                        if (shortVideoEntity?.type == "0") {
                            CpaOwnedSdk.getCpaUserId()
                        } else shortVideoEntity?.userId
                    }
                    if (TextUtils.isEmpty(recommendUserId)) {
                        return
                    }
                    showWarnToast()
                    loadingMore = true
                    slideDirection = "right"

                    presenter?.doCircleAction(
                        "right",
                        (adapter?.getItem(0) as VideoDetailEntity?)!!.circleContentId!!,
                        recommendUserId!!, shortVideoEntity?.type!!, 0, pageSize
                    )
                }
            }
        }
    }

    /**
     * pageNo is incremented before the scene check, even when the scene 6 branch returns early for
     * lack of a user id.
     */
    private fun loadMore() {
        if (adapter?.itemCount ?: 0 > 0 && presenter != null) {
            pageNo++
            DyLog.logDebug(tag, "loadMore : $pageNo ")
            when (scene) {
                4 -> {
                    // Scenes 4 and 5 page by the last item's id and leave loadingMore and the
                    // warning toast untouched.
                    presenter?.loadCircleList(false, pageNo, pageSize, getLastContentId(), 0)
                }
                5 -> {
                    presenter?.loadCircleShow(
                        2, getLastContentId(), 0, "165", pageSize
                    )
                }
                6 -> {
                    val recommendUserId = if (TextUtils.isEmpty(shortVideoEntity?.userId)) {
                        CpaOwnedSdk.getCpaUserId()
                    } else {
                        if (shortVideoEntity?.type == "0") {
                            CpaOwnedSdk.getCpaUserId()
                        } else shortVideoEntity?.userId
                    }
                    if (TextUtils.isEmpty(recommendUserId)) {
                        return
                    }
                    showWarnToast()
                    loadingMore = true
                    slideDirection = "left"

                    // Scene 6 pages forward from the last item's id in direction "left", passing
                    // pageNo.
                    presenter?.doCircleAction(
                        "left",
                        (adapter!!.getItem(adapter!!.dataCount - 1) as VideoDetailEntity?)?.circleContentId!!,
                        recommendUserId!!, shortVideoEntity?.type!!, pageNo, pageSize
                    )
                }
                else -> {
                    // Every other scene, including scene 3 when showDetail calls this, loads the
                    // home page list by pageNo.
                    showWarnToast()
                    loadingMore = true
                    presenter?.loadCircleHomePage(pageNo, pageSize)
                }
            }
        }
    }

    /**
     * 最后一条数据的动态id, 无数据时为0
     */
    private fun getLastContentId(): Int {
        // Also returns 0 when the last item has no content id.
        return if (adapter?.dataCount ?: 0 == 0) {
            0
        } else (adapter!!.getItem(adapter!!.dataCount - 1) as VideoDetailEntity?)?.circleContentId?.toInt()
            ?: 0
    }

    /**
     * Sets the media interface, creates the shared state, attaches the presenter, then fills the
     * list according to scene; scene 3 fills it asynchronously through showDetail.
     */
    override fun initData() {
        initMediaPlayer()
        pendingRunnables = hashMapOf()
        retryCount = AtomicInteger()
        likeMap.hashMap = HashMap()
        presenter = CirclePresenter(instance)
        presenter?.attach(this)

        val list = ArrayList<VideoDetailEntity>()
        if (shortVideoEntity?.isFullScreen == true) {
            commentEdit?.visibility = View.GONE
            fullScreenMode = true
        }
        val ints = shortVideoEntity?.region
        // The entity's region needs at least six values when present; otherwise the region stays
        // unset until the ids listener reports one.
        if (ints != null) gestureLayout?.setRegion(ints[0], ints[1], ints[2], ints[3], ints[4], ints[5])

        // Comment reports are fetched only when nothing is cached under "comment".
        if (ReportDataCache.getInstance().getReports("comment") == null) {
            presenter?.loadCircleComments()
        }
        // Scene 2 and full-screen mode build a single page from the given URL and cover image and
        // play it after 200 ms.
        if (scene == 2 || fullScreenMode) {
            commentEdit?.visibility = View.GONE
            val videoDetailEntity = VideoDetailEntity()
            val videoInfo = CircleVideoInfo()
            videoInfo.videoUrl = shortVideoEntity?.url
            val imgInfo = CirclePhotoInfo()
            videoInfo.videoImgInfo = imgInfo
            imgInfo.circleContentImage = shortVideoEntity?.videoImageUrl
            videoDetailEntity.videoInfo = videoInfo
            videoDetailEntity.setFullScreen(true)
            list.add(videoDetailEntity)
            adapter?.setNewData(list)
            delayPlay()
        } else if (scene == 0) {
            // Scene 0 shows the given list from index 0, since currentPosition is not changed
            // here.
            if (shortVideoEntity?.list != null && shortVideoEntity!!.list!!.isNotEmpty()) {
                list.addAll(shortVideoEntity!!.list!!)
                adapter?.setNewData(list)
                delayPlay()
            }
        } else if (scene == 1 || scene == 4 || scene == 5 || scene == 6) {
            // 朋友圈数据
            if (shortVideoEntity?.list != null && shortVideoEntity!!.list!!.isNotEmpty()) {
                list.addAll(shortVideoEntity!!.list!!)
                adapter?.setNewData(list)
                // currentPosition is set before scrolling, so the initial branch of onPageSelected
                // matches the target page.
                currentPosition = shortVideoEntity?.position ?: 0
                snapHelper?.scrollToPosition(shortVideoEntity?.position ?: 0)
                // For a single item or the last item playback is posted here; for other positions
                // it is left to onPageSelected.
                if (list.size == 1 || currentPosition == list.size - 1) {
                    delayPlay(500)
                }
            }
            // 点击评论图标
            if (!TextUtils.isEmpty(shortVideoEntity?.subType) && "comment" == shortVideoEntity?.subType) {
                // Opening with subType "comment" shows the comment list at once.
                showReplyDialog()
            }
        } else if (scene == 3) {
            // 动态详情
            if (!TextUtils.isEmpty(shortVideoEntity?.contentId)) {
                // Scene 3 loads the detail by content id; showDetail receives the result.
                presenter?.loadDynamicDetail(shortVideoEntity?.contentId!!, "", 0, pageNo, pageSize, false, source)
                ServiceSelectHelper(instance).setupServiceView(serviceSelectView, 21, shortVideoEntity?.contentId, this)
            }
        } else if (scene == 7) {
            // 朋友圈视频加载
            if (shortVideoEntity?.list != null && shortVideoEntity!!.list!!.isNotEmpty()) {
                list.addAll(shortVideoEntity!!.list!!)
                adapter?.setNewData(list)
                currentPosition = shortVideoEntity?.position ?: 0
                MainHandler.getInstance().postDelayed({
                    // Scene 7 delays the scroll by 200 ms, while currentPosition is set
                    // immediately.
                    snapHelper?.scrollToPosition(shortVideoEntity?.position ?: 0)
                }, 200)
                if (list.size == 1 || currentPosition == list.size - 1) {
                    delayPlay(500)
                }
            }
        }
    }

    /**
     * Besides releasing players and listeners, service state is cleared only when
     * serviceSelectView is GONE, and the limit is reset only when fromPage is null.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Cancels any read-report timer that has not fired, so no reward is claimed after the page
        // closes.
        clearPendingCallbacks()
        if (serviceSelectView != null) {
            if (serviceSelectView!!.visibility == View.GONE) {
                UnityServiceDataHelper.clearSearchServicesCache()

                if (fromPage == null) {
                    UnityServiceDataHelper.setServiceLimit(0)
                }
                VideoStateDispatcher.getInstance().dispatchReset()
            }
        }

        VideoShareUtil.releaseShareDialog()
        JZVideoPlayer.releaseAllVideos()
        if (mediaListener != null) MusicPlayer.getInstance().removeListener(mediaListener)
        if (statusListener != null) ListenerRegistry.getInstance().removeIdsListener(statusListener)
    }

    /**
     * Only removes the runnables from the handler; the map keeps its entries.
     */
    fun clearPendingCallbacks() {
        pendingRunnables?.run {
            for ((_, value) in this) {
                MainHandler.getInstance().removeCallbacks(value)
            }
        }
    }

    private fun collectLikeResult(): Boolean {
        // 只回传取消点赞的动态
        if (4 == scene && likeMap.hashMap != null && likeMap.hashMap!!.isNotEmpty()) {
            val iterator = likeMap.hashMap!!.entries.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().value as Boolean) {
                    iterator.remove()
                }
            }

            val intent = Intent()
            intent.putExtra("data", likeMap)
            setResult(RESULT_OK, intent)
            return true
        }
        return false
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Transparent status bar with dark icons; swipe-back is turned off so horizontal drags
        // reach the list.
        StatusBarUtil.setStatusBarAlpha(instance, 0, 0f)
        StatusBarUtil.setStatusBarDarkMode(instance)
        setSwipeBackEnable(false)
    }

    override fun needUpdateStatusBar(): Boolean = false

    override fun onDown(e: MotionEvent?): Boolean {
        return false
    }

    override fun onShowPress(e: MotionEvent?) {
    }

    override fun onSingleTapUp(e: MotionEvent?): Boolean {
        return false
    }

    /**
     * Every fling first disables drag-to-close. An upward move over 50 px opens the comment list
     * (not in scene 2 or full screen); a downward move longer than VideoShareUtil.halfOfHeight
     * re-enables dragging so the layout can close the page.
     */
    override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
        DyLog.logDebug(tag, "onFling , ${e2!!.rawY - e1!!.rawY}")
        // 禁止下拉关闭
        gestureLayout?.setDragEnable(false)
        // Slow flings are consumed without action.
        if (abs(velocityY) < flingVelocityThreshold) {
            DyLog.logDebug(tag, "$velocityY")
            return true
        }
        // For example, going from rawY 900 to 800 is 100 px up, which passes the 50 px check.
        if (e1.rawY - e2.rawY > 50) {
            if (scene == 2 || fullScreenMode) return false
            showReplyDialog()
            DyLog.logDebug(tag, "")
            VideoShareUtil.setSharing(true)
            return true
        }
        if (e2.rawY - e1.rawY > VideoShareUtil.halfOfHeight) {
            gestureLayout?.setDragEnable(true)
            DyLog.logDebug(tag, "")
            VideoShareUtil.setSharing(true)
            return true
        }
        return false
    }

    override fun onLongPress(e: MotionEvent?) {
    }

    /**
     * Finishing without a transition keeps the drag-out exit from being followed by the default
     * animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    /**
     * Classifies the drag from the down event to the current event by angle: with dx 30 and dy 40
     * the distance is 50 and asin(0.8) is about 53°, so it is vertical and forwarded to onFling.
     */
    override fun onScroll(event: MotionEvent?, event1: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
        DyLog.logDebug(
            tag,
            "onScroll : distanceX : $distanceX , distanceY: $distanceY , onFling:${VideoShareUtil.isSharing()}  ,isDoubleClick : $isDoubleClick"
        )
        // event => down ; event1 => move
        val x1 = event!!.x
        val y1 = event.y

        val x2 = event1!!.x
        val y2 = event1.y

        val v = abs(x2 - x1)
        val v1 = abs(y2 - y1)
        val abs = sqrt((v * v + v1 * v1).toDouble())
        val angle = (asin(v1 / abs) / Math.PI * 180).toFloat()
        val round = Math.round(angle)

        // Vertical drags in either direction go through onFling with a velocity just above the
        // threshold, so onFling's direction checks decide.
        if (y2 < y1 && round > 45) {//向上滑
            DyLog.logDebug(tag, "onTouchEvent角度: $round")
            return onFling(event, event1, 0F, flingVelocityThreshold + 1F)
        }
        if (y2 > y1 && round > 45) {//向下滑
            DyLog.logDebug(tag, "onTouchEvent 角度: $round")
            return onFling(event, event1, 0F, flingVelocityThreshold + 1F)
        }
        if (x2 < x1 && round <= 45) {//向左滑
            DyLog.logDebug(tag, "onTouchEvent 角度: $round")
            // Once a forward load has returned no items, left drags are consumed and do nothing.
            if (!canLoadNext) return true
            // 左滑，加载下一页数据
            if (currentPosition == adapter?.dataCount!! - 1
                && scene != 2
                && scene != 7 && Math.abs(distanceX) > 25
            ) {
                loadMore()
                return true
            }
            return false
        }
        if (x2 > x1 && round <= 45) {//向右滑
            DyLog.logDebug(tag, "onTouchEvent 角度: $round")
            // Loading earlier items needs the first page, scene 6, a previous page still possible,
            // and a step over 25 px.
            if (currentPosition == 0 && canLoadPrevious && scene == 6 && Math.abs(
                    distanceX
                ) > 25
            ) {
                loadPreRecommend()
                return true
            }
            // At page 0 the right drag is consumed, so the list is not pulled past its start.
            return currentPosition == 0
        }
        return false
    }

    /**
     * Replaces the list with a single page built from the detail, then calls loadMore for
     * follow-on items; playback waits for the paging reply through pendingPlay.
     */
    override fun showDetail(data: DynamicDetailData, isMe: Boolean) {
        val entity = VideoDetailEntity()
        entity.circleContentId = data.id.toString()
        entity.userInfo = data.userInfo
        entity.videoInfo = data.videoInfo
        entity.introduce = data.articleTitle ?: data.introduce
        entity.commentCount = data.commentCount
        entity.praiseCount = data.praiseCount
        entity.loginUserPraiseFlag = data.loginUserPraiseFlag
        entity.actionType =
            if (data.objectType == 6 && data.subObjectType == 401) 1 else 0
        if (scene == 3) {
            // In scene 3 the page copies the full-screen flag from the launch entity.
            entity.setFullScreen(shortVideoEntity!!.isFullScreen)
        }

        adapter?.data?.clear()
        adapter?.addData(entity)
        pendingPlay = true
        loadMore()
        // 上报阅读
        if (!TextUtils.isEmpty(data.subjectDesc) && data.subjectDesc == "") {
            scheduleViewReport(shortVideoEntity!!.contentId!!)
        }
    }

    /**
     * Claims a read reward 15 s after this call unless the daily cap or this id's recorded value
     * already blocks it; the runnable is kept so clearPendingCallbacks can cancel it.
     */
    private fun scheduleViewReport(contentId: String) {
        val day = CirclePrefs.getInstance().classroomReadUploadDayFormat
        val currentDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        // -1 means no day was stored yet; a new day of the year resets the daily counter and the
        // per-id read records.
        if (day == -1 || currentDay != day) {
            CirclePrefs.getInstance().resetClassroomReadUploadFormat()
            CirclePrefs.getInstance().clearDynamicDetailRead()
        }

        CirclePrefs.getInstance().classroomReadUploadDayFormat = currentDay
        //每天朋友圈阅读上报上限为6次
        if (CirclePrefs.getInstance().classroomReadUploadFormat > 6) {
            DyLog.logDebug(tag, "")
            return
        }
        //上次动态已上报阅读，间隔15s
        if (CirclePrefs.getInstance().getDynamicDetailReadCount(contentId) >= 15 * 1000) {
            DyLog.logDebug(tag, "")
            return
        }
        val runnable = Runnable {
            presenter?.claimReadReward(contentId)
            DyLog.logDebug(tag, "")
        }
        MainHandler.getInstance().postDelayed(runnable, 15 * 1000L)
        pendingRunnables!![contentId] = runnable
    }

    /**
     * Reply to a paging request: clears loadingMore, maps the items into pages, then appends or
     * prepends them according to slideDirection, or stops paging in that direction when the reply
     * is empty.
     */
    override fun showCircleTab(circleTabItemSC: CircleTabItemSC) {
        loadingMore = false
        val tabItemList = circleTabItemSC.Data?.pageObject?.dataList ?: arrayListOf()
        val cache = ArrayList<VideoDetailEntity>()
        tabItemList.forEach {
            val map = VideoDetailEntity()
            map.circleContentId = it.id.toString()
            map.praiseCount = it.praiseCount
            map.commentCount = it.commentCount
            map.userInfo = it.userInfo
            map.videoInfo = it.videoInfo
            map.follow = it.loginUserAttFlag
            map.introduce = it.introduce
            map.loginUserPraiseFlag = it.loginUserPraiseFlag
            cache.add(map)
        }
        if (cache.isNotEmpty()) {
            if (TextUtils.isEmpty(slideDirection)) {
                // After showDetail, items are only appended, and the delayPlay below starts the
                // current page; otherwise the list advances to the next page after 500 ms.
                if (pendingPlay) {
                    adapter?.addData(cache)
                } else {
                    adapter?.addData(cache)
                    val nextPos = currentPosition + 1
                    // isLoadRecommend makes onPageSelected take its first branch and play the page
                    // it lands on.
                    isLoadRecommend = true
                    MainHandler.getInstance().postDelayed({
                        snapHelper?.smoothScrollToPosition(nextPos)
                    }, 500)
                }
            } else if (slideDirection.contains("left")) {
                adapter?.addData(cache)
                MainHandler.getInstance().postDelayed({
                    val pos = currentPosition + 1
                    isLoadRecommend = true
                    snapHelper?.smoothScrollToPosition(pos)
                }, 500)
            } else {
                // slideDirection.contains("right")
                cache.reverse()
                adapter?.addData(0, cache)
                MainHandler.getInstance().postDelayed({
                    val pos = cache.size - 1
                    isLoadRecommend = true
                    snapHelper?.smoothScrollToPosition(pos)
                }, 500)
            }
        } else {
            // An empty reply sets canLoadPrevious to false only for a right load; otherwise
            // canLoadNext becomes false.
            if (TextUtils.isEmpty(slideDirection)) canLoadNext = false
            else if (slideDirection.contains("right")) canLoadPrevious = false
            else canLoadNext = false
        }

        if (pendingPlay) {
            pendingPlay = false
            delayPlay(500)
        }
    }

    /**
     * Plays the current page once its video view is bound; while it is not, it retries every 200
     * ms, giving up after the counter reaches 5.
     */
    private fun delayPlay(delayMillis: Long = 200) {
        MainHandler.getInstance().postDelayed({
            val childView = adapter?.getViewByPosition(currentPosition, Res.IdRes2.v_video)
            val view = childView as? ShortVideoDetailView

            DyLog.logDebug(tag, "delayPlay: $delayMillis")
            if (view != null) {
                retryCount!!.set(0)
                startPlayback(view)
            } else {
                if (retryCount!!.incrementAndGet() < 5) {
                    delayPlay()
                }
            }
        }, delayMillis)
    }


    /**
     * Acts as a completion signal: clears loadingMore and starts any playback that showDetail left
     * pending, like the end of showCircleTab.
     */
    override fun showLoading() {
        loadingMore = false
        if (pendingPlay) {
            pendingPlay = false
            delayPlay(500)
        }
    }

    /**
     * After a comment is posted, the current page's count goes up by one, the page is rebound,
     * listeners get the new count, and the reply dialog is refreshed, after 800 ms when the
     * comment was anonymous.
     */
    override fun onCommentReply(dynamicDetailCommentItem: DynamicDetailCommentItem, position: Int, returnMsg: String) {
        if (!TextUtils.isEmpty(returnMsg)) {
            ToastUtil.getInstance().showToast(returnMsg)
        }
        if (serviceSelectView != null) {
            if (serviceSelectView!!.visibility == View.GONE) {
                UnityServiceDataHelper.clearSearchServicesCache()
            }
        }
        val entity = adapter?.data?.get(currentPosition)
        if (entity != null) {
            entity.commentCount = entity.commentCount + 1
        }
        adapter?.notifyItemChanged(currentPosition)
        ListenerRegistry.getInstance().notifyEventCallbackC(entity?.commentCount!!, entity.circleContentId)
        if (dynamicDetailCommentItem.userInfoFrom != null && dynamicDetailCommentItem.userInfoFrom.isAnonymous == 1) {
            MainHandler.getInstance().postDelayed({
                if (replyDialog != null) {
                    replyDialog?.refresh(entity)
                }
            }, 800)
        } else if (replyDialog != null) {
            replyDialog?.refresh(entity)
        }
    }

    /**
     * Records the read for this id with 15000 and raises the daily counter that scheduleViewReport
     * checks.
     */
    override fun showError(contentId: String) {
        CirclePrefs.getInstance().markDynamicDetailRead(15000, contentId)
        CirclePrefs.getInstance().incrementClassroomReadUploadFormat()
    }

    override fun hideLoading() {}
    override fun onRefresh() {}
    override fun onRetry() {}
    fun showCommentFailure() {
        ToastUtil.getInstance().showToast("")
    }

    override fun showFailure(what: Int, msg: String?) {
        ToastUtil.getInstance().showToast(msg)
    }

    override fun showSuccess(msg: String?) {}

    /**
     * Sets clicking before routing so the matching tap is skipped once by onSingleTapConfirmed.
     */
    override fun onClick(v: View?) {
        DyLog.logDebug(tag, "onClick : $v")
        clicking = true
        when {
            v == closeButton -> {
                collectLikeResult()
                finish()
            }
            v == commentEdit || v == commentEdit?.edt_input || v == commentEdit?.llEdit -> {
                showReplyDialog(true)
            }
            v == commentEdit?.addServicell -> {
                showCommentDialog(true)
            }
            v == sendView -> {
                // checkCommentValid returns true when the comment must not be sent, so this sends
                // only on false.
                if (!checkCommentValid()) sendComment()
            }
            // With service limit 1, the current page is turned into a service request with type 21
            // and parameters [content id, "3"].
            v == serviceSelectView && UnityServiceDataHelper.getServiceLimit() == 1 -> {
                val currentData = adapter?.data?.get(currentPosition)!!
                val paramTemp: MutableList<String?> = ArrayList()
                paramTemp.add(currentData.circleContentId)
                paramTemp.add(3.toString())

                val request = CircleContentServicesBean()
                request.serviceTypeId = 21
                request.serviceName = currentData.introduce
                request.content = currentData.introduce
                request.param = JsonHelper.getInstance().toJson(paramTemp)
                // While a search is active the request is returned to the caller and the page
                // closes; otherwise the search manager opens with request code 14, which
                // onActivityResult forwards the same way.
                if (UnityServiceDataHelper.getSearching()) {
                    val intent = Intent().apply {
                        putExtra("ContentServices", request)
                    }
                    this@ShortVideoDetailActivity.setResult(RESULT_OK, intent)
                    this@ShortVideoDetailActivity.finish()
                } else {
                    PageRouter.openSearchServiceManager(
                        instance,
                        JsonHelper.getInstance().toJson(request),
                        request.content,
                        -1,
                        "",
                        14
                    )
                }
            }
        }
    }

    /**
     * Restarts the current page's video on every resume after the first, unless background music
     * was playing behind the reply dialog.
     */
    override fun onResume() {
        super.onResume()
        if ((replyDialog != null) && replyDialog!!.isShowing) {
            val manager = MusicPlayer.getInstance()
            if (manager.isPlaying) {
                musicPlaying = true
            }
        }
        DyLog.logDebug(tag, "onResume , isMusicServicesPlay : $musicPlaying")
        // 第一次onResume不需要重新播放
        if (hasResumed && !musicPlaying) {
            val childView = adapter?.getViewByPosition(currentPosition, Res.IdRes2.v_video)
            val view = childView as? ShortVideoDetailView
            view?.apply {
                startPlayback(this)
            }
        }

        hasResumed = true
        if (serviceSelectView != null) {
            if (serviceSelectView!!.visibility == View.GONE) {
                // Posts hideTask only while the service view is GONE; onPause removes it.
                MainHandler.getInstance().postDelayed(hideTask, 700)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Players are released on every pause; onResume starts the current page again.
        JZVideoPlayer.releaseAllVideos()
        if (hideTask != null) {
            MainHandler.getInstance().removeCallbacks(hideTask)
        }
    }

    /**
     * Sends from the comment input dialog against the snapped page; Int.MAX_VALUE from
     * findSnapPosition falls back to the last item.
     */
    fun sendComment() {
        if (!LoginUtil.isLoggedIn()) {
            LoginUtil.checkLogin(this)
            return
        }
        val commentEdit = commentDialog?.commentEdit ?: return
        if (adapter != null && adapter!!.data != null && adapter!!.data!!.size == 0) return
        val snapPosition = VideoShareUtil.findSnapPosition(snapHelper!!, layoutManager!!)
        val currentData = if (snapPosition == Int.MAX_VALUE) {
            adapter?.data?.get(adapter?.data?.size!! - 1)
        } else {
            adapter?.data?.get(snapPosition)
        }
        // Sending needs transpondView from the dialog; its selection passes 1 to also forward, 0
        // otherwise, and the dialog closes after sending.
        transpondView?.let {
            VideoShareUtil.sendComment(instance, commentEdit, currentData!!, presenter!!, if (it.isSelected) 1 else 0)
            commentDialog?.dismiss()
        }
    }

    /**
     * 检测评论内容, 不足2个服务号时提示去添加服务号
     * return true : 不可评论; false : 可评论
     */
    private fun checkCommentValid(): Boolean {
        // Returns true (do not send) when there is no editor or input, when the trimmed text is
        // empty, or when fewer than two tag entries exist; returns false when content is over the
        // limit or all checks pass.
        commentDialog?.commentEdit?.run {
            input_content?.run {
                var start = 0
                var end = this.length - 1
                var isChar = false //保存前一个字符是否为空格
                // Trims characters with code 32 or lower from both ends: "  ab " gives start 2 and
                // end 3, so "ab"; an all-blank input leaves start past end and an empty result.
                while (start <= end) {
                    var c = '\u0000'
                    c = if (!isChar) {
                        get(start)
                    } else {
                        get(end)
                    }
                    if (!isChar) {
                        if (c.toInt() <= 32) {
                            start++
                        } else {
                            isChar = true
                        }
                    } else {
                        if (c.toInt() <= 32) {
                            end--
                        } else {
                            break
                        }
                    }
                }
                val content = this.subSequence(start, end + 1).toString()

                if (TextUtils.isEmpty(content)) {
                    ToastUtil.getInstance().showToast("")
                    return true
                }

                if (CircleInspectUtil.isContentOverLimit(this)) {
                    return false
                }

                // The count includes the trailing add-service entry while it is present; see
                // onActivityResult.
                if (commentDialog?.commentEdit?.tagAdapter!!.count < 2) {
                    // 弹框提示，请增加服务号
                    LowQualityRemindDialog.showDialog(
                        this@ShortVideoDetailActivity,
                        0,
                        true,
                        object : LowQualityRemindDialog.LowQualityCallback {
                            override fun onButtonClick(which: Int) {
                                when (which) {
                                    // Button 1 in the reminder sends the comment anyway.
                                    1 -> {
                                        sendComment()
                                    }
                                }
                            }
                        })
                    return true
                }
                return false
            }
        }

        return true
    }

    /**
     * Sets the JZVideoPlayer media interface for the whole player; initData calls it before any
     * page can play.
     */
    fun initMediaPlayer() {
        JZVideoPlayer.setMediaInterface(JZMediaIjkplayer(true, true))
    }

    /**
     * Both paths reset gestureLayout; when a like result was set, finish is called directly
     * instead of super.onBackPressed.
     */
    override fun onBackPressed() {
        if (collectLikeResult()) {
            gestureLayout?.reset()
            finish()
        } else {
            gestureLayout?.reset()
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 13 inserts the chosen service into whichever editor is showing, the comment
        // dialog first, then the reply dialog; with neither showing the result is dropped.
        if (requestCode == 13 && resultCode == Activity.RESULT_OK) {
            DyLog.logDebug(tag, "onActivityResult  mRequestCodeToCirclePage")
            var edit: CircleCommentEdit? = null
            if (commentDialog != null && commentDialog!!.isShowing) {
                edit = commentDialog?.commentEdit
            } else if (replyDialog != null && replyDialog!!.isShowing) {
                edit = replyDialog?.commentEdit
            }
            if (edit == null) return
            if (edit.inputHasFocus) {
                DensityUtil.hideKeyboard(this@ShortVideoDetailActivity, edit)
            }

            val contentServicesBean = data!!.getSerializableExtra("ContentServices") as CircleContentServicesBean
            val cache = SearchServicesCacheEntity()
            cache.serviceTypeId = contentServicesBean.serviceTypeId
            cache.uniqueParam = contentServicesBean.param
            cache.serviceName = contentServicesBean.serviceName
            val replaceID = data.getIntExtra("position", -1)
            // A non-negative position replaces that service entry in the cache and in the adapter.
            if (replaceID > -1) {
                if (edit.tagAdapter != null) {
                    UnityServiceDataHelper.setSearchServicesCache(replaceID, cache)
                    edit.tagAdapter?.set(replaceID, contentServicesBean)
                    edit.tagAdapter?.notifyDataChanged()
                }
            } else {
                if (edit.tagAdapter != null) {
                    UnityServiceDataHelper.addSearchServicesCache(cache)
                    // New services are inserted before the last entry: [s1, s2, add] becomes [s1,
                    // s2, s3, add], and at four entries the last one is removed, leaving [s1, s2,
                    // s3].
                    edit.tagAdapter?.add(edit.tagAdapter?.count!! - 1, contentServicesBean)
                    //超过三个服务号 去掉添加服务号item
                    if (edit.tagAdapter!!.getCount() == 4) {
                        edit.tagAdapter!!.remove(edit.tagAdapter!!.getCount() - 1)
                    }
                    edit.tagAdapter!!.notifyDataChanged()
                }
            }

            // More than one entry turns off the quality hint on the editor.
            if (edit.tagAdapter != null && edit.tagAdapter!!.getCount() > 1) {
                edit.setQualityInitiativeTv(false)
            }
        } else if (requestCode == 14 && resultCode == Activity.RESULT_OK) {
            // Request code 14 hands the search result back to this page's caller and closes the
            // page.
            this@ShortVideoDetailActivity.setResult(RESULT_OK, data)
            instance.finish()
        }
    }
}
