/*
 * Sets up the X5 web core on this IntentService's worker thread, using the context from
 * ContextHolder, which must be set before the service starts. preInit runs only when the core is
 * not yet inited, then the environment and web cache are set up, and any exception is logged
 * rather than crashing the service.
 */
package com.mimeno.app.market;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.mimeno.app.market.business.shortcut.util.ContextHolder;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.common.library.cachewebview.utils.CacheConfig;
import com.tencent.smtt.sdk.QbSdk;

public class X5CoreInitService extends IntentService {
    public X5CoreInitService() {
        super("X5CoreInitService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        initX5Core();
    }

    /**
     * 初始化x5内核
     */
    private void initX5Core() {
        try {
            if (!QbSdk.isTbsCoreInited()) {
                DyLog.logDebug("X5CoreInitService", "isTbsCoreInited");
                QbSdk.preInit(ContextHolder.getContext(), null);
            }
            QbSdk.initX5Environment(ContextHolder.getContext(), null);
            // 初始化缓存
            CacheConfig.initCache();
        } catch (Exception e) {
            DyLog.logDebug("X5CoreInitService", "exception:" + e.toString());
        }
    }
}
