/*
 * Wraps CashService.loginByToken in a cold Observable: each subscription logs in, and a reply with
 * non-null Data has its userCertificate passed to CpaOwnedSdk.saveDyCashSession before 1 is
 * emitted and the stream completes. A null reply or null Data, and any failure callback, end the
 * stream with an error after the throwable is logged under TAG. Emissions are moved to an RxJava
 * io thread so downstream stages do not run on the callback's thread.
 */
package com.mimeno.app.market.http.retryfactory;

import com.mimeno.app.market.http.base.DefaultRetryFactory;
import com.mimeno.app.market.http.base.exception.MimenoHttpException;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.cash.CashService;
import com.mimeno.cash.entity.BindCashDataSC;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.data.paging.PageCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public class CashRetryFactory extends DefaultRetryFactory {
    /**
     * Log tag for failures reported by the login callback.
     */
    private static final String TAG = "CashRetryFactory";

    @Override
    public Observable<?> build() {
        return CashRetryFactory.bindCashSystem();
    }

    private static Observable<Object> bindCashSystem() {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> e) throws Exception {
                CashService.loginByToken(new PageCallback<BindCashDataSC>() {
                    @Override
                    public void onSuccess(BindCashDataSC bindCashDataSC) {
                        if(bindCashDataSC!=null&&bindCashDataSC.Data!=null){
                            // The certificate is handed to saveDyCashSession on the callback's
                            // thread, before the success item is scheduled.
                            CpaOwnedSdk.saveDyCashSession(bindCashDataSC.Data.userCertificate);
                            Schedulers.io().scheduleDirect(new Runnable() {
                                @Override
                                public void run() {
                                    e.onNext(1);
                                    e.onComplete();
                                }
                            });
                        }else{
                            MimenoHttpException throwable=new MimenoHttpException(9001,"BindCashDataSC data empty");
                            // Empty data reuses onFailure, so it is logged and delivered as an
                            // error with code 9001, not flagged as a system error.
                            onFailure(throwable,throwable.getErrorCode(),throwable.getErrorMsg(),false);
                        }
                    }

                    @Override
                    public void onFailure(final Throwable t, int code, String msg, boolean isSystemError) {
                        DyLog.logException(TAG, t);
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
