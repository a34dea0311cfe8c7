/*
 * Builds the app's storage directories on external storage, creating them when missing, and offers
 * file helpers for naming APKs and for writing, copying, hashing and deleting files. Most path
 * getters chain through getObbPath, which roots them at <external storage>/OBB and adds a .nomedia
 * marker; a getter returns an empty string when a directory can't be made. Deletion comes in two
 * families: deleteRecursively and deleteFileSafely report nothing, while forceDelete,
 * forceDeleteDirectory and cleanDirectory call each other recursively and throw IOException. All
 * state lives on disk; the only fields belong to the enums.
 */
package com.mimeno.app.market.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.mimeno.apkl.MimenoLancher;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class FileManager {

    /**
     * Folder names under the per-host .mimeno_market and public_data roots; getDir gives the name
     * appended to the path.
     */
    public enum DyMarketStoragePathEnum {
        config("config"),
        resource("resource"),
        apk("apk"),
        advert("advert"),
        photo("photo"),
        videos("videos"),
        temps("temps"),
        voice("voice"),
        emoticon("emoticon"),
        yunxing("yunxing");

        private String dir;

        DyMarketStoragePathEnum(String s) {
            dir = s;
        }

        public String getDir() {
            return dir;
        }
    }

    /**
     * Resolves to <OBB>/<host package name>/.mimeno_market/<dir> and creates the folders on first
     * use; for apk this is the root used by getApkDir. It returns "" when mkdirs fails, so callers
     * must check for an empty result before building child paths.
     */
    public static String getMarketStoragePath(DyMarketStoragePathEnum dir) {
        File mimenoDir = new File(FileManager.getObbPath(),
                MimenoLancher.fetchHostPackageName() + File.separator + ".mimeno_market");
        File masterDir = new File(mimenoDir, dir.getDir());
        if (!masterDir.exists()) {
            if (!masterDir.mkdirs()) {
                return "";
            }
        }
        return masterDir.getAbsolutePath();
    }

    /**
     * Same layout as getMarketStoragePath, but under a public_data folder next to .mimeno_market,
     * e.g. <OBB>/<host package name>/public_data/photo for photo.
     */
    public static String getHostPublicDataPath(DyMarketStoragePathEnum dir) {
        File mimenoDir = new File(FileManager.getObbPath(),
                MimenoLancher.fetchHostPackageName() + File.separator + "public_data");
        File masterDir = new File(mimenoDir, dir.getDir());
        if (!masterDir.exists()) {
            if (!masterDir.mkdirs()) {
                return "";
            }
        }
        return masterDir.getAbsolutePath();
    }

    /**
     * Folder names under the shared .publicData root used by getPublicStoragePath.
     */
    public enum DyPublicStoragePathEnum {
        base_so("baseSo"),
        patch_so("patchSo"),
        preload("preload"),
        lyric("lyric");

        private String dir;

        DyPublicStoragePathEnum(String s) {
            dir = s;
        }

        public String getDir() {
            return dir;
        }
    }

    /**
     * Unlike the two getters above, this path does not depend on the host package: every caller
     * shares <OBB>/.publicData/<dir>.
     */
    public static String getPublicStoragePath(DyPublicStoragePathEnum dir) {
        File mimenoDir = new File(FileManager.getObbPath(), ".publicData");
        File masterDir = new File(mimenoDir, dir.getDir());
        if (!masterDir.exists()) {
            if (!masterDir.mkdirs()) {
                return "";
            }
        }
        return masterDir.getAbsolutePath();
    }

    /**
     * Sits directly under the external storage root, not under OBB, so getObbPath's .nomedia
     * marker does not cover it.
     */
    public static String getExternalDownloadPath() {
        File externalPath = new File(getExternalStoragePath(), ".dydownload");
        if (!externalPath.exists()) {
            if (!externalPath.mkdirs()) {
                return "";
            }
        }
        return externalPath.getAbsolutePath();
    }

    /**
     * Returns "" unless the state is exactly MEDIA_MOUNTED, so read-only media also counts as
     * unavailable.
     */
    private static String getExternalStoragePath() {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))  {
            return "";
        }
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * The .nomedia file keeps Android's media scanner from indexing images and videos below OBB. A
     * failure to create it is only logged, and the path is still returned.
     */
    public static String getObbPath(){
        File obbDir = new File(getExternalStoragePath(), "OBB");
        if(!obbDir.exists()){
            if(!obbDir.mkdirs()){
                return "";
            }
        }
        try {
            File nomedia=new File(obbDir,".nomedia");
            if (!nomedia.exists()){
                nomedia.createNewFile();
            }
        } catch (IOException e) {
            DyLog.logException("FileManager", e);
        }
        return obbDir.getAbsolutePath();
    }

    public static void ensureDirectories(String... files) {
        for (String file : files) {
            ensureDirectory(file);
        }
    }

    /**
     * Null or empty paths are skipped. The mkdirs result is ignored, so the directory may still be
     * missing afterwards.
     */
    public static void ensureDirectory(String strDir) {
        if (TextUtils.isEmpty(strDir)) {
            return;
        }
        File dir = new File(strDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * apkFileDir becomes a subfolder of the market apk directory, e.g. getApkDir("foo") gives
     * .../.mimeno_market/apk/foo.
     */
    public static String getApkDir(String apkFileDir) {
        File apkDir = new File(getMarketStoragePath(DyMarketStoragePathEnum.apk), apkFileDir);
        if (!apkDir.exists()) {
            if (!apkDir.mkdirs()) {
                return "";
            }
        }
        return apkDir.getAbsolutePath();
    }

    /**
     * gameName picks the folder, and jsonDesc plus gameId form the file name, e.g. ("foo", "7",
     * "info") gives .../apk/foo/info_7.json.
     */
    public static File getJsonFile(String gameName, String gameId, String jsonDesc) {
        return new File(FileManager.getApkDir(gameName), jsonDesc + "_" + gameId + ".json");
    }

    /**
     * Types 1, 2 and 3 map to fixed suffixes and any other value maps to unknown; e.g. (12, "foo",
     * 2) yields 12_foo_compress.apk.
     */
    public static String getApkFileName(int gameId, String gameName, int type) {
        String suffix;
        switch (type) {
            case 1:
                suffix = "orignal";
                break;
            case 2:
                suffix = "compress";
                break;
            case 3:
                suffix = "online";
                break;
            default:
                suffix = "unknown";
                break;
        }
        return gameId + "_" + gameName + "_" + suffix + ".apk";
    }

    /**
     * Appends .tmp to the final name, e.g. 12_foo_compress.apk.tmp, so the temporary name differs
     * from the finished one only by that suffix.
     */
    public static String getTempApkFileName(int gameId, String gameName, int type) {
        return getApkFileName(gameId, gameName, type) + ".tmp";
    }

    /**
     * Null entries are skipped and a failing close is only logged, so every remaining closeable is
     * still tried.
     */
    public static void closeQuietly(Closeable... closeables) {
        for (Closeable closable : closeables) {
            if (closable != null) {
                try {
                    closable.close();
                } catch (IOException ioe) {
                    DyLog.logException("close", ioe);
                }
            }
        }
    }

    /**
     * Creates the file if it is missing and replaces any previous content, since the stream opens
     * without append. The text is written as UTF-8, and any failure, including a null desStr, is
     * only logged.
     */
    public static void writeStringToFile(String desFile, String desStr) {
        FileOutputStream fos = null;
        try {
            File apkFile = new File(desFile);
            if (!apkFile.exists()) {
                apkFile.createNewFile();
            }
            fos = new FileOutputStream(apkFile);
            fos.write(desStr.getBytes("UTF-8"));
            fos.close();
        } catch (Exception e) {
            DyLog.logException("saveContentToFile", e);
        } finally {
            if (fos != null) {
                closeQuietly(fos);
            }
        }
    }

    /**
     * 755 gives the owner read, write and execute and everyone else read and execute.
     */
    public static void makeExecutable(String path) {
        chmod(path, "755");
    }

    public static void chmod(String path, String mode) {
        // Arguments are passed separately so the path cannot inject extra options
        String[] command = {"chmod", mode, path};
        try {
            // exec only starts the chmod process; this method neither waits for it nor reads its
            // exit status.
            Runtime.getRuntime().exec(command);
        } catch (IOException e) {
            DyLog.logException("chmod", e);
        }
    }

    /**
     * Overwrites dst in 128 KiB chunks. On any exception it deletes dst, so no partial copy
     * remains, and returns false; both streams are closed in the finally block.
     */
    public static boolean copyFile(File src, File dst) {
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dst);

            byte[] buffer = new byte[128 * 1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                out.flush();
            }
            return true;
        } catch (Exception e) {
            DyLog.logException("copyFile", e);
            if (dst != null) {
                dst.delete();
            }
            return false;
        } finally {
            closeQuietly(out, in);
        }
    }

    /**
     * Returns null for a null or empty path; otherwise it delegates to getFileMd5.
     */
    public static String getFileMd5ByPath(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        File file = new File(filePath);
        return getFileMd5(file);
    }

    /**
     * Returns null when the file is missing or when reading or hashing throws.
     */
    public static String getFileMd5(final File file) {
        if (file == null || !file.exists()) {
            return null;
        }
        FileInputStream in = null;
        FileChannel ch = null;
        String returnVal = null;
        try {
            in = new FileInputStream(file);
            ch = in.getChannel();

            MessageDigest md5Digester = MessageDigest.getInstance("MD5");
            byte buf[] = new byte[20*1024];
            int c;
            while((c = in.read(buf,0,1024)) != -1){
                md5Digester.update(buf,0,c);
            }
            // BigInteger(1, ...) treats the digest as unsigned and %032x pads with leading zeros,
            // so a digest starting with byte 0x00 still yields 32 hex characters.
            returnVal = String.format("%032x", new BigInteger(1, md5Digester.digest()));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(ch , in);
        }
        return returnVal;
    }

    /**
     * Renames the file to <path>_<current millis> before deleting it and returns whether that
     * renamed path was deleted; a missing file returns false.
     */
    public static boolean deleteFileSafely(File file) {
        if (file.exists()) {
            File tmpFile = new File(file.getAbsolutePath() + "_" + System.currentTimeMillis());
            file.renameTo(tmpFile);
            return tmpFile.delete();
        } else {
            return false;
        }
    }

    /**
     * Removes the dyRequest folder under the app's files directory together with everything in it.
     */
    public static void clearRequestCache(Context context) {
        File cache = new File(context.getFilesDir(), "dyRequest");
        if (cache.exists()) {
            deleteRecursively(cache);
        }
    }

    /**
     * Works depth-first: children go before the directory itself, because File.delete only removes
     * empty directories. Failures are not reported, and a null listing, such as for an unreadable
     * directory, skips the children.
     */
    public static void deleteRecursively(File file) {
        if (!file.exists()) {
            return;
        }
        if (file.isFile()) {
            deleteFileSafely(file);
        } else if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    deleteRecursively(files[i]);
                }
            }
        }
        deleteFileSafely(file);
    }

    /**
     * Appends the current millis directly to the directory's path, then empties and deletes the
     * renamed copy. A symlink is only unlinked, so the target's contents survive. Throws
     * IOException when the final delete fails.
     */
    public static void forceDeleteDirectory(File oldFile) throws IOException {
        if (!oldFile.exists()) {
            return;
        }

        //删除文件
        //先重命名，再扫描
        File fileNew = new File(oldFile.getAbsolutePath() + System.currentTimeMillis());
        oldFile.renameTo(fileNew);
        if (!isSymlink(fileNew)) {
            cleanDirectory(fileNew);
        }
        if (!fileNew.delete()) {
            String message = "Unable to delete directory " + fileNew + ".";
            throw new IOException(message);
        }
    }

    /**
     * Canonicalises only the parent, so a difference between the canonical and absolute forms can
     * come only from the last name being a link. E.g. /a/link pointing to /b/dir compares /b/dir
     * with /a/link and returns true.
     */
    public static boolean isSymlink(File file) throws IOException {
        if (file == null) {
            throw new NullPointerException("File must not be null");
        } else {
            if (file.getParent() != null) {
                file = new File(file.getParentFile().getCanonicalFile(), file.getName());
            }

            return !file.getCanonicalFile().equals(file.getAbsoluteFile());
        }
    }

    /**
     * Deletes every entry through forceDelete and keeps going past failures; if any entry failed,
     * only the last IOException is rethrown after the loop.
     */
    public static void cleanDirectory(File directory) throws IOException {
        if (!directory.exists()) {
            String message = directory + " does not exist";
            throw new IllegalArgumentException(message);
        } else if (!directory.isDirectory()) {
            String message = directory + " is not a directory";
            throw new IllegalArgumentException(message);
        } else {
            File[] files = directory.listFiles();
            if (files == null) {
                throw new IOException("Failed to list contents of " + directory);
            } else {
                IOException exception = null;
                File[] entries = files;
                int count = files.length;

                for(int index = 0; index < count; ++index) {
                    File file = entries[index];

                    try {
                        forceDelete(file);
                    } catch (IOException e) {
                        exception = e;
                    }
                }

                if (exception != null) {
                    throw exception;
                }
            }
        }
    }

    /**
     * Directories go through forceDeleteDirectory. A file that was absent before the delete
     * attempt raises FileNotFoundException, and one that existed but couldn't be deleted raises
     * IOException.
     */
    public static void forceDelete(File file) throws IOException {
        if (file.isDirectory()) {
            forceDeleteDirectory(file);
        } else {
            boolean filePresent = file.exists();
            if (!file.delete()) {
                if (!filePresent) {
                    throw new FileNotFoundException("File does not exist: " + file);
                }

                String message = "Unable to delete file: " + file;
                throw new IOException(message);
            }
        }
    }

    /**
     * Resolves path against the parent of getFilesDir(), the app's private data directory, so it
     * can reach folders beside files.
     */
    public static File getAppDataFile(Context context, String path) {
        String dataDir = context.getFilesDir().getParent();
        return new File(dataDir, path);
    }
}
