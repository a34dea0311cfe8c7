/*
 * Provides string helpers for URLs and display text. linkifyText finds web links and phone numbers
 * with regular expressions and attaches click spans that open the link via H5Launcher or the
 * dialer. appendParams, appendParam and removeParams edit the query string by plain splitting and
 * joining, with no encoding, while getQueryParam relies on Uri parsing. getUrlPrefix2 returns the
 * part before the first '?'.
 */
package com.mimeno.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import com.mimeno.app.market.span.BaseClickSpan;
import com.mimeno.app.market.util.DyLog;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * DESC：URL工具类
 */

public final class UrlUtils {


    //显示简单Html文本,(显示超链和电话号码)
    public static SpannableStringBuilder linkifyText(Context ctx, CharSequence text) {
        // Empty or null text yields an empty builder rather than null, so callers always get a
        // usable value.
        SpannableStringBuilder style = null;
        if (!TextUtils.isEmpty(text)) {
            style = new SpannableStringBuilder(text);
            // If anything throws, the trace is printed and the builder is returned with whatever
            // spans were already set.
            try {
                // URL
                final String regUrl = "(https?|ftp|file)://[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]";
                Pattern pUrl = Pattern.compile(regUrl);
                Matcher mUrl = pUrl.matcher(text);
                while (mUrl.find()) {
                    // Captured as final per match, so each span opens its own URL rather than the
                    // last one found.
                    final String url = mUrl.group();
                    if (!TextUtils.isEmpty(url)) {
                        BaseClickSpan clickSpan = new BaseClickSpan(ctx) {
                            @Override
                            public void onClick(@NonNull View widget) {
                                Context context = widget.getContext();
                                H5Launcher.openUrl(context, url);
                            }
                        };
                        // Exclusive on both ends, so text later inserted at a span's edges does
                        // not join the link.
                        style.setSpan(clickSpan, mUrl.start(), mUrl.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }

                // phone number
                final String regPhone = "[1][34578][0-9]{9}"; // 电话号码正则
                // Matches eleven digits: 1, then one of 3, 4, 5, 7 or 8, then nine more. It is not
                // anchored, so it also matches inside longer digit runs or inside a URL already
                // spanned.
                Pattern pPhone = Pattern.compile(regPhone);
                Matcher mPhone = pPhone.matcher(text);
                while (mPhone.find()) {
                    final String phone = mPhone.group();
                    if (!TextUtils.isEmpty(phone)) {
                        BaseClickSpan clickSpan = new BaseClickSpan(ctx) {
                            @Override
                            public void onClick( @NonNull View widget) {
                                Context context = widget.getContext();
                                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" +phone));
                                // Required to start an activity from a non-Activity context, such
                                // as an application context behind the view.
                                dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(dialIntent);

                            }
                        };

                        style.setSpan(clickSpan, mPhone.start(), mPhone.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            style = new SpannableStringBuilder();
        }
        return style;
    }

    /**
     * 往Url中添加Get参数
     *
     * @param url    Url
     * @param params Get参数
     * @return 返回新的Url
     */
    public static String appendParams(String url, Map<String, String> params) {
        // Example: "a.com/p?x=1" with {y:2} gives "a.com/p?x=1&y=2", "a.com/p?" gives
        // "a.com/p?y=2", and "a.com/p" gives "a.com/p?y=2". Pairs follow map iteration order, and
        // a null value is written as the text null.
        if (StringUtils.isBlank(url)) {
            return "";
        }
        if (StringUtils.isMapEmpty(params)) {
            return url.trim();
        }
        StringBuffer stringBuffer = new StringBuffer("");
        for (String key : params.keySet()) {
            stringBuffer.append(key).append("=").append(params.get(key)).append("&");
        }
        // Drops the trailing '&' added after the last pair; the map is non-empty here, so at least
        // one exists.
        stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        url = url.trim();
        int urlLength = url.length();
        int index = url.indexOf("?");
        if (index > -1) {
            if (urlLength - 1 == index) {
                return url + stringBuffer.toString();
            } else {
                return url + "&" + stringBuffer.toString();
            }
        } else {
            return url + "?" + stringBuffer.toString();
        }
    }

    /**
     * 往url中添加一个参数
     *
     * @param url   url
     * @param key   参数名
     * @param value 参数值
     * @return 常见新的url
     */
    public static String appendParam(String url, String key, String value) {
        // A blank key returns the trimmed url unchanged; otherwise it delegates to appendParams
        // with a one-entry map.
        if (StringUtils.isBlank(url)) {
            return "";
        }
        if (StringUtils.isBlank(key)) {
            return url.trim();
        }
        Map<String, String> params = new HashMap<>();
        params.put(key, value);
        return appendParams(url, params);
    }

    /**
     * 从url中删除指定参数
     *
     * @param url  url
     * @param keys 参数key
     * @return 常见新的url
     */
    public static String removeParams(String url, String... keys) {
        // Rebuilds the query from the surviving pairs in HashMap order, so order can change and
        // repeated keys keep only their last value. Example: "a.com/p?x=1&y=2&z" minus "y" gives
        // "a.com/p?x=1&z=" in some order. If nothing survives, the path is returned without '?'. A
        // url without '?' or ending in '?' comes back trimmed.
        if (StringUtils.isBlank(url)) {
            return "";
        }
        if (StringUtils.isArrayEmpty(keys)) {
            return url.trim();
        }
        url = url.trim();
        int urlLength = url.length();
        int index = url.indexOf("?");
        if (index > -1) {
            if (urlLength - 1 == index) {
                return url;
            } else {
                String replaceUrl = url.substring(0, index);
                String[] urlParams = url.substring(index + 1).split("&");
                if (!StringUtils.isArrayEmpty(urlParams)) {
                    Map<String, String> remainParams = new HashMap<>();
                    for (String str : urlParams) {
                        if (!StringUtils.isBlank(str)) {
                            String[] s = str.split("=", 2);
                            String strKey = s[0];
                            // Counts keys checked before a match; reaching keys.length means no
                            // key matched, so the pair is kept.
                            int removeIndex = 0;
                            for (int i = 0; i < keys.length; i++) {
                                if (keys[i].equals(strKey)) {
                                    break;
                                }
                                removeIndex++;
                            }
                            if (removeIndex == keys.length) {
                                String value = s.length > 1 ? s[1] : "";
                                remainParams.put(strKey, value);
                            }
                        }
                    }
                    if (!StringUtils.isMapEmpty(remainParams)) {
                        StringBuffer stringBuffer = new StringBuffer(replaceUrl);
                        stringBuffer.append("?");
                        Set<String> remainKeys = remainParams.keySet();
                        for (String key : remainKeys) {
                            stringBuffer.append(key).append("=").append(remainParams.get(key)).append("&");
                        }
                        stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                        return stringBuffer.toString();
                    } else {
                        return replaceUrl;
                    }
                }
            }
        }
        return url;
    }

    /**
     * Empty url or key returns null; otherwise Uri parses the url and returns the decoded value,
     * or null if the key is absent.
     */
    public static String getQueryParam(String url, String key) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key)) {
            return null;
        }

        Uri uri = Uri.parse(url);
        return uri.getQueryParameter(key);
    }

    /**
     * Returns "" both for an empty url and for a url with no '?', never the url itself.
     */
    public static String getUrlPrefix2(String url) {
        String urlPrefix;
        urlPrefix = "";
        if (!TextUtils.isEmpty(url) && url.contains("?")) {
            urlPrefix = url.substring(0, url.indexOf('?'));
        }

        DyLog.logDebug("UrlUtils", "getUrlPrefix() url:" + urlPrefix);
        return urlPrefix;
    }
}
