/*
 * Serializable summary of a recommended title, used as the item type of MovieRecommendSC pages and
 * in the relatedSugges list of the TV detail bean.
 */
package com.mimeno.movie.entity;

import java.io.Serializable;

public class MovieRecommendBean implements Serializable {

    public float average;
    public String focusPath;
    public String gameName;
    public int id;
    public int isFinish;
    public int isVip;
    public int jumpType;
    public String logoPath;
    public int teleplayCount;
    public String thirdOperUrl;
    public int type;
    public int updateNum;
    public String videoPath;

}
