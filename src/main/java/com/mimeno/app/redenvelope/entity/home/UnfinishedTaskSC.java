package com.mimeno.app.redenvelope.entity.home;

import com.mimeno.data.paging.ApiError;

/**
 * ApiError fields plus the unfinished task in Data.
 */
public class UnfinishedTaskSC extends ApiError {
    public UnfinishedUserTaskData Data;
}
