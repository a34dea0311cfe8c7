/*
 * Stand-in for the Aliyun HTTPDNS SDK (com.alibaba.sdk.android.httpdns, not served by Maven
 * Central): the members OkHttpDns calls. There is no HTTPDNS server here, so no host resolves
 * through it and lookups fall back to the system's DNS.
 */
package com.alibaba.sdk.android.httpdns;

import android.content.Context;

public class HttpDns {

    private static HttpDnsService service;

    public static synchronized HttpDnsService getService(Context context, String accountId) {
        if (service == null) {
            service = new HttpDnsService(accountId);
        }
        return service;
    }
}
