/*
 * ApiError response whose Data is a plain list of CircleTabItem with no paging fields.
 */
package com.mimeno.circle.entity.favort;

import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.data.paging.ApiError;

import java.util.List;

public class DynamicDetailRecomnandListBean extends ApiError {
    public List<CircleTabItem> Data;
}
