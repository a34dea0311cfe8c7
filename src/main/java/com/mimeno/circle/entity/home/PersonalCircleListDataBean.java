/*
 * Adds the list of circle items to the paging fields inherited from PageInfo; dataList is null
 * until filled.
 */
package com.mimeno.circle.entity.home;

import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.data.paging.PageInfo;

import java.io.Serializable;
import java.util.List;

public class PersonalCircleListDataBean extends PageInfo implements Serializable{
    /**
     * dataList	List<CircleTabItem>	圈子信息
     */
    public List<CircleTabItem> dataList;
}
