/*
 * PageInfo plus a list of GameDetailCommentList items.
 */
package com.mimeno.app.market.entity;

import com.mimeno.data.paging.PageInfo;

import java.util.List;

/**
 * 游戏详情页实体
 */
public class GameDetailCommentNew extends PageInfo {
    public List<GameDetailCommentList> dataList;
}
