/*
 * Response wrapper adding the task reward to ApiError's fields.
 */
package com.mimeno.app.redenvelope.entity.home;

import com.mimeno.data.paging.ApiError;

public class TaskAwardSC extends ApiError {
    public TaskAwardBean Data;
}
