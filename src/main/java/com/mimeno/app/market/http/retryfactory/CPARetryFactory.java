/*
 * Wraps the CpaApiClient.userBinding request in a cold Observable: each subscription sends the
 * request and turns its callback into one item or an error. A reply whose body and Data are both
 * non-null emits 1 and completes, and anything else ends the stream with an error. Terminal
 * signals are re-posted to an RxJava io thread, so downstream stages run there instead of on the
 * callback's thread.
 */
package com.mimeno.app.market.http.retryfactory;

import com.mimeno.app.market.http.base.DefaultRetryFactory;
import com.mimeno.app.market.http.base.exception.MimenoHttpException;
import com.mimeno.cpa.entity.PluginCPAUserDataBean;
import com.mimeno.cpa.login.api.CpaApiClient;
import com.mimeno.data.paging.PageCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

/**
 * http重试工厂
 */
public class CPARetryFactory extends DefaultRetryFactory {

    @Override
    public Observable<?> build() {
        return CPARetryFactory.userBinding();
    }

    private static Observable<Object> userBinding() {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> e) throws Exception {
                CpaApiClient.userBinding(new PageCallback<PluginCPAUserDataBean>() {
                    @Override
                    public void onSuccess(final PluginCPAUserDataBean pluginCPAUserDataBean) {
                        // Success needs both the reply and its Data; the emitted 1 only marks that
                        // the binding went through.
                        if(pluginCPAUserDataBean!=null&&pluginCPAUserDataBean.Data!=null){
                            Schedulers.io().scheduleDirect(new Runnable() {
                                @Override
                                public void run() {
                                    e.onNext(1);
                                    e.onComplete();
                                }
                            });
                        }else{
                            MimenoHttpException throwable=new MimenoHttpException(9001,"PluginCPAUserDataBean data empty");
                            // An empty reply is sent through this callback's own onFailure with
                            // code 9001 and isSystemError false, so the subscriber sees it as an
                            // ordinary error.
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
