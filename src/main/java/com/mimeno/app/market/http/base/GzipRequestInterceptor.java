/*
 * An OkHttp interceptor that acts only on the address-book upload endpoint with a form body. There
 * it replaces the form field named info with its GzipBase64Util gzip-and-Base64 form, adds a
 * singleGzipKey=info field naming it, and marks the request with a content-encoding-custom: gzip
 * header. Requests to other URLs, requests without a body, and requests already carrying
 * Content-Encoding go through untouched.
 */
package com.mimeno.app.market.http.base;

import com.mimeno.app.market.util.GzipBase64Util;
import com.mimeno.app.market.util.LogUtil;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

/**
 * 说明：Gzip压缩
 */
public class GzipRequestInterceptor implements Interceptor {
    private static final String TAG = "GzipRequestInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        //只对通讯录接口进行压缩，其他接口暂不处理
        if(!originalRequest.url().url().toString().contains("addressBookFriends/compressUploadBooks.do")){
            return chain.proceed(originalRequest);
        }
        //没有请求体或已指定 Content-Encoding 时直接发送
        if (originalRequest.body() ==null || originalRequest.header("Content-Encoding")!=null) {
            return chain.proceed(originalRequest);
        }
        //把我们的请求头部添加修改
        Request compressedRequest = null;
        // The header is set for any body type, but only a FormBody has its content rewritten;
        // other bodies are sent as they were.
        Request.Builder requestBuilder = originalRequest.newBuilder().header("content-encoding-custom", "gzip");
        if(originalRequest.body() instanceof FormBody){
            FormBody.Builder formBuilder = new FormBody.Builder();
            FormBody mRequestBody = (FormBody)originalRequest.body();
            for (int i = 0; i< mRequestBody.size(); i++) {
                LogUtil.logDebug(TAG,"encodedName  :" + mRequestBody.encodedName(i));
                // The name test uses the encoded name, while the compressed text comes from the
                // decoded value.
                if (mRequestBody.encodedName(i).equals("info")) {
                    try {
                        String encodeStr = GzipBase64Util.compressToBase64(mRequestBody.value(i));
                        formBuilder.add("singleGzipKey","info");
                        formBuilder.add("info", encodeStr);
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }else{
                    // addEncoded copies the other fields already encoded, so they are not encoded
                    // twice.
                    formBuilder.addEncoded(mRequestBody.encodedName(i) , mRequestBody.encodedValue(i));
                }
            }
            requestBuilder.method(originalRequest.method(), formBuilder.build());
        }
        compressedRequest = requestBuilder.build();

        return chain.proceed(compressedRequest);
    }

    private RequestBody gzip(final RequestBody body) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() {
                return -1;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                BufferedSink gzipSink = Okio.buffer(sink);
                body.writeTo(gzipSink);
                gzipSink.close();
            }
        };
    }

}
