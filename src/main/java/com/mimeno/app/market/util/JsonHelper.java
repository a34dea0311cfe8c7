/*
 * Wraps fastjson parsing and serialising behind a lazily created singleton. Both parse methods log
 * the exception and return null on bad input, so null means either a JSON null or a failure.
 * toJson lets fastjson's exceptions propagate.
 */
package com.mimeno.app.market.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

/**
 * JSON解析器
 */
public final class JsonHelper {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built object.
     */
    private static volatile JsonHelper instance;

    public static JsonHelper getInstance() {
        if (instance == null) {
            synchronized (JsonHelper.class) {
                if (instance == null) {
                    instance = new JsonHelper();
                }
            }
        }
        return instance;
    }

    /**
     * TypeReference keeps generic arguments such as List<Foo>, which a plain Class object would
     * lose.
     */
    public <T> T fromJson(String json, TypeReference<T> typeReference) {
        T result = null;
        try {
            result = JSON.parseObject(json, typeReference);
        } catch (Exception e) {
            LogUtil.d("fromJson", e.toString());
        }
        return result;
    }

    public <T> T fromJsonClass(String json, Class<T> classOf) {
        T result = null;
        try {
            result = JSON.parseObject(json, classOf);
        } catch (Exception e) {
            LogUtil.e("fromjson", e);
        }
        return result;

    }

    public String toJson(Object src) {
        return JSON.toJSONString(src);
    }

}
