/*
 * Wraps CpaOwnedSdk.loginGameUser in a cold Observable so a game-user login runs on subscription.
 * The request bean is filled with the plugin user info that CpaOwnedSdk currently returns;
 * onSuccess emits 1 and completes, and onCancel ends the stream with the callback's throwable.
 * Each terminal signal is re-posted to an RxJava io thread, and the steps are logged under the
 * BaseNetWork tag with the current thread so the thread hops can be followed.
 */
package com.mimeno.app.market.http.retryfactory;

import android.util.Log;

import com.mimeno.app.market.http.base.DefaultRetryFactory;
import com.mimeno.cpa.entity.PluginCPAUserDataBean;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.cpa.openapi.middleware.callback.MOwnedCallBack;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

/**
 * http重试工厂
 */
public class CommonRetryFactory extends DefaultRetryFactory {

    @Override
    public Observable<?> build() {
        return CommonRetryFactory.loginGameUser();
    }

    /**
     * 游戏登陆
     */
    private static Observable<Object> loginGameUser() {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> e) throws Exception {
                Log.i("BaseNetWork","loginGameUser  outer subscribe" + Thread.currentThread());
                Log.i("BaseNetWork","loginGameUser  subscribe" + Thread.currentThread());
                // The login call takes a whole PluginCPAUserDataBean, so the stored user info is
                // wrapped as its Data field rather than passed alone.
                PluginCPAUserDataBean bean = new PluginCPAUserDataBean();
                bean.Data = CpaOwnedSdk.getPluginCPAUserInfo();
                CpaOwnedSdk.loginGameUser(new MOwnedCallBack() {
                    @Override
                    public void onSuccess() {
                        Log.i("BaseNetWork","loginGameUser onSuccess " + Thread.currentThread());
                        Schedulers.io().scheduleDirect(new Runnable() {
                            @Override
                            public void run() {
                                e.onNext(1);
                                e.onComplete();
                            }
                        });
                    }
                    @Override
                    public void onCancel(final Throwable t, int errorCode, String msg, boolean isSystemError) {
                        Log.i("BaseNetWork","loginGameUser  onCancel " + Thread.currentThread());
                        Schedulers.io().scheduleDirect(new Runnable() {
                            @Override
                            public void run() {
                                e.onError(t);
                            }
                        });
                    }
                }, bean);
            }
        });
    }

}
