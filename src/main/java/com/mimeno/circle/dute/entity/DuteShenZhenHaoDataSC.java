/*
 * Serializable response tree in which data holds common. Common carries a version, an untyped faq
 * list and two sections of the same CommonEdittui shape, edittui and lists. Each section pairs an
 * int total and nextpage with a list of CommonData entries. Every nested class is public and
 * static, so code outside this package can name and build them.
 */
package com.mimeno.circle.dute.entity;

import java.io.Serializable;
import java.util.List;

public class DuteShenZhenHaoDataSC implements Serializable{

    public boolean state ;
    public DuteShenZhenHaoData data ;

    public static class DuteShenZhenHaoData implements Serializable{
        public Common common ;
    }

    public static class Common implements Serializable{
        public String version ;
        public List<Object> faq ;
        public CommonEdittui edittui ;
        /**
         * Reuses CommonEdittui, so both sections share the same paging counters and entry type.
         */
        public CommonEdittui lists ;
    }

    public static class CommonEdittui implements Serializable{
        public int total ;
        public int nextpage ;
        public List<CommonData> data ;
    }

    /**
     * One entry: counters and flags as int, created, published and modified as long, plus text,
     * image and author fields.
     */
    public static class CommonData implements Serializable{
        public String id ;
        public int appid ;
        public int comments ;
        public long created ;
        public String createdStr ;
        public long published ;
        public int issubscribed ;
        public int ontop ;
        public String title ;
        public String summary ;
        public String description ;
        public String thumb ;
        public String url ;
        public List<String> thumbs ;
        public String accountId ;
        public String avatar ;
        public int model ;
        public int is_verify ;
        public String account_name ;
        public String desc ;
        public long modified ;
        public int account_type ;
    }


}
