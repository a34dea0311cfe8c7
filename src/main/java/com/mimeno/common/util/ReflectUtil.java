/*
 * Invokes methods by name through reflection. invokeStatic resolves a class by name, searches it
 * and its superclasses for a method with the given parameter types, and calls it without a
 * receiver. invoke and invokeMethod call a public method on an instance, inferring parameter types
 * from the arguments when none are given. Caught failures become a null return, so callers cannot
 * tell a failed call from a method that returned null or void.
 */
package com.mimeno.common.util;

import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 类描述：反射针对静态
 */

public class ReflectUtil {

    public static <T> T invokeStatic(final String className, final String methodName, Class[] classes, Object[] objects) {
        // The unchecked cast means a wrong T fails only at the caller's assignment, with
        // ClassCastException.
        return (T) invokeStaticMethod(forName(className), methodName, classes, objects);
    }
    public static Object invoke(final Object obj, final String methodName, Object[] parameters) {
        return invokeMethod(obj,methodName,null,parameters);
    }
    public static Object invokeMethod(final Object obj, final String methodName, Class<?>[] parameterTypes,  final Object[] parameters)  {
        if(obj!=null && !TextUtils.isEmpty(methodName)) {
            Class cls = obj.getClass();
            try {
                // Inferred types must match the declared parameters exactly. For example, an
                // Integer argument looks up (Integer) and will not find a method declared with
                // int. A null argument throws NullPointerException, which is caught below and
                // turns the result into null.
                if(parameterTypes == null && parameters != null) {
                    parameterTypes = new Class[parameters.length];
                    for (int i = 0; i < parameters.length; i++) {
                        parameterTypes[i] = parameters[i].getClass();
                    }
                }
                // getMethod finds only public methods, including inherited ones.
                Method method = cls.getMethod(methodName, parameterTypes);
                method.setAccessible(true);
                return method.invoke(obj, parameters);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private static Class forName(final String className) {
        Class cls = null;
        try {
            cls = Class.forName(className);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return cls;
    }
    /**
     * 执行静态方法<br/>
     * 注意:若执行无返回值方法，会默认返回给一个null
     *
     * @param cls
     * @param methodName
     * @param classes 方法参数类型
     * @param objects 方法参数实际内容
     * @return 方法执行完的返回值
     */
    private static Object invokeStaticMethod(Class cls, String methodName, Class[] classes,
                                             Object[] objects) {
        if (cls == null || isEmpty(methodName)) return null;
        Method method = findMethod(cls, methodName, classes);
        if (method != null) {
            method.setAccessible(true);
            try {
                // A null receiver works only for static methods; an instance method throws
                // NullPointerException here, which is not caught and reaches the caller.
                return method.invoke(null, objects);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 获取方法
     * 获取的时候把父类里面的方法也获取了。
     */
    private static Method findMethod(Class cls, String name, Class[] types) {
        // Tries a declared method of any visibility on cls, then a public method including
        // inherited ones, then repeats on each superclass until there is none.
        if (cls == null || isEmpty(name)) return null;
        Method method;
        try {
            cls.getMethods();
            cls.getDeclaredMethods();
            method = cls.getDeclaredMethod(name, types);
            return method;
        } catch (Exception ignored) {
            try {
                //public 函数 可以获得
                method = cls.getMethod(name, types);
                return method;
            } catch (Exception ignored1) {
                if (cls.getSuperclass() != null)//找父类
                    return findMethod(cls.getSuperclass(), name, types);
                return null;
            }
        }
    }

    private static boolean isEmpty(Object str) {
        // Treats null, "" and any value whose trimmed text is "null", such as " null ", as empty.
        return str == null || str.toString().equals("") || str.toString().trim().equals("null");
    }
}
