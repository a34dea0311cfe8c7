/*
 * Shows a toast about network state on each broadcast. It shows a disconnected message when
 * neither mobile nor Wi‑Fi is connected, a mobile-data warning when only mobile is connected, and
 * a reconnected message when Wi‑Fi is connected.
 */
package com.mimeno.app.market.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.mimeno.app.market.util.ToastUtil;

public class ConnectionChangeReceiver extends BroadcastReceiver{
    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo gprs = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // 设备没有对应网络类型时 getNetworkInfo 返回 null，按未连接处理
        if((gprs==null || !gprs.isConnected())&&(wifi==null || !wifi.isConnected())){
            ToastUtil.getInstance().showToast("亲，断网啦！快去检查网络设置吧！");
        }else{
            // This branch runs only when at least one network is connected, so a missing or
            // disconnected Wi‑Fi here means mobile data is the active connection.
            if(wifi==null||!wifi.isConnected()){
                ToastUtil.getInstance().showToast("亲，是否消耗流量继续加载游戏");
            }else{
                ToastUtil.getInstance().showToast("网络成功重连，再次起航！");
                if(gprs!=null&&!gprs.isConnected()){
                }
            }
        }
    }
}
