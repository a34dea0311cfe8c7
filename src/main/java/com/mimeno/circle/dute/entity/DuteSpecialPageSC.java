/*
 * ApiError response whose data wraps an untyped channelList.
 */
package com.mimeno.circle.dute.entity;

import com.mimeno.data.paging.ApiError;

import java.io.Serializable;
import java.util.List;

public class DuteSpecialPageSC extends ApiError implements Serializable {


    public DuteSpecialPageData data ;

    /**
     * Inner, non-static class, so each instance belongs to an enclosing DuteSpecialPageSC.
     */
    public class DuteSpecialPageData implements Serializable{

        public List<Object> channelList ;
    }
}
