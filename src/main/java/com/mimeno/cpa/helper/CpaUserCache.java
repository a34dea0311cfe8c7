/*
 * Keeps one user record in step across up to four stores: the UserInfoStore preferences singleton,
 * a .cpaUserCache JSON file in the reqdyCache folder, a JSON file at the app's OBB path, and a
 * .cpaUserCache file in the app's internal files directory. saveUserData and syncUserData write a
 * whole record. Each setX method changes one field by loading what each store holds, setting the
 * field and writing it back, so a store that is empty or yields no Data is left untouched.
 * clearSensitiveData blanks the certificate and token fields in the three files, and all JSON
 * passes through JsonHelper.
 */
package com.mimeno.cpa.helper;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.util.FileAppUtil;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.cpa.entity.PluginCPAUserDataBean;
import com.mimeno.cpa.entity.PluginCPAUserInfo;
import com.mimeno.cpa.openapi.CpaOwnedSdk;

import java.io.File;

public final class CpaUserCache {
    public static String readFile(String path) {
        File inFile = new File(path);
        return FileAppUtil.readFile(inFile);
    }

    public static void writeFile(String path, String content) {
        File outFile = new File(path);
        FileAppUtil.writeFile(outFile, content);
    }

    /**
     * 获取 obb 路径
     * @return pathObb 文件路径
     */
    public static String getObbPath() {
        // getObbDir can return null, and the empty string then tells callers to skip the OBB copy;
        // if only the name lookup fails, the result is the directory path followed by a separator.
        File obbDir = BaseApplication.getInstance().getObbDir();
        if (obbDir != null) {
            return obbDir.getPath() + File.separator + getObbFileName();
        } else {
            return "";
        }
    }

    /**
     * 获取 obb 文件名
     * @return String obb 文件名
     */
    private static String getObbFileName() {
        // The name follows main.<versionCode>.<package>.obb, so versionCode 12 and package
        // com.example give main.12.com.example.obb; because the version code is part of the name,
        // a file written before an update is not found after it.
        try {
            String pkgName = BaseApplication.getInstance().getPackageName();
            return String.format("main.%d.%s.obb",
                    BaseApplication.getInstance().getPackageManager()
                            .getPackageInfo(pkgName, 0).versionCode, pkgName);
        } catch (PackageManager.NameNotFoundException e) {
            DyLog.logException("FileObbCache::getObbFileName", e);
            return "";
        }
    }

    /**
     * 保存用户数据至缓存文件
     * @param userDataSC 用户数据
     */
    public static void saveUserData(final PluginCPAUserDataBean userDataSC) {
        // A null record or null Data stops the method before any store is touched.
        if (null == userDataSC || null == userDataSC.Data) {
            return;
        }
        // saveUserData writes the preferences, the internal-files copy and the OBB copy, but not
        // the reqdyCache copy.
        UserInfoStore.getInstance().saveUserInfo(userDataSC.Data);
        CacheFileUtils.writeCpaUserCache(BaseApplication.getInstance().getFilesDir().getPath(),
                JsonHelper.getInstance().toJson(userDataSC));
        String pathObb = getObbPath();
        if (!TextUtils.isEmpty(pathObb)) {
            writeFile(pathObb, JsonHelper.getInstance().toJson(userDataSC));
        }
    }

    /**
     * 同步用户数据至本地
     * @param userDataSC 用户数据
     */
    public static void syncUserData(final PluginCPAUserDataBean userDataSC) {
        // The same guard as saveUserData applies: nothing is written without Data.
        if (null == userDataSC || null == userDataSC.Data) {
            return;
        }
        UserInfoStore.getInstance().saveUserInfo(userDataSC.Data);
        // The reqdyCache copy is skipped when the directory path is empty.
        String cacheDirPath = CacheFileUtils.getReqdyCacheDir();
        if (!TextUtils.isEmpty(cacheDirPath)) {
            CacheFileUtils.writeCpaUserCache(cacheDirPath, JsonHelper.getInstance().toJson(userDataSC));
        }
        String pathObb = getObbPath();
        if (!TextUtils.isEmpty(pathObb)) {
            writeFile(pathObb, JsonHelper.getInstance().toJson(userDataSC));
        }

        // The internal copy is merged rather than replaced: only mobile, appid, channelSid and
        // appVersion are copied in, so its other cached fields survive, and if no internal file
        // exists, none is created here.
        PluginCPAUserDataBean currentUserDataBean = getCachedUserData();
        if (currentUserDataBean != null && currentUserDataBean.Data != null) {
            currentUserDataBean.Data.mobile = userDataSC.Data.mobile;
            currentUserDataBean.Data.appid = userDataSC.Data.appid;
            currentUserDataBean.Data.channelSid = userDataSC.Data.channelSid;
            currentUserDataBean.Data.appVersion = userDataSC.Data.appVersion;
            CacheFileUtils.writeCpaUserCache(
                    BaseApplication.getInstance().getFilesDir().getPath(),
                    JsonHelper.getInstance().toJson(currentUserDataBean));
        }
    }

