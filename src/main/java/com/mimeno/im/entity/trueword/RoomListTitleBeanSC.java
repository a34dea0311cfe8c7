package com.mimeno.im.entity.trueword;

import com.mimeno.data.paging.ApiError;

public class RoomListTitleBeanSC extends ApiError {
    public RoomListTitleBean Data;
}
