/*
 * Runnable whose run simply calls the subclass's process, with dispatch helpers that forward a
 * message code, plus an optional object, error and progress, to a HandlerCallback.
 */
package com.mimeno.common.library.chat.util;

public abstract class CallbackRunnable implements Runnable{

    private HandlerCallback callback;

    public CallbackRunnable(HandlerCallback callback) {
        this.callback = callback;
    }

    public void dispatch(int what) {
        dispatch(what, null);
    }

    public void dispatch(int what, Object object) {
        dispatch(what, object, 0);
    }

    /**
     * Overloads fill in a null object, error 0 and progress 0; with a null callback every dispatch
     * does nothing.
     */
    public void dispatch(int what, Object object, int error) {
        dispatch(what, object, error, 0);
    }

    public void dispatch(int what, Object object, int error, int progress) {
        if (callback != null) {
            callback.sendMessage(what, object, error, progress);
        }
    }

    @Override
    public void run() {
        process();
    }

    public abstract void process();

}
