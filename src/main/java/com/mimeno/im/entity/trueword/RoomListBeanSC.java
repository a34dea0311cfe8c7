package com.mimeno.im.entity.trueword;

import com.mimeno.data.paging.ApiError;

public class RoomListBeanSC extends ApiError {
    public RoomListBean Data;
}
