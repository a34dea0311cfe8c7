/*
 * Builds Retrofit service proxies over one shared OkHttpClient and routes their results and errors
 * to PageCallback listeners. init must run before the first request, since the client is built
 * lazily from the interceptor and Application it stores, and ParamsBuilder reads the same
 * Application. Each service interface is wrapped in a dynamic proxy whose Observables check
 * ApiError result codes and, on session expiry, resubscribe as a RetryFactory allows.
 * applyDyPostListener runs the request on io threads, delivers on the main thread, and sends
 * failures through handleError, which turns them into codes and messages.
 */
package com.mimeno.app.market.http.base;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.mimeno.app.market.http.base.exception.MimenoHttpException;
import com.mimeno.app.market.http.base.exception.TokenExpiredException;
import com.mimeno.app.market.util.CallbackRegistry;
import com.mimeno.app.market.util.HttpParamsUtil;
import com.mimeno.app.market.util.LogUtil;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.game.error.ErrorMessages;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.protobuf.ProtoConverterFactory;

/**
 * 提供网络请求配置信息
 */
public class BaseNetWork {
    private static final String TAG = "BaseNetWork";

    /**
     * Shared by every Retrofit instance built in getCommonNetApiInner, so each service uses the
     * same converters and RxJava 2 call adapter.
     */
    private static Converter.Factory gsonConverterFafctory = GsonConverterFactory.create();
    private static Converter.Factory protolbufferConverterFactory = ProtoConverterFactory.create();
    private static CallAdapter.Factory rxJavaCallAdapterFactory = RxJava2CallAdapterFactory.create();
    private static Application mApp;
    private static Interceptor mInterceptor;
    /**
     * Keyed only by the service interface, not by base URL: a second getCommonNetApi call with
     * another baseUrl gets the first proxy until clearCacheWhenBaseUrlChange empties the map. It
     * is a plain HashMap with no locking.
     */
    private static HashMap<Class, Object> apiCache = new HashMap<Class, Object>();
    /**
     * volatile so the double-checked locking in getOkHttpClient publishes a fully built client to
     * other threads.
     */
    private static volatile OkHttpClient okHttpClient;

    /**
     * 必须首先调用, 否则所有请求都不能使用
     *
     * @param context     应用
     * @param interceptor 公共拦截器
     */
    public static void init(Application context, Interceptor interceptor) {
        mApp = context;
        mInterceptor = interceptor;
    }

    public static OkHttpClient getOkHttpClient() {
        // The client is built once and captures mInterceptor as init left it; calling init after
        // the first request changes what getApplication and ParamsBuilder see, but not the
        // client's interceptor.
        if (null == okHttpClient) {
            synchronized (BaseNetWork.class) {
                if (null == okHttpClient) {
                    okHttpClient = fetchOkHttpClient(mInterceptor);
                }
            }
        }
        return okHttpClient;
    }

    public static Application getApplication() {
        return mApp;
    }

    private static OkHttpClient fetchOkHttpClient(Interceptor interceptor) {
        HttpLoggingInterceptor httpLooging = new HttpLoggingInterceptor();
        // Full request and response bodies are logged only while LogUtil.enabled is true.
        httpLooging.setLevel(LogUtil.enabled ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        GzipRequestInterceptor gzipRequestInterceptor=new GzipRequestInterceptor();
        // Application interceptors run in the order added, so the logger sees each request before
        // GzipRequestInterceptor rewrites it and before the common interceptor runs; host names
        // resolve through OkHttpDns.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(httpLooging)
                .addInterceptor(gzipRequestInterceptor)
                .addInterceptor(interceptor)
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.MILLISECONDS)
                .dns(OkHttpDns.getInstance(mApp));
        return builder.build();
    }

    public static void clearCacheWhenBaseUrlChange() {
        apiCache.clear();
    }

    /**
     * 30000 ms, that is 30 seconds, for each of connect, read and write.
     */
    private static int CONNECT_TIMEOUT = 30000;
    private static int READ_TIMEOUT = 30000;
    private static int WRITE_TIMEOUT = 30000;

