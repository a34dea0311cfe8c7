/*
 * Groups static constructors for the market's DAO classes, each taking an Android Context and
 * returning a newly built object on every call. Nothing is cached in this class, so two calls
 * yield two distinct DAOs, and any sharing of the underlying database depends on the DAO classes
 * themselves.
 */
package com.mimeno.app.market.dao.factory;

import android.content.Context;

public class DaoFactory {

    public static DownloadManageDao createDownloadManageDao(Context context){
        return new DownloadManageDao(context);
    }

    public static InstalledGameDao createInstalledGameDao(Context context){
        return new InstalledGameDao(context);
    }

    public static GameHistoryDao createGameHistoryDao(Context context){
        return new GameHistoryDao(context);
    }

    public static BuildUpNewApkDao createBuildUpNewApkDao(Context context){
        return new BuildUpNewApkDao(context);
    }

    public static LoadedSoDao createLoadedSoDao(Context context){
        return new LoadedSoDao(context);
    }

    public static DownloadFileDao createDownloadDao(Context context){
        return new DownloadFileDao(context);
    }

    public static SoBaseDao createSoDao(Context context){
        return new SoBaseDao(context);
    }

    public static SoPatchDao createGameDao(Context context){
        return new SoPatchDao(context);
    }
}
