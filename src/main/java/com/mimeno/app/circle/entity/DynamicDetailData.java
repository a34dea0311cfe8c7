package com.mimeno.app.circle.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The detail of one dynamic with the first page of its comments.
 */
public class DynamicDetailData implements Serializable {
    public int id;
    public String userId;
    public String articleTitle;
    public String introduce;
    public int objectType;
    public int subObjectType;
    public int viewType;
    public int currType;
    public CircleUserInfo userInfo;
    public List<CirclePhotoInfo> circleContentImageList;
    public CircleVideoInfo videoInfo;
    public CircleUrlInfo urlInfo;
    public String urlIcon;
    public String urlTitle;
    public List<CircleTranspondInfo> transpondInfo;
    public int transOrignContentFlag;
    public String commentUserId;
    public int commentCount;
    public int praiseCount;
    public int readCount;
    public boolean loginUserPraiseFlag;
    public int loginUserAttFlag;
    public int isFriend;
    public int collectionFlag;
    public String createTimeDesc;
    public String gameId;
    public String newsId;
    public String newsUrl;
    public String subjectDesc;
    public int productServiceFlag;
    public int productServiceCount;
    public String productServiceContent;
    public List<GameCircleFavortItem> circleUserPraiseList;
    public CommentListBean pageObject;
}
