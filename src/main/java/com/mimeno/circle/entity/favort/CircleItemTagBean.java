/*
 * ApiError response whose Data carries a single result string inside a nested TabBean.
 */
package com.mimeno.circle.entity.favort;

import com.mimeno.data.paging.ApiError;

import java.io.Serializable;

public class CircleItemTagBean extends ApiError implements Serializable{

    public TabBean Data;

    public static class TabBean implements Serializable{
        public String result;
    }
}
