/*
 * Stand-in for the Tencent GDT ads SDK (com.qq.e), which Maven Central does not serve: only the
 * members the app calls. It shows no ads: every load reports "no ad" to its listener.
 */
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface MediaListener {
    void onVideoReady(long duration);

    void onVideoStart();

    void onVideoPause();

    void onVideoComplete();

    void onVideoError(AdError error);

    void onADButtonClicked();

    void onReplayButtonClicked();

    void onFullScreenChanged(boolean fullScreen);
}
