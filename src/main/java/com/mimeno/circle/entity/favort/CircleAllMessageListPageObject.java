/*
 * Page of CircleAllMessageBean items: PageInfo supplies the paging fields and dataList holds the
 * entries.
 */
package com.mimeno.circle.entity.favort;

import com.mimeno.data.paging.PageInfo;

import java.io.Serializable;
import java.util.List;

public class CircleAllMessageListPageObject extends PageInfo implements Serializable {

    private static final long serialVersionUID = -2465931186593838311L;
    public List<CircleAllMessageBean> dataList;

}
