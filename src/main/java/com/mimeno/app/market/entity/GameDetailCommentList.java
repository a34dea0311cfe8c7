package com.mimeno.app.market.entity;

import java.io.Serializable;

/**
 * 游戏的一条评论
 */
public class GameDetailCommentList implements Serializable {
    private static final long serialVersionUID = 1L;
    private int id;
    private String nickname;
    private String head_path;
    private String sex;
    /**
     * 评分，满分 10
     */
    private int score;
    private String content;
    private int praiseNum;
    /**
     * 是否已经点赞 0暂未点赞 1已点赞
     */
    private int isPraise;

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead_path() {
        return head_path;
    }

    public String getSex() {
        return sex;
    }

    public int getScore() {
        return score;
    }

    public String getContent() {
        return content;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }
}
