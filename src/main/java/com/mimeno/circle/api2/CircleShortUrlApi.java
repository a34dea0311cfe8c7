package com.mimeno.circle.api2;

import com.mimeno.circle.common.entity.BaiduRequestUrlEntity;
import com.mimeno.circle.common.entity.BaiduShortUrlEntity;
import com.mimeno.circle.entity.home.CircleTabCommentsBean;

import retrofit2.b.a_2;
import retrofit2.b.f;
import retrofit2.b.k;
import retrofit2.b.o;
import retrofit2.b.t;

/**
 * io.reactivex.k is written out in full in this file because the import of retrofit2.b.k takes the
 * short name k.
 */
public interface CircleShortUrlApi {
    /**
     * This string is fixed at compile time, so every createShortUrl call sends the same value.
     */
    @k(a = "Token:YOUR_SHORT_URL_TOKEN")
    @o(a = "admin/v2/create")
    io.reactivex.k<BaiduShortUrlEntity> createShortUrl(
            @a_2 BaiduRequestUrlEntity body
    );

    /**
     * 获取帖子评论
     *
     * @param id group_id
     */
    @f(a = "tab_comments/")
    io.reactivex.k<CircleTabCommentsBean> getTabComments(
            @t(a = "group_id") String id
    );
}
