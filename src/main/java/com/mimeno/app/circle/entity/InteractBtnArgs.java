/*
 * A name and url pair; the no-argument constructor leaves both null for later assignment.
 */
package com.mimeno.app.circle.entity;

import java.io.Serializable;

public class InteractBtnArgs implements Serializable {

    public String name;
    public String url;

    public InteractBtnArgs(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public InteractBtnArgs() {

    }
}
