/*
 * Topic list response: Data holds a list of SpecTopic items, each an id, icon and name. Datas does
 * not extend PageInfo, so it carries no paging fields.
 */
package com.mimeno.app.market.entity;

import com.mimeno.data.paging.ApiError;

import java.util.List;

/**
 * 专题列表
 */
public class SpecTopicListSC extends ApiError{

    public Datas Data;

    public static class Datas{
        public List<SpecTopic> dataList;

        public static class SpecTopic{
            public int id; //专题ID
            public String icon; //专题图标地址
            public String name; //专题名称
        }
    }
}
