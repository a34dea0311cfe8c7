/*
 * A subject tag: id, int subjectType, name and an int fatherSubject.
 */
package com.mimeno.app.circle.entity;

import java.io.Serializable;

public class TagsData implements Serializable {
    public int id;
    public int subjectType;
    public String name;
    public int fatherSubject;
}
