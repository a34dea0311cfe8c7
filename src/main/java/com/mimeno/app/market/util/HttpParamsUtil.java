/*
 * Builds the common parameters sent with network requests from device, build and app metadata, and
 * encodes a parameter map as URL form text. addCommonParams writes into the caller's map,
 * overwriting any keys with the same names, and relies on the PackageInfo that getPackageInfo2
 * caches.
 */
package com.mimeno.app.market.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.mimeno.game.config.GameConfig;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

/**
 * 网络请求参数工具
 */
public final class HttpParamsUtil {

    /**
     * Cached after the first successful lookup; a failed lookup leaves it null, so the next call
     * tries again.
     */
    private static PackageInfo packageInfo;

    public static PackageInfo getPackageInfo2(Context context) {
        if (packageInfo == null) {
            try {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (Exception e) {
                DyLog.logException("HttpParamsUtil::getPackageInfo", e);
            }
        }

        return packageInfo;
    }

    /**
     * 添加网络请求公共参数
     *
     * @param context 上下文
     * @param params  网络请求参数
     */
    public static void addCommonParams(Context context, Map<String, String> params) {
        // 手机型号
        params.put("phoneModel", Build.MODEL);
        // Android系统版本code
        params.put("systemVersion", Build.VERSION.SDK);
        // Android系统版本名称
        params.put("systemVersionRelease", Build.VERSION.RELEASE);
        // 设备号
        params.put("deviceId", DeviceInfo.getDeviceId(context));
        // IMEI
        params.put("imei", DeviceInfo.getImei(context));
        // Android ID
        params.put("androidId", DeviceInfo.getAndroidId(context));
        // 设备Code
        params.put("deviceCode",DeviceInfo.getGeneratedDeviceId(context));
        params.put("hardware", Build.HARDWARE.trim());
        // The version keys read the static field that this call has just filled; if the lookup
        // failed, both keys are left out of the map.
        if (getPackageInfo2(context) != null) {
            // App版本号
            params.put("appVersionCode", String.valueOf(packageInfo.versionCode));
            // App版本名称
            params.put("appVersionName", packageInfo.versionName);
        }

        GameConfig.MetaInfo metaInfo = GameConfig.getMetaInfo(context);
        // Without meta info the channel, app and version keys are absent; when it is present, sid
        // and spUserId both take channelSid.
        if (metaInfo != null) {
            //渠道号
            params.put("sid", metaInfo.channelSid);
            // App渠道ID
            params.put("appId", metaInfo.appId);
            // 微User标识
            params.put("spUserId", metaInfo.channelSid);
            // 版本ID
            params.put("appVersionId", metaInfo.versionId);

            params.put("acceptId",metaInfo.acceptId);
        }

        //手机型号信息
        params.put("mobileModel", GameConfig.getDeviceInfo());

        //版本信息
        params.put("deviceType",String.valueOf(GameConfig.configVersion));

        //时间戳
        params.put("crTime", String.valueOf(System.currentTimeMillis()));
    }

    /**
     * Turns each entry into a name/value pair and joins them as UTF-8 form-encoded text in the
     * map's iteration order; for example, {a=1, b=x y} becomes a=1&b=x+y.
     */
    public static String encodeParams(Map<String, String> params) {
        List<NameValuePair> pairs = new LinkedList<>();
        Set<Map.Entry<String, String>> entrys = params.entrySet();
        for (Object item : entrys) {
            Map.Entry<String, String> entry = (Map.Entry<String, String>) item;
            pairs.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
        }
        return URLEncodedUtils.format(pairs, "UTF-8");
    }
}
