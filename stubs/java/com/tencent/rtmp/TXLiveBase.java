// Stand-in for the Tencent LiteAV (TXLive) SDK's TXLiveBase, which Maven Central does not serve:
// only the member the app calls. It keeps the folder the app says the live libraries live in;
// no live-streaming library is loaded here.
package com.tencent.rtmp;

public class TXLiveBase {
    private static String libraryPath;

    public static void setLibraryPath(String path) {
        libraryPath = path;
    }
}
