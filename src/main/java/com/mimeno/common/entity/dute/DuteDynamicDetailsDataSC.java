package com.mimeno.common.entity.dute;

import java.io.Serializable;

/**
 * Answer of the news API's "detail" module: an article (title, HTML content, share link) and the
 * account that published it, with whether the member follows it ("1") or not ("0").
 */
public class DuteDynamicDetailsDataSC {

    public boolean state;
    public Data data;

    public static class Data implements Serializable {
        public Detail detail;
    }

    public static class Detail implements Serializable {
        public Account account;
        public Content content;
    }

    public static class Account implements Serializable {
        public String accountId;
        public String accountName;
        public String desc;
        public String issubscribed;
    }

    public static class Content implements Serializable {
        public String id;
        public String title;
        public String content;
        public String shareurl;
    }
}
