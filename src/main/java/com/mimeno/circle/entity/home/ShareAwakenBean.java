/*
 * Builds the serialised payload for a share wake-up. Each static method fills a new
 * ShareAwakenBean from a content source, then returns the string that
 * JsonHelper.getInstance().toJson produces from it. One overload reads from DynamicDetailData; the
 * other reads from CircleTabItem and takes the view type from its caller.
 */
package com.mimeno.circle.entity.home;

import com.mimeno.app.circle.entity.CirclePhotoInfo;
import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.app.circle.entity.CircleUrlInfo;
import com.mimeno.app.circle.entity.CircleVideoInfo;
import com.mimeno.app.circle.entity.DynamicDetailData;
import com.mimeno.app.market.util.JsonHelper;

import java.io.Serializable;
import java.util.List;

/**
 * @Description:分享唤醒Bean
 */
public class ShareAwakenBean implements Serializable {
    public String circleContentId;
    public String articleTitle;
    public List<CirclePhotoInfo> circleContentImageList;
    public String introduce;
    public String shareTitle;
    public String urlTitle;
    public String urlIcon;
    public CircleVideoInfo videoInfo;
    public int viewType;

    /**
     * Takes the content id from the caller and every other field straight from dynamicDetailData,
     * including urlIcon and urlTitle. A null dynamicDetailData throws NullPointerException at the
     * first read.
     */
    public static String createShareAwakenBean(String circleContentId, String shareTitle, DynamicDetailData dynamicDetailData) {
        ShareAwakenBean bean = new ShareAwakenBean();
        bean.circleContentId = circleContentId;
        bean.articleTitle = dynamicDetailData.articleTitle;
        bean.circleContentImageList = dynamicDetailData.circleContentImageList;
        bean.introduce = dynamicDetailData.introduce;
        bean.shareTitle = shareTitle;
        bean.urlIcon = dynamicDetailData.urlIcon;
        bean.urlTitle = dynamicDetailData.urlTitle;
        bean.videoInfo = dynamicDetailData.videoInfo;
        bean.viewType = dynamicDetailData.viewType;
        return JsonHelper.getInstance().toJson(bean);
    }

    /**
     * Derives the content id with String.valueOf(detailData.id), and uses the viewType argument
     * rather than any value on detailData.
     */
    public static String createShareAwakenBean(String shareTitle, int viewType, CircleTabItem detailData) {
        ShareAwakenBean bean = new ShareAwakenBean();
        bean.circleContentId = String.valueOf(detailData.id);
        bean.articleTitle = detailData.articleTitle;
        bean.circleContentImageList = detailData.circleContentImageList;
        bean.introduce = detailData.introduce;
        bean.shareTitle = shareTitle;
        bean.videoInfo = detailData.videoInfo;
        bean.viewType = viewType;
        // Here the link title and icon sit in a nested urlInfo; when it is null, both stay null in
        // the output bean.
        CircleUrlInfo urlInfo = detailData.urlInfo;
        if (null != urlInfo) {
            bean.urlIcon = urlInfo.urlIcon;
            bean.urlTitle = urlInfo.urlTitle;
        }
        return JsonHelper.getInstance().toJson(bean);
    }
}
