/*
 * Response type that adds an untyped Data list to the fields inherited from ApiError.
 */
package com.mimeno.circle.dute.entity;

import com.mimeno.data.paging.ApiError;

import java.util.List;

public class DuteCircleTypeSC extends ApiError {
    public List<Object> Data;

}
