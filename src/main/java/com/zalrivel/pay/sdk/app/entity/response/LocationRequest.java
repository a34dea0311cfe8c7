/*
 * Serializable request carrying a parameter string, latitude and longitude as strings, and a
 * device token.
 */
package com.zalrivel.pay.sdk.app.entity.response;

import java.io.Serializable;

public class LocationRequest implements Serializable {

    private static final long serialVersionUID = -3275584055895537218L;

    public String paramStr;

    /** 纬度 */
    public String lat;

    /** 经度 */
    public String lon;

    public String userDeviceToken;

}
