package com.mimeno.common.entity;

import com.mimeno.app.circle.entity.CircleUserInfo;
import com.mimeno.app.circle.entity.CircleVideoInfo;

import java.io.Serializable;

/**
 * One short video on the short-video page: its circle content, author, video, text, counts, whether
 * the user liked it or follows the author, whether it is anonymous, the share action it allows
 * and whether it opens full screen.
 */
public class VideoDetailEntity implements Serializable {

    public boolean loginUserPraiseFlag;
    private String circleContentId;
    private CircleUserInfo userInfo;
    private CircleVideoInfo videoInfo;
    private String introduce;
    private int praiseCount;
    private int commentCount;
    private int follow;
    private int isAnomic;
    private int actionType;
    private boolean fullScreen;

    public String getCircleContentId() {
        return circleContentId;
    }

    public void setCircleContentId(String circleContentId) {
        this.circleContentId = circleContentId;
    }

    public CircleUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(CircleUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public CircleVideoInfo getVideoInfo() {
        return videoInfo;
    }

    public void setVideoInfo(CircleVideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public int getIsAnomic() {
        return isAnomic;
    }

    public void setIsAnomic(int isAnomic) {
        this.isAnomic = isAnomic;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public boolean isLoginUserPraiseFlag() {
        return loginUserPraiseFlag;
    }

    public void setLoginUserPraiseFlag(boolean loginUserPraiseFlag) {
        this.loginUserPraiseFlag = loginUserPraiseFlag;
    }
}
