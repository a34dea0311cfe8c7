/*
 * Response whose Data is a bare int rather than an object.
 */
package com.mimeno.im.entity;

import com.mimeno.data.paging.ApiError;

public class MasterBindBean extends ApiError {
    public int Data;
}
