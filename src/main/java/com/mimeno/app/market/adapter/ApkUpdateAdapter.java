/*
 * Lists downloaded update apks. Each row parses the apk archive at the item's new path through
 * PackageManager to show its label, icon and version change, and tapping the row hands that file
 * to the system package installer. CommonAdapter calls convert for each row, which casts the item
 * to BuildUpNewApk and binds it. refreshData is then called for every item, whether or not the
 * archive could be parsed.
 */
package com.mimeno.app.market.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.AbsListView;

import com.mimeno.app.market.adapter.base.CommonAdapter;
import com.mimeno.app.market.adapter.base.ViewHolder;
import com.mimeno.app.market.util.FileAppUtil;
import com.mimeno.common.entity.gameupdate.BuildUpNewApk;
import com.mimeno.res.AppResources;

import java.io.File;
import java.util.List;

/**
 * 应用更新适配器
 */

public class ApkUpdateAdapter extends CommonAdapter {

    /**
     * Taken from the application context once in the constructor and reused for every row's
     * archive parse and resource lookups.
     */
    private PackageManager packageManager;

    public ApkUpdateAdapter(Activity activity, AbsListView view, int layoutId, List<BuildUpNewApk> data) {
        super(activity, view, layoutId, data);
        packageManager = getActivity().getApplicationContext().getPackageManager();
    }


    @Override
    protected void convert(ViewHolder bh, Object item, int position) {
        bindItem(bh, (BuildUpNewApk) item, position);
    }

    protected void bindItem(ViewHolder bh, final BuildUpNewApk item, int position) {

        // Reads the apk file itself. The result is null when the file is missing or is not a valid
        // archive, and then this method sets no text, icon or click listener for the row.
        PackageInfo packageInfo = packageManager.getPackageArchiveInfo(item.getNewApkPath(), PackageManager.GET_ACTIVITIES);


        if (packageInfo != null) {
            final ApplicationInfo appInfo = packageInfo.applicationInfo;

            // The label and icon lookups load resources from sourceDir and publicSourceDir, so
            // both are pointed at the archive path before they run.
            if (Build.VERSION.SDK_INT >= 14) {
                appInfo.sourceDir = item.getNewApkPath();
                appInfo.publicSourceDir = item.getNewApkPath();
            }

            Drawable logo = packageManager.getApplicationLogo(appInfo);
            Drawable icon = (logo == null) ? packageManager.getApplicationIcon(appInfo) : logo;

            bh.setText(AppResources.Id.tv_appname, (String) packageManager.getApplicationLabel(appInfo));
            // With an installed version of 1.2 and an archive version of 1.3, the text reads
            // "1.2→1.3 (size)", where the size is formatted by FileAppUtil.
            bh.setText(AppResources.Id.tv_app_desc, item.getCurrentVersionName() + "→" + packageInfo.versionName + " ("+ FileAppUtil.formatSize(item.getNewFileSize()) + ")");
            bh.setImageDrawable(AppResources.Id.iv_game_icon, icon);
            // The path is stored as the view's tag and read back in onClick, so the listener uses
            // whatever path is bound to that view when it is clicked.
            bh.setTag(AppResources.Id.itemClick, (Object) item.getNewApkPath());
            bh.setOnClickListener(AppResources.Id.itemClick, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setDataAndType(Uri.fromFile(new File(v.getTag().toString())), "application/vnd.android.package-archive");
                    activity.startActivity(intent);
                }
            });
        }

        refreshData(item);
    }
}
