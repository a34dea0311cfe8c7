package com.mimeno.beauty.entity;

/**
 * One page of the beauty channel's banner: the image and the service state of its account,
 * which the colour of the state dot shows.
 */
public class StateServiceBean {

    private String imgUrl;
    private int state;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
