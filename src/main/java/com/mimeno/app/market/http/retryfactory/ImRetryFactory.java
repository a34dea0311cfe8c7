/*
 * Wraps HttpClientCommon.userBinding in a cold Observable that binds the IM user on subscription.
 * A reply with non-null Data has its userCertificate written via ImPrefsUtil.setSetting, then 1 is
 * emitted and the stream completes; a null reply or null Data and any failure end it with an
 * error. Signals are re-posted to an RxJava io thread so downstream work leaves the callback's
 * thread.
 */
package com.mimeno.app.market.http.retryfactory;

import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.http.base.DefaultRetryFactory;
import com.mimeno.app.market.http.base.exception.MimenoHttpException;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.im.entity.ImUserInfoSC;
import com.mimeno.im.util.ImPrefsUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public class ImRetryFactory extends DefaultRetryFactory {
    private static final String TAG = "ImRetryFactory";

    @Override
    public Observable<?> build() {
        return ImRetryFactory.userBinding();
    }

    private static Observable<Object> userBinding() {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> e) throws Exception {
                HttpClientCommon.userBinding(new PageCallback<ImUserInfoSC>() {
                    @Override
                    public void onSuccess(ImUserInfoSC ImUserInfoSC) {
                        if(ImUserInfoSC!=null&&ImUserInfoSC.Data!=null){
                            // The certificate is stored on the callback's thread before success is
                            // signalled.
                            ImPrefsUtil.setSetting(ImUserInfoSC.Data.userCertificate);
                            Schedulers.io().scheduleDirect(new Runnable() {
                                @Override
                                public void run() {
                                    e.onNext(1);
                                    e.onComplete();
                                }
                            });
                        }else{
                            MimenoHttpException throwable=new MimenoHttpException(9001,"ImUserInfoSC data empty");
                            // Empty data goes through onFailure with code 9001, so it is reported
                            // the same way as a failed request.
                            onFailure(throwable,throwable.getErrorCode(),throwable.getErrorMsg(),false);
                        }
                    }

                    @Override
                    public void onFailure(final Throwable t, int code, String msg, boolean isSystemError) {
                        Schedulers.io().scheduleDirect(new Runnable() {
                            @Override
                            public void run() {
                                e.onError(t);
                            }
                        });
                    }
                });
            }
        });
    }
}
