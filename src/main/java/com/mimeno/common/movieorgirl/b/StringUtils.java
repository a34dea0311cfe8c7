/*
 * Two string helpers: one joins a list with commas, the other reads one parameter from a URL
 * query.
 */
package com.mimeno.common.movieorgirl.b;

import android.text.TextUtils;

import java.util.List;

public class StringUtils {
    public static String join(List<String> list) {
        // A null list gives null and an empty list gives ""; ["a", "b"] gives "a,b".
        if (list == null) return null;
        boolean first = true;
        StringBuilder sb = new StringBuilder();
        for (String item : list) {
            if (first)
                first = false;
            else
                sb.append(",");
            sb.append(item);
        }
        return sb.toString();
    }

    /**
     * 获取回调url上的参数值
     */
    public static String getQueryParam(String url, String name){
        if (TextUtils.isEmpty(url)){
            return "";
        }
        // Without a '?', indexOf returns -1 and the whole URL is scanned as the query. For
        // "x?a=1&b=2" and name "b" the result is "2"; a missing name gives "", and values are not
        // URL-decoded.
        String query = url.substring(url.indexOf("?") + 1);
        String value="";
        String[] params = query.split("&");
        for (String param : params){
            if (param.startsWith(name + "=")) {
                value = param.substring(name.length() + 1);
                break;
            }
        }
        return value;
    }
}
