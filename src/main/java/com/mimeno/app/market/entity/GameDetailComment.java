/*
 * Page of game detail comments: PageInfo fields plus a GameDetailCommentContent list.
 */
package com.mimeno.app.market.entity;

import com.mimeno.data.paging.PageInfo;

import java.util.List;

/**
 * 游戏详情页实体
 */
public class GameDetailComment extends PageInfo{

	public List<GameDetailCommentContent> dataList;

}
