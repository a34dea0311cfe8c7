package com.mimeno.app.circle.entity;

import java.io.Serializable;
import java.util.List;

public class CircleTabItemDataBean implements Serializable {
    public CircleTabItemData pageObject;
    public List<CircleTabItem> topList;
    public List<CircleTabItem> subjectList;
    public int subjectId;
    public String tagDesc;
    public String secondarySubjectName;
    public List<TagsData> subjectGroup;
    public TagsNewData specialSubjectGroup;
    public Placeholder placeholder;

    public static class Placeholder implements Serializable {
        public int cgLocation;//专题在列表中的位置
    }
}
