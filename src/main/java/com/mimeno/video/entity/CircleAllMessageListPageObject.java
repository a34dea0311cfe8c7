/*
 * One page of CircleAllMessageBean entries, with its paging fields inherited from PageInfo.
 */
package com.mimeno.video.entity;

import com.mimeno.data.paging.PageInfo;

import java.io.Serializable;
import java.util.List;

public class CircleAllMessageListPageObject extends PageInfo implements Serializable {
    private static final long serialVersionUID = -2465931186593838311L;
    public List<CircleAllMessageBean> dataList;
}
