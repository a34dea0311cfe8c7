package com.mimeno.cpa.sdkimpl.common;

import android.app.Activity;
import android.content.res.AssetManager;
import android.content.res.Resources;

import com.mimeno.cpa.helper.DeviceUtil;

public abstract class ApkResourceActivity extends Activity {
    @Override
    public AssetManager getAssets() {
        return super.getAssets();
    }

    @Override
    public Resources getResources() {
        // Every resource lookup first runs DeviceUtil.killIfDebugging, then returns the activity's
        // own resources.
        DeviceUtil.killIfDebugging();
        return super.getResources();
    }
}
