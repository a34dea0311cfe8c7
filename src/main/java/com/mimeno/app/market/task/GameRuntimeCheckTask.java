/*
 * Finds cached game packages that have not been run for at least seven days and offers them in
 * ClearGameCacheDialog. The background step reads the cached updates and keeps only types 2 and 3
 * whose stored file exists. It groups them by package, picks one per package, filters by last run
 * time and sorts the oldest first. onPostExecute shows the dialog only when the list is non-empty
 * and an activity is current. DeviceStorageCheckTask starts this task when its own list is empty.
 */
package com.mimeno.app.market.task;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.myview.ClearGameCacheDialog;
import com.mimeno.app.market.util.DesCipher;
import com.mimeno.app.market.util.DyLog;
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

public class GameRuntimeCheckTask extends
		AsyncTask {

	public GameRuntimeCheckTask() {
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return findLongUnusedGames(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showRuntimeDialog((List<GameInfoBean>)result);
	}

	protected List<GameInfoBean> findLongUnusedGames(Object... params) {
		// Reads getCachedUpdates, whereas DeviceStorageCheckTask reads getInstalledUpdates.
		Set<UpdateInfoBean> installedUpdates = InstalledGameManager.getInstance()
				.getCachedUpdates(
						BaseApplication.getInstance());
		if (installedUpdates == null || installedUpdates.size() == 0) {
            DyLog.logDebug("Grant", "GameRuntimeCheckTask,no installed data");
			return null;
		}
		Map<String, Set<GameInfoBean>> map = new HashMap<String, Set<GameInfoBean>>();
		List<GameInfoBean> apks = new ArrayList<GameInfoBean>();
		for (UpdateInfoBean data : installedUpdates) {
            DyLog.logDebug("Grant", "GameRuntimeCheckTask,data=>>" + data);
			String uploadParam = data.getUploadParam();
			if (TextUtils.isEmpty(uploadParam)) {
				continue;
			}
			// After this filter the block below always applies, so apkPath is always the existing
			// old file path.
			if (!(data.getShowType() == 2 || data.getShowType() == 3)) {
				continue;
			}
			String apkPath = null;
            if (data.getShowType() == 2
					|| data.getShowType() == 3) {
				if (TextUtils.isEmpty(data.getOldFilePath())
						|| !(new File(data.getOldFilePath()).exists())) {
                    DyLog.logDebug("Grant", "GameRuntimeCheckTask,在线包、压缩包路径不存在>>" + data.getOldFilePath());
					continue;
				}
				apkPath = data.getOldFilePath();
			}
			String[] splits = uploadParam.split("-");
			if (splits == null || splits.length <= 0) {
				continue;
			}
			try {
				// The decrypted first segment only gates the entry and is logged; ids come from
				// getGameId(), and a non-numeric one throws into the catch.
				String gameIdStr = DesCipher.decryptDefault(splits[0]);
				if (TextUtils.isDigitsOnly(gameIdStr)) {
                    int gameId = Integer.parseInt(gameIdStr);
                    DyLog.logDebug("Grant", "GameRuntimeCheckTask,gameIdStr="+splits[0]+",gameid=>>" + gameId);
					GameInfoBean gameInfoBean = new GameInfoBean();
					Set<GameInfoBean> gameInfoBeanSet = map.get(data.getPackageName());
					if (gameInfoBeanSet == null) {
						// Only types 2 and 3 reach here, so the comparator's package-showType
						// order makes a package's type 2 entry its first element, e.g. "com.a-2"
						// before "com.a-3".
						gameInfoBeanSet = new TreeSet<GameInfoBean>(new GameInfoComparator());
						map.put(data.getPackageName(), gameInfoBeanSet);
					}
					gameInfoBean.setGameId(Integer.parseInt(data.getGameId()));
					gameInfoBean.setId(data.getGameId());
					gameInfoBean.setPackageName(data.getPackageName());
					gameInfoBean.setShowType(data.getShowType());
					gameInfoBean.setVersion(data.getVersionName());
					gameInfoBean.setVersionCode(data.getVersionCode());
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
		// Read once, so every package is measured against the same instant.
		long now = System.currentTimeMillis();
		for (Set<GameInfoBean> gameInfos : map.values()) {
			if (gameInfos.isEmpty()) {
				continue;
			}
			GameInfoBean data = gameInfos.iterator().next();
			File installFile = new File(data.getInstall_Path());
			File lastRunTimeFile = new File(installFile.getParentFile(),
					".last_run_time");
			// File.lastModified returns 0 for a missing file, which makes the age huge and
			// includes the package.
			long lastRuntime = installFile.lastModified();
			if (lastRunTimeFile.exists()) {
				lastRuntime = lastRunTimeFile.lastModified();
			}

			// not run for at least 7 days
			if (now - lastRuntime >= 604800000L) {
				apks.add(data);
				data.setLastRuntime(lastRuntime);
			}
		}
		// setLastRuntime is called only on kept entries, and the comparator reads it to list the
		// game run longest ago first.
		Collections.sort(apks, new LastRunTimeComparator());
		return apks;
	}

	protected void showRuntimeDialog(List<GameInfoBean> infoBeans) {
		if (infoBeans == null || infoBeans.isEmpty()) {
			// An empty result shows nothing and, unlike DeviceStorageCheckTask, starts no
			// follow-up check.
			return;
		}
		Activity currentActivity = BaseApplication.getInstance().getCurrentActivity();
		if (currentActivity == null) {
			return ;
		}
		ClearGameCacheDialog dialog = new ClearGameCacheDialog(currentActivity);
		dialog.setGameList(infoBeans);
		dialog.show();
	}

	private static class LastRunTimeComparator implements Comparator<GameInfoBean> {
		@Override
		public int compare(GameInfoBean lhs, GameInfoBean rhs) {
			return compareByLastRuntime(lhs, rhs);
		}

		public int compareByLastRuntime(GameInfoBean game1, GameInfoBean game2) {
			// The sign of the long difference is returned instead of casting it, so gaps beyond
			// the int range still sort correctly.
			long diff = game1.getLastRuntime() - game2.getLastRuntime();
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
