package com.mimeno.app.redenvelope.entity.prop;

import com.mimeno.data.paging.ApiError;

/**
 * 背包中的道具
 */
public class BackpackPropCardDataSc extends ApiError {
    public BackpackPropCardDataBean Data;
}
