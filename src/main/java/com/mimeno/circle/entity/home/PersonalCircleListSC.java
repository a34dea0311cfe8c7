/*
 * Response whose Data holds one personal circle list payload.
 */
package com.mimeno.circle.entity.home;

import com.mimeno.data.paging.ApiError;

public class PersonalCircleListSC extends ApiError {
    public PersonalCircleListData Data;
}
