/*
 * A splash ad view that inflates its layout, requests a splash ad through AdLoader with itself as
 * listener, and forwards the results to a SplashListener as onFinish, onClick and onExposure. Set
 * the listener before calling loadAd, because a null result from AdLoader finishes immediately. On
 * failure, finishing is delayed so that it happens no sooner than timeoutMillis after loadAd. The
 * main-thread handler that holds that delayed task is cleared on detach.
 */
package com.mimeno.sdk.gdtunion;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class SplashADView extends RelativeLayout implements SplashADListener {

	private SplashAD splashAD;
	private ViewGroup splashContainer;
	private TextView skipView;

	private SplashListener listener;
	private long startTime = 0;
	private int timeoutMillis = 2000;
	private Handler handler = new Handler(Looper.getMainLooper());

    public SplashAD getSplashAD() {
        return splashAD;
    }

	public SplashADView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(ResourceIds.Layout2.mimeno_gdt_view_splash_ad, this, true);
		initViews();
	}

	private void initViews() {
		splashContainer = (ViewGroup) findViewById(ResourceIds.Id.splash_container);
		skipView = (TextView) findViewById(ResourceIds.Id.skip_view);
	}

	public void loadAd() {
		startTime = System.currentTimeMillis();
		// The cast requires the view's context to be an Activity, otherwise a ClassCastException
		// is thrown.
		splashAD = AdLoader.loadSplash((Activity) getContext(), splashContainer, skipView, this);
		if (splashAD == null) {
			// No ad was created, so no callback follows; the listener is told to finish here.
			setVisibility(View.GONE);
			if (listener != null) {
				listener.onFinish(false);
			}
		}
	}

	@Override
	public void onADDismissed() {
		Log.i("SplashADView", "SplashADDismissed");
		if (listener != null) {
			listener.onFinish(false);
		}
	}

	@Override
	public void onNoAD(AdError adError) {
		Log.i("SplashADView", String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", adError.getErrorCode(),
				adError.getErrorMsg()));
		long time = System.currentTimeMillis() - startTime;
		// For example, a failure 500 ms after loadAd waits 1500 ms, while a failure after 2500 ms
		// finishes at once.
		long delayMillis = time > timeoutMillis ? 0 : timeoutMillis - time;
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onFinish(false);
				}
			}
		}, delayMillis);
	}

	@Override
	public void onADPresent() {
		Log.i("SplashADView", "SplashADPresent");
		if (listener != null) {
			// Presenting counts as success, while dismissal and failure report false.
			listener.onFinish(true);
		}
	}

	@Override
	public void onADClicked() {
		Log.i("SplashADView", "SplashADClicked");
		if (listener != null) {
			listener.onClick();
		}
	}

	@Override
	public void onADTick(long millisUntilFinished) {
		Log.i("SplashADView", "SplashADTick " + millisUntilFinished + "ms");
		// Milliseconds are rounded to whole seconds, so 2600 ms shows 3 and 2400 ms shows 2.
		skipView.setText(String.format("点击跳过 %d", Math.round(millisUntilFinished / 1000f)));
	}

	@Override
	public void onADExposure() {
		Log.i("SplashADView", "SplashADExposure");
		if (listener != null) {
			listener.onExposure();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Drops any pending delayed onFinish so the listener is not called after the view leaves
		// the window.
		handler.removeCallbacksAndMessages(null);
	}

	public void setListener(SplashListener listener) {
		this.listener = listener;
	}

}
