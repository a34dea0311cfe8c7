/*
 * Keeps two task lists: suspendTasks holds tasks accepted for scheduling, and popupTasks holds
 * popups parked until an activity can show them. acceptTask handles only acceptType 2. A status
 * other than 1 withdraws the task type from both lists and drops its persisted float-window data.
 * An active task with a valid time window is enqueued and then triggered at once through the
 * shared TaskTrigger. Both lists are CopyOnWriteArrayList, so iterating one while another thread
 * modifies it works on a snapshot instead of throwing ConcurrentModificationException.
 */
package com.mimeno.common.conversation.task;

import android.content.Context;

import com.mimeno.app.market.util.DYLogUtils;
import com.mimeno.common.conversation.floatwindow.FloatWindowManager;
import com.mimeno.common.entity.conversation.OperateTaskSC.OperateTaskData;
import com.mimeno.common.entity.conversation.OperateTaskSC.TaskTimeInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class OperateTaskQueue {

    private static final String TAG="";
    private List<OperateTaskData> suspendTasks=new CopyOnWriteArrayList<>();
    private List<OperateTaskData> popupTasks=new CopyOnWriteArrayList<>();
    private TaskTrigger trigger;
    private Context context;

    public OperateTaskQueue(Context context,TaskTrigger trigger) {
        this.context = context;
        this.trigger = trigger;
    }

    /**
     * Uses a linear scan that compares only taskTypeId. It returns true when no queued task has
     * the same id.
     */
    private boolean isNotQueued(OperateTaskData task){
        boolean isNotExists=true;
        int taskId=task.taskTypeId;
        for (OperateTaskData item:suspendTasks){
            if (taskId==item.taskTypeId){
                isNotExists=false;
                break;
            }
        }
        return isNotExists;
    }

    /**
     * A null taskType is rejected as well. Besides the type check, the time window must be valid
     * and the current cycle must match.
     */
    private boolean isScheduleValid(OperateTaskData task){
        boolean scheduleValid=false;
        //类型5不加入队列
        if (task.taskType!=null&&5!=task.taskType.intValue()){
            TaskTimeInfo timeInfo=task.taskTimeInfo;
            if(OperateTaskUtils.isTimeValid(timeInfo) && OperateTaskUtils.isCycleMatched(timeInfo.cycles)) {
                scheduleValid=true;
            }
        }
        return scheduleValid;
    }

    private void enqueueSuspendTask(OperateTaskData task){
        // Both checks are evaluated and logged even when the first one already fails.
        boolean isNotExists=isNotQueued(task);
        boolean scheduleValid=isScheduleValid(task);
        DYLogUtils.logVerbose(TAG,"addToTaskQueue>>"+isNotExists+","+scheduleValid);
        // Duplicates are detected by id alone, so a later task with the same id but new times does
        // not replace the queued one.
        if(isNotExists && scheduleValid) {
            suspendTasks.add(task);
            DYLogUtils.logVerbose(TAG,"addToTaskQueue>> add Task");
        }
    }

    public void acceptTask(OperateTaskData task){
        Integer acceptType=task.acceptType;
        // A null acceptType, or any value other than 2, drops the task silently.
        if (acceptType==null || acceptType.intValue()!=2){
            return;
        }
        Integer taskTypeId=task.taskTypeId;
        int taskStatus=task.taskStatus;
        if (1!=taskStatus){
            // The Integer id is unboxed into removeTask(int). Both lists are purged before the
            // persisted data is checked.
            removeTask(taskTypeId);
            DYLogUtils.logVerbose(TAG,"task.taskStatus is zero delete from cache> task-"+taskTypeId);
            deleteSuspendArgs(taskTypeId);
            return;
        }

        TaskTimeInfo timeInfo= task.taskTimeInfo;
        if (timeInfo==null){
            return;
        }
        boolean canExec = OperateTaskUtils.isTimeValid(timeInfo);
        // Triggering does not depend on whether enqueueing added the task. A duplicate or a type-5
        // task is still triggered whenever its time is valid.
        if(canExec) {
            enqueueSuspendTask(task);
            trigger.triggerTask(task);
        }
    }

    /**
     * Clears the stored float-window task only when it belongs to the withdrawn id. Data stored
     * for another task is left untouched.
     */
    private void deleteSuspendArgs(Integer taskId){
        DYLogUtils.logVerbose(TAG,"deleteSuspendWindowArgs>start>"+taskId);
        if (taskId==null||context==null){
            DYLogUtils.logVerbose(TAG,"deleteSuspendWindowArgs> mContext>"+context);
            return;
        }
        FloatWindowManager.FloatConfig config=new FloatWindowManager.FloatConfig(context.getApplicationContext());
        OperateTaskData data =config.loadTaskData();
        if (data==null){
            DYLogUtils.logVerbose(TAG,"deleteSuspendWindowArgs> args is null-"+taskId);
            return;
        }
        Integer argsTaskId=data.taskTypeId;
        DYLogUtils.logVerbose(TAG,"deleteSuspendWindowArgs> task-"+taskId+",taskTypeId>>"+argsTaskId);
        if (argsTaskId!=null && taskId.intValue()==argsTaskId.intValue()){
            DYLogUtils.logVerbose(TAG,"deleteSuspendWindowArgs> task-"+taskId);
            config.saveTaskData(null);
        }
    }

    public void removeTask(int taskId){
        removeTasksOfType(taskId,suspendTasks);
        removePopupTask(taskId);
    }

    public void removePopupTask(int taskId){
        removeTasksOfType(taskId,popupTasks);
    }

    /**
     * Matches are collected first and removed with one removeAll call. Each mutation of a
     * CopyOnWriteArrayList copies its array, so this costs one copy instead of one per match.
     */
    private void removeTasksOfType(int taskId, List<OperateTaskData> tasks){
        List<OperateTaskData> toDelete=new ArrayList<>();
        for (OperateTaskData task:tasks){
            if (task.taskTypeId!=null && task.taskTypeId==taskId){
                toDelete.add(task);
            }
        }
        if (toDelete.size()>0){
            tasks.removeAll(toDelete);
        }
    }

    public void addPopupTask(OperateTaskData task) {
        // Deduplicates by taskTypeId, so at most one parked popup exists per task type.
        for (OperateTaskData item:popupTasks){
            if (item.taskTypeId.equals(task.taskTypeId)){
                return;//同一任务只保留一个
            }
        }
        popupTasks.add(task);
    }

    /**
     * Returns the live list; ForegroundActivityTracker clears it after replaying its tasks.
     */
    public List<OperateTaskData> getPopupTasks() {
        return popupTasks;
    }
}
