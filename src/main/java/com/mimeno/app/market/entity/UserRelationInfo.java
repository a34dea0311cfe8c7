package com.mimeno.app.market.entity;

/**
 * 关注/粉丝列表里的一个用户
 */
public class UserRelationInfo {
    private int userId;
    private String nickName;
    private String headPath;
    /**
     * 关系：0 未关注 1 已关注，负数不显示关注按钮
     */
    private int flag;
    /**
     * 本页已改过关注状态
     */
    private boolean changeAttention;

    public int getUserId() {
        return userId;
    }


    public String getNickName() {
        return nickName;
    }


    public String getHeadPath() {
        return headPath;
    }


    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public boolean isChangeAttention() {
        return changeAttention;
    }

    public void setChangeAttention(boolean changeAttention) {
        this.changeAttention = changeAttention;
    }
}
