/*
 * Pairs a link string with a list of tag name and color entries.
 */
package com.mimeno.app.circle.entity;

import java.io.Serializable;
import java.util.List;

public class CircleTagInfoListBean implements Serializable {
    private static final long serialVersionUID = 8351955518871707609L;
    public String link;
    public List<CircleTagColorBean> tagColorList;
}
