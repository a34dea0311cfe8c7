/*
 * Wraps a native patch routine: the static block loads the native library on first use of the
 * class, and applyPatch calls it without a Handler.
 */
package com.mimeno.app.market.jni;

import android.os.Handler;

import com.mimeno.app.market.util.DyLog;

public class CourgettePatch {
    static {
        System.loadLibrary("courgettePatch");
    }
    public native static int apatch(String oldPath, String newPath, String patchPath, Handler handler);

    public static boolean applyPatch(String oldPath, String newPath, String patchPath) {
        int result = apatch(oldPath, newPath, patchPath, null);
        DyLog.logVerbose("CourgettePatch", result + ">>" + oldPath + "," + newPath + "," + patchPath);
        // Success means exactly 1; any other native result yields false, and the result is only
        // logged.
        return  result == 1;
    }
}
