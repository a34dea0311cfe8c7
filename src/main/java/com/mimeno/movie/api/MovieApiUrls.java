/*
 * Holds the movie API base URL and comments URL in static fields, filling each lazily on first
 * read. setBaseUrl overrides the base, and a null or empty value makes the next getBaseUrl fall
 * back to the default.
 */
package com.mimeno.movie.api;

import android.text.TextUtils;

import com.mimeno.common.api.ServerUrls;

public final class MovieApiUrls {
    private static String baseUrl;
    private static String commentsUrl;

    public static String getBaseUrl() {
        if(TextUtils.isEmpty(baseUrl)){
            baseUrl = "http://api.example/movies-api";
        }
        return baseUrl;
    }

    public static String getCommentsUrl(){
        if(TextUtils.isEmpty(commentsUrl)){
            commentsUrl = ServerUrls.getMovieBbsUrl()+"/commentsList?id=";
        }
        return commentsUrl;
    }

    public static void setBaseUrl(String baseUrl) {
        MovieApiUrls.baseUrl = baseUrl;
    }
}
