/*
 * Builds resources and a class loader for a plugin APK. getInstance keeps one shared instance and
 * stores the host context, resources and parent class loader in static fields; init must follow
 * it. init copies the APK, points a new AssetManager at the copy, wraps it in a Resources object,
 * then creates a DexClassLoader over the same file and a PluginContext that uses it. The results
 * are published through static fields of ResourceHolder.
 */
package com.zalrivel.pay.sdk.app.apk.plugin;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;

import com.zalrivel.pay.sdk.app.util.Logger;
import com.zalrivel.pay.sdk.app.apk.ApkUtil;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.lang.reflect.Method;

public class PluginManager {
    private  AssetManager assets;//读取插件内资源的对象
    private  Resources pluginResources;//插件对应的Resources资源
    private  ResourceFinder resourceFinder;
    private PluginContext pluginContext;

    private static PluginManager instance;
    private static Context context;
    private static Resources resources;
    private static ClassLoader classLoader;

    /**
     * Every call overwrites the shared context, resources and class loader, even when the instance
     * already exists, so init uses whatever arguments came last.
     */
    public static PluginManager getInstance(Context mContext,Resources mResources,ClassLoader classloader) {
        if (instance==null){
            instance=new PluginManager();
        }

        context=mContext;
        resources=mResources;
        classLoader=classloader;

        return instance;
    }

    /**
     * 创建插件专用的Resources对象，读取插件中的资源信息
     * Resources对象都存在一个AssetManager引用(可用于创建Resources)
     */
    private void createPluginResources() {
        try {
            //创建AssetManager对象
            AssetManager assetManager = AssetManager.class.newInstance();

            //addAssetPath()方法，作用是添加资源路径
            Method addAssetPath = assetManager.getClass().getMethod("addAssetPath", String.class);
            // addAssetPath is not public API, so it is reached by reflection; the path must
            // already hold the copied APK, which is why init copies first.
            addAssetPath.invoke(assetManager, ApkUtil.getApkPath(context));
            assets = assetManager;
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalStateException("Unable to load plugin assets", e);
        }
        //根据AssetManager创建相应Resources对象，这个Resources为插件中资源的Resources对象
        Resources superRes = resources;
        // Display metrics and configuration come from the host Resources so plugin resources
        // resolve for the same screen and settings.
        pluginResources = new Resources(assets, superRes.getDisplayMetrics(), superRes.getConfiguration());
    }

    /**
     * 加载插件dex，构造Context
     */
    private void loadDex() {
        // Names are resolved under this fixed package name, which must match the package inside
        // the plugin APK or every lookup returns 0.
        resourceFinder = new ResourceFinder(pluginResources, "com.zalrivel.pay.resource");

        File fileRelease= context.getDir("dex", 0);//0,可读可写
        Logger.logErrorRelease("PluginLog","78----------->"+fileRelease.getAbsolutePath());

        //第一个参数:是dex压缩文件的路径,我们apk文件其实就是一个压缩包，我们在之前已经把它拷贝到phone/files文件夹下
        String path = ApkUtil.getApkPath(context);
        //第二个参数：是dex解压缩后存放的目录
        DexClassLoader dexClassLoader = new DexClassLoader(path,
                fileRelease.getAbsolutePath(), null, classLoader);

        pluginContext = new PluginContext(context);
        // 设置ClassLoader
        pluginContext.setClassLoader(dexClassLoader);
    }

    public  void init() {
        //复制apk文件到files目录
        ApkUtil.copyApkToFiles(context);
        //创建插件专用的Resources,读取插件内部资源
        createPluginResources();
        //加载dex并构造插件Context
        loadDex();
        // Publishing comes last; if createPluginResources throws, init stops before here and
        // ResourceHolder keeps its earlier values.
        ResourceHolder.pluginResources = pluginResources;
        ResourceHolder.resourceFinder = resourceFinder;
        ResourceHolder.pluginContext = pluginContext;
    }
}
