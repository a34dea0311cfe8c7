/*
 * Describes a response that nests data, then mysubcontent, then list, then a list of content
 * items, together with a boolean state flag. Each item keeps its counters (click_pv, praise, pv
 * and the virtual counts) as strings, and carries an optional videos block and a gallery list.
 * Gallery entries mix server fields with UI-only flags for upload progress, upload failure and
 * deletion. Every type is Serializable with public fields, and nothing here parses or checks the
 * values.
 */
package com.mimeno.common.entity.dute;

import java.io.Serializable;
import java.util.List;

public class AttentionTabDataSC implements Serializable {

    public AttentionTabData data;
    /**
     * state is kept apart from data, and nothing here ties one to the other; data can be null
     * whatever state says.
     */
    public boolean state;

    public static class AttentionTabData  implements Serializable{
        public Mysubcontent mysubcontent;
    }

    public static class Mysubcontent  implements Serializable{
        public MysubcontentList list;
        public String vrsion;
    }

    public static class MysubcontentList  implements Serializable{
        public List<ListData> data;
    }

    public static class ListData  implements Serializable{
        /**
         * Counters in this class are strings, so they have to be parsed before any arithmetic, and
         * a non-numeric value fails at that point.
         */
        public String account_name;
        public String accountId;
        public String avatar;
        public String click_digg;
        public String click_pv;
        public String content_type;
        public String contentId;
        public String created;
        public String createdStr;
        public List<Gallery> gallery;
        /**
         * gallery_num is kept separately from the gallery list, and nothing here keeps it equal to
         * gallery.size().
         */
        public int gallery_num;
        public String isrecomment;
        public String model;
        public String praise;
        public String pv;
        public String thumb;
        public String title;
        public String type;
        public DataVideos videos;
        public String virtual_digg;
        public String virtual_pv;
        public List<String> thumbs;
    }

    public static class DataVideos  implements Serializable{
        public int width;
        public int height;
        public String video;
        public String duration;
        public String thumb;
        public String frame;
    }

    public static class Gallery implements Serializable {
        public float cacheId;
        public String description;
        public String state;
        public String url;
        public int localId;
        public int width;
        public int height;
        public String serverUrl;
        /**
         * 当stateShow为true时，界面需要显示的正在上传，progressbar 在更新时需要找到列表中的item，更新progressbar
         * 当uploadFail为true时，界面需要显示的上传失败。
         * 当closeState为true时，界面需要显示的正在删除
         */
        public boolean stateShow;
        /**
         * The three flags are independent booleans, so nothing here stops more than one of them
         * from being true at the same time.
         */
        public boolean closeState;
        public boolean uploadFail;
    }

}
