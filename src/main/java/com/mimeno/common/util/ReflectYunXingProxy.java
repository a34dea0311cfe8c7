/*
 * Calls ReflectYunXing's blacklist methods by class and method name through ReflectUtil, so no
 * direct reference to that class is compiled in. If the class cannot be found, the calls do
 * nothing.
 */
package com.mimeno.common.util;

/**
 * 类描述：反射接口封装
 */

public final class ReflectYunXingProxy {
    public static void addToBlackList(String pkgName) {
        ReflectUtil.invokeStatic("com.mimeno.common.reflectclz.ReflectYunXing","addToBlackList",new Class[]{String.class},new Object[]{pkgName});
    }

    public static void removeFromBlackList(String pkgName) {
        ReflectUtil.invokeStatic("com.mimeno.common.reflectclz.ReflectYunXing","removeFromBlackList",new Class[]{String.class},new Object[]{pkgName});
    }
}
