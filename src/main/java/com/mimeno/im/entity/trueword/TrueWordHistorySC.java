package com.mimeno.im.entity.trueword;

import com.mimeno.data.paging.ApiError;

import java.util.List;

public class TrueWordHistorySC extends ApiError {
    public List<TrueWordHistoryBean> Data;
}
