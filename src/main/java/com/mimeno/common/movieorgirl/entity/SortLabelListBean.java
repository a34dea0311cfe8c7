package com.mimeno.common.movieorgirl.entity;

import java.io.Serializable;

/**
 * One sort option; no fixed UID, so field changes alter the serialized form.
 */
public class SortLabelListBean implements Serializable {
    public int code;
    public String labelName;
}
