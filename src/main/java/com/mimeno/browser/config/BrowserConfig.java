package com.mimeno.browser.config;

import android.net.Uri;
import android.text.TextUtils;

import com.mimeno.browser.searchengine.BaiduSearchEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * What the search's web tab and the in-app browser share: the results page of the search
 * engine for the current (last searched) text, and the pages a post has already picked as
 * services (the browser shows them as added).
 */
public class BrowserConfig {

    /** The search engine's results page for the current text; empty before any text. */
    public static String url = "";

    public static final List<String> paramList = new ArrayList<>();

    public static void setCurrentText(String text) {
        url = TextUtils.isEmpty(text) ? "" : new BaiduSearchEngine().getQueryUrl() + Uri.encode(text);
    }

    /** The text last searched: the results page follows it. */
    public static void setLastSearch(String text) {
        setCurrentText(text);
    }
}
