/*
 * Stand-in for the Aliyun HTTPDNS SDK's service (see HttpDns): keeps the hosts to pre-resolve;
 * getIpByHostAsync answers null (no HTTPDNS server), which sends the caller to system DNS.
 */
package com.alibaba.sdk.android.httpdns;

import java.util.ArrayList;

public class HttpDnsService {

    private final String accountId;
    private final ArrayList<String> preResolveHosts = new ArrayList<>();
    private boolean expiredIpEnabled;

    HttpDnsService(String accountId) {
        this.accountId = accountId;
    }

    public void setPreResolveHosts(ArrayList<String> hosts) {
        preResolveHosts.clear();
        if (hosts != null) {
            preResolveHosts.addAll(hosts);
        }
    }

    public void setExpiredIPEnabled(boolean enabled) {
        expiredIpEnabled = enabled;
    }

    /** The cached IP of the host; null, as nothing has been resolved over HTTPDNS. */
    public String getIpByHostAsync(String host) {
        return null;
    }
}
