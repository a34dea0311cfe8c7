package com.mimeno.app.circle.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One entry of a circle feed: a dynamic, a video, a news item, a live room or a group of these.
 */
public class CircleTabItem implements Serializable {
    public int id;
    public String articleTitle;
    public String introduce;//动态内容
    public String content;
    public int objectType;
    public int subObjectType;
    public int contentType;//1:官方
    public CircleUserInfo userInfo;
    public List<CirclePhotoInfo> circleContentImageList;
    public List<CirclePhotoInfo> circleContentBigImageList;
    public CircleVideoInfo videoInfo;
    public CircleUrlInfo urlInfo;
    public List<CircleTranspondInfo> transpondInfo;
    public int transOrignContentFlag;
    public int commentCount;
    public int praiseCount;
    public int transpondCount;
    public int readCount;
    public boolean loginUserPraiseFlag;
    public int loginUserAttFlag;//1:未关注 2:已关注
    public int isFriend;
    public long releaseTime;
    public long createTime;
    public String createTimeDesc;
    public String gameId;
    public String newsId;
    public String newsUrl;
    public String duteUrl;
    public String subjectId;
    public String subjectDesc;
    public String topDesc;
    public String tagNames;
    public int productServiceFlag;
    public int productServiceCount;
    public String productServiceContent;
    public ProductServiceModel uiPSModel;
    public List<InteractBtnArgs> interactBtnList;
    public List<String> titleHighlight;
    public List<String> introduceHighlight;
    public List<CircleTabItem> groupVideoData;
    public int groupVideoType;
    public List<CyclePlayerDataSC.DataList> cyclePlayer;
    public PublishCircleDynamicBean dynamicBean;
    public int publishState;//1:发送中 2:发送成功 3:发送失败
    public String liveId;
    public String liveUrl;
    public String liveImageIcon;
    public int liveStatus;
    public String psk;
    public String playAttr;
    public boolean isTop;
    public boolean isSpecial;
    public boolean isShowLabel;
    public boolean isRead;
    public boolean isShowRead;
    public boolean isExpand;
    public boolean isApply;
    public boolean isSeclected;
    public boolean isShenZhenHaoFragment;
}
