package com.mimeno.im.util.text;

import org.apache.commons.text.translate.AggregateTranslator;
import org.apache.commons.text.translate.CharSequenceTranslator;
import org.apache.commons.text.translate.EntityArrays;
import org.apache.commons.text.translate.LookupTranslator;
import org.apache.commons.text.translate.NumericEntityUnescaper;

public class TextEscapeUtils {

    /**
     * 转义HTML字符串.
     *
     * @param input 输入
     * @return 转义后的文本
     */
    public static final String escapeHtml(final String input) {
        // Null input returns null.
        return ESCAPE_HTML.translate(input);
    }

    /**
     * 反向转义HTML字符串.
     *
     * @param input 输入
     * @return 转义后的文本
     */
    public static final String unescapeHtml(final String input) {
        return UNESCAPE_HTML.translate(input);
    }

    /**
     * Translators are tried in order for each position, basic entities first, and the first one
     * that matches wins.
     */
    public static final CharSequenceTranslator ESCAPE_HTML =
        new AggregateTranslator(
        new CharSequenceTranslator[]{new LookupTranslator(EntityArrays.BASIC_ESCAPE), new LookupTranslator(EntityArrays.ISO8859_1_ESCAPE), new LookupTranslator(EntityArrays.HTML40_EXTENDED_ESCAPE)});

    /**
     * <p>
     * Translator object for unescaping HTML entities.
     * </p>
     *
     */
    public static final CharSequenceTranslator UNESCAPE_HTML;

    static {
        // The numeric unescaper comes last, so named entities are matched before numeric forms
        // such as "&#38;" are decoded.
        UNESCAPE_HTML = new AggregateTranslator(
                new CharSequenceTranslator[]{new LookupTranslator(EntityArrays.BASIC_UNESCAPE), new LookupTranslator(EntityArrays.ISO8859_1_UNESCAPE), new LookupTranslator(EntityArrays.HTML40_EXTENDED_UNESCAPE), new NumericEntityUnescaper()});
    }
}
