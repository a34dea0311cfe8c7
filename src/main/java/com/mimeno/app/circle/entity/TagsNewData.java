/*
 * Two-level subject tree: one first-level subject and its list of secondary subjects, each an id
 * and name.
 */
package com.mimeno.app.circle.entity;

import java.io.Serializable;
import java.util.List;

public class TagsNewData implements Serializable {

    public TabSubjectBean firstLevelSubject;
    public List<TabSubjectBean> secondarySubjects;

    public static class TabSubjectBean implements Serializable {
        public int id;
        public String subjectName;
    }

}
