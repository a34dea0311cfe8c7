/*
 * Uncaught-exception handler that logs the failing thread and throwable, then tears the app down:
 * it calls ActivityStack.finishAll, sends the kill broadcast from ProcessSelfKiller and finally
 * kills its own process.
 */
package com.mimeno.app.market.crash;

import android.os.Process;

import com.mimeno.app.market.MimenoApplication;
import com.mimeno.app.market.util.ActivityStack;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.ProcessSelfKiller;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // 记录异常信息，然后退出程序
        long threadId = 0;
        String threadName = "";
        if(thread!=null){
            threadId = thread.getId();
            threadName = thread.getName();
        }
        String errormsg = "";
        if (ex != null){
            errormsg = ex.getMessage();
            DyLog.logErrorWith("dy_UnCatchExcetion", "", ex);
        }
        DyLog.logVerbose("dy_UnCatchExcetion", "threadId("+threadId+")-threadName("+threadName+")-errormsg>>" + errormsg);
        ActivityStack.finishAll();
        DyLog.logDebug("dy_UnCatchExcetion", "杀掉所有进程");
        ProcessSelfKiller.sendKillBroadcast(MimenoApplication.getInstance());
        // killProcess does not return, so every cleanup and logging step has to come before it.
        Process.killProcess(Process.myPid());
    }

}
