/*
 * Turns the install, uninstall, launch and delete events broadcast by MimenoLancher into app-side
 * updates. Events that do not name the current host package are dropped. The action sets a result
 * type (1 installed, 2 uninstalled, 3 launched). Installs schedule a game shortcut and uninstalls
 * remove one, and both are skipped when the package is this app. The result is then passed to
 * listeners. register must be called with the Application before any events arrive.
 */
package com.mimeno.app.market.receiver;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.mimeno.apkl.MimenoLancher;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.MimenoApplication;
import com.mimeno.app.market.entity.ApklResult;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.HostCacheManager;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.common.gameupdate.InstalledGameManager;

public class DynamicApklEventReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        DyLog.logVerbose("ApklEvent", "onReceive");
        if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
            String action = intent.getAction();
            String apkPath = intent.getStringExtra("apkpath");
            String pkgName = intent.getStringExtra("packagename");
            String hostPkgName = intent.getStringExtra("hostpackagename");
            // A missing status extra is read as false.
            boolean status = intent.getBooleanExtra("status", false);
            DyLog.logVerbose("TAG", "ctx>>"+context.getPackageName()+">>action+>>" + action + ",apkpath>>" + apkPath + ",pkgName>" + pkgName + ",hostPkgName>" + hostPkgName);
            if (TextUtils.isEmpty(hostPkgName)) {
                DyLog.logVerbose("ApklEvent", "hostpkgname empty");
                return;
            }

            if (!hostPkgName.equals(MimenoLancher.fetchHostPackageName())) {
                DyLog.logVerbose("ApklEvent", "hostpkgname not current host");
                return;
            }

            // Only the installed, uninstalled and launched branches set a type. For the other
            // actions, the switch below sees whatever type ApklResult starts with.
            ApklResult result = new ApklResult();
            result.apkPath = apkPath;
            result.hostPackageName = hostPkgName;
            result.packageName = pkgName;
            result.status = status;
            if ("com.apkl.action.PACKAGE_INSTALLED".equals(action)) {
                result.type = 1;
                DyLog.logVerbose("ApklEvent","安装完成广播");
                //安装shortcut
                installShortcut(context, apkPath, pkgName, hostPkgName);
            } else if ("com.apkl.action.PACKAGE_UNINSTALLED".equals(action)) {
                result.type = 2;
                DyLog.logVerbose("ApklEvent","卸载完成广播");
                // An event about this app's own package skips shortcut removal and the
                // installed-game update.
                if(!context.getPackageName().equals(pkgName)){
                    //卸载删除shortcut
                    DyLog.logVerbose("ApklEvent","卸载 shorcut");
                    MimenoLancher.sendDeleteGameShortCutBroadcast(context,pkgName, hostPkgName);

                    InstalledGameManager.getInstance().onApkFileInstallDone(context, pkgName, apkPath, false);
                }
            } else if ("com.apkl.action.PACKAGE_LAUNCHED".equals(action)) {
                DyLog.logVerbose("ApklEvent", "启动完成广播");
                result.type = 3;
                InstalledGameManager.getInstance().onApkFileInstallDone(context, pkgName, apkPath, true);
                //保存启动的游戏包名和当前宿主包名
                HostCacheManager.saveGameHost(pkgName, MimenoLancher.fetchHostPackageName());
            } else if ("com.apkl.action.PACKAGE_DELETE".equals(action)) {
                DyLog.logVerbose("ApklEvent", "删除安装包");
            }

            // Types 1 to 4 go to listeners, and any other type is dropped without notice.
            switch (result.type) {
                case 1:
                case 2:
                case 3:
                case 4:
                    ListenerRegistry.getInstance().notifyApkResult(result);
                    break;

            }

        }
    }

    /**
     * Does nothing for this app's own package. For any other package, the APK install is marked
     * done at once, while the create-shortcut broadcast is posted 3000 ms later on the
     * application's handler. The red-envelope package gets no shortcut. The Application is
     * captured so that the delayed runnable does not depend on the receiver's context. pkgName
     * must be non-null, since it is dereferenced.
     */
    private void installShortcut(Context context, final String apkPath, final String pkgName, final String hostPkgName) {

        if(!context.getPackageName().equals(pkgName)){
            DyLog.logVerbose("ApklEvent","安装shortcut");
            if(!pkgName.equals("com.mimeno.app.market.redenvelope")){
                //安装红包不触发shortcut
                final BaseApplication application = MimenoApplication.getInstance();
                //延时3秒发送创建shortcut广播
                Runnable run = new Runnable() {
                    @Override
                    public void run() {
                        MimenoLancher.sendCreateGameShortCutBroadcast(application, pkgName, apkPath, hostPkgName);

                    }
                };
                application.getHandler().postDelayed(run,3000);

            }
            InstalledGameManager.getInstance().onApkFileInstallDone(context, pkgName, apkPath, true);
        }



    }


    /**
     * Each call registers a new receiver on the application context, so calling it twice delivers
     * every event twice. A package-changed broadcast without a hostpackagename extra stops at the
     * empty-host check.
     */
    public static void register(Application mContext) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.apkl.action.PACKAGE_LAUNCHED");
        filter.addAction("com.apkl.action.PACKAGE_UNINSTALLED");
        filter.addAction("com.apkl.action.PACKAGE_INSTALLED");
        filter.addAction("com.apkl.action.PACKAGE_DELETE");
        filter.addAction(Intent.ACTION_PACKAGE_CHANGED);
        mContext.registerReceiver(new DynamicApklEventReceiver(), filter);
    }

}
