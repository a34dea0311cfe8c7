/*
 * Response type adding a CircleTabItemDataBean Data payload to ApiError.
 */
package com.mimeno.app.circle.entity;

import com.mimeno.data.paging.ApiError;

public class CircleTabItemSC extends ApiError {
    public CircleTabItemDataBean Data;
}
