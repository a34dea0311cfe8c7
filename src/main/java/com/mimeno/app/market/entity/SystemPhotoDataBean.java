/*
 * Response whose Data wraps a list of SystemPhotoAddress entries.
 */
package com.mimeno.app.market.entity;

import com.mimeno.data.paging.ApiError;

import java.util.List;

public class SystemPhotoDataBean extends ApiError {
    public SystemPhotoData Data;

    /**
     * Being a non-static inner class, each instance needs an enclosing SystemPhotoDataBean.
     */
    public class SystemPhotoData {
        public List<SystemPhotoAddress> dataList;
    }
}
