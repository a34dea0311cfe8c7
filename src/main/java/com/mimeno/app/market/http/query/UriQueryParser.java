/*
 * Splits a URI's raw query on "&" and "=" into name/value pairs, decoding each part with the given
 * charset, or with ISO-8859-1 when it is null.
 */
package com.mimeno.app.market.http.query;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

/**
 * 解析路径
 */
public class UriQueryParser {


    public static List<NameValuePair> parse(final URI uri, String charset) {
        // With no query the immutable empty list is returned, so callers cannot add to it.
        List<NameValuePair> result = Collections.emptyList();
        final String query = uri.getRawQuery();
        if (query != null && query.length() > 0) {
            result = new ArrayList<NameValuePair>();
            //param=value&param2=value2
            final Scanner scanner = new Scanner(query);
            parseInto(result, scanner, charset);
        }
        return result;
    }

    public static void parseInto(List<NameValuePair> nvps, Scanner scanner, String charset) {
        scanner.useDelimiter("&");
        while (scanner.hasNext()) {
            // split drops trailing empty parts, so "a=" and "a" both give a null value; "a=b=c"
            // has three parts and throws, as does a lone "=", which splits to nothing.
            String[] nameValue = scanner.next().split("=");
            if (nameValue.length == 0 || nameValue.length > 2) {
                throw new IllegalArgumentException("bad parameter");
            }
            String name = decode(nameValue[0], charset);
            String value = null;
            if (nameValue.length == 2)
                value = decode(nameValue[1], charset);
            nvps.add(new BasicNameValuePair2(name, value));
        }
    }

    private static String decode(String content, String charset) {
        try {
            // URLDecoder turns "+" into a space and %XX escapes into characters of the charset; an
            // unknown charset name becomes IllegalArgumentException.
            return URLDecoder.decode(content, charset != null ? charset : "ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }

}
