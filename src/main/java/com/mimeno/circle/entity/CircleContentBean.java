/*
 * Serializable holder pairing a typeName with a list of CircleContentServiceTypeBean.DataBean
 * entries and a clicked flag.
 */
package com.mimeno.circle.entity;

import com.mimeno.common.entity.CircleContentServiceTypeBean;

import java.io.Serializable;
import java.util.List;

public class CircleContentBean implements Serializable{
    private String typeName;
    private List<CircleContentServiceTypeBean.DataBean> mDataBeanList;
    /**
     * Starts false; only setClicked changes it.
     */
    private boolean clicked=false;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public List<CircleContentServiceTypeBean.DataBean> getDataBeanList() {
        return mDataBeanList;
    }

    /**
     * Keeps the caller's list reference rather than copying it, so later changes to that list show
     * through getDataBeanList.
     */
    public void setDataBeanList(List<CircleContentServiceTypeBean.DataBean> mDataBeanList) {
        this.mDataBeanList = mDataBeanList;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }
}
