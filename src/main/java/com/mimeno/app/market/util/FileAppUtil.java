/*
 * Static helpers for the market app's files and installs: they find downloaded APKs, format sizes
 * and progress for display, start the system installer or an installed app, and copy, read, write
 * and delete plain files. Installing runs from installGame into installApk, and then reports the
 * start to the installed-game tracker and to statistics. IO exceptions in the file helpers are
 * caught and logged, and the caller gets a false, empty or silent result instead. The methods
 * share no state.
 */
package com.mimeno.app.market.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.mimeno.apkl.MimenoLancher;
import com.mimeno.app.market.bean.GameInstalledBean;
import com.mimeno.common.gameupdate.InstalledGameManager;
import com.mimeno.statistics.api.StatisticsManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;

/**
 * @des 应用文件相关的工具类
 */
public final class FileAppUtil {

    /**
     * 获取下载目录下的文件
     */
    public static File getDownloadFile(String appName) {
        // The path comes from FileManager.getApkDir, and the File is not checked for existence.
        return new File(FileManager.getApkDir(appName));
    }

    /**
     * 格式化文件大小
     */
    public static String formatSize(long size) {
        DecimalFormat df;
        // Integer division picks the unit. 1,572,864 bytes gives 1 here, becomes 1.5 and prints
        // "1.5MB", because "#.##" keeps at most two decimals and drops trailing zeros. 2,560 bytes
        // fails this test and prints "2KB", since the KB branch truncates. 500 bytes prints
        // "500B".
        if (size / (1024 * 1024) > 0) {
            float tmpSize = (float) size / (1024 * 1024);
            df = new DecimalFormat("#.##");
            return df.format(tmpSize) + "MB";
        } else if (size / 1024 > 0) {
            return (size / (1024)) + "KB";
        } else
            return size + "B";
    }

    /**
     * 安装apk
     */
    public static void installApk(Context context, String filePath) {
        try {
            // An empty path returns without starting anything, and the caller gets no sign of it.
            if (TextUtils.isEmpty(filePath)) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= 24) {
                //7.0之后版本
                Uri apkUri = FileProvider.getUriForFile(context,
                        "com.mimeno.app.market.dyclient.fileprovider", new File(filePath));
                // The read grant set below lets the installer open this content URI.
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                // The caller may hand the application context, which starts an activity only in a new task.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                intent.setDataAndType(Uri.fromFile(new File(filePath)), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // This only hands the intent to the system installer and returns, while the install
            // finishes later, outside this method.
            context.startActivity(intent);
        } catch (Exception e) {
            DyLog.logException("installApp", e);
        }
    }

    /**
     * 安装游戏
     *
     * @param gameInstalled  安装信息
     */
    public static void installGame(Context context,GameInstalledBean gameInstalled){
        // The installer is launched first and the tracker is notified right after, so
        // onInstallBegin marks a started install, not a finished one. An empty file path still
        // reaches both reports, because installApk returns silently.
        installApk(context, gameInstalled.getFilePath());
        InstalledGameManager.getInstance().onInstallBegin(context,gameInstalled);
        DyLog.logDebug("jdoe","安装-id="+gameInstalled.getGameId());
        HashMap<String, String> map = new HashMap<>();
        map.put("game_id", gameInstalled.getGameId());
        StatisticsManager.get().onDyEvent(context, "GameInstall", map);
    }

    /**
     * 检测应用是否已经安装
     */
    public static boolean isAppInstalled(String pkgName) {
        return MimenoLancher.appIsIntall(pkgName);
    }

    /**
     * 打开应用
     */
    public static void openApp(Context context, String pkgName) {
        try {
            PackageManager manager = context.getPackageManager();
            Intent openApp = new Intent();
            openApp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // getLaunchIntentForPackage gives null when the package is not installed or has no
            // launch activity; the exception thrown while starting it is then caught below and
            // only logged.
            openApp = manager.getLaunchIntentForPackage(pkgName);
            context.startActivity(openApp);
        } catch (Exception e) {
            DyLog.logException("openApp", e);
        }
    }

    /**
     * Returns done as a share of currentSize in the default locale's percent format; for example,
     * 1 of 4 gives 0.25 and prints "25%". It returns null when currentSize is zero or less or when
     * done exceeds it, so callers must handle null.
     */
    public static String formatPercent(long done, long currentSize) {
        String percent = null;
        if (currentSize > 0 && currentSize >= done) {
            double baiFenBi = (done + 0.0) / currentSize;
            NumberFormat nf3 = NumberFormat.getPercentInstance();
            // Only the minimum changes. The percent instance still allows no fraction digits, so 2
            // of 3 rounds to "67%".
            nf3.setMinimumFractionDigits(0);
            percent = nf3.format(baiFenBi);
        }
        return percent;
    }

    /**
     * <br> Description: 判断文件是否存在
     *
     * @param filePath 文件路径
     * @return 判断文件存在
     */
    public static boolean fileExists(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        File file = new File(filePath);
        return file.exists();
    }

