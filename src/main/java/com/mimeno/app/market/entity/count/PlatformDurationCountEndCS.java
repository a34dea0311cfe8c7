/*
 * Builds a one-time snapshot of device facts with a caller-given pid: free storage and memory,
 * network type, brand, model, root state, core count, screen size and Android version. The public
 * fill(String) uses the application instance as context and passes no duration or game ID, so
 * durationTime and gid stay null. All values are read while fill runs, and nothing refreshes them
 * later.
 */
package com.mimeno.app.market.entity.count;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.util.AppUtils;
import com.mimeno.app.market.util.DeviceInfo;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.StorageUtil;
import com.mimeno.cpa.helper.rankingText;

/**
 * 结束平台统计
 */

public class PlatformDurationCountEndCS {
    public String availSdsize; //用户可用的sd容量
    public String availableMemorysize; //设备当前可用内存大小
    public String connType; //连接方式
    public String deviceBrand; //设备品牌
    public String deviceId; //设备ID
    public String deviceModel; //设备型号
    public String durationTime; //时长
    public String gid; //游戏ID
    public int isRooted; //是否ROOT
    public int numCores; //设备处理器核数
    public int orientation; //1竖屏，2为横屏
    public String pid;
    public String resolution; //设备屏幕分辨率
    public String sysVersion; //Android版本
    public String sysVersionCode; //Android版本code

    /**
     * 初始化
     * @param context 上下文
     * @param pid pid
     * @param duration 时长，可为空
     * @param gid 游戏ID，可为空
     * @return PlatformDurationCountEndCS
     */
    private static PlatformDurationCountEndCS fill(Context context, String pid, Long duration, Long gid) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int w = dm.widthPixels;
        int h = dm.heightPixels;
        PlatformDurationCountEndCS sc = new PlatformDurationCountEndCS();
        sc.deviceId = DeviceInfo.getDeviceId(context); //设备ID
        sc.pid = pid;
        sc.availSdsize = StorageUtil.getAvailableSdSize(); //可用的存储
        sc.availableMemorysize = AppUtils.getAvailableMemory(context); //可用内存
        sc.connType = NetworkUtil.getConnType(); //网络类型
        sc.deviceBrand = Build.BRAND;
        sc.deviceModel = Build.MODEL;
        // A null duration or gid leaves the String field null rather than the text "null". A value
        // such as 42 becomes "42".
        if (duration != null) sc.durationTime = duration + ""; //时长
        if (gid != null) sc.gid = gid + ""; //游戏ID
        sc.isRooted = rankingText.isRooted()?1:0;
        sc.numCores = Runtime.getRuntime().availableProcessors();
        // Orientation comes from the current display size. 1080 wide by 1920 high gives 1, and
        // 1920 by 1080 gives 2. A square screen also gives 1 because the test is strictly greater.
        // The resolution text keeps the same width-first order, for example "1080x1920".
        sc.orientation = w > h?2:1;
        sc.resolution = w + "x" + h;
        sc.sysVersion = Build.VERSION.RELEASE;
        sc.sysVersionCode = Build.VERSION.SDK_INT + "";

        return sc;
    }

    public static PlatformDurationCountEndCS fill(String pid) {
        return fill(BaseApplication.getInstance(), pid, null, null);
    }
}
