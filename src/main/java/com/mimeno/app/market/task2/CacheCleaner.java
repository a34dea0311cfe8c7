/*
 * clearCache passes the activity that BaseApplication reports as current to
 * ActivityStack.finishActivity.
 */
package com.mimeno.app.market.task2;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.util.ActivityStack;

public class CacheCleaner {

    public void clearCache() {
        ActivityStack.finishActivity(BaseApplication.getInstance().getCurrentActivity());
    }
}
