/*
 * Stand-in for the Tencent GDT ads SDK (com.qq.e), which Maven Central does not serve: only the
 * members the app calls. It shows no ads: every load reports "no ad" to its listener.
 */
package com.qq.e.ads.nativ;

import android.view.View;

public interface NativeMediaADData {
    String getImgUrl();

    String getTitle();

    void onExposured(View view);

    boolean isVideoAD();

    void preLoadVideo();

    void bindView(MediaView mediaView, boolean useDefaultController);

    void play();

    void setVolumeOn(boolean on);

    void setMediaListener(MediaListener listener);

    int getCurrentPosition();

    boolean isPlaying();

    void stop();
}
