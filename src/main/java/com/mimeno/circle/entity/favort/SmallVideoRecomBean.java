/*
 * ApiError response that nests its page twice: Data holds pageObject, a PageInfo subclass whose
 * dataList carries CircleTabItem entries. Both nested classes are static and Serializable.
 */
package com.mimeno.circle.entity.favort;

import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageInfo;

import java.io.Serializable;
import java.util.List;

public class SmallVideoRecomBean extends ApiError implements Serializable{

    public DataBean Data;

    public static class DataBean implements Serializable{
        public PageObject pageObject;
    }

    public static class PageObject extends PageInfo implements Serializable{

        public List<CircleTabItem> dataList;

    }

}
