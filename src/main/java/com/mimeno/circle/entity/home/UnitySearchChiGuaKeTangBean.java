/*
 * Search result group: a subject id, a tag description and a list of circle tab items, on top of
 * whatever ApiError holds.
 */
package com.mimeno.circle.entity.home;

import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.data.paging.ApiError;

import java.io.Serializable;
import java.util.List;

public class UnitySearchChiGuaKeTangBean extends ApiError implements Serializable{
    /**
     * 专题ID
     */
    public int subjectId;

    /**
     * 描述
     */
    public String tagDesc;

    public List<CircleTabItem> list;


}
