package com.zalrivel.pay.sdk.app.common.async.task;

/**
 * One unit of background work; onFinish runs after execute, on the same worker thread.
 */
public abstract class AbstractTask {
    public abstract void execute();

    public abstract void onFinish();
}
