/*
 * Reaches members through reflection: invokeStaticByName loads a class by name and calls one of
 * its static methods with access checks turned off, returning null on any failure. readAdId and
 * readAdIdAlt read a string two fields deep inside an object and keep the part after '#', falling
 * back to the current time in milliseconds.
 */
package com.mimeno.cpa.helper;

import com.mimeno.app.market.util.DyLog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectUtils {

    public static Object invokeStaticByName(String class_name, String method_name, Class[] classes, Object[] objects) {
        try {
            Class clazz = Class.forName(class_name);
            return invokeStaticMethod(clazz, method_name, classes, objects);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Object invokeStaticMethod(Class clazz, String methodName, Class[] paramsClass, Object[] args) {
        try {
            if (clazz == null) return null;

            // getDeclaredMethod looks only at methods declared on this class, not inherited ones,
            // and the parameter types must match exactly.
            Method method = clazz.getDeclaredMethod(methodName, paramsClass);
            if (method == null) return null;
            method.setAccessible(true);
            // A null receiver works only for static methods; any reflective or thrown exception
            // ends in the catch below and yields null.
            Object result = method.invoke(null, args);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String readAdId(Object obj) {
        return readAdIdFromFields(obj, "a", "d");
    }

    public static String readAdIdAlt(Object obj) {
        return readAdIdFromFields(obj, "a", "f");
    }

    private static String readAdIdFromFields(Object obj, String... fields) {
        try {
            // Reads field fields[0] from obj, then field fields[1] from that value; both lookups
            // use getDeclaredField, so they must be declared on the runtime class itself.
            Field field = obj.getClass().getDeclaredField(fields[0]);
            field.setAccessible(true);
            Object value = field.get(obj);

            Field adid_field = value.getClass().getDeclaredField(fields[1]);
            adid_field.setAccessible(true);
            String adid = (String) adid_field.get(value);
            // Keeps the text after the first '#', so "x#123" gives "123", and with no '#' the
            // index is -1 and the whole string is kept.
            int index = adid.indexOf('#');
            adid = adid.substring(index + 1);
            DyLog.logInfo("ReflectUtils", "ad id = " + adid);
            return adid;
        } catch (NoSuchFieldException e) {
            DyLog.logException("ReflectUtils", e);
        } catch (IllegalAccessException e) {
            DyLog.logException("ReflectUtils", e);
        }
        // A missing or inaccessible field yields the current time in milliseconds as a string
        // instead of null.
        return String.valueOf(System.currentTimeMillis());
    }
}
