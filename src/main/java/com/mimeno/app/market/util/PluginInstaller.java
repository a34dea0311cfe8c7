/*
 * Downloads, verifies and launches plugin APKs stored as "<package>_<versionCode>.apk" in a
 * per-package directory. installIfDownloaded launches whichever copy is present, or else starts a
 * download. updatePlugin swaps in an already downloaded newer version, or else fetches it. Both
 * fetch through downloadPlugin, which calls downloadFile for the APK and downloadImage for its
 * picture. An APK first lands in a ".apk.tmp" file and is renamed to its final name only after its
 * MD5 matches. The installed version code lives in CommonPrefs, where the code treats -1 as
 * nothing installed, and ListenerRegistry.notifyPair fires when that stored version changes.
 */
package com.mimeno.app.market.util;

import android.content.Context;
import android.text.TextUtils;

import com.mimeno.apkl.MimenoLancher;
import com.mimeno.app.market.entity.DiscoveryGo2PageSC;
import com.mimeno.common.util.CommonPrefs;

import java.io.File;

/**
 * 该类封装了触发下载和安装插件的代码.
 */

public class PluginInstaller {
    //在只需要安装插件时调用
    public void installIfDownloaded(Context context, DiscoveryGo2PageSC.DataBean dataBean) {
        // The app path and the package name are needed both for the download URL and for every
        // file name below.
        if(TextUtils.isEmpty(dataBean.appPath)||TextUtils.isEmpty(dataBean.packageName)){
            ToastUtil.getInstance().showToast("插件信息配置有误！");
            return;
        }
        String apkDir = FileManager.getApkDir(dataBean.packageName);//获取apk所在目录
        // Without an APK directory the method returns silently, with no toast.
        if(TextUtils.isEmpty(apkDir)) return;
        int versionCode = CommonPrefs.getInstance().getPluginVersionCode(dataBean.packageName);
        // For package a.b with stored version 3 and offered version 5, apkPath is dir/a.b_3.apk,
        // newest is dir/a.b_5.apk and newest_tmp is dir/a.b_5.apk.tmp.
        String apkPath = apkDir +File.separator+ dataBean.packageName +"_"+versionCode+".apk";
        String newest = apkDir+File.separator+ dataBean.packageName +"_"+ dataBean.versionCode+".apk";
        String newest_tmp = apkDir+File.separator+ dataBean.packageName +"_"+ dataBean.versionCode+".apk.tmp";
        // The file for the stored version wins, so a newer file already on disk is not launched
        // here until updatePlugin records its version.
        if(FileAppUtil.fileExists(apkPath)){//如果已经安装
            MimenoLancher.installAndStartApp(context,apkPath);
        }else if(FileAppUtil.fileExists(newest)){//已下载
            MimenoLancher.installAndStartApp(context,newest);
        }else if(FileAppUtil.fileExists(newest_tmp)){//已开始，但未下载完成
            ToastUtil.getInstance().showToast("初始化插件中，请稍后...");
        }else {//尚未下载
            downloadPlugin(context,dataBean);
        }
    }

    //在已经安装插件，但需要更新检测时调用
    public void updatePlugin(Context context, DiscoveryGo2PageSC.DataBean dataBean) {
        if(TextUtils.isEmpty(dataBean.appPath)||TextUtils.isEmpty(dataBean.packageName)){
            ToastUtil.getInstance().showToast("插件信息配置有误！");
            return;
        }

        String apkDir = FileManager.getApkDir(dataBean.packageName);//获取apk所在目录
        if(TextUtils.isEmpty(apkDir)) return;

        int versionCode = CommonPrefs.getInstance().getPluginVersionCode(dataBean.packageName);
        String apkPath = apkDir +File.separator+ dataBean.packageName +"_"+versionCode+".apk";
        String newest = apkDir+File.separator+ dataBean.packageName +"_"+ dataBean.versionCode+".apk";
        String newest_tmp = apkDir+File.separator+ dataBean.packageName +"_"+ dataBean.versionCode+".apk.tmp";
        String imagePath = apkDir+File.separator+ dataBean.packageName +".jpg";
        if(FileAppUtil.fileExists(newest)){//已下载
            // If the stored and offered versions are equal the two paths match and nothing is
            // changed.
            if(!newest.equals(apkPath)){//旧版本：先卸载，然后删除
                // The stored version moves to the new code only when the old file exists: the old
                // plugin is uninstalled and its file deleted, then the version is saved and
                // listeners notified.
                if(FileAppUtil.fileExists(apkPath)){//旧版本存在
                    MimenoLancher.apklUnInstallApp(context,dataBean.packageName);
                    FileAppUtil.deleteFile(apkPath);
                    CommonPrefs.getInstance().setPluginVersionCode(dataBean.packageName,dataBean.versionCode);
                    ListenerRegistry.getInstance().notifyPair();
                }
            }
        }else if(FileAppUtil.fileExists(newest_tmp)){//已开始，但未下载完成：先删除，然后重新下载
            // Unlike installIfDownloaded, which waits on a temp file, this discards the partial
            // file and downloads again.
            FileAppUtil.deleteFile(newest_tmp);
            downloadPlugin(context,dataBean);
        }else {//尚未下载
            downloadPlugin(context,dataBean);
        }
        // The image is fetched here only once the final APK exists and no image has been saved
        // yet.
        if(FileAppUtil.fileExists(newest)&&!FileAppUtil.fileExists(imagePath)){
            downloadImage(CdnUrlUtils.resolveUrl(dataBean.loadImg),imagePath);
        }
    }

