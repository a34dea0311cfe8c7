/*
 * Title entry of title, desc and action that reports item type 0, against 1 for
 * RecruitContentBean.
 */
package com.mimeno.circle.entity.favort;

import com.mimeno.common.library.recyclerview.library.entity.MultiItemEntity;

import java.io.Serializable;

public class RecruitTitleBean implements MultiItemEntity,Serializable {
    public String title;
    public String desc;
    public int action;

    @Override
    public int getItemType() {
        return 0;
    }
}
