package com.mimeno.common.movieorgirl.util;

import java.util.List;

/**
 * Turns a list of ids into the comma-separated form the movie API takes.
 */
public final class ListStringUtil {

    private ListStringUtil() {
    }

    /** "a,b,c"; empty for a null or empty list. */
    public static String join(List<String> list) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String s : list) {
            if (s == null || s.isEmpty()) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(s);
        }
        return sb.toString();
    }
}
