/*
 * Resolves and creates the folders and file paths where downloaded APKs, native library folders
 * and config files live, most of them under a folder named "app_apklroot". The path builders start
 * from the context's files, external-files or OBB folder, or from an "OBB" folder under external
 * storage named after the host package. When the starting path already contains "app_apklroot",
 * they cut the path back to that segment instead of nesting a second one. getDySdkApkSaveDir picks
 * between two APK folders, and the APK path builders and findLatestMarketApk share that choice, so
 * file names written by one are found by the other.
 */
package com.mimeno.common.combineso;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.mimeno.apkl.MimenoLancher;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.util.FileManager;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.common.combineso.data.SOListBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class ApkStorage {
    /**
     * Filled by the first isInApklRootDir call and reused for the whole process, so later calls
     * ignore their context argument.
     */
    private static Boolean inApklRootCache;
    /**
     * Builds root/app_apklroot/subDir/(lib or dll) and creates it if missing; libType 2 selects
     * "dll" and any other value, including 1, falls to "lib". Each of the three levels then gets
     * mode 755 from FileManager.chmod, which runs even when the folders already existed.
     */
    public static File getApklSubDir(Context context, String subDir, int libType) {
        String libSubFolder;
        switch (libType) {
            case 2:
                libSubFolder = "dll";
                break;
            case 1:
            default:
                libSubFolder = "lib";
                break;
        }
        File root = new File(resolveRootDir(context), "app_apklroot");
        File landDir = new File(root, subDir);
        File typeDir = new File(landDir, libSubFolder);
        if (!typeDir.exists()) {
            typeDir.mkdirs();
        }
        FileManager.chmod(root.getAbsolutePath(), "755");
        FileManager.chmod(landDir.getAbsolutePath(), "755");
        FileManager.chmod(typeDir.getAbsolutePath(), "755");
        return typeDir;
    }

    private static String resolveRootDir(Context context) {
        String pkg = context.getPackageName();
        // A context whose package differs from the host package keeps its folders under its own
        // data folder, the parent of its files folder.
        if (!pkg.equals(MimenoLancher.fetchHostPackageName())) {
            return context.getFilesDir().getParent();
        }
        // For the host package the root moves into the apklroot files folder under a
        // "com.mimeno.app.market" child, created if missing.
        String extRoot = getFilesApklrootDir(context);
        File rootDir = new File(extRoot, "com.mimeno.app.market");
        if (!rootDir.exists()) {
            rootDir.mkdirs();
        }
        FileManager.chmod(rootDir.getAbsolutePath(), "755");
        return rootDir.getAbsolutePath();
    }

    /**
     * Climbs two levels above the external files folder and steps into pkg's folder; for an
     * external files folder /s/own/files this gives /s/pkg/config.dat. Returns null if external
     * storage is unavailable, a parent is missing, or anything throws.
     */
    public static File getConfigFile(Context context, String pkg) {
        try {
            File extDir = context.getExternalFilesDir(null);
            if (extDir == null) return null;
            File filesDir = extDir.getParentFile();
            if (filesDir == null) return null;
            File subDir = filesDir.getParentFile();
            if (subDir == null) return null;
            File targetDir = new File(subDir.getAbsolutePath() + File.separator + pkg);
            if (!targetDir.exists()) {
                targetDir.mkdirs();
            }
            return new File(targetDir.getAbsolutePath(), "config.dat");
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Returns the text after the last slash: "a/b/lib.so" gives "lib.so" and "a/b/" gives "b". For
     * a string made only of slashes, split returns no parts and the input comes back unchanged.
     */
    public static String getFileName(String dlUrl) {
        String segs[] = dlUrl.split("/");
        if (segs.length == 0) return dlUrl;
        return segs[segs.length - 1];
    }

    /**
     * Returns true only after write and flush both succeed; any exception is printed and gives
     * false, and the stream is closed either way.
     */
    public static boolean writeBytesToFile(byte datas[], File out) {
        FileOutputStream fos = null;
        boolean result = false;
        try {
            fos = new FileOutputStream(out);
            fos.write(datas);
            fos.flush();
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileManager.closeQuietly(fos);
        }

        return result;
    }

    /**
     * Reads the whole file in 5 KiB chunks, decodes it as UTF-8 and parses it as JSON into an
     * SOListBean. A missing file, read error or parse exception is printed and yields null.
     */
    public static SOListBean readSoList(File soFile) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        FileInputStream fis = null;
        SOListBean soListBean = null;
        try {
            fis = new FileInputStream(soFile);
            byte[] buf = new byte[5*1024];
            int read = 0;
            while ((read = fis.read(buf)) != -1) {
                bos.write(buf, 0, read);
            }
            buf = bos.toByteArray();
            String soString = new String(buf, "UTF-8");
            soListBean = JsonHelper.getInstance().fromJsonClass(soString, SOListBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileManager.closeQuietly(fis, bos);
        }
        return soListBean;
    }

    /**
     * Same read loop as readSoList but returns the raw UTF-8 text, or null when anything throws.
     */
    public static String readFileText(File soFile) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(soFile);
            byte[] buf = new byte[5*1024];
            int read = 0;
            while ((read = fis.read(buf)) != -1){
                bos.write(buf, 0, read);
            }
            buf = bos.toByteArray();
            return new String(buf, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileManager.closeQuietly(fis, bos);
        }
        return null;
    }

    /**
     * Takes the grandparent of the external files folder as base. If that base ends with
     * "app_apklroot", two more levels are dropped so the result sits beside the folder that holds
     * app_apklroot: with /d/p/app_apklroot/x/files the base becomes /d and the result
     * /d/folderName.
     */
    public static String getSiblingDirPath(Context context, String folderName) {
        File extDir = context.getExternalFilesDir(null);
        if (extDir == null) return null;
        File level1 = extDir.getParentFile();
        if (level1 == null) return null;
        File baseDir = level1.getParentFile();
        if (baseDir == null) return null;
        String basePath = baseDir.getAbsolutePath();
        if (basePath.endsWith("app_apklroot")) {
            baseDir = new File(basePath).getParentFile();
            if (baseDir == null) return null;
            baseDir = baseDir.getParentFile();
            if (baseDir == null) return null;
            basePath = baseDir.getAbsolutePath();
        }
        return basePath + File.separator + folderName;
    }

    /**
     * Makes both layouts meet at one app_apklroot folder: /s/pkg/files gives
     * /s/pkg/app_apklroot/folderName, while /s/pkg/app_apklroot/x/files climbs one level to
     * /s/pkg/app_apklroot/folderName.
     */
    public static String buildApklrootPath(Context context, String folderName) {
        File extDir = context.getExternalFilesDir(null);
        if (extDir == null) return null;
        File baseDir = extDir.getParentFile();
        if (baseDir == null) return null;
        String basePath = baseDir.getAbsolutePath();
        if (basePath.contains("app_apklroot")) {
            baseDir = baseDir.getParentFile();
            if (baseDir == null) return null;
            basePath = baseDir.toString();
        } else {
            basePath = basePath + File.separator + "app_apklroot";
        }
        return basePath + File.separator + folderName;
    }
    public static boolean isInApklRootDir(Context context) {
        if (inApklRootCache == null) {
            String folderPath = context.getFilesDir().getAbsolutePath();
            inApklRootCache = folderPath.contains("app_apklroot");
        }
        return inApklRootCache;
    }
    /**
     * Both candidate folders are computed, and so created, before the choice is made. The external
     * OBB folder wins only when its app_apklroot holds a .sdk_version marker; otherwise the legacy
     * folder is returned.
     */
    public static String getDySdkApkSaveDir(Context context) {
        String tag = "fetchDYSDKApkSaveDir";
        /**
         * 可用于获取SDK保存apk的路径
         */
        String newDir = getDefaultApkDir();
        String oldDir = getLegacyApkDir(context);
        // 如果外部存储不为空且此目录已经存在相应版本配置文件
        if (!TextUtils.isEmpty(newDir)) {
            // Same root that getDefaultApkDir used, so the marker sits beside the .dyApk folder
            // being returned.
            String downloadDir = buildObbPath("app_apklroot");
            //获取app版本信息
            File verFile = new File(downloadDir, ".sdk_version");
            if (verFile.exists()) {
                DyLog.logDebug(tag, "newDir>>" + newDir + ",downloadSdkVersion>" + verFile.getAbsolutePath());
                return newDir;
            }
        }

        DyLog.logDebug(tag, "oldDir>>" + oldDir);
        return oldDir;
    }

    private static String getLegacyApkDir(Context context) {
        // Prefers the context's own OBB folder and falls back to the external-storage OBB path
        // when that folder is unusable.
        String root = resolveStoragePath(context, "app_apklroot");
        String apkDir = root + File.separator + ".dyApk";
        FileManager.chmod(root, "711");
        FileManager.ensureDirectory(apkDir);
        return apkDir;
    }

    private static String getDefaultApkDir() {
        String root = getObbHostPath("app_apklroot");
        String apkDir = root + File.separator + ".dyApk";
        FileManager.chmod(root, "711");
        FileManager.ensureDirectory(apkDir);
        return apkDir;
    }

    public static String getDyApkDir(Context context) {
        String filesDir = getFilesApklrootDir(context);
        String apkDir = filesDir + File.separator + ".dyApk";
        FileManager.chmod(filesDir, "711");
        FileManager.ensureDirectory(apkDir);
        return apkDir;
    }
    public static String getApklrootDirPath() {
        return getObbHostPath("app_apklroot");
    }

    public static String getObbHostPath(String subFolder) {
        return buildObbPath(subFolder);
    }

    /**
     * Returns null unless the OBB folder exists and is both readable and writable. If its path
     * already contains target, it is cut right after the first match, so /o/x/app_apklroot/y
     * becomes /o/x/app_apklroot; otherwise target is appended.
     */
    public static String getObbSubPath(Context context, String target) {
        File obb = context.getObbDir();
        if (obb == null || !obb.canRead() || !obb.canWrite()) {
            return null;
        }
        String folder = obb.getAbsolutePath();
        if (folder.contains(target)) {
            int pos = folder.indexOf(target);
            return folder.substring(0, pos + target.length());
        }
        return obb + File.separator + target;
    }

    /**
     * Always returns a path even without external storage; a null root leaves an empty prefix, so
     * the result starts with the separator, as in /OBB/<host package>/subPath.
     */
    private static String buildObbPath(String subPath) {
        File extRoot = Environment.getExternalStorageDirectory();
        String rootPath = extRoot == null ? "" : extRoot.getAbsolutePath();
        return rootPath + File.separator + "OBB" + File.separator + MimenoLancher.fetchHostPackageName() + File.separator + subPath;
    }
    public static String getApklrootStorageDir(Context context) {
        return resolveStoragePath(context, "app_apklroot");
    }

    public static String resolveStoragePath(Context context, String subPath) {
        String obbSub = getObbSubPath(context, subPath);
        return obbSub == null ? buildObbPath(subPath) : obbSub;
    }

    /**
     * Returns an empty string when the external files folder is null or an exception occurs. A
     * path such as /e/pkg/files gives /e/pkg/app_apklroot, while a path already containing
     * app_apklroot is cut just after it.
     */
    public static String getExternalDataApklrootPath() {
        try {
            File apkrootChild = BaseApplication.getInstance().getExternalFilesDir(null);
            if (apkrootChild != null) {
                String apkrootPath = apkrootChild.getAbsolutePath();
                String datasPath;
                if (apkrootPath.contains("app_apklroot")) {
                    int _index = apkrootPath.indexOf("app_apklroot");
                    datasPath = apkrootPath.substring(0, _index + "app_apklroot".length());
                } else {
                    datasPath = apkrootChild.getParent() + File.separator + "app_apklroot";
                }
                DyLog.logVerbose("apklroot", "ext_data>>" + datasPath);
                return datasPath;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }
    public static String getFilesApklrootDir(Context c) {
        return resolveFilesSubPath(c, "app_apklroot");
    }

    /**
     * /d/p/files gives /d/p/app_apklroot, while /d/p/app_apklroot/q/files is cut to
     * /d/p/app_apklroot, so nested runs share the outer folder.
     */
    private static String resolveFilesSubPath(Context ctx, String tag) {
        File filesDir = ctx.getFilesDir();
        String filesPath = filesDir.getAbsolutePath();
        return filesPath.contains(tag) ? filesPath.substring(0, filesPath.indexOf(tag) + tag.length()) : filesDir.getParent() + File.separator + tag;
    }
    /**
     * Names the file package_version.apk, such as com.x_12.apk, which parseApkVersion later reads
     * back. The custom package goes to .dyCustomApp and all others to the folder chosen by
     * getDySdkApkSaveDir.
     */
    public static String getApkFilePath(Context c, String packageName, int version) {
        String apkFileName = packageName + "_" + version + ".apk";
        if ("com.mimeno.app.market.custom".equals(packageName)) {
            return new File(getCustomAppDir(), apkFileName).getPath();
        }
        return getDySdkApkSaveDir(c) + File.separator + apkFileName;
    }
    /**
     * The .apk.temp suffix keeps these partial files out of findLatestMarketApk, which only
     * accepts names ending in .apk.
     */
    public static String getApkTempFilePath(Context c, String packageName, int version) {
        String apkFileName = packageName + "_" + version + ".apk.temp";
        if ("com.mimeno.app.market.custom".equals(packageName)) {
            return new File(getCustomAppDir(), apkFileName).getPath();
        }
        return getDySdkApkSaveDir(c) + File.separator + apkFileName;
    }
    public static File getCustomAppDir() {
        String apklrootDir = getApklrootDirPath();
        File result = new File(apklrootDir, ".dyCustomApp");
        if (!result.exists()) result.mkdirs();
        return result;
    }
    /**
     * Returns null when the save folder is missing, empty or holds no matching APK. The prefix
     * test also matches longer package names such as the custom one, and the highest parsed
     * version among matches wins.
     */
    public static File findLatestMarketApk(Context context) {
        String apkDir = getDySdkApkSaveDir(context);
        File apkFolder = new File(apkDir);
        if (!apkFolder.exists()) return null;
        String[] fileNames = apkFolder.list();
        if (fileNames == null || fileNames.length <= 0) return null;
        List<String> candidates = new ArrayList<String>();
        for (String fileName : fileNames) {
            if (fileName.startsWith("com.mimeno.app.market") && fileName.endsWith(".apk")) {
                candidates.add(fileName);
            }
        }
        if (candidates.isEmpty()) return null;
        String bestFile = pickLatestVersionApk(candidates);
        return new File(apkDir, bestFile);
    }

    /**
     * Only a strictly higher version replaces the current pick, so ties and names parsing to -1
     * keep the earlier entry from the folder listing. The loop re-checks the first entry, which
     * cannot replace itself.
     */
    private static String pickLatestVersionApk(List<String> candidates) {
        String pickFileName = candidates.get(0);
        if (candidates.size() == 1) {
            return pickFileName;
        }
        int pickVersion = parseApkVersion(pickFileName);
        for (String fileName : candidates) {
            int version = parseApkVersion(fileName);
            if (version > pickVersion) {
                pickVersion = version;
                pickFileName = fileName;
            }
        }
        return pickFileName;
    }

    /**
     * Takes the text between the first underscore and the last ".apk":
     * "com.mimeno.app.market_120.apk" gives 120. Any non-digit text, such as "beta", gives -1.
     */
    public static int parseApkVersion(String fileName) {
        int lastIndex = fileName.lastIndexOf(".apk");
        int lastUnderline = fileName.indexOf('_');
        String versionText = fileName.substring(lastUnderline + 1, lastIndex);
        return TextUtils.isDigitsOnly(versionText) ? Integer.parseInt(versionText) : -1;
    }
    /**
     * The OBB path is built from the running application's OBB folder, and every occurrence of its
     * package name is then swapped for the host package name. Returns null only when the folder is
     * missing and mkdirs fails.
     */
    public static String getGameCenterDir() {
        String hostPackageName = BaseApplication.getInstance().getPackageName();
        String originalPackageName = MimenoLancher.fetchHostPackageName();
        String gameCenterDir = getObbPathForApp("app_apklroot") + File.separator + ".dyGameCenter";
        gameCenterDir = gameCenterDir.replace(hostPackageName, originalPackageName);
        File gameCenterDirFile = new File(gameCenterDir);
        if (!gameCenterDirFile.exists()) {
            if (gameCenterDirFile.mkdirs()) {
                return gameCenterDir;
            }
            return null;
        }
        return gameCenterDir;
    }
    /**
     * Same rules as getObbSubPath, but based on the application instance's OBB folder rather than
     * a passed context.
     */
    public static String getObbPathForApp(String target) {
        File obb = BaseApplication.getInstance().getObbDir();
        if (obb == null || !obb.canRead() || !obb.canWrite()) {
            return null;
        }
        String folder = obb.getAbsolutePath();
        if (folder.contains(target)) {
            int pos = folder.indexOf(target);
            return folder.substring(0, pos + target.length());
        }
        return obb + File.separator + target;
    }

}
