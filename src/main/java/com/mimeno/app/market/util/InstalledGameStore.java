package com.mimeno.app.market.util;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.bean.GameInstalledBean;
import com.mimeno.common.combineso.data.LoadArgs;
import com.mimeno.common.gameupdate.InstalledGameManager;

/**
 * Records a game that the plug-in host is about to run (show type 2, or 3 with its so files) in
 * the installed-games table, as an install begun; the host's install result settles its state.
 */
public final class InstalledGameStore {

    private InstalledGameStore() {
    }

    public static void insert(GameInstalledBean bean) {
        InstalledGameManager.getInstance().onInstallBegin(BaseApplication.getInstance(), bean);
    }

    /** A so-combined game; args (null when nothing needed combining) only name its so list. */
    public static void insert(LoadArgs args, GameInstalledBean bean) {
        DyLog.logDebug("InstalledGameStore", "insert>>" + (args == null ? "no combine" : args.generateKey()));
        insert(bean);
    }
}
