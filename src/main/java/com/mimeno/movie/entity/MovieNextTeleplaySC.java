/*
 * Next-episode response in which Data wraps one MovieTeleplayBean in teleplay; the presenter
 * checks both levels for null.
 */
package com.mimeno.movie.entity;

import com.mimeno.data.paging.ApiError;

import java.io.Serializable;

/**
 * 获取下一集数据
 */
public class MovieNextTeleplaySC extends ApiError {

    public MovieNextTeleplay Data;

    public static class MovieNextTeleplay implements Serializable {
        public MovieTeleplayBean teleplay;
    }
}