    /**
     * <br> Description: 复制文件
     *
     * @param sourceFile 源文件
     * @param desFile    目标文件
     * @return 是否成功
     */
    public static boolean copyFile(File sourceFile, File desFile) {
        // Missing sources and directories are rejected, so only regular files are copied.
        if (sourceFile == null || !sourceFile.exists() || !sourceFile.isFile()) {
            return false;
        }
        try {
            InputStream inputStream = new FileInputStream(sourceFile);
            return writeStream(inputStream, desFile);
        } catch (IOException e) {
            DyLog.logException("FileUtil", e);
        }
        return false;
    }

    /**
     * <br> Description: 拷贝输入流内容到文件里
     *
     * @param is         输入流
     * @param targetFile 目标文件
     * @return 是否拷贝成功
     */
    private static boolean writeStream(InputStream is, File targetFile) {
        if (is == null || targetFile == null) {
            return false;
        }
        // A missing target gets its parent directories first, and the copy is abandoned with false
        // if they cannot be made. An existing target is overwritten, since FileOutputStream
        // truncates it.
        if (!targetFile.exists() && !targetFile.getParentFile().exists() && !targetFile.getParentFile().mkdirs()) {
            return false;
        }
        OutputStream os = null;
        try {
            os = new FileOutputStream(targetFile);
            byte[] buffer = new byte[1024];
            int length;
            // Copies in chunks of at most 1024 bytes until read returns -1 at end of stream.
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }
            return true;
        } catch (Exception e) {
            DyLog.logException("FileUtil", e);
        } finally {
            // Both streams are closed here, output first, whether or not the copy succeeded. A
            // failure while closing is logged and leaves the returned result unchanged.
            try {
                if (os != null) {
                    os.close();
                }
                is.close();
            } catch (IOException e) {
                DyLog.logException("FileUtil", e);
            }
        }
        return false;
    }

    public static boolean deleteFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        File file = new File(filePath);
        // Only existing regular files are deleted, and a directory path gives false.
        return file.exists() && file.isFile() && file.delete();
    }

    /**
     * <br> Description: 读取文件
     *
     * @param file     文件
     * @param encoding 文件编码
     * @return 内容
     */
    public static String readFile(File file, String encoding) {
        StringBuilder content = new StringBuilder();
        // A null, missing or non-file argument gives an empty string, and a read error returns
        // whatever was read before it.
        if (file != null && file.exists() && file.isFile()) {
            BufferedReader br = null;
            try {
                // A null encoding means the platform default charset. An unknown encoding name
                // throws UnsupportedEncodingException, which is caught as an IOException.
                if (encoding == null) {
                    br = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
                } else {
                    br = new BufferedReader(new InputStreamReader(new FileInputStream(file), encoding));
                }
                String tmp;
                while ((tmp = br.readLine()) != null) {
                    // readLine strips the line terminators and they are not added back, so "a\nb"
                    // comes back as "ab".
                    content.append(tmp);
                }
            } catch (IOException e) {
                DyLog.logException("FileUtil", e);
            } finally {
                if (br != null) {
                    try {
                        br.close();
                    } catch (IOException e) {
                        DyLog.logException("FileUtil", e);
                    }
                }
            }
        }
        return content.toString();
    }

    /**
     * <br> Description: 读取文件, 默认为系统编码
     *
     * @param file 文件
     * @return 内容
     */
    public static String readFile(File file) {
        return readFile(file, null);
    }

    /**
     * <br> Description: 向文件写入内容
     *
     * @param file    文件
     * @param content 内容
     */
    public static void writeFile(File file, String content) {
        // Null files and empty content are ignored, so this cannot empty a file.
        if (file == null || TextUtils.isEmpty(content)) {
            return;
        }
        File dir = file.getParentFile();
        if (dir == null) {
            return;
        }
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                return;
            }
        }
        OutputStreamWriter osw = null;
        try {
            // Existing contents are replaced, because the stream opens without append, and the
            // text is encoded in the platform default charset.
            if (!file.exists() && !file.createNewFile()) {
                return;
            }
            osw = new OutputStreamWriter(new FileOutputStream(file));
            osw.write(content);
        } catch (IOException e) {
            DyLog.logException("FileUtil", e);
        } finally {
            if (osw != null) {
                try {
                    osw.close();
                } catch (IOException e) {
                    DyLog.logException("FileUtil", e);
                }
            }
        }
    }

    /**
     * <br> Description: 递归删除文件
     *
     * @param parentFile 待删除文件
     */
    public static void deleteRecursive(File parentFile) {
        if (parentFile == null || !parentFile.exists()) {
            return;
        }
        DyLog.logDebug("FileUtil::deleteRecursive", "file path:" + parentFile.getPath());
        // The walk goes depth first and deletes only regular files, so the directories themselves
        // stay in place and a tree ends up as empty folders.
        if (parentFile.isDirectory()) {
            File[] children = parentFile.listFiles();
            // listFiles gives null on an IO error or missing permission, and the walk then stops
            // at this directory.
            if (children == null) {
                return;
            }
            for (File child : children) {
                deleteRecursive(child);
            }
        } else {
            DyLog.logDebug("FileUtil::deleteRecursive", "delete file:" + parentFile.delete());
        }
    }
}
