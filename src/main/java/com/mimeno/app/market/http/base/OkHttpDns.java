/*
 * An OkHttp Dns that first asks the Alibaba HTTPDNS service for a host's address and falls back to
 * the system resolver when it has none. getInstance creates one instance on first use and hands it
 * out afterwards, so only the first Context reaches the service. Two hosts are set for
 * pre-resolution, and expired cached addresses are allowed.
 */
package com.mimeno.app.market.http.base;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.httpdns.HttpDns;
import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.mimeno.app.market.util.LogUtil;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

public class OkHttpDns implements Dns {

    private static final String TAG = "OkHttpDns";

    private HttpDnsService httpdns;

    private ArrayList<String> hosts;

    private static OkHttpDns instance;

    private OkHttpDns(Context context){
        initDns(context);
    }

    private void initDns(Context context){

        httpdns = HttpDns.getService(context, "YOUR_HTTPDNS_ACCOUNT_ID");
        hosts = new ArrayList<>();
        hosts.add("im.api.appmarket.example");
        hosts.add("circle.api.appmarket.example");
        httpdns.setPreResolveHosts(hosts);
        httpdns.setExpiredIPEnabled(true);
    }

    public static OkHttpDns getInstance(Context context){

        if(instance==null){

            instance = new OkHttpDns(context);
        }

        return instance;
    }


    @Override
    public List<InetAddress> lookup(String  hostname) throws UnknownHostException {

        // Returns at once from the service; when it holds no address yet the result is empty and
        // resolution falls to SYSTEM below.
        String ip= httpdns.getIpByHostAsync(hostname);

        LogUtil.logDebug(TAG,"lookup() hostname:"+hostname+",ip:"+ip);

        if(!TextUtils.isEmpty(ip)) {

            // The string is already an IP literal, so getAllByName parses it without a network
            // lookup and yields one address.
            List<InetAddress> inetAddresses = Arrays.asList(InetAddress.getAllByName(ip));

            if(inetAddresses != null && !inetAddresses.isEmpty()) {

                LogUtil.logDebug(TAG,"lookup() inetAddresses:"+inetAddresses);

                return inetAddresses;
            }
        }

        /**
         * 若返回空，则切换到 Localdns 解析
         */
        return SYSTEM.lookup(hostname);

    }

    /**
     * True only when both proxy system properties are set; a non-numeric port throws
     * NumberFormatException.
     */
    private boolean detectIfProxyExist() {
        int port = -1;
        String proxyHost = System.getProperty("http.proxyHost");
        String portStr = System.getProperty("http.proxyPort");
        port = Integer.parseInt(portStr != null ? portStr : "-1");
        if (proxyHost != null && port != -1) {
            return true;
        }

        return false;
    }

}
