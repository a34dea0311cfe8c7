/*
 * Builds share page addresses for videos, music, movies and TV content, and keeps two API base
 * addresses. Each share method takes the circle base from ServerUrls and adds a path. It then
 * fills a parameter map with the content id, an official flag, app and channel ids when GameConfig
 * has meta info, the device id, the config version and the current user id, and hands the map to
 * UrlUtils.appendParams. The API addresses are static fields filled lazily with fixed defaults on
 * first read.
 */
package com.mimeno.app.circle.share;

import android.text.TextUtils;

import com.mimeno.app.market.business.shortcut.util.ContextHolder;
import com.mimeno.app.market.util.DeviceInfo;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.common.api.ServerUrls;
import com.mimeno.common.combineso.ApkStorage;
import com.mimeno.common.util.UrlUtils;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.game.config.GameConfig;

import java.util.HashMap;
import java.util.Map;

public class ShareUrls {

    /**
     * Shared by all callers for the life of the process; null until set or first read.
     */
    private static String circleApiUrl;		//圈子接口地址

    /**
     * No setter exists in this class, so it only ever holds the default assigned by getBetApiUrl.
     */
    private static String betApiUrl;

    /**
     * Falls back to the fixed address whenever the cached value is null or empty, that is until
     * setCircleApiUrl gives another one.
     */
    public static String getCircleApiUrl() {
        if(TextUtils.isEmpty(circleApiUrl)) {
            circleApiUrl = "http://circle.host.example/circle_api";
        }
        return circleApiUrl;
    }

    /**
     * Passing null or an empty string makes the next getCircleApiUrl call restore the default.
     */
    public static void setCircleApiUrl(String circleApiUrl) {
        ShareUrls.circleApiUrl = circleApiUrl;
    }

    public static String getBetApiUrl() {
        // The default is assigned on the first call, and later calls return the same value.
        if(TextUtils.isEmpty(betApiUrl)) {
            betApiUrl = "https://jingcai.host.example:8081/bet_api";
        }
        return betApiUrl;
    }

    public static String getVideoShareUrl(String contextId) {
        String shareUrl = ServerUrls.getCircleUrl() + "/share/video";
        GameConfig.MetaInfo metaInfo = GameConfig.getMetaInfo(ContextHolder.getContext());
        Map<String,String> params = new HashMap<>();
        params.put("circleContentId",contextId);
        // official is 0 when ApkStorage.isInApklRootDir reports true for the app context,
        // otherwise 1.
        String official = ApkStorage.isInApklRootDir(ContextHolder.getContext())?"0":"1";
        params.put("official",official);
        // Without meta info, appId and spUserId are left out of the parameters rather than sent
        // empty.
        if(metaInfo!=null){
            params.put("appId",metaInfo.appId);
            params.put("spUserId",metaInfo.channelSid);
        }
        params.put("deviceId", DeviceInfo.getDeviceId(ContextHolder.getContext()));
        // deviceType carries GameConfig.configVersion as text.
        params.put("deviceType",String.valueOf(GameConfig.configVersion));
        params.put("userId", CpaOwnedSdk.getCpaUserId());
        // The logged URL comes from the same appendParams call as the returned one, so it shows
        // exactly what callers get.
        DyLog.logDebug("alex","-------   getVideoShareUrl :" + UrlUtils.appendParams(shareUrl+"",params));
        return UrlUtils.appendParams(shareUrl+"",params);
    }

    public static String getMusicShareUrl(String musicId) {
        String shareUrl = ServerUrls.getCircleUrl() + "/share/music";
        GameConfig.MetaInfo metaInfo = GameConfig.getMetaInfo(ContextHolder.getContext());
        Map<String,String> params = new HashMap<>();
        // Same parameter set as the video URL, with musicId in place of circleContentId.
        params.put("musicId",musicId);
        String official = ApkStorage.isInApklRootDir(ContextHolder.getContext())?"0":"1";
        params.put("official",official);
        if(metaInfo!=null){
            params.put("appId",metaInfo.appId);
            params.put("spUserId",metaInfo.channelSid);
        }
        params.put("deviceId", DeviceInfo.getDeviceId(ContextHolder.getContext()));
        params.put("deviceType",String.valueOf(GameConfig.configVersion));
        params.put("userId", CpaOwnedSdk.getCpaUserId());
        DyLog.logDebug("alex","-------   getMusicShareUrl :" + UrlUtils.appendParams(shareUrl+"",params));
        return UrlUtils.appendParams(shareUrl+"",params);
    }

    public static String getMovieShareUrl(int movieId) {
        String shareUrl = ServerUrls.getCircleUrl() + "/share/movie";
        GameConfig.MetaInfo metaInfo = GameConfig.getMetaInfo(ContextHolder.getContext());
        Map<String,String> params = new HashMap<>();
        // The movie id goes out under the gameId parameter.
        params.put("gameId", String.valueOf(movieId));
        String official = ApkStorage.isInApklRootDir(ContextHolder.getContext())?"0":"1";
        params.put("official",official);
        if(metaInfo!=null){
            params.put("appId",metaInfo.appId);
            params.put("spUserId",metaInfo.channelSid);
        }
        params.put("deviceId", DeviceInfo.getDeviceId(ContextHolder.getContext()));
        params.put("deviceType",String.valueOf(GameConfig.configVersion));
        params.put("userId", CpaOwnedSdk.getCpaUserId());
        DyLog.logDebug("alex","-------   getMovieShareUrl :" + UrlUtils.appendParams(shareUrl+"",params));
        return UrlUtils.appendParams(shareUrl+"",params);
    }

    public static String getTvShareUrl(int movieId,int gameId) {
        String shareUrl = ServerUrls.getCircleUrl() + "/share/tv";
        GameConfig.MetaInfo metaInfo = GameConfig.getMetaInfo(ContextHolder.getContext());
        Map<String,String> params = new HashMap<>();
        // The first argument is sent as gameId, and the second argument, named gameId here, is
        // what the server receives as teleplayNum.
        params.put("gameId", String.valueOf(movieId));
        params.put("teleplayNum", String.valueOf(gameId));
        String official = ApkStorage.isInApklRootDir(ContextHolder.getContext())?"0":"1";
        params.put("official",official);
        if(metaInfo!=null){
            params.put("appId",metaInfo.appId);
            params.put("spUserId",metaInfo.channelSid);
        }
        params.put("deviceId", DeviceInfo.getDeviceId(ContextHolder.getContext()));
        params.put("deviceType",String.valueOf(GameConfig.configVersion));
        params.put("userId", CpaOwnedSdk.getCpaUserId());
        DyLog.logDebug("alex","-------   getMovieTVShareUrl :" + UrlUtils.appendParams(shareUrl+"",params));
        return UrlUtils.appendParams(shareUrl+"",params);
    }

}
