/*
 * Stand-in for the ipaynow WeChat-pay plugin (not served by Maven Central): the result of one
 * payment. respCode "00" paid, "01" failed, "02" cancelled, "03" unknown.
 */
package com.ipaynow.wechatpay.plugin.manager.route.dto;

public class ResponseParams {
    public String respCode;
    public String respMsg;
    public String errorCode;
}
