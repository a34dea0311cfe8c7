/*
 * Reads and rewrites deep-link URLs whose query string carries a JSON payload passed through
 * CryptoUtil, and builds push URLs in the same form. decodeQueryForScheme is the shared first
 * step: it validates the URI, optionally checks its scheme, and returns the CryptoUtil-processed
 * query. The video helpers then parse that result with JsonHelper into OpenVideoPlayerBean or
 * OpenWebViewBean, depending on the URI path. setVideoAnchor goes the other way, re-serialising
 * the bean with a new anchor and re-encoding it into the query. buildPushUrl nests a RouterBean
 * JSON inside a PushBean before encoding it into a dypush URL.
 */
package com.mimeno.app.circle.playback;

import android.net.Uri;
import android.text.TextUtils;

import com.mimeno.app.market.entity.PushBean;
import com.mimeno.app.market.receiver.pushbean.OpenVideoPlayerBean;
import com.mimeno.app.market.receiver.pushbean.OpenWebViewBean;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.common.entity.RouterBean;
import com.mimeno.common.util.CryptoUtil;

/**
 * 用于deeplink的处理
 */
public final class DeepLinkUtil {

    /**
     * Same as decodeQueryForScheme with an empty scheme, which turns the scheme check off so any
     * scheme is accepted.
     */
    public static String decodeQuery(String source) {
        return decodeQueryForScheme(source,"");
    }

    /**
     * Returns null for an empty source, a URI without a path, a URI whose scheme differs from a
     * non-empty expected scheme, or an empty query; otherwise returns CryptoUtil.encrypt applied
     * to the raw query text.
     */
    public static String decodeQueryForScheme(String source,String scheme){
        if(TextUtils.isEmpty(source)) {
            return null;
        }
        Uri parseUrl = Uri.parse(source);
        if(parseUrl == null){
            return null;
        }
        String path = parseUrl.getPath();
        if(TextUtils.isEmpty(path)|| !TextUtils.isEmpty(scheme)&&!scheme.equals(parseUrl.getScheme())) {
            return null;
        }
        String query = parseUrl.getQuery();
        if(TextUtils.isEmpty(query)) {
            return null;
        }
        // The returned string is what the methods below parse as JSON.
        return CryptoUtil.encrypt(query);
    }

    /**
     * 设置视频播放的锚点
     * @param url 链接
     * @param param 锚点
     * @return 设置锚点后的链接, 无法设置时返回原链接
     */
    public static String setVideoAnchor(String url, long param){
        // Only dycircle URIs yield a payload; any other input comes back unchanged.
        String query = decodeQueryForScheme( url,"dycircle");
        if( TextUtils.isEmpty(query)) {
            return url;
        }
        Uri parseUrl = Uri.parse(url);
        String path = parseUrl.getPath();
        if(TextUtils.isEmpty(path)) {
            return url;
        }

        // Only the /videoPlayer payload carries an anchor field, so other paths return the URL as
        // it was.
        if("/videoPlayer".equals(path)){
            OpenVideoPlayerBean openVideoPlayerBean = JsonHelper.getInstance().fromJsonClass(query, OpenVideoPlayerBean.class);
            if(null == openVideoPlayerBean) {
                return url;
            }
            openVideoPlayerBean.anchor = param;
            String encodeStr = JsonHelper.getInstance().toJson(openVideoPlayerBean);
            encodeStr = CryptoUtil.encode(encodeStr);
            if(TextUtils.isEmpty(encodeStr)) {
                return url;
            }
            // The rebuilt URL keeps only scheme, authority and path; the old query is replaced by
            // the newly encoded JSON, and any fragment of the input is not carried over.
            url = parseUrl.getScheme()+"://"+parseUrl.getAuthority()+parseUrl.getPath() +"?"+encodeStr;
        }

        return url;
    }

    public static String getVideoUrl(String source){
        // Falls back to the input string whenever the URI is not a dycircle link, has no payload,
        // has an unrecognised path, or its payload does not parse.
        String query = decodeQueryForScheme( source,"dycircle");
        if( TextUtils.isEmpty(query)) {
            return source;
        }
        Uri parseUrl = Uri.parse(source);
        String path = parseUrl.getPath();
        if(TextUtils.isEmpty(path)) {
            return source;
        }

        // /videoPlayer and /http payloads use different bean types, both of which expose a url
        // field.
        if(path.equals("/videoPlayer")){
            OpenVideoPlayerBean openVideoPlayerBean = JsonHelper.getInstance().fromJsonClass(query, OpenVideoPlayerBean.class);
            if( null != openVideoPlayerBean) {
                return openVideoPlayerBean.url;
            }
        } else if (path.equals("/http")){
            OpenWebViewBean openWebViewBean = JsonHelper.getInstance().fromJsonClass(query, OpenWebViewBean.class);
            if( null != openWebViewBean) {
                return openWebViewBean.url;
            }
        }
        return source;
    }

    /**
     * 获取视频锚点
     * @param source 链接
     * @return 锚点, 无法获取时为0
     */
    public static long getVideoAnchor(String source){
        // Gives 0 for every failure case and for any path other than /videoPlayer, so callers
        // cannot tell "no anchor" from an anchor of 0.
        String query = decodeQueryForScheme( source,"dycircle");
        if( TextUtils.isEmpty(query)) {
            return 0;
        }
        Uri parseUrl = Uri.parse(source);
        String path = parseUrl.getPath();
        if(TextUtils.isEmpty(path)) {
            return 0;
        }
        long anchor = 0;
        if("/videoPlayer".equals(path)){
            OpenVideoPlayerBean openVideoPlayerBean = JsonHelper.getInstance().fromJsonClass(query, OpenVideoPlayerBean.class);
            if( null == openVideoPlayerBean) {
                return 0;
            }
            anchor = openVideoPlayerBean.anchor;
        }
        return anchor;
    }

    /**
     * Both inputs must be non-empty; any serialise or encode step that yields an empty string also
     * makes the method return null.
     */
    public static String buildPushUrl(String routerpath, String routerparams){
        if( TextUtils.isEmpty(routerpath)||TextUtils.isEmpty(routerparams)) {
            return null;
        }
        PushBean pushBean = new PushBean();
        pushBean.setType(312);
        RouterBean routerBean = new RouterBean();
        routerBean.routerpath = routerpath;
        routerBean.routerparams = routerparams;
        // The router JSON is stored as a string value inside the push JSON, so the final payload
        // is JSON nested as a string within JSON.
        String value = JsonHelper.getInstance().toJson(routerBean);
        if(TextUtils.isEmpty(value)) {
            return null;
        }
        pushBean.setValue(value);
        String pushBeanString = JsonHelper.getInstance().toJson(pushBean);
        if(TextUtils.isEmpty(pushBeanString)) {
            return null;
        }
        pushBeanString = CryptoUtil.encode(pushBeanString);
        if(TextUtils.isEmpty(pushBeanString)) {
            return null;
        }
        // Line breaks are stripped from the encoded text so the whole payload stays a single-line
        // query string.
        pushBeanString = "dypush://defaultpackage/gamecenter" + "?" + pushBeanString.replace("\n","");
        return pushBeanString;
    }
}
