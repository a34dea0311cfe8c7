package com.mimeno.im.entity.trueword;

import com.mimeno.data.paging.PageInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 最污问题列表的一页
 */
public class DirtyQuestionBean extends PageInfo implements Serializable {
    public List<TrueWordHistoryBean> dataList;
}
