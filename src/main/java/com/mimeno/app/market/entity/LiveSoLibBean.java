/*
 * Wraps a downloadable file description in Data, with its url, md5 text and filesize as a long,
 * next to the ApiError fields. Both classes are Serializable.
 */
package com.mimeno.app.market.entity;

import com.mimeno.data.paging.ApiError;

import java.io.Serializable;

public class LiveSoLibBean extends ApiError implements Serializable {
    public LiveSoLibData Data;

    public static class LiveSoLibData implements Serializable {
        public String url;
        public String md5;
        public long filesize;
    }

}
