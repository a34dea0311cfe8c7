/*
 * Jump target: pullType 0 opens url as a web page, and 1 uses the android package name. ios holds
 * the iOS value.
 */
package com.mimeno.app.redenvelope.entity;

import java.io.Serializable;

public class RedEnvelopeUrlProtocolBean implements Serializable {
    private static final long serialVersionUID = 2929293276895098486L;
    public int pullType; // 跳转：0-网页，1-安卓；
    public String url;// pullType为0：则跳网页，需要该值
    public String android; // pullType为1当跳转到安卓/IOS:参数为有效包名，此参数不能为空
    public String ios;
}
