package com.mimeno.app.redenvelope.entity.prop;

import com.mimeno.data.paging.ApiError;

public class PropDetailDataSc extends ApiError {
    public PropDetailData Data;

    public static class PropDetailData {
        public PropDetailDataEntity mallsDetail;
    }
}
