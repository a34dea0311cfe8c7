/*
 * Serializable texts for a back-confirmation dialog: a title, up to three content lines and two
 * button labels.
 */
package com.mimeno.common.entity;

import java.io.Serializable;

/**
 * 回退提示对话框消息
 */

public class BackDialogBean implements Serializable {
    private static final long serialVersionUID = 5365708324285430349L;
    public String title; //对话框标题
    public String contentOne;//内容1
    public String contentTwo;//内容2
    public String contentThree;//内容3
    public String leftBtn; //左按钮
    public String rightBtn; //右按钮
}
