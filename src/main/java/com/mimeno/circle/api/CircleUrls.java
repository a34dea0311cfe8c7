/*
 * Builds absolute page addresses for the circle feature by joining base addresses from ShareUrls
 * or ServerUrls with fixed paths. Most methods are plain concatenations, while buildSharePageUrl
 * also gathers app, device and user identifiers into query parameters.
 */
package com.mimeno.circle.api;

import com.mimeno.app.circle.share.ShareUrls;
import com.mimeno.app.market.business.shortcut.util.ContextHolder;
import com.mimeno.app.market.util.DeviceInfo;
import com.mimeno.common.api.ServerUrls;
import com.mimeno.common.combineso.ApkStorage;
import com.mimeno.common.util.UrlUtils;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.game.config.GameConfig;

import java.util.HashMap;
import java.util.Map;

public class CircleUrls {

    private static String getCircleBaseUrl() {
        return ShareUrls.getCircleApiUrl();
    }

    private static String getCircleH5BaseUrl() {
        return ShareUrls.getBetApiUrl();
    }

    public static String getSpfmixPageUrl() {
        return getCircleH5BaseUrl() + "/page/spfmix.html";
    }

    public static String getEventDataPageUrl() {
        return getCircleH5BaseUrl() + "/page/event-data.html";
    }

    public static String getRaceCoursePageUrl() {
        return getCircleH5BaseUrl() + "/page/race-course.html";
    }

    /**
     * 获取新闻详情页面地址
     */
    public static String getNewsDetailUrl() {
        return getCircleBaseUrl() + "/circle/toNewsDetail.do";
    }


    /**
     * 分享页面
     * @param contentId 内容id
     * @return 分享url
     */
    public static String buildSharePageUrl(String contentId) {
        String url = ServerUrls.getCircleUrl() + "/sharePage";
        GameConfig.MetaInfo metaInfo = GameConfig.getMetaInfo(ContextHolder.getContext());
        Map<String, String> params = new HashMap<>();
        params.put("circleContentId", contentId);
        // official is "0" when ApkStorage reports the app in the apk root directory, and "1"
        // otherwise.
        params.put("official", ApkStorage.isInApklRootDir(ContextHolder.getContext()) ? "0" : "1");
        // appId and spUserId are added only when GameConfig returns meta info.
        if (metaInfo != null) {
            params.put("appId", metaInfo.appId);
            params.put("spUserId", metaInfo.channelSid);
        }
        params.put("deviceId", DeviceInfo.getDeviceId(ContextHolder.getContext()));
        params.put("deviceType", String.valueOf(GameConfig.configVersion));
        params.put("userId", CpaOwnedSdk.getCpaUserId());
        // UrlUtils appends the map as query parameters; since the map is a HashMap, their order is
        // not fixed.
        return UrlUtils.appendParams("" + url, params);
    }

    /**
     * 获取文章评论页地址
     * @param groupId groupId
     * @return url
     */
    public static String getNewsCommentsUrl(String groupId) {
        // groupId is concatenated into the group_id query value as given, with no encoding step in
        // this method.
        return ServerUrls.getCircleUrl() + "/newsComments/?group_id=" + groupId;
    }
}
