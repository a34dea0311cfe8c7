/*
 * ApiError subclass whose Data pairs a task list with per-type task counts; both lists are public
 * and null until assigned.
 */
package com.mimeno.app.redenvelope.entity;

import com.mimeno.data.paging.ApiError;

import java.io.Serializable;
import java.util.List;

public class RedEnvelopesTaskListBean extends ApiError {

    public RedEnvelopesTaskList Data;

    public static class RedEnvelopesTaskList implements Serializable {
        public List<RedEnvelopesTask> userTaskList;
        public List<RedEnvelopesTaskTypeBean> typeFinishCountList;
    }

}
