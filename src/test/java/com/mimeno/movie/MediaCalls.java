package com.mimeno.movie;

import android.os.Looper;

import com.mimeno.app.market.http.base.BaseNetWork;
import com.mimeno.data.paging.PageCallback;

import org.robolectric.RuntimeEnvironment;

import io.reactivex.Observable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs one request of the media APIs the way the app does (BaseNetWork's proxy over the app's
 * Retrofit interface, BaseNetWork.applyDyPostListener), waiting on the main looper for the
 * PageCallback.
 */
public final class MediaCalls {

    /** What the PageCallback received. */
    public static final class Result<T> {
        public T data;
        public int errorCode;
        public String errorMessage;
        public Throwable error;
        boolean done;
    }

    private MediaCalls() {
    }

    /** BaseNetWork as the application sets it up, unless the application already did. */
    public static void initNetwork() {
        if (BaseNetWork.getApplication() == null) {
            BaseNetWork.init(RuntimeEnvironment.getApplication(), chain -> chain.proceed(chain.request()));
        }
    }

    public static <T> Result<T> call(Observable<T> observable) {
        final Result<T> result = new Result<>();
        BaseNetWork.applyDyPostListener(observable, new PageCallback<T>() {
            @Override
            public void onSuccess(T data) {
                result.data = data;
                result.done = true;
            }

            @Override
            public void onFailure(Throwable e, int errorCode, String errorMessage, boolean isNetWorkError) {
                result.error = e;
                result.errorCode = errorCode;
                result.errorMessage = errorMessage;
                result.done = true;
            }
        });
        for (int i = 0; i < 1500 && !result.done; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        if (!result.done) {
            fail("no answer");
        }
        return result;
    }
}
