package com.mimeno.common.library.chat.entity;

import java.io.Serializable;

/**
 * One small emoji of the common face pages: the picture (a drawable id; 0 for a blank cell), the
 * text that stands for it in a message, and its place in the picker.
 */
public class ImChatEmoji implements Serializable {

    private int id;
    private String code;
    private int sort;

    public ImChatEmoji(int id, String code, int sort) {
        this.id = id;
        this.code = code;
        this.sort = sort;
    }

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public int getSort() {
        return sort;
    }
}
