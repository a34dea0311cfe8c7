/*
 * Response whose Data field holds the list of channel entries.
 */
package com.mimeno.circle.entity.home;

import com.mimeno.data.paging.ApiError;

import java.util.List;

public class CircleTypeSC extends ApiError {

    public List<CircleTypeData> Data;
}
