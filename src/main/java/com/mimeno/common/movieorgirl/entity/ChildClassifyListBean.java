/*
 * A child classification with its display name and id, Java-serializable.
 */
package com.mimeno.common.movieorgirl.entity;

import java.io.Serializable;

public class ChildClassifyListBean  implements Serializable {
    public String classifyName;
    public int id;
}
