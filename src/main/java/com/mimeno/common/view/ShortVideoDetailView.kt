/*
 * A short-video player view built on the JZVideoPlayer base that keeps setting the loading spinner
 * to GONE and shows its own error text in a retry view. init runs the base setup and then
 * initView, which also writes static JZVideoPlayer orientation and progress flags. Errors go to an
 * optional listener and are turned into text. The retry button rebuilds the texture view and
 * prepares the current data source again; a remote source while off Wi-Fi goes through
 * showWifiDialog instead, until WIFI_TIP_DIALOG_SHOWED is set.
 */
package com.mimeno.common.view

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import cn.jzvd.JZMediaManager
import cn.jzvd.JZUtils
import cn.jzvd.JZVideoPlayer
import com.mimeno.app.market.util.NetworkUtil
import com.mimeno.app.market.util.ToastUtil
import com.mimeno.common.res.ResourceIds

class ShortVideoDetailView : BaseJZVideoPlayerStandard {

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Optional callback; onError passes it the raw what and extra codes, and only while the
     * network is available.
     */
    private var videoStatusListener: PositionListener? = null
    /**
     * Bound in initView; every write goes through ?. so nothing is written if the layout has no
     * tv_retry_tips.
     */
    private var retryTipsView: TextView? = null

    override fun getLayoutId(): Int {
        return ResourceIds.Layout2.mimeno_view_short_video
    }

    /**
     * initView reads thumbImageView and loadingProgressBar, so it runs after the base init rather
     * than before it.
     */
    override fun init(context: Context?) {
        super.init(context)
        initView()
    }

