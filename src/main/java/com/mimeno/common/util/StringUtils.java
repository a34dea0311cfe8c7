package com.mimeno.common.util;

import android.net.Uri;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * String helpers: emptiness checks, index letters of pinyin names, keyword highlighting, byte
 * lengths in GBK.
 */
public class StringUtils {

    private static final String HIGHLIGHT_START = "<font color='#FF5A00'>";
    private static final String HIGHLIGHT_END = "</font>";
    private static final Pattern HTML_TAG = Pattern.compile("<[^>]+>");

    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static boolean isMapEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isArrayEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    /**
     * The upper-case first letter of a pinyin name, or "#" when it does not start with a letter.
     */
    public static String getIndexLetter(String pinyin) {
        if (TextUtils.isEmpty(pinyin)) {
            return "#";
        }
        String first = pinyin.trim().isEmpty() ? "#" : pinyin.trim().substring(0, 1).toUpperCase(Locale.ROOT);
        return first.matches("[A-Z]") ? first : "#";
    }

    public static String getSortLetter(String pinyin) {
        return getIndexLetter(pinyin);
    }

    /**
     * The text as HTML with each keyword in the highlight colour; the plain text when there are
     * no keywords.
     */
    public static String highlightKeywords(List<String> keywords, String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        if (keywords == null || keywords.isEmpty()) {
            return text;
        }
        StringBuilder alternation = new StringBuilder();
        for (String kw : new LinkedHashSet<>(keywords)) {
            if (!TextUtils.isEmpty(kw)) {
                if (alternation.length() > 0) {
                    alternation.append('|');
                }
                alternation.append(Pattern.quote(kw));
            }
        }
        if (alternation.length() == 0) {
            return text;
        }
        return Pattern.compile(alternation.toString()).matcher(text)
                .replaceAll(HIGHLIGHT_START + "$0" + HIGHLIGHT_END);
    }

    /** The items joined with commas; "" for null or empty. */
    public static String join(Collection<?> items) {
        return items == null ? "" : TextUtils.join(",", items);
    }

    /** The value of the query parameter, null when the url has none. */
    public static String getQueryParam(String url, String name) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(name)) {
            return null;
        }
        try {
            return Uri.parse(url).getQueryParameter(name);
        } catch (Exception e) {
            return null;
        }
    }

    /** The text without HTML tags. */
    public static String stripHtmlTags(String html) {
        return html == null ? "" : HTML_TAG.matcher(html).replaceAll("");
    }

    /** Length in GBK bytes: 2 for a Chinese character, 1 for ASCII. */
    public static int getByteLength(String s) {
        if (s == null) {
            return 0;
        }
        try {
            return s.getBytes("GBK").length;
        } catch (UnsupportedEncodingException e) {
            return s.length();
        }
    }

    /**
     * The longest start of the text whose length in the charset is at most maxBytes, without
     * cutting a character in two.
     */
    public static String truncateToBytes(String s, int maxBytes, String charset) {
        if (s == null) {
            return null;
        }
        StringBuilder out = new StringBuilder();
        int used = 0;
        for (int i = 0; i < s.length(); ) {
            int cp = s.codePointAt(i);
            String ch = new String(Character.toChars(cp));
            int len;
            try {
                len = ch.getBytes(charset).length;
            } catch (UnsupportedEncodingException e) {
                len = ch.length();
            }
            if (used + len > maxBytes) {
                break;
            }
            out.append(ch);
            used += len;
            i += Character.charCount(cp);
        }
        return out.toString();
    }

    /** The array without repeats, first occurrence order kept. */
    public static String[] removeDuplicates(String[] array) {
        if (array == null) {
            return null;
        }
        return new LinkedHashSet<>(Arrays.asList(array)).toArray(new String[0]);
    }

    /** Whether the text holds a red-envelope game link. */
    public static boolean isRedBagUrl(String text) {
        return text != null && text.contains("http://redbaggame");
    }
}
