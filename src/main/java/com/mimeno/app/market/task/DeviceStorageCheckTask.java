/*
 * Checks free external storage in the background. When free space is below a stored threshold, it
 * gathers one cached package per installed game and sorts them by last run time, oldest first.
 * onPostExecute shows ClearGameCacheDialog2 with that list. When the list is null or empty, it
 * instead starts GameRuntimeCheckTask five seconds later, unless the user turned that dialog off.
 * The storageThreshold field carries the threshold from the background step to the dialog, where
 * the value 20971520 selects the full-storage message.
 */
package com.mimeno.app.market.task;

import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.text.TextUtils;

import com.mimeno.resources.AppResources;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.myview.ClearGameCacheDialog2;
import com.mimeno.app.market.util.DesCipher;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.FileAppUtil;
import com.mimeno.app.market.util.GamePreferences;
import com.mimeno.common.entity.gameupdate.UpdateInfoBean;
import com.mimeno.common.gameupdate.InstalledGameManager;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class DeviceStorageCheckTask extends
		AsyncTask {


	/**
	 * Written in findLowStorageGames after the mount check and read in showClearCacheDialog; stays
	 * 0 when storage is not mounted.
	 */
	private long storageThreshold;


	public DeviceStorageCheckTask() {
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return findLowStorageGames(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showClearCacheDialog((List<GameInfoBean>) result);
	}

	protected List<GameInfoBean> findLowStorageGames(Object... params) {
		if (!android.os.Environment.MEDIA_MOUNTED
				.equals(android.os.Environment.getExternalStorageState())) {
			// Unmounted storage returns null, which showClearCacheDialog handles like an empty
			// list.
			return null;
		}
		File path = Environment.getExternalStorageDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
        storageThreshold = GamePreferences.getInstance().getOrDefault("storage_current_threshod",
                314572800L);
        boolean noMoreShowDialogAboutNormalStorage = GamePreferences.getInstance().getOrDefault(
                "no_more_show_storage_less_dialog", false);
        // Example: 50,000 available blocks of 4096 bytes give 204,800,000 bytes, below the default
        // 314,572,800, so the check continues.
        long availableSize = availableBlocks * blockSize;
        DyLog.logDebug("Grant", "DeviceStorageCheckTask,Available size>>" +
                availableSize + ",currentThreshod>>" + storageThreshold);
        // at the 20971520 threshold the "no more show" choice is ignored
        if (availableSize >= storageThreshold ||
                (storageThreshold != 20971520L
                        && noMoreShowDialogAboutNormalStorage)) {
            // Example: with the default threshold and the opt-out preference set, the task ends
            // here however little space is free; at threshold 20971520 with 10,000,000 bytes free
            // it continues despite the preference.
            return null;
        }
        Set<UpdateInfoBean> installedUpdates = InstalledGameManager.getInstance().getInstalledUpdates(
				BaseApplication.getInstance());
		if (installedUpdates == null || installedUpdates.size() == 0) {
            DyLog.logDebug("Grant", "DeviceStorageCheckTask,no installed data");
			return null;
		}
		Map<String, Set<GameInfoBean>> map = new HashMap<String, Set<GameInfoBean>>();
		List<GameInfoBean> apks = new ArrayList<GameInfoBean>();
		for (UpdateInfoBean data : installedUpdates) {
            DyLog.logDebug("Grant", "DeviceStorageCheckTask,data=>>" + data);
			String uploadParam = data.getUploadParam();
			if (TextUtils.isEmpty(uploadParam)) {
				continue;
			}
			String apkPath = null;
			// Type 1 needs the package to be installed and uses its sourceDir; if that lookup
			// fails, apkPath stays null and the new File(...) below throws, so the catch drops the
			// entry.
			if (data.getShowType() == 1) {
				boolean isInstalled = FileAppUtil.isAppInstalled(data.getPackageName());
				if (!isInstalled) {
                    DyLog.logDebug("Grant", "游戏管理,原包未安装=>>" + data);
					continue;
				}
				try {
					apkPath = BaseApplication.getInstance().getPackageManager()
							.getApplicationInfo(data.getPackageName(), 0).sourceDir;
				} catch (Exception e) {
				}

			}
			// Types 2 and 3 use the stored old file path, which must exist; any other type keeps
			// apkPath null and is dropped the same way.
			if (data.getShowType() == 2
					|| data.getShowType() == 3) {
				if (TextUtils.isEmpty(data.getOldFilePath())
						|| !(new File(data.getOldFilePath()).exists())) {
                    DyLog.logDebug("Grant", "DeviceStorageCheckTask,在线包、压缩包路径不存在>>" + data.getOldFilePath());
					continue;
				}
				apkPath = data.getOldFilePath();
			}
			String[] splits = uploadParam.split("-");
			if (splits == null || splits.length <= 0) {
				continue;
			}
			try {
				// The decrypted first segment only decides whether the entry is kept and is
				// logged; the bean's ids come from getGameId(), and a non-numeric one throws and
				// drops the entry.
				String gameIdStr = DesCipher.decryptDefault(splits[0]);
				if (TextUtils.isDigitsOnly(gameIdStr)) {
                    int gameId = Integer.parseInt(gameIdStr);
                    DyLog.logDebug("Grant", "DeviceStorageCheckTask,gameIdStr="+splits[0]+",gameid=>>" + gameId);
					GameInfoBean gameInfoBean = new GameInfoBean();
					Set<GameInfoBean> gameInfoBeanSet = map.get(data.getPackageName());
					if (gameInfoBeanSet == null) {
						// Entries are grouped per package, and the comparator orders them by
						// package-showType text, so an entry matching one already held in both
						// package and type is not added.
						gameInfoBeanSet =  new TreeSet<GameInfoBean>(
                                new GameInfoComparator());
                        map.put(data.getPackageName(), gameInfoBeanSet);
					}
					gameInfoBean.setGameId(Integer.parseInt(data.getGameId()));
					gameInfoBean.setId(data.getGameId());
					gameInfoBean.setPackageName(data.getPackageName());
					gameInfoBean.setShowType(data.getShowType());
					gameInfoBean.setVersion(data.getVersionName());
					gameInfoBean.setVersionCode(data.getVersionCode());
					// Writes the resolved path back into the UpdateInfoBean from
					// InstalledGameManager before copying it to the bean.
					data.setOldFilePath(apkPath);
					gameInfoBean.setInstall_Path(data.getOldFilePath());
					gameInfoBean.setFileLength((int) new File(
							data.getOldFilePath()).length());
					gameInfoBean.originalPackagePath = gameInfoBean
							.getInstall_Path();
					if (data.getShowType() == 2) {
						gameInfoBean.compressPackagePath = gameInfoBean
								.getInstall_Path();
					} else if (data.getShowType() == 3) {
						gameInfoBean.onlinePackagePath = gameInfoBean
								.getInstall_Path();
					}
					gameInfoBeanSet.add(gameInfoBean);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		for (Set<GameInfoBean> gameInfos : map.values()) {
			if (gameInfos.isEmpty()) {
				continue;
			}

			// The first element has the lowest key; for com.a with types 1 and 3, "com.a-1" sorts
			// before "com.a-3", so the installed copy is listed.
			GameInfoBean data = gameInfos.iterator().next();
			File installFile = new File(data.getInstall_Path());
			// A .last_run_time file next to the package overrides the package file's modification
			// time.
			File lastRunTimeFile = new File(installFile.getParentFile(),
					".last_run_time");
			long lastRuntime = installFile.lastModified();
			if (lastRunTimeFile.exists()) {
				lastRuntime = lastRunTimeFile.lastModified();
			}
			apks.add(data);
			data.setLastRuntime(lastRuntime);
		}
		Collections.sort(apks, new LastRunTimeComparator());
		return apks;
	}

	protected void showClearCacheDialog(List<GameInfoBean> infoBeans) {

		if (infoBeans == null || infoBeans.isEmpty()) {
			if (!GamePreferences.getInstance().getOrDefault(
					"no_more_show_clear_cache_dialog",
					false)) {
				// The Handler binds to the looper of the thread running onPostExecute, the main
				// thread.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						new GameRuntimeCheckTask()
								.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
					}
				}, 5000);
			}
			return;
		}
		// Without a current activity there is nothing to attach the dialog to, and no follow-up
		// check runs.
		if (BaseApplication.getInstance().getCurrentActivity() == null) {
			return;
		}
		ClearGameCacheDialog2 dialog = new ClearGameCacheDialog2(
				BaseApplication.getInstance().getCurrentActivity());
		dialog.setGames(infoBeans);
        if (storageThreshold == 20971520L) {
            dialog.setMessage(AppResources.StringRes2.mimeno_game_clear_cache_msg_full_storage);
        }
        dialog.show();
	}

	private static class LastRunTimeComparator implements Comparator<GameInfoBean> {
		@Override
		public int compare(GameInfoBean lhs, GameInfoBean rhs) {
			return compareByLastRuntime(lhs, rhs);
		}

		public int compareByLastRuntime(GameInfoBean game1, GameInfoBean game2) {
			long diff = game1.getLastRuntime() - game2.getLastRuntime();
			// The long difference is mapped to its sign rather than cast, so a gap such as
			// 3,000,000,000 ms keeps its order instead of turning negative as an int.
			return diff < 0 ? -1 : (diff > 0 ? 1 : 0);
		}
	}

    private static class GameInfoComparator implements Serializable, Comparator<GameInfoBean> {
        @Override
        public int compare(GameInfoBean lhs, GameInfoBean rhs) {
            String l = lhs.getPackageName() + "-" + lhs.getShowType();
            String r = rhs.getPackageName() + "-" + rhs.getShowType();
            return l.compareToIgnoreCase(r);
        }
    }
}