    /**
     * Called only after super.init(context) has run.
     */
    private fun initView() {
        retryTipsView = findViewById(ResourceIds.Id.tv_retry_tips)
        thumbImageView.scaleType = ImageView.ScaleType.FIT_CENTER
        loadingProgressBar.visibility = View.GONE
        // These are static fields on JZVideoPlayer, so creating this view changes orientation and
        // progress saving for every player in the process, not only this one.
        JZVideoPlayer.FULLSCREEN_ORIENTATION = 0
        JZVideoPlayer.NORMAL_ORIENTATION = 1
        JZVideoPlayer.SAVE_PROGRESS = false
    }
    /**
     * With no network, only a toast is shown and nothing else runs. Otherwise WIFI_TIP_DIALOG_SHOWED is
     * set to true, which the retry check in onClick reads.
     */
    override fun showWifiDialog() {
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil.getInstance().showToast(ResourceIds.Strings.mimeno_network_not_available)
            return
        } else {
            onEvent(103)
            startVideo()
            JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED = true

        }
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Touches on the surface are only read, never consumed
        if (v.id == ResourceIds.Id.surface_container) {
            event.action
        }
        return false
    }

    override fun onError(what: Int, extra: Int) {
        super.onError(what, extra)
        // With no network, the listener is not called and the view shows only the
        // network-unavailable string.
        if (NetworkUtil.isNetworkAvailable()) {
            if (videoStatusListener != null) {
                videoStatusListener!!.onPositionChanged(what, extra)
            }
            // Example: what = MEDIA_ERROR_TIMED_OUT shows the timeout text, and so does any code
            // not listed, through else. The -10000, unsupported, IO, unknown, 200 and malformed
            // cases all share one message.
            when (what) {
                -10000, MediaPlayer.MEDIA_ERROR_UNSUPPORTED, MediaPlayer.MEDIA_ERROR_IO, MediaPlayer.MEDIA_ERROR_UNKNOWN, 200 -> retryTipsView?.text =
                    "该作品已被删除"
                MediaPlayer.MEDIA_ERROR_SERVER_DIED -> retryTipsView?.text =
                    "服务器暂时没响应，请稍后重试"
                MediaPlayer.MEDIA_ERROR_TIMED_OUT -> retryTipsView?.text =
                    "请求超时，请稍后重试"
                MediaPlayer.MEDIA_ERROR_MALFORMED -> {
                    retryTipsView?.text =
                        "该作品已被删除"
                }
                else -> retryTipsView?.text =
                    "请求超时，请稍后重试"
            }
        } else {
            retryTipsView?.setText(ResourceIds.Strings.mimeno_network_not_available)
        }

    }

    override fun onInfo(what: Int, extra: Int) {
        super.onInfo(what, extra)
        Log.d("JiaoZiVideoPlayer", "onInfo what - " + what + " extra - " + extra)
        // Every branch sets the spinner to GONE, so it stays hidden whatever code arrives; only
        // buffering start also hides the start button.
        when (what) {
            MediaPlayer.MEDIA_INFO_BUFFERING_START -> {
                loadingProgressBar.visibility = View.GONE
                startButton.visibility = View.INVISIBLE
            }
            MediaPlayer.MEDIA_INFO_BUFFERING_END -> {
                loadingProgressBar.visibility = View.GONE
            }
            10008
            -> loadingProgressBar.visibility = View.GONE
            else -> loadingProgressBar.visibility = View.GONE
        }
    }

    override fun setAllControlsVisiblity(
        topCon: Int,
        bottomCon: Int,
        startBtn: Int,
        loadingPro: Int,
        thumbImg: Int,
        coverImg: Int,
        bottomPro: Int
    ) {
        // The loadingPro argument is ignored and GONE is always passed, so no visibility change
        // from the base class can show the spinner through this call.
        super.setAllControlsVisiblity(topCon, bottomCon,
                startBtn, View.GONE, thumbImg,
                coverImg, bottomPro)
    }

    override fun onStatePreparingChangingUrl(state: Int, time: Long) {
        super.onStatePreparingChangingUrl(state, time)
        // Set after the base handler has run, so whatever that handler did to the spinner does not
        // last.
        loadingProgressBar.visibility = View.GONE
    }

    override fun onClick(view: View?) {
        // Only retry_btn is handled; clicks on any other id do nothing here, and the base onClick
        // is not called.
        when (view!!.id) {
            ResourceIds.Id.retry_btn -> {
                // A null source list or a null current entry ends with the library's no_url toast,
                // and nothing restarts.
                if (dataSourceObjects == null || JZUtils.getCurrentFromDataSource(dataSourceObjects, currentUrlMapIndex) == null) {
                    Toast.makeText(context, resources.getString(cn.jzvd.R.string.no_url), Toast.LENGTH_SHORT).show()
                    return
                }
                // Remote URLs are those not starting with "file" or "/". They go through showWifiDialog()
                // unless JZUtils.isWifiConnected(context) or JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED holds. Local paths skip
                // straight to the restart steps below.
                if (!JZUtils.getCurrentFromDataSource(dataSourceObjects, currentUrlMapIndex).toString().startsWith("file")
                        && !JZUtils.getCurrentFromDataSource(dataSourceObjects, currentUrlMapIndex).toString().startsWith("/")
                        && !JZUtils.isWifiConnected(context)
                        && !JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED) {
                    showWifiDialog()
                    return
                }
                // Restart order: a new texture view is created and attached first. Then the media
                // manager gets the full source list and the current source, the preparing state is
                // entered, and event 1 is reported.
                initTextureView()
                addTextureView()
                JZMediaManager.setDataSource(dataSourceObjects)
                JZMediaManager.setCurrentDataSource(JZUtils.getCurrentFromDataSource(dataSourceObjects, currentUrlMapIndex))
                onStatePreparing()
                onEvent(1)

            }
        }
    }



    /**
     * Replaces any earlier listener; this class has no call that sets it back to null.
     */
    fun setVideoStatusListener(videoStatusListener: PositionListener){
        this.videoStatusListener = videoStatusListener
    }

    /**
     * After super.onStatePause(), the top and bottom containers are hidden again.
     */
    override fun onStatePause() {
        super.onStatePause()
        topContainer.visibility = View.GONE
        bottomContainer.visibility = View.GONE
    }

}
