/*
 * Maps the channel's classification-label response: under ApiError, Data holds a list of
 * ClassifyLabel, each with its child classifications, and one SortLabel that groups the available
 * sort options.
 */
package com.mimeno.common.movieorgirl.entity;

import com.mimeno.data.paging.ApiError;

import java.util.List;

/**
 * 影视频道分类标签
 */

public class MovieClassifyLabelBean extends ApiError {
    public DataBean Data;

    public static class DataBean {
        public List<ClassifyLabel> classifyLabel;
        public SortLabel sortLabel;
    }

    public static class ClassifyLabel {
        public String classifyName;
        public int id;
        public List<ChildClassifyListBean> childClassifyList;
    }

    public static class SortLabel {
        public int code;
        public String labelName;
        public List<SortLabelListBean> sortLabelList;
    }
}
