package com.zalrivel.pay.sdk.app.apk.plugin;

import android.content.res.Resources;

/**
 * What PluginManager.init built from the resource APK, for the pay screens to read.
 */
public class ResourceHolder {
    public static Resources pluginResources;
    public static ResourceFinder resourceFinder;
    public static PluginContext pluginContext;
}
