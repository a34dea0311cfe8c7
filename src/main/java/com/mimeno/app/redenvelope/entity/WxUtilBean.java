/*
 * Holds a title, description, image URL and URL as public strings.
 */
package com.mimeno.app.redenvelope.entity;

import java.io.Serializable;

public class WxUtilBean implements Serializable {

    public String title;
    public String desc;
    public String imageUrl;
    public String url;
}
