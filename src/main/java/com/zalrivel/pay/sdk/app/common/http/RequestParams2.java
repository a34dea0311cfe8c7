package com.zalrivel.pay.sdk.app.common.http;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Form fields of one post, kept in the order they were put.
 */
public class RequestParams2 {
    private final Map<String, String> params = new LinkedHashMap<String, String>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
    }

    public Map<String, String> getParams() {
        return params;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.append(builder.length() == 0 ? "?" : "&").append(entry.getKey()).append('=').append(entry.getValue());
        }
        return builder.toString();
    }
}
