/*
 * Stand-in for the arouter-register Gradle plugin: the plugin writes calls into
 * LogisticsCenter.loadRouterMap() that register each generated root, so ARouter does not scan
 * the app's dex files for them (which cannot work on the JVM). This registers the same roots:
 * ARouter's own (its interceptor and autowired services) and the app's.
 */
package com.alibaba.android.arouter.register;

import com.alibaba.android.arouter.core.LogisticsCenter;

import java.lang.reflect.Method;

public final class RouteRegister {

    private static final String[] ROOTS = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
    };

    private static boolean done;

    private RouteRegister() {
    }

    /** Registers the roots once; call before ARouter.init. */
    public static synchronized void registerAll() {
        if (done) {
            return;
        }
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String root : ROOTS) {
                register.invoke(null, root);
            }
            done = true;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter roots not registered", e);
        }
    }
}
