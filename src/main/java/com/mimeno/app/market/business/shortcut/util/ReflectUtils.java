package com.mimeno.app.market.business.shortcut.util;

import android.content.Context;

import java.lang.reflect.Method;

/**
 * Reflection helpers of the shortcut module.
 */
public class ReflectUtils {

    /**
     * The running Application, read from ActivityThread.currentApplication().
     */
    public static Context getApplicationContext() throws Exception {
        Class<?> activityThread = Class.forName("android.app.ActivityThread");
        Method currentApplication = activityThread.getMethod("currentApplication");
        return (Context) currentApplication.invoke(null);
    }

    /**
     * Calls a static method of a class found by name, private ones too.
     */
    public static Object invokeStaticMethod(String className, String methodName, Class[] paramTypes, Object[] args) throws Exception {
        Class<?> clazz = Class.forName(className);
        Method method = clazz.getDeclaredMethod(methodName, paramTypes);
        method.setAccessible(true);
        return method.invoke(null, args);
    }
}
