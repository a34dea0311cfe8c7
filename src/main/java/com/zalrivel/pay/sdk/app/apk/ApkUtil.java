/*
 * Copies a bundled APK from the app's assets into internal files storage and gives the path of
 * that copy. Both methods build the same name under getFilesDir, so getApkPath points at whatever
 * copyApkToFiles wrote, and the copy must run before anything reads that path.
 */
package com.zalrivel.pay.sdk.app.apk;

import android.content.Context;

import com.zalrivel.pay.sdk.app.common.contants.AppConfiguration;
import com.zalrivel.pay.sdk.app.util.Logger;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ApkUtil {
    public static void copyApkToFiles(Context c){
        File file=new File(c.getFilesDir(), AppConfiguration.RES_APK_NAME);
        Logger.logErrorRelease("PluginLog","LoadApkUtil---------73-->");
        // An existing file with this name is kept as it is, so a changed asset is not recopied
        // while an older copy remains on disk.
        boolean isExits=file.exists();
        if(isExits){
            return;
        }

        InputStream is=null;
        OutputStream os=null;
        try{
            is=c.getAssets().open(AppConfiguration.RES_APK_NAME);
            os=new FileOutputStream(file);

            byte[] buffer=new byte[1024*10];
            int len=0;
            while((len=is.read(buffer))!=-1){
                os.write(buffer,0,len);
            }
            os.flush();
            is.close();
            os.close();

        }catch(Exception e){
            e.printStackTrace();
            closeQuietly(os);
            // A failed copy removes the partial file; otherwise the exists check on the next call
            // would return early and keep a truncated APK.
            file.delete();
        }finally{
            closeQuietly(is);
            closeQuietly(os);
        }

        Logger.logErrorRelease("PluginLog", "copyResToSD:>>>" + System.currentTimeMillis());
    }

    public static String getApkPath(Context context){
        return context.getFilesDir()+ File.separator+ AppConfiguration.RES_APK_NAME;
    }

    private static void closeQuietly(Closeable closeable){
        if(closeable==null){
            return;
        }
        try{
            closeable.close();
        }catch(IOException e){
            e.printStackTrace();
        }
    }

}
