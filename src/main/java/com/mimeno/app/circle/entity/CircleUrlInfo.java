/*
 * Link card data: text, icon, title and target link, plus the id and int type of the linked
 * object.
 */
package com.mimeno.app.circle.entity;

import java.io.Serializable;

public class CircleUrlInfo implements Serializable {

    private static final long serialVersionUID = -3271252799090370480L;

    public String urlContent;
    public int urlObjectId;
    public String urlIcon;
    public String urlTitle;
    public String urlLink;
    public int urlObjectType;

}
