package com.mimeno.im.entity.trueword;

import com.mimeno.data.paging.ApiError;

public class DirtyQuestionSC extends ApiError {
    public DirtyQuestionBean Data;
}
