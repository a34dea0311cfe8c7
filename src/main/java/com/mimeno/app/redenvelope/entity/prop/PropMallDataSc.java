package com.mimeno.app.redenvelope.entity.prop;

import com.mimeno.data.paging.ApiError;

import java.util.List;

public class PropMallDataSc extends ApiError {
    public PropMallData Data;

    public static class PropMallData {
        public List<PropMallDataEntity> mallsList;
    }
}
