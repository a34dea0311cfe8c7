/*
 * Holds one mute-duration option, with its label and whether it is selected.
 */
package com.mimeno.im.ui.userinfo.activity;

import java.io.Serializable;

/**
 * 禁言时长选项
 */

public class BanSpeakBean implements Serializable {
    public boolean isChecked;
    public String text;
}
