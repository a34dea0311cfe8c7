package com.mimeno.cpa.entity;

import java.io.Serializable;

/**
 * @function :玩家通行证信息
 */

public class PluginMulAuthenticationData implements Serializable {
    /**
     * 渠道编码
     */
    public String channelSid;
    /**
     * app标识
     */
    public String appid;
    /**
     * 版本号
     */
    public String appVersion;
    /**
     * 用户信息的缓存路径
     */
    public String cpaUserCacheURL;
    /**
     * 文件的缓存路径
     */
    public String cpaUserObbCacheURL;
}
