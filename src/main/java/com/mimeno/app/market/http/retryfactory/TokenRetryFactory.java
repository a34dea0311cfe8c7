/*
 * Builds an Observable that never succeeds: each subscription, on an RxJava io thread, posts a
 * notification with code 301 and the token message to CallbackRegistry by way of the main thread,
 * then ends the stream with a MimenoHttpException carrying the same code and message.
 */
package com.mimeno.app.market.http.retryfactory;

import com.mimeno.app.market.http.base.DefaultRetryFactory;
import com.mimeno.app.market.http.base.exception.MimenoHttpException;
import com.mimeno.app.market.util.CallbackRegistry;
import com.mimeno.common.util.MainHandler;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public class TokenRetryFactory extends DefaultRetryFactory {
    private static final String TAG = "TokenRetryFactory";

    @Override
    public Observable<?> build() {
        return TokenRetryFactory.createToken();
    }

    private static Observable<Object> createToken() {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> e) throws Exception {
                Schedulers.io().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        // Registry listeners are reached through MainHandler on the main thread,
                        // while onError is called right after the post, from this io thread.
                        MainHandler.postToMain(new Runnable() {
                            @Override
                            public void run() {
                                CallbackRegistry.getInstance().notifyCallbacks(301,"token失效");
                            }
                        });
                        e.onError(new MimenoHttpException(301,"token失效"));
                    }
                });
            }
        });
    }
}
