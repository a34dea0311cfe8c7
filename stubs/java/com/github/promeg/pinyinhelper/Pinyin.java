/*
 * Stand-in for TinyPinyin (com.github.promeg:tinypinyin, not served by Maven Central): only the
 * member the app calls, Pinyin.toPinyin(String, String). Each Chinese character becomes its
 * upper-case pinyin, through the platform's ICU Han-Latin transliteration; other characters stay
 * as they are; the separator goes between characters.
 */
package com.github.promeg.pinyinhelper;

import android.icu.text.Transliterator;

import java.util.Locale;

public final class Pinyin {

    private static Transliterator transliterator;

    private Pinyin() {
    }

    private static synchronized Transliterator transliterator() {
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return transliterator;
    }

    public static boolean isChinese(char c) {
        return Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
    }

    public static String toPinyin(String str, String separator) {
        if (str == null || str.isEmpty()) {
            return str;
        }
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            result.append(isChinese(c)
                    ? transliterator().transliterate(String.valueOf(c)).toUpperCase(Locale.ROOT)
                    : String.valueOf(c));
            if (i != str.length() - 1) {
                result.append(separator);
            }
        }
        return result.toString();
    }
}
