package com.mimeno.common.combineso.loader;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.FileManager;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.common.combineso.ApkStorage;
import com.mimeno.common.combineso.data.ConfigDat;
import com.mimeno.common.combineso.data.LoadArgs;
import com.mimeno.common.combineso.data.SOListBean;
import com.mimeno.cpa.entity.PluginMulAuthenticationData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Installs a game's .so set: copies each downloaded file into the package's dll or lib directory,
 * adds libexecdllgame.so from the "hook" assets, then writes config.dat pointing at both
 * directories.
 */
public class SoInstaller {
    private static final  String TAG = "a";
    private List<SOListBean.SOBean> soList;
    private LoadArgs loadArgs;
    private SoStorageClient fileLocator;

    public SoInstaller(List<SOListBean.SOBean> soList, LoadArgs args){
        this.soList = soList;
        this.loadArgs = args;
    }

    /**
     * Writes this app's channel, version and app id meta-data as JSON to reqdyCache/.requestCache
     * under both the sibling dir and the apkl root of packageName. Returns false only for bad
     * input, empty paths or a package lookup failure; the write results are only logged.
     */
    public static boolean writeCpaConfig(Context ctx, String packageName){
        if (ctx != null && !TextUtils.isEmpty(packageName)) {
            String normalPath = ApkStorage.getSiblingDirPath(ctx, packageName);
            String intPath = ApkStorage.buildApklrootPath(ctx, packageName);
            if (!TextUtils.isEmpty(normalPath) && !TextUtils.isEmpty(intPath)) {
                File normal = new File(normalPath,"reqdyCache");
                String normalCpaPath = normal.getAbsolutePath();
                File config = new File(intPath,"reqdyCache");
                String intCpaPath = config.getAbsolutePath();
                FileManager.ensureDirectories(new String[]{normalCpaPath,intCpaPath});
                log("write cpa config >> normal>"+normalCpaPath+",running>" +
                        ""+intCpaPath);
                try {
                    // Meta-data is read from the host app (ctx.getPackageName()), not from
                    // packageName.
                    ApplicationInfo applicationInfo = ctx.getPackageManager().getApplicationInfo(
                            ctx.getPackageName(), PackageManager.GET_META_DATA);
                    final String SDK_CHANNEL_KEY = "com.mimeno.game.api.CHANNEL_SID";
                    final String SDK_VERSION_KEY = "com.mimeno.game.api.VERSION_ID";
                    final String SDK_APPID_KEY = "com.mimeno.game.api.APP_ID";

                    String channelSid = applicationInfo.metaData.getString(SDK_CHANNEL_KEY);
                    String versionId = applicationInfo.metaData.getString(SDK_VERSION_KEY);
                    String appId = applicationInfo.metaData.getString(SDK_APPID_KEY);
                    PluginMulAuthenticationData dyRequestData = new PluginMulAuthenticationData();
                    // A failure here still writes the JSON with whichever fields were already set.
                    try {
                        dyRequestData.appid = appId;
                        dyRequestData.appVersion = versionId;
                        dyRequestData.channelSid = channelSid;
                        dyRequestData.cpaUserCacheURL = ctx.getFilesDir().getAbsolutePath();
                        FileManager.chmod(ctx.getFilesDir().getAbsolutePath(),"755");
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    String str = JsonHelper.getInstance().toJson(dyRequestData);
                    boolean normalResult = writeStringToFile(str, normalCpaPath, ".requestCache");
                    // The second copy is written only if the first one succeeded.
                    boolean intResult = normalResult && writeStringToFile(str, intCpaPath, ".requestCache");
                    log("writeResult >> "+(normalResult && intResult));
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    return false;
                }

            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Replaces destFileName in targetPath with the UTF-8 bytes of the content, creating the
     * directory first if needed. Returns false on any error while opening or writing.
     */
    private static boolean writeStringToFile(String contentsToWrite, String targetPath, String destFileName){
        log("writeStrToFile>>"+contentsToWrite);
        File targetDir = new File(targetPath);
        FileOutputStream fileStream = null;
        if (!targetDir.exists()){
            boolean result = targetDir.mkdirs();
            log("success>>"+result+","+targetDir.getAbsolutePath());
        }
        File destFile = new File(targetPath, destFileName);
        boolean resultFlag = false;
        try {
            fileStream = new FileOutputStream(destFile);
            fileStream.write(contentsToWrite.getBytes("UTF-8"));
            fileStream.flush();
            resultFlag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if (fileStream != null) {
                try {
                    fileStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return resultFlag;
    }

    /**
     * True only when the config file, both dirs, libexecdllgame.so and every listed file exist. A
     * resourceType 1 entry is looked up in the dll dir and any other in the lib dir, by its file
     * name. With an empty list only the fixed files are checked.
     */
    public static boolean checkSoFilesExist(Context ctx, String gameApkPackageName, List<SOListBean.SOBean> soFiles){
        File configFile = ApkStorage.getConfigFile(ctx, gameApkPackageName);
        if (configFile == null || !configFile.exists()) {
            return false;
        }
        File dllDir = ApkStorage.getApklSubDir(ctx, gameApkPackageName, 2);
        File libDir = ApkStorage.getApklSubDir(ctx, gameApkPackageName, 1);
        File libexecFile = new File(libDir, "libexecdllgame.so");
        if (!dllDir.exists() || !libDir.exists() || !libexecFile.exists()) {
            return false;
        }
        for (SOListBean.SOBean soFile : soFiles) {
            File baseDir = soFile.resourceType == 1 ? dllDir : libDir;
            String fileName = ApkStorage.getFileName(soFile.path);
            File file = new File(baseDir, fileName);
            if (!file.exists()) {
                return false;
            }
        }
        return true;
    }

    private static void log(String msg) {
        DyLog.logVerbose(TAG, msg);
    }

    /**
     * Every entry in soList needs a recorded local file, otherwise nothing is copied. Steps run
     * dll files, lib files, hook asset, then configs, and stop at the first failure, so this call
     * writes config.dat only after all copies succeeded.
     */
    public boolean installSo(Context ctx){
        if (this.soList == null || loadArgs == null){
            return false;
        }
        // Created on first use and reused by later calls.
        if (fileLocator == null){
            fileLocator = new SoStorageClient(ctx);
        }
        // Keyed by item.path, so entries sharing a path collapse into one.
        Map<String,String> pathPool = new HashMap<>();
        for (SOListBean.SOBean item : soList){
            File fileObj = fileLocator.getSoFile(item.md5);
            if (fileObj == null || !fileObj.exists()){
                continue;
            }
            pathPool.put(item.path,fileObj.getAbsolutePath());
        }
        // Fewer entries than the list means a file is missing or a path repeats; either way
        // install fails.
        if (pathPool.size() < soList.size()) {
            return false;
        }
        Map<String, String> dllMap = new HashMap<>();
        Map<String, String> libMap = new HashMap<>();
        for (Map.Entry<String,String> entry : pathPool.entrySet()){
            String key = entry.getKey();
            String value = entry.getValue();
            // A path listed by any resourceType 1 entry goes to the dll dir; all others go to the
            // lib dir.
            if (SoPathMatcher.containsBasePath(key, soList)){
                dllMap.put(key,value);
            }else{
                libMap.put(key,value);
            }
        }

        // Target dirs come from loadArgs, not from the ctx parameter.
        Context context = loadArgs.getCtx();
        String packageName = loadArgs.getApkPackageName();
        File dllSO = ApkStorage.getApklSubDir(context, packageName, 2);
        File libSO = ApkStorage.getApklSubDir(context, packageName, 1);
        File execFile = new File(libSO,"libexecdllgame.so");
        if (!copyFilesToDir(dllMap, 2, dllSO)){
            return false;
        }
        if (!copyFilesToDir(libMap, 1, libSO)){
            return false;
        }

        if (!copyAssetToFile(context, execFile, "hook","libexecdllgame.so")){
            return false;
        }
        ConfigDat configDat = new ConfigDat();
        configDat.outerDllDir = dllSO.getAbsolutePath();
        configDat.outerLibDir = libSO.getAbsolutePath();
        // The cpa result is only logged and does not stop the install.
        String cpaResult = String.valueOf(writeCpaConfig(context,packageName));
        log("write cpaResult >>"+cpaResult);
        String jsonStr = JsonHelper.getInstance().toJson(configDat);
        return writeLibAndDllConfig(context,packageName,jsonStr);
    }

    /**
     * Copies each source into targetDir under the file name of its key. A destination that already
     * exists with the same length is kept as is. Returns false on the first failed copy.
     */
    private boolean copyFilesToDir(Map<String, String> pathMap, int baseDir, File targetDir){
        for (Map.Entry<String,String> entry : pathMap.entrySet()){
            String key = entry.getKey();
            String value = entry.getValue();
            String destFileName = ApkStorage.getFileName(key);
            File srcFile = new File(value);//原始文件
            File destFile = new File(targetDir, destFileName);//目标文件
            if (!destFile.exists() || destFile.length() != srcFile.length()) {
                boolean result = FileManager.copyFile(srcFile,destFile);
                // chmod runs before the copy result is checked, so it also touches a partly
                // written file.
                FileManager.chmod(destFile.getAbsolutePath(),"755");
                if (!result) {
                    DyLog.logDebug(TAG, "copyToDir failed>>" + targetDir.getAbsolutePath());
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Copies assets/sourceDir/fileName to targetFile and marks it 755. The copy is skipped when
     * the file exists and its length equals assetStream.available(); a skipped copy still returns
     * true.
     */
    private boolean copyAssetToFile(Context context,  File targetFile, String sourceDir, String fileName){
        InputStream assetStream = null;
        FileOutputStream fileOS = null;
        boolean resultFlag = false;
        try {
            assetStream = context.getAssets().open(sourceDir + "/" + fileName);
            if (!targetFile.exists() || assetStream.available() != targetFile.length()) {
                fileOS = new FileOutputStream(targetFile);
                // Reads in 524288-byte chunks.
                byte[] buffer = new byte[524288];
                int len = 0;
                while ((len = assetStream.read(buffer)) != -1) {
                    fileOS.write(buffer, 0, len);
                    fileOS.flush();
                }
                FileManager.chmod(targetFile.getAbsolutePath(), "755");
            }
            resultFlag = true;
        } catch (IOException e) {
            e.printStackTrace();
            log("copyFileFromAssert failed>>"+targetFile.getAbsolutePath()
                    +",>>"+sourceDir
                    +","+fileName
                    +">>"+e.getMessage());
        }finally {
            FileManager.closeQuietly(fileOS, assetStream);
        }
        return resultFlag;
    }


    /**
     * Writes config.dat to the sibling dir first, then to the apkl root only if the first write
     * succeeded. Returns true only when both succeed; empty paths give false.
     */
    private boolean  writeLibAndDllConfig(Context ctx, String packageName, String contentToWrite){
        boolean writeToLimitSuccess = false;
        boolean writeToNormalSuccess = false;
        log("writeLibAndDllString>>"+contentToWrite);
        String normalPath = ApkStorage.getSiblingDirPath(ctx, packageName);
        String intPath = ApkStorage.buildApklrootPath(ctx, packageName);
        if (!TextUtils.isEmpty(normalPath) && !TextUtils.isEmpty(intPath)) {
            File file = new File(intPath);
            // The apkl root is created and made executable here; the sibling dir is created by
            // writeStringToFile if needed.
            if (!file.exists()) {
                file.mkdirs();
                FileManager.makeExecutable(intPath);
            }
            log("writeLibAndDllString>>"+intPath);
            writeToLimitSuccess = writeStringToFile(contentToWrite, normalPath, "config.dat");
            writeToNormalSuccess = writeToLimitSuccess && writeStringToFile(contentToWrite, intPath, "config.dat");
        }
        return writeToLimitSuccess && writeToNormalSuccess;
    }
}
