/*
 * One page of comment items together with the prePage paging value.
 */
package com.mimeno.app.circle.entity;

import java.io.Serializable;
import java.util.List;

public class CommentListBean implements Serializable {
    public List<DynamicDetailCommentItem> dataList;
    public int prePage;
}
