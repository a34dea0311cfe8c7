/*
 * Deletes leftover game data on external storage in the background when no installed host app
 * still uses it. startClean starts a CleanTask thread unless one is already running, which the
 * cleaning flag tracks. The task takes a file lock in the OBB directory, then scans the download
 * directory, whose subfolder names are game packages, and the OBB directory, whose subfolder names
 * are host packages. A game folder is kept while the current host has run it or another host in
 * its .dyHostList is installed. An OBB folder is kept while its host is installed or is the
 * current host. The static helpers read and extend that JSON host list.
 */
package com.mimeno.app.market.util;

import android.os.Process;
import android.text.TextUtils;

import com.alibaba.fastjson.TypeReference;
import com.mimeno.apkl.MimenoLancher;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.common.combineso.ApkStorage;

import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class HostCacheManager {

    /**
     * Shared by startClean and CleanTask and true while a clean runs, so this instance runs at
     * most one task at a time.
     */
    private AtomicBoolean cleaning = new AtomicBoolean(false);
    private static final String TAG = "an";


    private static class CacheManagerHolder{
        private static HostCacheManager instance=new HostCacheManager();
    }

    private HostCacheManager(){

    }

    public static HostCacheManager getInstance(){
        return CacheManagerHolder.instance;
    }

    public void startClean(){
        // Skips a run while an earlier CleanTask is active. The flag is set atomically here and
        // the task clears it in its finally block.
        if(!cleaning.compareAndSet(false,true)){
            DyLog.logVerbose(TAG,"正在清理返回");
            return;
        }
        // The work runs on a new plain thread, so startClean returns at once and callers get no
        // completion signal.
        new Thread(new CleanTask()).start();
    }


    class CleanTask implements Runnable{

        @Override
        public void run() {
            try {
                cleaning.set(true);
                String dyDownloadDir = FileManager.getExternalDownloadPath();
                String sdCardOBBDir = FileManager.getObbPath();
                // Without both directories there is nothing to clean, and the outer finally still
                // clears the flag.
                if(TextUtils.isEmpty(dyDownloadDir)||TextUtils.isEmpty(sdCardOBBDir)){
                    return;
                }
                DyLog.logVerbose(TAG,"dyDownloadDir>"+dyDownloadDir+",sdCardOBBDir>"+sdCardOBBDir);
                DyLog.logVerbose(TAG,"clean_game_res"+" start pid>>-------"+Process.myPid());
                // The lock file sits in the shared OBB directory, so cleaners in other processes
                // that use it take turns. FileChannel.lock blocks until the lock is free, and such
                // locks coordinate processes, not threads of one JVM.
                File lockFile = new File(sdCardOBBDir,".dyCleanLock");
                FileOutputStream fo= null;
                FileLock lock=null;
                try {
                    fo = new FileOutputStream(lockFile);
                    lock=fo.getChannel().lock();
                    DyLog.logVerbose(TAG,"clean_game_res"+" getLock pid>>-------"+Process.myPid());
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // 拿不到锁也照常清理
                    cleanDownloadDir(new File(dyDownloadDir));
                    cleanObbDir(new File(sdCardOBBDir));
                    // The lock is released only after both cleanups and before its stream is
                    // closed.
                    if(lock!=null) {
                        try {
                            lock.release();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    FileManager.closeQuietly(fo);
                    DyLog.logVerbose(TAG,"clean_game_res"+" end pid>>-------"+Process.myPid());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }finally {
                cleaning.set(false);
            }
        }

        private void cleanDownloadDir(File dyDownloadDir) {
            DyLog.logVerbose(TAG,"开始清理.dydownload 文件夹");
            if(dyDownloadDir==null||!dyDownloadDir.exists()||!dyDownloadDir.isDirectory()){
                DyLog.logVerbose(TAG,".dydownload不存在");
                return;
            }
            // Only subdirectories are taken, and cleanGame reads each one's name as a game package
            // name.
            File[] files =dyDownloadDir.listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    return pathname.isDirectory();
                }
            });
            if(files==null||files.length==0){
                DyLog.logVerbose(TAG,".dydownload 子文件夹为空");
                return;
            }
            for (File file : files) {
                cleanGame(file);
            }
        }

        /**
         * Keeps a game's download folder and adds the current host to its .dyHostList when the
         * current host has a folder for the game. Otherwise the folder is kept only if some other
         * listed host is still installed. With list [a, b] and current host a, it survives while b
         * is installed and is deleted once b is gone.
         */
        private void cleanGame(File file) {
            try {
                DyLog.logVerbose(TAG,"清理单个游戏>>"+file.getAbsolutePath());
                String currentHostPackageName=MimenoLancher.fetchHostPackageName();
                String gamePackageName=file.getName();
                if(hasHostDir(gamePackageName)){
                    DyLog.logVerbose(TAG,"清理单个游戏>>当前宿主运行过");
                    saveGameHost(gamePackageName,currentHostPackageName);
                    return;
                }
                boolean hasInstallHost=false;
                List<String> hosts=readHostList(gamePackageName);
                if(hosts!=null&&hosts.size()>0){
                    for (String h : hosts) {
                        // The current host is skipped, because hasHostDir already found it has no
                        // folder for this game.
                        if (!h.equals(currentHostPackageName)&&MimenoLancher.appIsIntall(h)) {
                            hasInstallHost=true;
                            DyLog.logVerbose(TAG,"清理单个游戏>>宿主>"+h+",在使用");
                            break;
                        }
                    }
                }
                // A missing or empty host list also leads to deletion.
                if(!hasInstallHost){
                    DyLog.logVerbose(TAG,"清理单个游戏>>没有宿主在用,删除文件夹");
                    FileManager.forceDeleteDirectory(file);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Looks for a folder named after the game under the app's apkl root dir. With no
         * application instance it answers true, which keeps the game and records the current host.
         */
        private boolean hasHostDir(String gamePackageName) {
            BaseApplication baseApplication=BaseApplication.getInstance();
            if(baseApplication!=null) {
                String filesDir=ApkStorage.getFilesApklrootDir(baseApplication);
                File dFile = new File(filesDir, gamePackageName);
                return dFile.exists();
            }
            return true;
        }

        private void cleanObbDir(File obbFile) {
            if(obbFile==null||!obbFile.exists()||!obbFile.isDirectory()){
                DyLog.logVerbose(TAG,"清理OBB>>OBB目录为空");
                return;
            }
            File[] files=obbFile.listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    // .publicData is filtered out, so this cleanup never deletes it.
                    return pathname.isDirectory()&&!pathname.getName().equals(".publicData");
                }
            });
            if(files==null||files.length==0){
                DyLog.logVerbose(TAG,"清理OBB>>OBB没有宿主文件夹");
                return;
            }
            for (File file : files) {
                DyLog.logVerbose(TAG,"清理OBB>>清理宿主>"+file);
                String hostPackageName=file.getName();
                // The running host's own folder is always kept.
                if(hostPackageName.equals(MimenoLancher.fetchHostPackageName())){
                    continue;
                }
                DyLog.logVerbose(TAG,"清理OBB>>清理-宿主包名>"+hostPackageName);
                // Only folders of hosts that are no longer installed are deleted.
                if(!MimenoLancher.appIsIntall(hostPackageName)){
                    DyLog.logVerbose(TAG,"清理OBB>>宿主已经卸载");
                    try {
                        FileManager.forceDeleteDirectory(file);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else{
                    DyLog.logVerbose(TAG,"清理OBB>>宿主已经安装");
                }
            }
        }
    }




    /**
     * Points at .dyHostList inside the game's download folder, or null when the external download
     * path is unavailable. The file may not exist yet.
     */
    public static File getHostListFile(String gamePackageName){
        String dyDownloadDir = FileManager.getExternalDownloadPath();
        if(TextUtils.isEmpty(dyDownloadDir)){
            return null;
        }
        File gameDir = new File(dyDownloadDir, gamePackageName);
        return new File(gameDir,".dyHostList");
    }


    /**
     * Parses the file as a JSON string array, and gives null when the path is unavailable, the
     * file is missing or its text is empty.
     */
    public static List<String> readHostList(String gamePackageName) {
        File file=getHostListFile(gamePackageName);
        if(file!=null&&file.exists()){
            String content= ApkStorage.readFileText(file);
            if(!TextUtils.isEmpty(content)){
                return  JsonHelper.getInstance().fromJson(content, new TypeReference<List<String>>() {
                });
            }
        }
        return null;
    }


    /**
     * Adds the host to the game's list at most once, so saving a, a, b leaves [a, b]. The whole
     * list is written back as UTF-8 JSON, and missing parent folders are created first. Any
     * failure is only printed.
     */
    public static void saveGameHost(String gamePackageName,String currentHostPackageName) {
        try {
            File file=getHostListFile(gamePackageName);
            List<String> hosts=readHostList(gamePackageName);
            if(hosts!=null){
                if(hosts.contains(currentHostPackageName)){
                    return;
                }else{
                    hosts.add(currentHostPackageName);
                }
            }else{
                hosts=new ArrayList<>();
                hosts.add(currentHostPackageName);
            }
            if(file!=null){
                File parent=file.getParentFile();
                if (parent != null&&!parent.exists()) {
                    parent.mkdirs();
                }
                String jsonStr = JsonHelper.getInstance().toJson(hosts);
                ApkStorage.writeBytesToFile(jsonStr.getBytes("UTF-8"), file);
                DyLog.logVerbose(TAG,"saveGameHost>>"+file.getAbsolutePath()+","+jsonStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
