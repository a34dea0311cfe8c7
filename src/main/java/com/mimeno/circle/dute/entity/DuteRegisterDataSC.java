/*
 * Serializable response tree. The top level carries error, state and info plus data, which nests a
 * regist record whose encodeInfo holds the user id, nonce, timestamp, sign and token fields. The
 * nested classes are package-private and static, so only this package can name them.
 */
package com.mimeno.circle.dute.entity;

import java.io.Serializable;

public class DuteRegisterDataSC implements Serializable {
    public String error ;
    public boolean state ;
    public String info ;
    public DuteRegistData data ;


    static class DuteRegistData implements Serializable{
        public DuteRegister regist;
    }

    static class DuteRegister implements Serializable{
        public String version ;
        public String message ;
        public int memberid ;
        public String nickname ;
        public String email ;
        public String mobile ;
        public String thumb ;
        public DuteRegisterEncodeInfo encodeInfo ;
    }


    static class DuteRegisterEncodeInfo implements Serializable{
        public int userid ;
        public String nonce ;
        /**
         * Held as an int, so it cannot exceed Integer.MAX_VALUE.
         */
        public int timestamp ;
        public String sign ;
        public String secretConfirm ;
        public String vms_token ;
    }


}
