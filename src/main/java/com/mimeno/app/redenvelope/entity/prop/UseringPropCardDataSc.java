package com.mimeno.app.redenvelope.entity.prop;

import com.mimeno.data.paging.ApiError;

/**
 * 使用中的道具
 */
public class UseringPropCardDataSc extends ApiError {
    public UseringPropCardDataBean Data;
}
