/*
 * Serializable episode record whose isVip is a String, unlike the int isVip of the other beans
 * here.
 */
package com.mimeno.movie.entity;

import java.io.Serializable;

public class MovieTeleplayBean implements Serializable {

    public long createTime;
    public int gameId;
    public int id;
    public String isVip;
    public int jumpType;
    public int status;
    public int teleplayNum;
    public String title;
    public long updateTime;
    public String url;
}
