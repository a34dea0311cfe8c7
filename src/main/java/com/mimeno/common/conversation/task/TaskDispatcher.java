/*
 * Moves task display onto the main thread. The perform methods may be called from download
 * threads; they post message 1 (float window) or message 2 (popup, with the task in obj) to a
 * handler on the main looper. The handler asks ForegroundActivityTracker for the current activity
 * only when the message is handled, not when it is posted.
 */
package com.mimeno.common.conversation.task;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.mimeno.app.market.util.DYLogUtils;
import com.mimeno.common.conversation.floatwindow.FloatWindowManager;
import com.mimeno.common.conversation.dialog.PopupDialog;
import com.mimeno.common.entity.conversation.OperateTaskSC.OperateTaskData;

public class TaskDispatcher {

    private Context context;
    private Handler handler;

    public TaskDispatcher(Context context) {
        this.context=context;
        this.handler=new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Any other what value is ignored, but the method still returns true, marking it
                // handled. Case 2 is the last case, so its missing break has no effect.
                switch (msg.what){
                    case 1:{
                        showSuspendedWindow();
                    }
                    break;
                    case 2:{
                        OperateTaskData args=(OperateTaskData)msg.obj;
                        showPopupTask(args);
                    }
                }
                return true;
            }
        });
    }

    public void performSuspendedTask(OperateTaskData task){
        //延迟执行 要获取当前顶层的Activity
        DYLogUtils.logVerbose("trace", "performSuspendedTask");
        // Task data and the showing flag are written on the calling thread before the message is
        // posted, so they are already in place when the handler runs.
        FloatWindowManager.FloatConfig config=new FloatWindowManager.FloatConfig(context);
        config.saveTaskData(task);
        config.setShowing(true);
        handler.sendEmptyMessage(1);
    }

    private void showSuspendedWindow(){
        //获取当前顶层的Activity
        Activity topActivity = ForegroundActivityTracker.getInstance().getCurrentActivity();
        // Nothing is shown here in this case. The tracker calls FloatWindowManager.show again on
        // every later resume.
        if(topActivity == null || topActivity.isFinishing()) {
            return;
        }
        FloatWindowManager.getInstance().show(topActivity);
        DYLogUtils.logVerbose("trace","performSuspendedTask >> send broadcast");
    }

    public void performPopupTask(OperateTaskData args){
        DYLogUtils.logVerbose("trace", "performPopupTask");
        Message message=handler.obtainMessage();
        message.what=2;
        message.obj=args;
        handler.sendMessage(message);
    }

    private void showPopupTask(OperateTaskData args){
        //当前activity是否有效
        Activity activity = ForegroundActivityTracker.getInstance().getCurrentActivity();
        boolean isFinishing = activity == null || activity.isFinishing();
        // The popup is parked in the queue and replayed by flushSuspendTasks when an activity next
        // resumes.
        if(isFinishing) {
            ForegroundActivityTracker.getInstance().addPopupTask(args);
            return;
        }
        // The time window is checked again at display time. A popup outside it is dropped, not
        // parked.
        boolean availableTime = OperateTaskUtils.isAvailableTime(args.taskTimeInfo);
        DYLogUtils.logVerbose("trace","PopupReceiver >>availableTime is >>"+availableTime);
        if (availableTime){
            PopupDialog dialog=new PopupDialog(activity);
            dialog.setTask(args);
            dialog.show();
        }
    }
}
