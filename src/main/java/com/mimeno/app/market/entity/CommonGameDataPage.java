/*
 * PageInfo plus a list of GameInfoBean, used as the page inside CommonGameDataBeanNew.
 */
package com.mimeno.app.market.entity;

import com.mimeno.data.paging.PageInfo;

import java.util.List;

/**
 * 通用的page
 */
public class CommonGameDataPage extends PageInfo {
    public List<GameInfoBean> dataList;
}
