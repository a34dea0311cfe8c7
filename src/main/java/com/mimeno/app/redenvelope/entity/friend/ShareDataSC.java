/*
 * Response wrapper adding the share targets to ApiError's fields.
 */
package com.mimeno.app.redenvelope.entity.friend;

import com.mimeno.data.paging.ApiError;

public class ShareDataSC extends ApiError {
    public ShareData Data;
}