    private void downloadPlugin(final Context context, final DiscoveryGo2PageSC.DataBean dataBean) {
        String apkDir = FileManager.getApkDir(dataBean.packageName);//获取apk所在目录
        if(TextUtils.isEmpty(apkDir)) return;

        final String newest = apkDir+File.separator+ dataBean.packageName +"_"+ dataBean.versionCode+".apk";
        final String newest_tmp = apkDir+File.separator+ dataBean.packageName +"_"+ dataBean.versionCode+".apk.tmp";
        final String imagePath = apkDir+File.separator+ dataBean.packageName +".jpg";

        int versionCode = CommonPrefs.getInstance().getPluginVersionCode(dataBean.packageName);
        // With stored version 3 and offered version 5 this is a silent update that also replaces
        // the image. With stored -1 the else branch shows the waiting toast first.
        if(versionCode!=-1&&dataBean.versionCode>versionCode){//有旧版本
            //下载最新版本(更新是静默的)，不会走到初始化阻塞这一分支
            downloadFile(context,CdnUrlUtils.resolveHttpUrl(dataBean.appPath),newest_tmp,newest,dataBean);
            //更新图片
            FileAppUtil.deleteFile(imagePath);
            downloadImage(CdnUrlUtils.resolveUrl(dataBean.loadImg),imagePath);
        }else {//无旧版本或版本已是最新
            // This branch also runs when the stored version already equals or exceeds the offered
            // one, and it downloads the offered file again.
            if(versionCode==-1){
                //初始化阻塞
                ToastUtil.getInstance().showToast("插件下载安装中，请稍后...");
            }
            downloadFile(context,CdnUrlUtils.resolveHttpUrl(dataBean.appPath),newest_tmp,newest,dataBean);
            downloadImage(CdnUrlUtils.resolveUrl(dataBean.loadImg),imagePath);
        }
    }

    private void downloadFile(final Context context,
                              String url, final String newest_tmp, final String newest,
                              final DiscoveryGo2PageSC.DataBean dataBean) {
        HttpDownloadUtil httpDownloadUtil2 = new HttpDownloadUtil();
        HttpDownloadUtil.DownloadInfo downloadInfo = new HttpDownloadUtil.DownloadInfo(url, newest_tmp);
        httpDownloadUtil2.download(downloadInfo,
                new HttpDownloadUtil.DownloadListener2() {

                    @Override
                    public void onSuccess(File file) {
                        // The checksum is compared ignoring case; only a match is renamed from the
                        // temp name to the final name.
                        if(Md5Utils2.md5File(file).equalsIgnoreCase(dataBean.md5)){
                            file.renameTo(new File(newest));//改名字并且保存
                            // The version is recorded here only on first install. For updates,
                            // updatePlugin records it later, after removing the old version.
                            if (CommonPrefs.getInstance().getPluginVersionCode(dataBean.packageName) == -1) {
                                //记录首次安装成功
                                CommonPrefs.getInstance().setPluginVersionCode(dataBean.packageName,dataBean.versionCode);
                                //得到结果后，触发通知
                                ListenerRegistry.getInstance().notifyPair();
                            }
                        }else {
                            // A file that fails the checksum is deleted. Only a first install
                            // shows an error, so a failed silent update stays quiet.
                            FileAppUtil.deleteFile(newest_tmp);
                            if (CommonPrefs.getInstance().getPluginVersionCode(dataBean.packageName) == -1) {
                                ToastUtil.getInstance().showToast("插件校验失败！");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable t, String strMsg) {
                        // A failed download is handled like a failed checksum: the temp file is
                        // removed, and only a first install shows a toast.
                        FileAppUtil.deleteFile(newest_tmp);
                        if (CommonPrefs.getInstance().getPluginVersionCode(dataBean.packageName) == -1) {
                            ToastUtil.getInstance().showToast("初始化插件失败！");
                        }
                    }

                    @Override
                    public void onProgress(long count, long current) {

                    }
                });
    }

    /**
     * Saves straight to the final image path with no temp file or checksum, and ignores every
     * result.
     */
    private void downloadImage(String baseUrl, String imagePath) {
        HttpDownloadUtil httpDownloadUtil = new HttpDownloadUtil();
        HttpDownloadUtil.DownloadInfo downloadInfo = new HttpDownloadUtil.DownloadInfo(baseUrl, imagePath);
        httpDownloadUtil.download(downloadInfo, new HttpDownloadUtil.DownloadListener2() {
            @Override
            public void onSuccess(File file) {

            }

            @Override
            public void onProgress(long count, long current) {

            }

            @Override
            public void onFailure(Throwable t, String strMsg) {

            }
        });
    }
}
