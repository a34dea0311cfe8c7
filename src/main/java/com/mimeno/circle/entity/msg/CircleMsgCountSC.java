package com.mimeno.circle.entity.msg;

import com.mimeno.data.paging.ApiError;

public class CircleMsgCountSC extends ApiError {
    public CircleMsgCountData Data;
}
