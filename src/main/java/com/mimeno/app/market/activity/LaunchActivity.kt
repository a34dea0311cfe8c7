/*
 * Shows a launch screen that either displays a start-up ad with a skip countdown or goes straight
 * to MainTabActivity. initData shows the ad URL cached in CommonPrefs at once and fetches a fresh
 * one only to cache it for the next launch. With no cached URL it waits for the fetch, guarded by
 * a five-second fallback posted on MainHandler. showAd starts a one-second tick on a Handler, and
 * tickCountdown opens the main screen once the count drops below zero. goToMain and onDestroy
 * cancel pending callbacks so the main screen is not opened again later.
 */
package com.mimeno.app.market.activity

import android.content.Intent
import android.os.Handler
import android.support.annotation.RequiresApi
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.mimeno.app.market.MarketResources
import com.mimeno.app.market.base.BaseActivity
import com.mimeno.app.market.util.ImageLoaderUtil
import com.mimeno.circle.api.CircleRequests
import com.mimeno.common.entity.HomePageAdsDataSC
import com.mimeno.common.util.CommonPrefs
import com.mimeno.common.util.MainHandler
import com.mimeno.data.paging.PageCallback

class LaunchActivity : BaseActivity() {

    private lateinit var launchLayout: RelativeLayout
    private lateinit var timeView: TextView
    private lateinit var adsImageView: ImageView
    private lateinit var logoImageView : ImageView
    /**
     * Ticks left before leaving. Starting at 3, the ticks at 1, 2 and 3 seconds bring it to 2, 1
     * and 0, and the tick at 4 seconds makes it -1 and leaves, so the ad stays about four seconds.
     */
    private var countdown = 3
    /**
     * Created only by startCountdown and stays null when no ad is shown, which is why goToMain and
     * onDestroy check it.
     */
    private var handler : Handler? = null
    private var timerRunnable : Runnable? = null
    /**
     * Kept so onDestroy can cancel the five-second fallback posted on MainHandler if the activity
     * goes away first.
     */
    private var fallbackRunnable : Runnable? = null

    override fun getLayoutResId(): Int =
            MarketResources.Layout2.mimeno_main_launch_layout

    override fun findViews() {
        launchLayout = findView(MarketResources.Id.launch_layout)
        timeView = findView(MarketResources.Id.time_tv)
        adsImageView = findView(MarketResources.Id.ad_iv)
        logoImageView = findView(MarketResources.Id.log_iv)
    }

    @RequiresApi(16)
    override fun initUI() {
    }

    override fun setEvent() {
        // Tapping the countdown label skips the ad at once.
        timeView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                goToMain()
            }
        })
        adsImageView.setOnClickListener {

        }
    }

    /**
     * Runs once per second, and each run posts itself again until the count goes negative. It
     * needs startCountdown to have set handler and timerRunnable first.
     */
    fun tickCountdown() {
        countdown--
        val content ="跳过"
        if (countdown < 0) {
            goToMain()
        } else {
            timeView.text = content
            handler!!.postDelayed(timerRunnable, 1000L)
        }
    }

    override fun initData() {
        val prefs = CommonPrefs.getInstance()
        val cachedUrl = prefs.duteStartImage
        val cachedUrlNotEmpty = !TextUtils.isEmpty(cachedUrl)
        val runnable = Runnable { goToMain() }
        fallbackRunnable = runnable
        // With a cached URL the ad shows immediately and the request result is only stored;
        // otherwise the screen waits on the request.
        val pageCallback: PageCallback<HomePageAdsDataSC> = if (cachedUrlNotEmpty) {
            showAd(cachedUrl)
            AdsCallback()
        } else {
            // Without a cached ad, go on to the main screen if none arrives within 5 seconds.
            MainHandler.getInstance().postDelayed(runnable, 5000L)
            object : PageCallback<HomePageAdsDataSC> {
                override fun onSuccess(result: HomePageAdsDataSC?) {
                    // Cancel the fallback first so it cannot open the main screen a second time
                    // after this callback handles the result.
                    MainHandler.getInstance().removeCallbacks(runnable)
                    // A skip or the fallback may already have finished the activity, and then
                    // nothing more is done.
                    if (isFinishing) return
                    if (!TextUtils.isEmpty(result?.Data)) {
                        val p = CommonPrefs.getInstance()
                        // Store the new URL so the next launch can show it without waiting.
                        p.duteStartImage = result!!.Data
                        showAd(result.Data!!)
                    } else {
                        goToMain()
                    }
                }
                override fun onFailure(error: Throwable?, errorCode: Int, msg: String?, isPostThrow: Boolean) {
                    MainHandler.getInstance().removeCallbacks(runnable)
                    if (!isFinishing) goToMain()
                }
            }
        }
        // Sent in both cases; the chosen callback decides whether the result is shown or only
        // cached.
        CircleRequests.fetchHomeAds(pageCallback)
    }

    fun showAd(urlImage : String) {
        adsImageView.visibility = View.VISIBLE
        timeView.visibility = View.VISIBLE
        // Hide the logo while the ad and the skip label are visible.
        logoImageView.visibility = View.INVISIBLE
        ImageLoaderUtil.display(this, urlImage, adsImageView)
        startCountdown()
    }

    fun goToMain() {
        // Both are null when no ad was shown, so the timer is only cancelled if startCountdown
        // ran.
        if (null != timerRunnable && null != handler) {
            handler!!.removeCallbacks(timerRunnable)
        }
        val intent = Intent(this, MainTabActivity::class.java)
        startActivity(intent)
        // Finishing removes the launch screen from the back stack, so Back from the main screen
        // does not return to it.
        finish()
    }
    fun startCountdown() {
        handler = Handler()
        timerRunnable = Runnable { tickCountdown() }
        // The first tick runs after one second, so the count starting at 3 is not decremented
        // immediately.
        handler!!.postDelayed(timerRunnable, 1000L)
    }

    // Only caches the ad image URL for the next launch; the cached one is already shown.
    private class AdsCallback : PageCallback<HomePageAdsDataSC> {
        override fun onSuccess(result: HomePageAdsDataSC?) {
            if (!TextUtils.isEmpty(result?.Data)) {
                val p = CommonPrefs.getInstance()
                p.duteStartImage = result!!.Data
            }
        }

        override fun onFailure(error: Throwable?, errorCode: Int, msg: String?, isPostThrow: Boolean) {

        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any pending tick or fallback so goToMain is not called on a destroyed activity.
        if (null != timerRunnable && null != handler) {
            handler!!.removeCallbacks(timerRunnable)
        }
        fallbackRunnable?.let { MainHandler.getInstance().removeCallbacks(it) }
    }

    override fun initStatusBarAndTitleBar() {
    }
}
