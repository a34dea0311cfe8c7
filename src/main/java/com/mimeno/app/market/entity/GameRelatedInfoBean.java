package com.mimeno.app.market.entity;

import java.util.List;

/**
 * 游戏详情里的一个相关游戏模块（如"猜你喜欢"）
 */
public class GameRelatedInfoBean {
    private int id;
    private String name;
    public List<GameInfoBean> gameList;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
