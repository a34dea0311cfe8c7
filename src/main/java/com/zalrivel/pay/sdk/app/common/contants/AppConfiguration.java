package com.zalrivel.pay.sdk.app.common.contants;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * SDK settings: the resource APK bundled in the assets, the SDK version, and the image loader
 * that the pay screens use.
 */
public class AppConfiguration {
    public static final String RES_APK_NAME = "zalrivel_pay_res.apk";
    private static final String SDK_VERSION = "1.0.0";
    private static AppConfiguration instance;
    private Context context;

    private AppConfiguration() {
    }

    public static synchronized AppConfiguration getInstance() {
        if (instance == null) {
            instance = new AppConfiguration();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this.context));
        }
    }

    public static String getSDKVersion() {
        return SDK_VERSION;
    }
}
