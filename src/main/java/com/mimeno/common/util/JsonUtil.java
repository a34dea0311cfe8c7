package com.mimeno.common.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

/**
 * Json工具类
 */
public final class JsonUtil {

    /**
     * Two shared instances: one writes null fields and one leaves them out. The builder setting is
     * fixed at creation, so each needs its own instance.
     */
    private static final Gson gsonWithNulls = createGson(true);
    private static final Gson gson = createGson(false);

    /**
     * 创建Gson对象
     *
     * @param serializeNulls 是否序列化空值。true序列化，false不序列化
     * @return Gson对象
     */
    private static Gson createGson(boolean serializeNulls) {
        GsonBuilder builder = new GsonBuilder();
        if (serializeNulls) {
            builder.serializeNulls();
        }
        return builder.create();
    }

    /**
     * 将对象转成json字符串（序列化空值）.
     *
     * @param obj 要转换的对象
     * @return Json字符串
     */
    public static String toJson(Object obj) {
        // Defaults to writing nulls, so an absent field appears as "key": null.
        return toJson(obj, true);
    }

    /**
     * 将对象转成json字符串.
     *
     * @param obj            要转换的对象
     * @param serializeNulls 是否序列化空值
     * @return Json字符串
     */
    public static String toJson(Object obj, boolean serializeNulls) {
        String json;
        if (serializeNulls) {
            json = gsonWithNulls.toJson(obj);
        } else {
            json = gson.toJson(obj);
        }
        return json;
    }

    /**
     * 将json字符串反序列化Java对象
     *
     * @param <V>       泛型对象类
     * @param json      Json字符串
     * @param beanClass 反序列化后的java对象
     * @return Java对象
     */
    public static <V> V fromJson(String json, Class<V> beanClass) {
        // The null setting only affects output, so reading behaves the same with either instance.
        return gsonWithNulls.fromJson(json, beanClass);
    }

    /**
     * 将json字符串反序列化Java复杂对象
     *
     * @param <V>    范型对象类
     * @param json   Json字符串
     * @param typeOf 反序列化后的javabean复杂对象类型（包含范型的对象类型）
     * @return Java对象
     */
    public static <V> V fromJson(String json, Type typeOf) {
        return gsonWithNulls.fromJson(json, typeOf);
    }
}
