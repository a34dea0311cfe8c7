/*
 * Pairs a task type with a task count, both plain ints starting at zero; entries fill
 * typeFinishCountList in RedEnvelopesTaskListBean.
 */
package com.mimeno.app.redenvelope.entity;

import java.io.Serializable;

public class RedEnvelopesTaskTypeBean implements Serializable {

    private int taskCount;
    private int taskType;

    public int getTaskCount() {
        return taskCount;
    }

    public void setTaskCount(int taskCount) {
        this.taskCount = taskCount;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }
}
