package com.mimeno.beauty.entity;

import com.mimeno.beauty.entity.BeautyModouListSC.DataBean.BannerBean.GameModeuleBannerBean;

import java.io.Serializable;

/**
 * One button of the beauty channel's top menu row: its name and icon, its place in the row
 * (sort_num) and what a tap opens (relation_type 1 a topic list from specialTemplate, 2 web_url,
 * 3 the detail of game_id, 4 the in-app link go_url).
 */
public class GameShowBean implements Serializable {

    private String button_name;
    private String img_url;
    private int relation_type;
    private int sort_num;
    private String web_url;
    private String game_id;
    private String go_url;
    public GameModeuleBannerBean specialTemplate;

    public String getButton_name() {
        return button_name;
    }

    public void setButton_name(String button_name) {
        this.button_name = button_name;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public int getRelation_type() {
        return relation_type;
    }

    public void setRelation_type(int relation_type) {
        this.relation_type = relation_type;
    }

    public int getSort_num() {
        return sort_num;
    }

    public void setSort_num(int sort_num) {
        this.sort_num = sort_num;
    }

    public String getWeb_url() {
        return web_url;
    }

    public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public String getGo_url() {
        return go_url;
    }

    public void setGo_url(String go_url) {
        this.go_url = go_url;
    }
}
