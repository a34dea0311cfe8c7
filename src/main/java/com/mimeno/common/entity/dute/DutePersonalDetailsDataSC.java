/*
 * Describes an account details response: data wraps a DataAccount, which holds the profile, share
 * info, service list, categories and one block of content items. The content block carries
 * nextpage and total next to its data list, and each item stores ids, flags and counters as
 * strings. The gallery entries repeat the UI upload flags used by AttentionTabDataSC.Gallery but
 * are a separate type without cacheId. The outer class does not implement Serializable, unlike all
 * of its nested types.
 */
package com.mimeno.common.entity.dute;

import java.io.Serializable;
import java.util.List;

/**
 * Because this class is not Serializable, an instance of it cannot go through Java serialization,
 * although its nested objects can.
 */
public class DutePersonalDetailsDataSC {

    public DutePersonalDetailsData data;
    public boolean state;

    public static class DutePersonalDetailsData implements Serializable {
        /**
         * The field is named account but has type DataAccount, which itself holds another field
         * named account of type Account, so reading the profile takes data.account.account.
         */
        public DataAccount account;
    }

    public static class DataAccount implements Serializable {
        public String version;
        public Account account;
        public Share share;
        public Service service;
        public List<Category> category;
        public Content content;
    }

    public static class Content implements Serializable {
        /**
         * nextpage and total arrive next to the data list, and nothing here checks that total
         * matches data.size().
         */
        public boolean nextpage;
        public int total;
        public List<ContentData> data;
    }

    public static class ContentData implements Serializable {
        public String id;
        public String accountId;
        public String contentId;
        public String type;
        public String categoryId;
        public String thumb;
        public String title;
        public String content; //原始正文内容，用于编辑
        public String incontent;//显示正文内容，显示在内容页
        public String updated;
        public String created;
        public String created_str;
        /**
         * Switch fields such as syscomments, isNoaudit, enable and ispush are strings rather than
         * booleans, and their values are not checked here.
         */
        public String syscomments;//是否开启互动评论
        public String justify; //视频比例
        public String isNoaudit;//内容审核
        public String station;//站点ID
        public String enable;//状态
        public String description;
        public String siteid;
        public String account_name;
        public String status;
        public String ispush;//是否触发消息推送
        public String url;
        public String sort;
        public String model;
        public String avatar;
        public List<String> thumbs;
        public String pv;
        public String praise;
        public ContentDataVideos videos;
        public String click_pv;
        public String virtual_pv;
        public String click_digg;
        public String virtual_digg;
        public String content_type;
        public List<ContentGallery> gallery;
        /**
         * Here gallery_num is a String, while AttentionTabDataSC.ListData declares it as an int,
         * so code that copies between the two has to convert it.
         */
        public String gallery_num;
        public String isrecomment;
        public String thumb_short;
        public String area_id;
        public String category_name;
        public String area_name;
        public String share;
        public String createdStr;
    }

    public static class ContentDataVideos implements Serializable {
        /**
         * Width and height are strings here but ints in AttentionTabDataSC.DataVideos, so they
         * have to be parsed before any size arithmetic.
         */
        public String width;
        public String height;
        public String video;
        public String duration;
        public String thumb;
        public String frame;
    }

    /**
     * This type has the same shape as AttentionTabDataSC.Gallery without cacheId, but it is a
     * separate class, so a change to one does not carry over to the other.
     */
    public static class ContentGallery implements Serializable {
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
        public boolean closeState;
        public boolean uploadFail;
    }

    public static class Category implements Serializable {
        public String category_id;
        public String siteid;
        public String name;
        public String num;
        public String sort;
    }

    public static class Service implements Serializable {
        /**
         * total is stored separately from list, and nothing here keeps it equal to list.size().
         */
        public int total;
        public List<String> list;
    }

    public static class Share implements Serializable {
        public String url;
        /**
         * The field is spelled avater here, unlike avatar on Account and ContentData, and has to
         * stay spelled that way wherever it is read.
         */
        public String avater;
        public String title;
        public String desc;
    }

    public static class Account implements Serializable {
        public String accountId;
        public String accountName;
        public String station;
        public String type;
        public String desc;
        public String avatar;
        public String bgimg;
        public String bgmode;
        /**
         * is_verify, issubscribed and isFaq are string flags, and the subscriber counts are
         * strings too, so each has to be parsed before use.
         */
        public String is_verify;
        public String issubscribeNum;
        public String subscribeNum;
        public String issubscribed;
        public String isFaq;
    }


}
