package com.mimeno.app.market.entity;

import java.io.Serializable;

/**
 * A push protocol message: its type (301 start the app, 302 open a page, ..., 312 a router
 * path) and its value, the type's own JSON.
 */
public class PushBean implements Serializable {

    private int type;
    private String value;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
