/*
 * Invokes a static method by class and method name through reflection, printing any failure and
 * returning null instead of throwing.
 */
package com.mimeno.cpa.openapi.utils;

import java.lang.reflect.Method;

public class ShellReflectUtils {

    public static Object invokeStaticMethod(String className, String methodName, Class<?>[] parameterTypes, Object[] args) {
        try {
            // A missing class gives null, the same as a null return from the target method, so
            // callers cannot tell the two apart.
            return invokeStaticMethod(Class.forName(className), methodName, parameterTypes, args);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Object invokeStaticMethod(Class<?> clazz, String methodName, Class<?>[] parameterTypes, Object[] args) {
        try {
            if (clazz != null) {
                // getDeclaredMethod finds only methods declared on this exact class, private ones
                // included, which setAccessible then opens; inherited methods are not found.
                Method method = clazz.getDeclaredMethod(methodName, parameterTypes);
                if (method != null) {
                    method.setAccessible(true);
                    return method.invoke((Object)null, args);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
