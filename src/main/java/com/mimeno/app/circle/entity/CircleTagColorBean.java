/*
 * One named tag with its color, both kept as plain strings.
 */
package com.mimeno.app.circle.entity;

import java.io.Serializable;

public class CircleTagColorBean implements Serializable {
    public String name;
    public String color;
}
