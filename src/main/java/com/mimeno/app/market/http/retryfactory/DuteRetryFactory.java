/*
 * Builds an Observable that makes no request: each subscription just emits 1 and completes on an
 * RxJava io thread, so whatever is chained after it continues at once without a login or binding
 * call.
 */
package com.mimeno.app.market.http.retryfactory;

import com.mimeno.app.market.http.base.DefaultRetryFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public class DuteRetryFactory extends DefaultRetryFactory {
    @Override
    public Observable<?> build() {
        return DuteRetryFactory.simplifyBindLogin();
    }

    private static Observable<Object> simplifyBindLogin() {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> e) throws Exception {
                // The item and completion are posted to an io thread, matching the threading of
                // the other factories' success path.
                Schedulers.io().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        e.onNext(1);
                        e.onComplete();
                    }
                });
            }
        });
    }
}