    /**
     * 更新账户user card
     * @param userCard 用户证件号
     */
    public static void setUserCard(String userCard) {
        // The record from CpaOwnedSdk is changed and saved to UserInfoStore only when it is
        // non-null.
        PluginCPAUserInfo userInfo = CpaOwnedSdk.getPluginCPAUserInfo();
        if (null != userInfo) {
            userInfo.userCard = userCard;
            UserInfoStore.getInstance().saveUserInfo(userInfo);
        }
        String cacheDirPath = CacheFileUtils.getReqdyCacheDir();
        // readUserData returns null for empty file text, and a null record or null Data skips this
        // write, so the reqdyCache file is never created here.
        PluginCPAUserDataBean userDataSC = readUserData(cacheDirPath + File.separator + ".cpaUserCache");
        if (null != userDataSC && null != userDataSC.Data) {
            userDataSC.Data.userCard = userCard;
            CacheFileUtils.writeCpaUserCache(cacheDirPath, JsonHelper.getInstance().toJson(userDataSC));
        }
        String pathObb = getObbPath();
        // Only non-empty OBB content is parsed and rewritten, so this method updates an existing
        // OBB file but never creates one.
        String contentObb = readFile(pathObb);
        if (!TextUtils.isEmpty(contentObb)) {
            userDataSC = JsonHelper.getInstance().fromJsonClass(contentObb,
                    PluginCPAUserDataBean.class);
            if (null != userDataSC && null != userDataSC.Data) {
                userDataSC.Data.userCard = userCard;
                writeFile(pathObb, JsonHelper.getInstance().toJson(userDataSC));
            }
        }
        // The internal copy is updated last, and only when getCachedUserData finds the file with
        // Data in it.
        userDataSC = getCachedUserData();
        if (null != userDataSC && null != userDataSC.Data) {
            userDataSC.Data.userCard = userCard;
            CacheFileUtils.writeCpaUserCache(BaseApplication.getInstance().getFilesDir().getPath(),
                    JsonHelper.getInstance().toJson(userDataSC));
        }
    }

    /**
     * 更新绑定的手机号
     * @param mobile 已经绑定的手机号
     */
    public static void setMobile(String mobile) {
        // Uses the same four-store update as setUserCard, applied to the mobile field;
        // syncUserData also carries mobile into the internal copy.
        PluginCPAUserInfo userInfo = CpaOwnedSdk.getPluginCPAUserInfo();
        if (null != userInfo) {
            userInfo.mobile = mobile;
            UserInfoStore.getInstance().saveUserInfo(userInfo);
        }
        String cacheDirPath = CacheFileUtils.getReqdyCacheDir();
        PluginCPAUserDataBean userDataSC =
                readUserData(cacheDirPath + File.separator + ".cpaUserCache");
        if (null != userDataSC && null != userDataSC.Data) {
            userDataSC.Data.mobile = mobile;
            CacheFileUtils.writeCpaUserCache(cacheDirPath, JsonHelper.getInstance().toJson(userDataSC));
        }
        String pathObb = getObbPath();
        String contentObb = readFile(pathObb);
        if (!TextUtils.isEmpty(contentObb)) {
            userDataSC = JsonHelper.getInstance().fromJsonClass(contentObb,
                    PluginCPAUserDataBean.class);
            if (null != userDataSC && null != userDataSC.Data) {
                userDataSC.Data.mobile = mobile;
                writeFile(pathObb, JsonHelper.getInstance().toJson(userDataSC));
            }
        }
        userDataSC = getCachedUserData();
        if (null != userDataSC && null != userDataSC.Data) {
            userDataSC.Data.mobile = mobile;
            CacheFileUtils.writeCpaUserCache(BaseApplication.getInstance().getFilesDir().getPath(),
                    JsonHelper.getInstance().toJson(userDataSC));
        }
    }

