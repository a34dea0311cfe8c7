/*
 * Builds and holds one IWXAPI for the app id stored in CommonPrefs under "wx_appid", and turns
 * share data into SendMessageToWX requests. getApi creates the API lazily with double-checked
 * locking on the volatile field and registers the app id, returning null while no id is stored so
 * a later call can retry. toRequest maps a WXSendMessageModel of type img, video or anything else
 * into a media message, and buildModel fills that model from plain arguments. loadImageBytes
 * produces thumbnail bytes from either an inline JPEG data URI or a downloaded, cropped bitmap,
 * and returns an empty array on any failure.
 */
package com.mimeno.common.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import com.mimeno.apkl.MimenoLancher;
import com.mimeno.app.market.business.shortcut.util.ContextHolder;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.common.combineso.ApkStorage;
import com.mimeno.common.entity.WXSendMessageModel;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Description: 微信操作帮助类
 */
public class WeiXinUtil {


    private static volatile IWXAPI api;
    private static String appId = "";

    private WeiXinUtil() {

    }

    public static IWXAPI getApi() {
        if (api == null) {
            synchronized (WeiXinUtil.class) {
                if (api == null) {
                    String tmp = CommonPrefs.getInstance().getOrDefault("wx_appid", "");
                    // A missing or empty id returns null without caching anything, so the next
                    // call reads the preference again.
                    if (TextUtils.isEmpty(tmp)) {
                        return null;
                    }
                    // appId must be set before createApi, which reads the static field rather than
                    // a parameter.
                    appId = tmp;
                    api = createApi(ContextHolder.getContext());
                    api.registerApp(appId);
                }
                DyLog.logDebug("WeiXinUtil", "WECHAT APPID:" + appId);
            }
        }
        return api;
    }

    private static IWXAPI createApi(Context context) {
        Context createdContext = null;
        try {
            // When ApkStorage reports the app runs from the apkl root dir, the API is built on the
            // context of the package named by MimenoLancher.fetchHostPackageName(); if that
            // package is not found, the plain context is used.
            if (ApkStorage.isInApklRootDir(ContextHolder.getContext())) {
                createdContext = context.createPackageContext(MimenoLancher.fetchHostPackageName(), 0);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The final true is the SDK's checkSignature flag.
        return WXAPIFactory.createWXAPI(createdContext == null ? context : createdContext, appId, true);
    }

    public static SendMessageToWX.Req toRequest(WXSendMessageModel model) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        if (model == null) {
            // A null model yields an empty request rather than null.
            return req;
        }
        String type = model.type;
        int scene = model.scene;
        WXMediaMessage msg = new WXMediaMessage();
        if ("img".equals(type)) {
            WXImageObject imgObj = new WXImageObject();
            // Null or empty bytes leave imageData unset on the image object.
            if (model.imgDdata != null && model.imgDdata.length > 0) {
                imgObj.imageData = model.imgDdata;
            }
            msg.mediaObject = imgObj;
        } else if ("video".equals(type)) {
            WXVideoObject video = new WXVideoObject();
            video.videoUrl = model.url;
            msg.thumbData = model.imgDdata;
            msg.mediaObject = video;
        } else {
            // Any type other than img or video, including null, is sent as a web page with the URL
            // and thumbnail.
            WXWebpageObject object = new WXWebpageObject();
            object.webpageUrl = model.url;
            msg.thumbData = model.imgDdata;
            msg.mediaObject = object;
        }

        if (!TextUtils.isEmpty(model.title)) {
            msg.title = model.title;
        } else if (!TextUtils.isEmpty(model.url)) {
            // An empty title falls back to the URL; an empty description is left unset.
            msg.title = model.url;
        }
        if (!TextUtils.isEmpty(model.description)) {
            msg.description = model.description;
        }
        String transaction = makeTransaction(type);
        // The transaction is the type followed by the current millis, e.g. type "img" at millis N
        // gives "imgN"; a null type gives just the millis.
        req.transaction = transaction;
        req.message = msg;
        req.scene = scene;
        return req;
    }

    public static WXSendMessageModel buildModel(String title, String url, String description, byte[] thumbnail, String type, int scene) {
        WXSendMessageModel model = new WXSendMessageModel();
        model.title = title;
        model.description = description;
        model.url = url;
        model.scene = scene;
        model.type = type;
        model.imgDdata = thumbnail;
        return model;
    }

    /**
     * 转换transaction的type
     *
     * @param type           String
     * @return 生成一个唯一标识符
     */
    private static String makeTransaction(String type) {
        // Two calls with the same type in the same millisecond produce the same transaction
        // string.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    public static byte[] loadImageBytes(String url) {
        try {
            if (TextUtils.isEmpty(url)) {
                return new byte[0];
            }
            // Strings starting with data:image/jpeg are decoded inline; everything else is opened
            // as a URL, and one that cannot be parsed or opened ends in the outer catch with an
            // empty array.
            if (!url.startsWith("http:") && url.startsWith("data:image/jpeg")) {
                String decoded;
                if (!TextUtils.isEmpty(url)) {
                    decoded = url;
                } else {
                    return new byte[0];
                }
                return decodeDataUri(decoded);
            } else {
                URL imageUrl = new URL(url);
                HttpURLConnection conn = (HttpURLConnection) imageUrl.openConnection();
                InputStream inputStream = null;
                try {
                conn.setRequestMethod("GET");
                conn.setConnectTimeout(5000);
                inputStream = conn.getInputStream();
                // The decoded bitmap is cropped by cropCenter and then JPEG-compressed at quality
                // 30.
                final Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                //截取部分区域作为缩略图
                final Bitmap zoom = cropCenter(bitmap);
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                zoom.compress(Bitmap.CompressFormat.JPEG, 30, output);
                zoom.recycle();
                byte[] result = output.toByteArray();
                output.close();
                return result;
                } finally {
                    // The stream and connection are closed even when decoding throws, and the
                    // exception still reaches the outer catch.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                    conn.disconnect();
                }
            }
        } catch (Exception e) {
            DyLog.logDebug("WeiXinUtil", "Exception e:" + e.getMessage());
            return new byte[0];
        }
    }


    private static Bitmap cropCenter(Bitmap bitmap) {
        int srcWidth = bitmap.getWidth();
        int srcHeight = bitmap.getHeight();
        // squareHeight is half the shorter side; e.g. a 600x400 bitmap gives 200, so the crop
        // starts at x=200, y=0 and is 200 wide and 166 high, since (int)(200/1.2) is 166.
        int squareHeight = srcWidth < srcHeight ? srcWidth / 2 : srcHeight / 2;
        return Bitmap.createBitmap(bitmap, srcWidth / 3, 0, squareHeight, (int) (squareHeight / 1.2), null, false);
    }

    private static byte[] decodeDataUri(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return new byte[0];
        }
        try {
            // Takes the text after the first comma, which in a data URI is the base64 payload; a
            // string without a comma throws and returns an empty array.
            String sss = uri.split(",")[1];
            byte[] bytes = Base64.decode(sss, Base64.DEFAULT);
            InputStream inputStream = new ByteArrayInputStream(bytes);
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            // The image is re-encoded as JPEG at quality 70, so the result is not the original
            // decoded bytes.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, output);
            bitmap.recycle();
            byte[] result = output.toByteArray();
            output.close();
            return result;
        } catch (Exception e) {
            DyLog.logDebug("WeiXinUtil", "Exception e:" + e.getMessage());
            return new byte[0];
        }
    }
}
