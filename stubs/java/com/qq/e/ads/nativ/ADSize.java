/*
 * Stand-in for the Tencent GDT ads SDK (com.qq.e), which Maven Central does not serve: only the
 * members the app calls. It shows no ads: every load reports "no ad" to its listener.
 */
package com.qq.e.ads.nativ;

public class ADSize {
    private final int width;
    private final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
