package com.mimeno.app.market.util;

import android.content.Context;

import com.mimeno.app.market.bean.DownloadBean;
import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.common.combineso.data.LoadArgs;
import com.mimeno.common.entity.gameupdate.GameUpdateInfo;

import java.io.File;

/**
 * Builds the records a game's download and launch work on from its GameInfoBean.
 */
public class GameBeanBuilder {

    private GameBeanBuilder() {
    }

    /**
     * A new download record (status 0, nothing loaded) for the package the game's show type
     * selects; its file is the game name plus version code in the package's apk folder.
     */
    public static DownloadBean toDownloadBean(GameInfoBean game) {
        DownloadBean bean = new DownloadBean();
        String fileName = game.getGameName() + game.getVersionCode() + ".apk";
        bean.setGameId(game.getId());
        bean.setFileName(fileName);
        bean.setFileUrl(CdnUrlUtils.resolveHttpUrl(GameLaunchHelper.getPackagePath(game)));
        bean.setFilePath(new File(FileManager.getApkDir(game.getPackageName()), fileName).getAbsolutePath());
        bean.setFileType(0);
        bean.setFileCrc32(GameLaunchHelper.getPackageCrc32(game));
        bean.setFileStatus(0);
        bean.setFileSize(GameLaunchHelper.getPackageSize(game));
        bean.setPackageName(game.getPackageName());
        bean.setSolistPath(game.getSolistPath());
        bean.setVersionCode(game.getVersionCode());
        bean.setVersion(game.getVersion());
        bean.setCurrentProgress(0);
        bean.setShowType(game.getShowType());
        return bean;
    }

    /**
     * What the so-combine engine needs to fetch and combine the game's so list.
     */
    public static LoadArgs toLoadArgs(GameInfoBean game, Context context) {
        LoadArgs args = new LoadArgs();
        args.setCtx(context);
        args.setSoListUrl(CdnUrlUtils.resolveHttpUrl(game.getSolistPath()));
        args.setApkPackageName(game.getPackageName());
        args.setVersionName(game.getVersion());
        args.setVersionCode(String.valueOf(game.getVersionCode()));
        return args;
    }

    /**
     * A new download record (status 0, nothing loaded) for a game update's patch.
     */
    public static DownloadBean toDownloadBean(GameUpdateInfo info) {
        DownloadBean bean = new DownloadBean();
        bean.setFileUrl(CdnUrlUtils.resolveHttpUrl(info.patchInfo.patchPath));
        bean.setFileType(0);
        bean.setSoFileMd5(info.patchInfo.patchMd5);
        bean.setFileCrc32(info.patchInfo.patchCrc32);
        bean.setFileStatus(0);
        bean.setPackageName(info.updateInfo.packageName);
        bean.setVersionCode(info.updateInfo.versionCode);
        bean.setVersion(info.updateInfo.versionName);
        bean.setCurrentProgress(0);
        bean.setShowType(info.showType);
        return bean;
    }
}
