/*
 * Converts text to and from a Base64 form that is also URL-encoded, always treating text as UTF-8.
 */
package com.mimeno.component.share.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;

public final class Base64Util {

    private Base64Util() {
    }

    /**
     * 定义编码格式
     */
    private final static String UTF8 = "UTF-8";

    /**
     * BASE64编码
     * @param decodeString 编码字符串内容
     * @return
     * @throws UnsupportedEncodingException
     */
    public static String base64Encode(String decodeString) throws UnsupportedEncodingException {
        // UTF-8 bytes are Base64-encoded with DEFAULT flags, which wrap lines and end with a
        // newline, and URL-encoding then escapes those newlines and the '+', '/' and '='
        // characters.
        return URLEncoder.encode(Base64.encodeToString(decodeString.getBytes(Charset.forName(UTF8)), Base64.DEFAULT), UTF8);
    }

    /**
     * BASE64解码
     * @param encodedString
     * @return
     * @throws UnsupportedEncodingException
     */
    public static String base64Decode(String encodedString) throws UnsupportedEncodingException {
        // Base64-decodes the input first, then URL-decodes the resulting UTF-8 text.
        return URLDecoder.decode(new String(Base64.decode(encodedString.getBytes(Charset.forName(UTF8)),
                Base64.DEFAULT), Charset.forName(UTF8)), UTF8);
    }
}
