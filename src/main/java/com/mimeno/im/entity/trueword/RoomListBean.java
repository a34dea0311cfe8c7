package com.mimeno.im.entity.trueword;

import com.mimeno.data.paging.PageInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 真心话房间列表的一页
 */
public class RoomListBean extends PageInfo implements Serializable {
    public List<RoomItemBean> dataList;
}
