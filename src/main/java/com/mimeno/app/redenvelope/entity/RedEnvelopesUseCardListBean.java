/*
 * ApiError subclass whose Data holds the list of positions with their cards; the list is public
 * and null until assigned.
 */
package com.mimeno.app.redenvelope.entity;

import com.mimeno.data.paging.ApiError;

import java.io.Serializable;
import java.util.List;

public class RedEnvelopesUseCardListBean extends ApiError {

    public RedEnvelopesUseCardList Data;

    public static class RedEnvelopesUseCardList implements Serializable {
        public List<RedEnvelopesUseCardBean> useRedPacketsResult;
    }
}
