package com.mimeno.app.circle.entity;

import java.io.Serializable;
import java.util.List;

public class CircleTabItemData implements Serializable {
    public List<CircleTabItem> dataList;
    public int totalPage;
    public int curPage;
    public int endPage;
}
