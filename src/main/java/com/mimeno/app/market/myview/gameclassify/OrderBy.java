package com.mimeno.app.market.myview.gameclassify;

/**
 * 分类游戏列表的排序：热度、时间、评分
 */
public enum OrderBy {
    HOT_POP,
    DATE_TIME,
    COMMENT
}
