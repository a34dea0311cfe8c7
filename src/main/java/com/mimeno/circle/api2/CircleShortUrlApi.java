/*
 * Retrofit interface for a second service. createShortUrl serializes a request entity as the body
 * with a fixed header, and getTabComments fetches comments for one group_id query value.
 */
package com.mimeno.circle.api2;

import com.mimeno.circle.common.entity.BaiduRequestUrlEntity;
import com.mimeno.circle.common.entity.BaiduShortUrlEntity;
import com.mimeno.circle.entity.home.CircleTabCommentsBean;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CircleShortUrlApi {
    /**
     * This static header is sent only on createShortUrl requests, and its value is fixed when the
     * code is compiled.
     */
    @Headers("Token:YOUR_SHORT_URL_TOKEN")
    @POST("admin/v2/create")
    Observable<BaiduShortUrlEntity> createShortUrl(
            @Body BaiduRequestUrlEntity body
    );

    /**
     * 获取帖子评论
     *
     * @param id group_id
     */
    @GET("tab_comments/")
    Observable<CircleTabCommentsBean> getTabComments(
            @Query("group_id") String id
    );
}