    /**
     * 更新账户头像
     * @param headPath 用户头像地址
     */
    public static void setHeadPath(String headPath) {
        // Uses the same four-store update as setUserCard, applied to headPath; each store is read
        // and written separately, so one store lacking Data does not stop the others.
        PluginCPAUserInfo userInfo = CpaOwnedSdk.getPluginCPAUserInfo();
        if (null != userInfo) {
            userInfo.headPath = headPath;
            UserInfoStore.getInstance().saveUserInfo(userInfo);
        }
        String cacheDirPath = CacheFileUtils.getReqdyCacheDir();
        PluginCPAUserDataBean userDataSC =
                readUserData(cacheDirPath + File.separator + ".cpaUserCache");
        if (null != userDataSC && null != userDataSC.Data) {
            userDataSC.Data.headPath = headPath;
            CacheFileUtils.writeCpaUserCache(cacheDirPath, JsonHelper.getInstance().toJson(userDataSC));
        }
        String pathObb = getObbPath();
        String contentObb = readFile(pathObb);
        if (!TextUtils.isEmpty(contentObb)) {
            userDataSC = JsonHelper.getInstance().fromJsonClass(contentObb,
                    PluginCPAUserDataBean.class);
            if (null != userDataSC && null != userDataSC.Data) {
                userDataSC.Data.headPath = headPath;
                writeFile(pathObb, JsonHelper.getInstance().toJson(userDataSC));
            }
        }
        userDataSC = getCachedUserData();
        if (null != userDataSC && null != userDataSC.Data) {
            userDataSC.Data.headPath = headPath;
            CacheFileUtils.writeCpaUserCache(BaseApplication.getInstance().getFilesDir().getPath(),
                    JsonHelper.getInstance().toJson(userDataSC));
        }
    }

    /**
     * 更新账户性别
     * @param sex 用户性别
     */
    public static void setSex(String sex) {
        // Uses the same four-store update as setUserCard, applied to the sex field.
        PluginCPAUserInfo userInfo = CpaOwnedSdk.getPluginCPAUserInfo();
        if (null != userInfo) {
            userInfo.sex = sex;
            UserInfoStore.getInstance().saveUserInfo(userInfo);
        }
        String cacheDirPath = CacheFileUtils.getReqdyCacheDir();
        PluginCPAUserDataBean userDataSC =
                readUserData(cacheDirPath + File.separator + ".cpaUserCache");
        if (null != userDataSC && null != userDataSC.Data) {
            userDataSC.Data.sex = sex;
            CacheFileUtils.writeCpaUserCache(cacheDirPath, JsonHelper.getInstance().toJson(userDataSC));
        }
        String pathObb = getObbPath();
        String contentObb = readFile(pathObb);
        if (!TextUtils.isEmpty(contentObb)) {
            userDataSC = JsonHelper.getInstance().fromJsonClass(contentObb,
                    PluginCPAUserDataBean.class);
            if (null != userDataSC && null != userDataSC.Data) {
                userDataSC.Data.sex = sex;
                writeFile(pathObb, JsonHelper.getInstance().toJson(userDataSC));
            }
        }
        userDataSC = getCachedUserData();
        if (null != userDataSC && null != userDataSC.Data) {
            userDataSC.Data.sex = sex;
            CacheFileUtils.writeCpaUserCache(BaseApplication.getInstance().getFilesDir().getPath(),
                    JsonHelper.getInstance().toJson(userDataSC));
        }
    }

    /**
     * 更新用户个性签名
     * @param idiograph 用户个性签名
     */
    public static void setIdiograph(String idiograph) {
        // Uses the same four-store update as setUserCard, applied to idiograph.
        PluginCPAUserInfo userInfo = CpaOwnedSdk.getPluginCPAUserInfo();
        if (null != userInfo) {
            userInfo.idiograph = idiograph;
            UserInfoStore.getInstance().saveUserInfo(userInfo);
        }
        String cacheDirPath = CacheFileUtils.getReqdyCacheDir();
        PluginCPAUserDataBean userDataSC =
                readUserData(cacheDirPath + File.separator + ".cpaUserCache");
        if (null != userDataSC && null != userDataSC.Data) {
            userDataSC.Data.idiograph = idiograph;
            CacheFileUtils.writeCpaUserCache(cacheDirPath, JsonHelper.getInstance().toJson(userDataSC));
        }
        String pathObb = getObbPath();
        String contentObb = readFile(pathObb);
        if (!TextUtils.isEmpty(contentObb)) {
            userDataSC = JsonHelper.getInstance().fromJsonClass(contentObb,
                    PluginCPAUserDataBean.class);
            if (null != userDataSC && null != userDataSC.Data) {
                userDataSC.Data.idiograph = idiograph;
                writeFile(pathObb, JsonHelper.getInstance().toJson(userDataSC));
            }
        }
        userDataSC = getCachedUserData();
        if (null != userDataSC && null != userDataSC.Data) {
            userDataSC.Data.idiograph = idiograph;
            CacheFileUtils.writeCpaUserCache(BaseApplication.getInstance().getFilesDir().getPath(),
                    JsonHelper.getInstance().toJson(userDataSC));
        }
    }

