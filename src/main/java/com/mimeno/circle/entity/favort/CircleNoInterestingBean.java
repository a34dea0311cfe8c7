/*
 * Selectable reason entry of id, reasonName and isSelect; not Serializable.
 */
package com.mimeno.circle.entity.favort;

public class CircleNoInterestingBean {

    public String id;
    public String reasonName;
    public boolean isSelect;

}
