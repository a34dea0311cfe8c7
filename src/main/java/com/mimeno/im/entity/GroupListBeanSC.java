/*
 * Response wrapper returning one page of groups as a GroupListBean.
 */
package com.mimeno.im.entity;

import com.mimeno.data.paging.ApiError;

public class GroupListBeanSC extends ApiError {
    public GroupListBean Data;
}