    /**
     * 更新账户昵称
     * @param nickname 用户昵称
     */
    public static void setNickname(String nickname) {
        // Uses the same four-store update as setUserCard, applied to nickname.
        PluginCPAUserInfo userInfo = CpaOwnedSdk.getPluginCPAUserInfo();
        if (null != userInfo) {
            userInfo.nickname = nickname;
            UserInfoStore.getInstance().saveUserInfo(userInfo);
        }
        String cacheDirPath = CacheFileUtils.getReqdyCacheDir();
        PluginCPAUserDataBean userDataSC =
                readUserData(cacheDirPath + File.separator + ".cpaUserCache");
        if (null != userDataSC && null != userDataSC.Data) {
            userDataSC.Data.nickname = nickname;
            CacheFileUtils.writeCpaUserCache(cacheDirPath, JsonHelper.getInstance().toJson(userDataSC));
        }
        String pathObb = getObbPath();
        String contentObb = readFile(pathObb);
        if (!TextUtils.isEmpty(contentObb)) {
            userDataSC = JsonHelper.getInstance().fromJsonClass(contentObb,
                    PluginCPAUserDataBean.class);
            if (null != userDataSC && null != userDataSC.Data) {
                userDataSC.Data.nickname = nickname;
                writeFile(pathObb, JsonHelper.getInstance().toJson(userDataSC));
            }
        }
        userDataSC = getCachedUserData();
        if (null != userDataSC && null != userDataSC.Data) {
            userDataSC.Data.nickname = nickname;
            CacheFileUtils.writeCpaUserCache(BaseApplication.getInstance().getFilesDir().getPath(),
                    JsonHelper.getInstance().toJson(userDataSC));
        }
    }

    /**
     * 读取应用内部目录下的用户缓存文件
     * @return 缓存的用户数据, 文件不存在时为 null
     */
    public static PluginCPAUserDataBean getCachedUserData() {
        // The existence check lets the no-file case return null without reading; an existing empty
        // file also gives null through readUserData.
        File inFile = new File(BaseApplication.getInstance().getFilesDir(), ".cpaUserCache");
        if (inFile.exists()) {
            return readUserData(inFile.getPath());
        } else {
            return null;
        }
    }

    public static PluginCPAUserDataBean readUserData(final String path) {
        // Empty text gives null; a parsed bean may still have null Data, which every caller in
        // this class checks before use.
        String cachedUserData = CacheFileUtils.readFile(path);
        if (!TextUtils.isEmpty(cachedUserData)) {
            PluginCPAUserDataBean dataSC = JsonHelper.getInstance().fromJsonClass(cachedUserData,
                    PluginCPAUserDataBean.class);
            return dataSC;
        }
        return null;
    }

    /**
     * Returns null when there is nothing to rewrite (empty text, no bean or no Data), so callers
     * leave that file as it is; otherwise only userCertificate and jwtToken become empty strings
     * and all other fields are kept.
     */
    private static String stripSensitiveFields(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        PluginCPAUserDataBean dataSC = JsonHelper.getInstance().fromJsonClass(content,
                PluginCPAUserDataBean.class);
        if (null == dataSC || null == dataSC.Data) {
            return null;
        }
        dataSC.Data.userCertificate = "";
        dataSC.Data.jwtToken = "";
        return JsonHelper.getInstance().toJson(dataSC);
    }

    /**
     * 清除敏感数据
     */
    public static void clearSensitiveData() {
        // The three files are processed in the order reqdyCache, then OBB, then the internal copy,
        // and the preferences record is not changed.
        String cacheDirPath = CacheFileUtils.getReqdyCacheDir();
        if (!TextUtils.isEmpty(cacheDirPath)) {
            String cacheContent = stripSensitiveFields(
                    CacheFileUtils.readFile(cacheDirPath + File.separator + ".cpaUserCache"));
            if (null != cacheContent) {
                CacheFileUtils.writeCpaUserCache(cacheDirPath, cacheContent);
            }
        }
        String pathObb = getObbPath();
        if (!TextUtils.isEmpty(pathObb)) {
            String contentObb = stripSensitiveFields(readFile(pathObb));
            if (null != contentObb) {
                writeFile(pathObb, contentObb);
            }
        }
        // The internal copy repeats the blanking from stripSensitiveFields inline; its early
        // return only skips this final step.
        File inFile = new File(BaseApplication.getInstance().getFilesDir(), ".cpaUserCache");
        if (inFile.exists()) {
            String cachedUserData = CacheFileUtils.readFile(inFile.getAbsolutePath());
            if (!TextUtils.isEmpty(cachedUserData)) {
                PluginCPAUserDataBean dataSC = JsonHelper.getInstance().fromJsonClass(cachedUserData,
                        PluginCPAUserDataBean.class);
                if (null == dataSC || null == dataSC.Data) {
                    return;
                }
                dataSC.Data.userCertificate = "";
                dataSC.Data.jwtToken = "";
                String content = JsonHelper.getInstance().toJson(dataSC);
                CacheFileUtils.writeFile(inFile.getAbsolutePath(), content);
            }
        }
    }
}
