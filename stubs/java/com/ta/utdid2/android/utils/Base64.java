// Stand-in for the Base64 of Alibaba's utdid library (com.umeng.umsdk:utdid on Maven Central has
// no such class): the one member the app calls, the same API as android.util.Base64.
package com.ta.utdid2.android.utils;

public class Base64 {
    public static byte[] decode(String str, int flags) {
        return android.util.Base64.decode(str, flags);
    }
}
