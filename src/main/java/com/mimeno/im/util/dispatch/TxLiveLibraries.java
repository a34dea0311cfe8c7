/*
 * Resolves componentlibs/txlive inside the app's internal files directory and passes its absolute
 * path to TXLiveBase.setLibraryPath; the folder is not created here.
 */
package com.mimeno.im.util.dispatch;

import android.content.Context;

import com.tencent.rtmp.TXLiveBase;

import java.io.File;

public class TxLiveLibraries {
    public static void initLibraryPath(Context context){
        TXLiveBase.setLibraryPath(getLibraryDir(context).getAbsolutePath());
    }

    public static File getLibraryDir(Context context){
        return new File(context.getFilesDir(), "componentlibs/txlive");
    }
}
