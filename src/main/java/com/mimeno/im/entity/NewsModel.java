/*
 * Serializable news reference: its source, its headline name and an int type.
 */
package com.mimeno.im.entity;

import java.io.Serializable;

public class NewsModel implements Serializable {
    public String source;
    public String newsName;
    public int type;

}
