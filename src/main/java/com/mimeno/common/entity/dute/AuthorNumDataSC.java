package com.mimeno.common.entity.dute;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of the news API's "subscribelist" module: the accounts ("author numbers") a member can
 * follow, with whether the member follows each ("1") or not ("0").
 */
public class AuthorNumDataSC {

    public boolean state;
    public Data data;

    public static class Data implements Serializable {
        public Subscribelist subscribelist;
    }

    public static class Subscribelist implements Serializable {
        public String version;
        public String total;
        public ArrayList<SubscribelistData> data;
    }

    public static class SubscribelistData implements Serializable {
        public String accountId;
        public String accountName;
        public String avatar;
        public String desc;
        public String type;
        public String is_verify;
        public String subscribeNum;
        public String issubscribed;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
