/*
 * Response carrying a list of live sessions. Data holds one CircleLiveData per session, with the
 * host's details, play and push addresses, topic, time text, status, cover image and button
 * arguments.
 */
package com.mimeno.circle.entity.home;

import com.mimeno.app.circle.entity.InteractBtnArgs;
import com.mimeno.data.paging.ApiError;

import java.io.Serializable;
import java.util.List;

public class CircleLiveSC extends ApiError implements Serializable{
    /**
     * Public field with no accessor; it stays null until something assigns it.
     */
    public List<CircleLiveData> Data;

    public static class CircleLiveData implements Serializable{
        public String uid;// 主播uid
        public String userName;// 主播名字
        public String userHead;// 主播头像
        public String playAttr;
        public String playURL;// 播放地址
        public String pushURL;// 推流地址
        public String liveContent;// 课程主题
        public String dateDescribe;// 时间描述
        public int status; // 直播的状态
        public String imgUrl;// 课堂封面
        public List<InteractBtnArgs> button;
    }
}
