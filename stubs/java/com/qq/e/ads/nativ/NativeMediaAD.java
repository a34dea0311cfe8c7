/*
 * Stand-in for the Tencent GDT ads SDK (com.qq.e), which Maven Central does not serve: only the
 * members the app calls. It shows no ads: every load reports "no ad" to its listener.
 */
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

import java.util.List;

public class NativeMediaAD {

    public interface NativeMediaADListener {
        void onNoAD(AdError error);

        void onADLoaded(List<NativeMediaADData> list);

        void onADExposure(NativeMediaADData adData);

        void onADError(NativeMediaADData adData, AdError error);

        void onADVideoLoaded(NativeMediaADData adData);

        void onADClicked(NativeMediaADData adData);

        void onADStatusChanged(NativeMediaADData adData);
    }
}
