package com.mimeno.app.market.util;

import java.util.Map;
import java.util.TreeMap;

/**
 * The sign of a request to the news (DUTE) API: MD5 of the parameters sorted by name as
 * "k=v&k=v", followed by the request time.
 */
public class SignUtils {

    public static String generateSign(Map<String, String> params, String time) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(e.getValue() == null ? "" : e.getValue());
        }
        sb.append(time);
        return Md5Utils2.md5String(sb.toString());
    }

    public static String sign(Map<String, String> params, String time) {
        return generateSign(params, time);
    }
}
