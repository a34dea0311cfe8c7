package com.mimeno.browser.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The in-app browser pages that are open; reset() closes them all, once the page a post picks
 * has been taken.
 */
public class BrowserPageManager {

    private static final BrowserPageManager INSTANCE = new BrowserPageManager();

    private final List<Activity> pages = new ArrayList<>();

    public static BrowserPageManager getInstance() {
        return INSTANCE;
    }

    public void add(Activity page) {
        pages.add(page);
    }

    public void remove(Activity page) {
        pages.remove(page);
    }

    public void reset() {
        for (Activity page : new ArrayList<>(pages)) {
            page.finish();
        }
        pages.clear();
    }
}
