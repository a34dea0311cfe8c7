/*
 * Response holding one GameDetailInfoBean in Data, and marked Serializable.
 */
package com.mimeno.app.market.entity;

import com.mimeno.data.paging.ApiError;

import java.io.Serializable;

public class CommonGameDataDetailNew extends ApiError implements Serializable{
    public GameDetailInfoBean Data;
}
