/*
 * Wraps HttpClientCommon.simplifyBindLogin in a cold Observable that performs the login on
 * subscription. Success needs the reply, its Data and Data.userInfo all non-null; the user info is
 * then merged into the UserDataStore singleton before 1 is emitted and the stream completes. Any
 * gap in that chain, or a failure callback, logs the throwable and ends the stream with an error.
 * Terminal signals are re-posted to an RxJava io thread.
 */
package com.mimeno.app.market.http.retryfactory;

import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.http.base.DefaultRetryFactory;
import com.mimeno.app.market.http.base.exception.MimenoHttpException;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.redenvelope.entity.home.SimplifyBindSC;
import com.mimeno.app.redenvelope.util.UserDataStore;
import com.mimeno.data.paging.PageCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public class RedEnvelopeRetryFactory extends DefaultRetryFactory {
    @Override
    public Observable<?> build() {
        return RedEnvelopeRetryFactory.simplifyBindLogin();
    }

    /**
     * 免登陆方法 登陆
     */
    private static Observable<Object> simplifyBindLogin() {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> e) throws Exception {
                HttpClientCommon.simplifyBindLogin(new PageCallback<SimplifyBindSC>() {

                    @Override
                    public void onSuccess(SimplifyBindSC simplifyBindSC) {
                        // All three levels are checked because mergeUserInfo is given
                        // Data.userInfo directly; a reply with Data but no userInfo counts as
                        // empty.
                        if(simplifyBindSC!=null&&simplifyBindSC.Data!=null&&simplifyBindSC.Data.userInfo!=null){
                            UserDataStore.getInstance().mergeUserInfo(simplifyBindSC.Data.userInfo);
                            Schedulers.io().scheduleDirect(new Runnable() {
                                @Override
                                public void run() {
                                    e.onNext(1);
                                    e.onComplete();
                                }
                            });
                        }else{
                            MimenoHttpException throwable=new MimenoHttpException(9001,"SimplifyBindSC data empty");
                            // The empty case reuses onFailure with code 9001 and isSystemError
                            // false, so it is logged and delivered like a request failure.
                            onFailure(throwable,throwable.getErrorCode(),throwable.getErrorMsg(),false);
                        }
                    }

                    @Override
                    public void onFailure(final Throwable t, int code, String msg, boolean isSystemError) {
                        // Failures are logged under the method's name instead of a class tag.
                        DyLog.logException("simplifyBindLogin", t);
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
