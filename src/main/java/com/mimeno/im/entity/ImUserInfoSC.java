package com.mimeno.im.entity;

import com.mimeno.data.paging.ApiError;

/**
 * <p>
 * This is user info class
 */

public class ImUserInfoSC extends ApiError {



    /**
     * Response wrapper. The user info and the certificate are in Data.
     */
    public ImUserInfoBean Data;


}
