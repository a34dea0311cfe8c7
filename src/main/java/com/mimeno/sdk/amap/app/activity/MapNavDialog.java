package com.mimeno.sdk.amap.app.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.amap.api.maps2d.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Navigation to the shown place: lists the map apps installed (AMap, Baidu Maps, Tencent Maps)
 * and opens the chosen one with a route to the place.
 */
public class MapNavDialog {

    private static final String AMAP = "com.autonavi.minimap";
    private static final String BAIDU = "com.baidu.BaiduMap";
    private static final String TENCENT = "com.tencent.map";

    private final Activity activity;
    private final LatLng dest;
    private final String title;

    public MapNavDialog(Activity activity, LatLng dest, String title) {
        this.activity = activity;
        this.dest = dest;
        this.title = title != null ? title : "";
    }

    /** Shows the choice across the bottom of the screen, full width. */
    public void showFullWidth() {
        if (dest == null) {
            return;
        }
        final List<String> packages = new ArrayList<>();
        List<String> names = new ArrayList<>();
        if (isInstalled(AMAP)) {
            packages.add(AMAP);
            names.add("高德地图");
        }
        if (isInstalled(BAIDU)) {
            packages.add(BAIDU);
            names.add("百度地图");
        }
        if (isInstalled(TENCENT)) {
            packages.add(TENCENT);
            names.add("腾讯地图");
        }
        if (packages.isEmpty()) {
            Toast.makeText(activity, "未安装地图应用", Toast.LENGTH_SHORT).show();
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setItems(names.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        open(packages.get(which));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    private void open(String pkg) {
        String name = Uri.encode(title);
        String uri;
        if (AMAP.equals(pkg)) {
            uri = "androidamap://route?sourceApplication=" + Uri.encode(activity.getPackageName())
                    + "&dlat=" + dest.latitude + "&dlon=" + dest.longitude + "&dname=" + name + "&dev=0&t=0";
        } else if (BAIDU.equals(pkg)) {
            // Baidu takes GCJ-02 coordinates (AMap's) with coord_type=gcj02
            uri = "baidumap://map/direction?destination=latlng:" + dest.latitude + "," + dest.longitude
                    + "|name:" + name + "&coord_type=gcj02&mode=driving";
        } else {
            uri = "qqmap://map/routeplan?type=drive&to=" + name + "&tocoord=" + dest.latitude + "," + dest.longitude;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(pkg);
        try {
            activity.startActivity(intent);
        } catch (RuntimeException e) {
            Toast.makeText(activity, "无法打开地图应用", Toast.LENGTH_SHORT).show();
        }
    }

    private boolean isInstalled(String pkg) {
        try {
            activity.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
