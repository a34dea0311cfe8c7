package com.mimeno.im.ui.chatpanel.entity;

import java.io.Serializable;

/**
 * 一起玩: one game offered in the chat panel's play-together dialog.
 */
public class TogetHerPlayDataSC implements Serializable {
    public String name;
    /** drawable resource id of the game's icon */
    public Integer icon;
}
