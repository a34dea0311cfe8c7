/*
 * Data carries an id and a DynamicDetailCommentItem; TranspondSucessData is an inner,
 * non-serializable class.
 */
package com.mimeno.circle.entity.favort;

import com.mimeno.app.circle.entity.DynamicDetailCommentItem;
import com.mimeno.data.paging.ApiError;

/**
 * 转发成功后的返回数据
 */

public class TranspondSucessSc extends ApiError {
    public TranspondSucessData Data;

    public class TranspondSucessData {
        public int id;
        public DynamicDetailCommentItem circleMessage;
    }
}