    /**
     * @see #getNoCacheCommonNetApi
     */
    public static <T> T getCommonNetApi(Class<T> tClass, String baseUrl, RetryFactory retryFactory) {
        // Unchecked cast: the cache holds whatever proxy was stored for this interface.
        T object = (T) apiCache.get(tClass);
        if (object == null) {
            T baseApi = getCommonNetApiInner(tClass, baseUrl);
            // The proxy routes every interface call through InvocationHandlerWrapper, which adds
            // ApiError checks and session-expiry retries around the Retrofit implementation.
            object = (T) Proxy.newProxyInstance(tClass.getClassLoader(), new Class<?>[]{tClass}, new InvocationHandlerWrapper<T>(baseApi, retryFactory));
            apiCache.put(tClass, object);
        }
        return object;
    }

    /**
     * 注意：api缓存后,baseUrl就不能在函数还没调用之前就发生切换了
     * 所以用getNoCacheCommonNetApi()代替
     *
     * @see #getCommonNetApi(Class, String, RetryFactory)
     */
    public static <T> T getNoCacheCommonNetApi(Class<T> tClass, String baseUrl, RetryFactory retryFactory) {
        // A new Retrofit and proxy are built on each call, so baseUrl is taken at this moment and
        // nothing is cached.
        T baseApi = getCommonNetApiInner(tClass, baseUrl);
        return (T) Proxy.newProxyInstance(tClass.getClassLoader(), new Class<?>[]{tClass}, new InvocationHandlerWrapper<T>(baseApi, retryFactory));
    }

    private static <T> T getCommonNetApiInner(Class<T> tClass, String baseUrl) {
        // Retrofit asks converter factories in the order added, so protobuf message types use the
        // protobuf converter and everything else falls through to Gson.
        Retrofit retrofit = new Retrofit.Builder()
                .client(getOkHttpClient())
                .baseUrl(baseUrl)
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .addConverterFactory(protolbufferConverterFactory)
                .addConverterFactory(gsonConverterFafctory)
                .build();
        return retrofit.create(tClass);
    }

    /**
     * Maps a failure to code, message and flag for the listener: session expiry gives 301 with
     * false; a MimenoHttpException keeps its own code and message with false; a Retrofit
     * HttpException gives the HTTP status with a message from ErrorMessages and true; any other
     * throwable gives 2214 with a message chosen by exception type and true.
     */
    public static <T> void handleError(PageCallback<T> pageCallback, Throwable throwable) {
        if (throwable instanceof TokenExpiredException) {
            Log.i(TAG, "handleError session invalid");
            pageCallback.onFailure(throwable, 301, "session invalid", false);
        } else if (throwable instanceof MimenoHttpException) {
            int errorCode = ((MimenoHttpException) throwable).getErrorCode();
            String errorMsg = ((MimenoHttpException) throwable).getErrorMsg();
            pageCallback.onFailure(throwable, errorCode, errorMsg, false);
            // Code 1002 is also broadcast to the callbacks registered with CallbackRegistry, after
            // the listener has been told.
            if (errorCode == 1002) {
                CallbackRegistry.getInstance().notifyCallbacks(errorCode, errorMsg);
            }
        } else if (throwable instanceof HttpException) {
            int errorCode = ((HttpException) throwable).code();
            pageCallback.onFailure(throwable, errorCode, ErrorMessages.getErrorMessage(errorCode, ((HttpException) throwable).message()), true);
        } else {
            String errorMsg;
            if (throwable instanceof UnknownHostException) {
                errorMsg = "网络中断,无法连接主机";
            } else if (throwable instanceof SocketTimeoutException) {
                errorMsg = "连接超时,请重试";
            } else if (throwable instanceof ConnectException) {
                errorMsg = "无法连接,请检查网络设置";
            } else {
                errorMsg = "服务器繁忙,如有疑问请咨询客服";
            }
            Log.e("appmarket", "handleError", throwable);
            pageCallback.onFailure(throwable, 2214, errorMsg, true);
        }
    }

