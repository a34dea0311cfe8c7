/*
 * Server reply extending ApiError, carrying a single SystemMemberData payload.
 */
package com.mimeno.im.entity;

import com.mimeno.data.paging.ApiError;

public class SystemMemberInfoSC extends ApiError {

    public SystemMemberData Data;
}
