package com.zalrivel.pay.sdk.app.common.contants;

import android.os.Environment;

import java.io.File;

/**
 * Log tags and the SDK's folder on external storage.
 */
public class Constants {
    public static final String TAG = "JFPaySdk";
    public static final String LOG_TAG = "JFPaySdkLog";
    /** The jfpay folder that StorageUtils.createAppDirectory makes. */
    public static final String ROOT_PATH = Environment.getExternalStorageDirectory().getPath() + File.separator + "jfpay";
}
