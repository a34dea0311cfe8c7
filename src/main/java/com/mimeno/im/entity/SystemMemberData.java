/*
 * Holds an id, a display name and an icon string for one member.
 */
package com.mimeno.im.entity;

import java.io.Serializable;

public class SystemMemberData implements Serializable {

    public String id;
    public String name;
    public String icon;
}
