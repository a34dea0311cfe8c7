/*
 * Plain, non-serializable holder for titles, an icon, a channel id and an int flag.
 */
package com.mimeno.cpa.entity.openapi;

public class SdkConfig {

    public String loginTitle;

    public String registTitle;

    public String icon;

    public String channelSid;

    public int spEncrypt;


}
