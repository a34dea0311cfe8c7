/*
 * Handles the system's package added and removed broadcasts. In both cases it updates
 * MimenoLancher's installed-package record, notifies listeners and informs the installed-game
 * manager. On install it also starts background tasks, deleting the APK only when the
 * is_delete_apk preference allows it (true by default), and passes the package to
 * CustomAppInstaller.
 */
package com.mimeno.app.market.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.mimeno.apkl.MimenoLancher;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.task.DeleteApkTask;
import com.mimeno.app.market.task.PostInstallTask;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.common.conversation.CustomAppInstaller;
import com.mimeno.common.gameupdate.InstalledGameManager;
import com.mimeno.common.util.CommonPrefs;

/**
 * 监听app安装状态，卸载状态广播类
 */
public class InstallBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(final Context context, Intent intent) {
		String action = intent.getAction();
		// The package name is the scheme-specific part of the data URI. For example,
		// package:com.example.game gives com.example.game.
		String pkgName = intent.getData().getSchemeSpecificPart();
		DyLog.logVerbose("install or uninstall ", action +","+pkgName);
		if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
			MimenoLancher.updateInstalledPackages(context, pkgName, false);
			ListenerRegistry.getInstance().notifyStatusChanged(false, pkgName);
			InstalledGameManager.getInstance().onApkInstallDone(context, pkgName, false);
		} else if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
			//app安装成功
			MimenoLancher.updateInstalledPackages(context, pkgName, true);
			ListenerRegistry.getInstance().notifyStatusChanged(true, pkgName);
			InstalledGameManager.getInstance().onApkInstallDone(context, pkgName, true);

			if(CommonPrefs.getInstance().getOrDefault("is_delete_apk", true)){
				// Both tasks run on the shared thread pool, so they may run at the same time and
				// finish in any order relative to each other and to the calls that follow.
				new DeleteApkTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, pkgName);
			}

			MimenoLancher.apklUnInstallApp(BaseApplication.getInstance(), pkgName);

			new PostInstallTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, pkgName);

			CustomAppInstaller.onPackageAdded(context, pkgName);
		}
	}

}