    public static <T> ObservableTransformer<T, T> applyThread() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // The upstream subscription, and with it the request, runs on an io thread;
                // results and errors are delivered on the Android main thread.
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    public static <T> Disposable applyDyPostListener(Observable<T> observable, final PageCallback<T> listener) {
        // The request starts at subscribe, and the returned Disposable is the handle for stopping
        // delivery. With a null listener the request still runs, but its result and error are
        // dropped.
        return observable.compose(BaseNetWork.<T>applyThread())
                .subscribe(new Consumer<T>() {
                    @Override
                    public void accept(T t) throws Exception {
                        if (listener != null) {
                            listener.onSuccess(t);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (listener != null) {
                            handleError(listener, throwable);
                        }
                    }
                });
    }


    public static void cancelAllRequest() {
        if (okHttpClient != null) {
            // Cancels every queued and running call on the shared client; does nothing before the
            // client has been built.
            okHttpClient.dispatcher().cancelAll();
        }
    }


    public static class ParamsBuilder {
        /**
         * Null names or values are dropped here, so common parameters with a null value never
         * enter the map.
         */
        private Map<String, String> params = new HashMap<String, String>() {
            @Override
            public String put(String name, String value) {
                if (name == null || value == null) {
                    return null;
                }
                return super.put(name, value);
            }
        };

        public ParamsBuilder() {
            // Common parameters go in first, so a later put with the same name overwrites them.
            HttpParamsUtil.addCommonParams(mApp, params);
        }

        /**
         * Skips empty names and null values; other values are stored as String.valueOf, so for
         * example 5 becomes "5".
         */
        public ParamsBuilder put(String name, Object value) {
            if (!TextUtils.isEmpty(name) && value != null) {
                params.put(name, String.valueOf(value));
            }
            return this;
        }

        /**
         * Returns the builder's own map, not a copy, so later put calls also change a map already
         * returned.
         */
        public Map<String, String> build() {
            return params;
        }
    }

    public static class InvocationHandlerWrapper<T> implements InvocationHandler {
        private final T mBase;
        private final RetryFactory mRetryFactory;

        public InvocationHandlerWrapper(T base, RetryFactory retryFactory) {
            mBase = base;
            mRetryFactory = retryFactory;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // Calls the real Retrofit implementation; any result that is not an RxJava Observable
            // is returned unchanged, without checks or retries.
            Object obj = method.invoke(mBase, args);
            if (!(obj instanceof Observable)) {
                return obj;
            }
            Observable<?> ko = (Observable<?>) obj;
            Consumer<Object> check = new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    // Only ApiError items are checked. Code 301 raises TokenExpiredException and
                    // any code other than 200 raises MimenoHttpException; both end the stream
                    // into retryWhen.
                    if (o instanceof ApiError) {
                        ApiError apiError = (ApiError) o;
                        int resultCode = apiError.resultCode;
                        if (resultCode == 301) {
                            Log.i(TAG, "session invalid:" + Thread.currentThread());
                            throw new TokenExpiredException("session invalid");
                        } else if (resultCode != 200) {
                            throw new MimenoHttpException(resultCode, apiError.message);
                        }
                    }
                }
            };

            // 会话失效时按 RetryFactory 给定的次数重试，其它错误直接抛出
            Function<Observable<Throwable>, ObservableSource<?>> castError = new Function<Observable<Throwable>, ObservableSource<?>>() {
                // One counter per proxied call, shared by all resubscriptions of the Observable it
                // returns. With DefaultRetryFactory it starts at 1: the first 301 uses it and
                // resubscribes, and a second 301 finds 0 and reaches the subscriber as
                // TokenExpiredException.
                private int retriesLeft = mRetryFactory.retryCount();
                @Override
                public ObservableSource<?> apply(Observable<Throwable> attempts) throws Exception {
                    return attempts.flatMap(new Function<Throwable, ObservableSource<?>>() {
                        @Override
                        public ObservableSource<?> apply(Throwable throwable) throws Exception {
                            if (throwable instanceof TokenExpiredException && retriesLeft > 0) {
                                Log.i(TAG, "apply:mRetryFactory.build():" + Thread.currentThread());
                                --retriesLeft;
                                Log.i(TAG, "retry count:" + retriesLeft);
                                // Each item this Observable emits makes retryWhen resubscribe the
                                // Retrofit Observable, which sends the request again; an error
                                // from it ends the stream with that error.
                                return mRetryFactory.build();
                            } else {
                                Log.i(TAG, "Observable.error:" + Thread.currentThread());
                                // Any other error, or a session expiry once the retries are used
                                // up, is passed on as the stream's final error.
                                return Observable.error(throwable);
                            }
                        }
                    });
                }
            };

            // doOnNext must come before retryWhen so the exceptions thrown by check reach
            // castError; an ApiError that fails the check is never delivered to the subscriber.
            return ko.doOnNext(check).retryWhen(castError);
        }
    }

}
