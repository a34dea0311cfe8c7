/*
 * Describes one game update entry: an update flag and show type, full-package paths with MD5 and
 * CRC32 values, patch path and hashes, the old APK info and the target package version. The nested
 * classes are not static, so each of their instances needs an enclosing GameUpdateInfo.
 */
package com.mimeno.common.entity.gameupdate;

public class GameUpdateInfo {

    public int updateFlag;//更新标识

    public FullInfo fullInfo;

    public PatchInfo patchInfo;

    public int showType;//展示类型
    public UpdateInfoBean oldApkInfo;//旧版本信息
    public UpdateInfo updateInfo;

    /**
     * Being inner (non-static) classes, these can only be created through an outer instance, as
     * outer.new UpdateInfo().
     */
    public class UpdateInfo {
        public String packageName;
        public String versionName;
        public int versionCode;
    }

    public class PatchInfo {
        public String patchPath;
        public String patchMd5;
        public String patchCrc32;
    }

    public class FullInfo {
        public String orgPath;
        public String onlinePath;
        public String orgMd5;
        public String onlineMd5;
        public String orgCrc32;
        public String onlinegCrc32;

    }

}
