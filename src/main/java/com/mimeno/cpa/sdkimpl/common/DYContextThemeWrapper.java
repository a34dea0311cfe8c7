package com.mimeno.cpa.sdkimpl.common;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;

import com.mimeno.cpa.helper.DeviceUtil;
import com.mimeno.cpa.openapi.middleware.dispose.CallBackUtils;

public class DYContextThemeWrapper {
    /**
     * Builds a wrapper around context whose assets and resources come from CallBackUtils.get()
     * instead of the context. killIfDebugging runs once per call, before the wrapper is created.
     */
    public ContextThemeWrapper getContextThemeWrapper(Context context) {
        DeviceUtil.killIfDebugging();
        return new ContextThemeWrapper(context, context.getApplicationInfo().targetSdkVersion) {
            @Override
            public AssetManager getAssets() {
                return CallBackUtils.get().getAssets();
            }

            @Override
            public Resources getResources() {
                return CallBackUtils.get().getResources();
            }
        };
    }
}
