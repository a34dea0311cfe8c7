/*
 * ARouter interceptor that lets navigation continue only to paths listed in PageRouter.routePaths.
 * Any other path is interrupted with an exception naming it. While routePaths is null, every route
 * passes.
 */
package com.mimeno.common.util;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.mimeno.app.market.util.DyLog;

/**
 * 类描述：页面路由拦截器
 */
public class DyInterceptor implements IInterceptor {
    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        if(PageRouter.routePaths != null && !PageRouter.routePaths.contains(postcard.getPath())){
            DyLog.logDebug("DyInterceptor::process","not found path");
            callback.onInterrupt(new RuntimeException("not found path: " + postcard.getPath()));
        }else{
            callback.onContinue(postcard);
        }
    }

    /**
     * No setup is needed, because process reads PageRouter.routePaths on each call.
     */
    @Override
    public void init(Context context) {

    }
}
