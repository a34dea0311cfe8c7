/*
 * Serializable holder of one text value with an integer type code.
 */
package com.mimeno.circle.ui.home.entity;

import java.io.Serializable;

/**
 * 圈子筛选_服务器类型
 */
public class CircleServiceTypeBean implements Serializable {

    public String value;
    public int type;
}
