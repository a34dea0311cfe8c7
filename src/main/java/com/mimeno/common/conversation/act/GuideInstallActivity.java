/*
 * Starts installation of the APK file returned by CustomAppInstaller.getCustomApkFile() through
 * FileAppUtil.installApk, or logs a debug line when that file is missing, then finishes itself.
 */
package com.mimeno.common.conversation.act;

import android.app.Activity;
import android.os.Bundle;

import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.FileAppUtil;
import com.mimeno.common.conversation.CustomAppInstaller;

import java.io.File;

public class GuideInstallActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            File file = CustomAppInstaller.getCustomApkFile();
            if (file.exists()) {
                FileAppUtil.installApk(this, file.getAbsolutePath());
            } else {
                DyLog.logDebug("GuideInstallActivity", "文件不存在>>" + file.getAbsolutePath());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            // Runs after success, a missing file or an exception, so the activity finishes on
            // every path.
            finish();
        }
    }
}
