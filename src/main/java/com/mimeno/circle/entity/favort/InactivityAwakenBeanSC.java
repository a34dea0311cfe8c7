/*
 * ApiError response whose Data holds an int isShow flag and a list of Long values.
 */
package com.mimeno.circle.entity.favort;

import com.mimeno.data.paging.ApiError;

import java.io.Serializable;
import java.util.List;

public class InactivityAwakenBeanSC extends ApiError {
    public InactivityAwakenBean Data;

    public static class InactivityAwakenBean implements Serializable{
        public int isShow;
        public List<Long> data;
    }
}
