package com.mimeno.circle.entity.home;

import java.io.Serializable;

/**
 * One hot search word with the number of times it was searched.
 */
public class CircleSearchHotWordsBean implements Serializable {
    /**
     * searchContent		string	搜索内容
     * searchCount		int	搜索次数
     */
    public int id;
    public String searchContent;
    public int searchCount;
}
