/*
 * Plain serializable data holder with public fields and no behavior of its own.
 */
package com.mimeno.common.model;

import java.io.Serializable;

public class PublishImSmallVideoModel implements Serializable {
    public int groupType;
    public String objId;
    public String userName;
    public String userImg;
    public int type;
}
