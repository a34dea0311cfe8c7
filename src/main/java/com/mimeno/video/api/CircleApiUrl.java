/*
 * Supplies the circle API base URL by delegating to ShareUrls.getCircleApiUrl.
 */
package com.mimeno.video.api;

import com.mimeno.app.circle.share.ShareUrls;

/**
 * Describe: 圈子api
 */
public class CircleApiUrl {

    public static String getBaseUrl() {
        return ShareUrls.getCircleApiUrl();
    }

}
