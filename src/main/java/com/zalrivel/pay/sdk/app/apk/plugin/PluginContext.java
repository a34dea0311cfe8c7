package com.zalrivel.pay.sdk.app.apk.plugin;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Build;
import android.view.LayoutInflater;

import com.zalrivel.pay.sdk.app.apk.ApkUtil;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * Context that serves assets, resources, theme, class loader and layout inflater from the plugin
 * APK instead of the base context.
 */
public class PluginContext extends ContextWrapper {

    AssetManager assets = null;
    Resources resources = null;
    LayoutInflater layoutInflater = null;
    Resources.Theme theme = null;
    ClassLoader classLoader = null;
    String apkPath;
    private Context context;

    /**
     * Assets load in the constructor, so the APK must already be at ApkUtil.getApkPath when this
     * is created.
     */
    public PluginContext(Context base) {
        super(base);
        this.context = base;
        // 初始化插件资源
        initAssets();
    }

    protected void initAssets() {
        try {
            apkPath = ApkUtil.getApkPath(context);
            AssetManager am = AssetManager.class.newInstance();
            Method addAssetPath = am.getClass().getMethod("addAssetPath", String.class);
            addAssetPath.invoke(am, apkPath);
            assets = am;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Uses the base context's Resources. The overridden getResources would still return the
        // null field at this point.
        Resources superRes = super.getResources();
        resources = new Resources(assets, superRes.getDisplayMetrics(), superRes.getConfiguration());
    }

    public void setClassLoader(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    @Override
    public AssetManager getAssets() {
        return assets;
    }

    @Override
    public ClassLoader getClassLoader() {
        // Built on first use only when no loader was set. Its parent is the base class loader, so
        // host classes stay visible.
        if (classLoader == null) {
            //创建classLoader；
            apkPath = ApkUtil.getApkPath(context);
            File fileRelease = getDir("dex", Context.MODE_PRIVATE);
            classLoader = new DexClassLoader(apkPath, fileRelease.getAbsolutePath(), null, super.getClassLoader());
        }
        return classLoader;
    }

    @Override
    public Resources getResources() {
        return resources;
    }

    @Override
    public Object getSystemService(String name) {
        // Only the layout inflater is replaced. Every other service comes from the base context.
        if (Context.LAYOUT_INFLATER_SERVICE.equals(name)) {
            // The inflater is created once, bound to this context, so inflated views use the
            // plugin's resources and class loader.
            if (layoutInflater == null) {
                // From API 23 the internal PhoneLayoutInflater is constructed directly; earlier
                // releases go through PolicyManager.makeNewLayoutInflater, both via reflection.
                if (Build.VERSION.SDK_INT >=23) {
                    try {
                        Class<?> cls = Class
                                .forName("com.android.internal.policy.PhoneLayoutInflater");//$NON-NLS-1$
                        Constructor<?> cst = cls.getConstructor(Context.class);
                        layoutInflater = (LayoutInflater) cst.newInstance(this);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }else{
                    try {
                        Class<?> cls = Class
                                .forName("com.android.internal.policy.PolicyManager");//$NON-NLS-1$
                        Method method = cls.getMethod("makeNewLayoutInflater", Context.class);
                        layoutInflater = (LayoutInflater) method.invoke(null, this);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
            // If reflection failed, the field stays null and the base inflater is returned.
            // Creation is retried on the next call.
            if (layoutInflater != null) {
                return layoutInflater;
            }
        }
        return super.getSystemService(name);
    }

    @Override
    public Resources.Theme getTheme() {
        // The theme is created once from the plugin Resources and reused afterwards.
        if (theme != null) {
            return theme;
        }

        theme = resources.newTheme();
        return theme;
    }
}
