/*
 * Serializable response with state, info and error at the top, and data nesting a captcha record
 * of version, message and an int lifetime.
 */
package com.mimeno.circle.dute.entity;

import java.io.Serializable;

public class DuteSendSMSDataSC implements Serializable{

    public boolean state ;
    public String info ;
    public DuteSendSMSData data ;
    public String error ;

    static class DuteSendSMSData implements Serializable{
        public DuteSendSMSCaptcha captcha ;
    }

    static class DuteSendSMSCaptcha implements Serializable{
        public String version ;
        public String message ;
        public int lifetime ;
    }
}
