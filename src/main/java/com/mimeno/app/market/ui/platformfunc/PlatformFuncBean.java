/*
 * Serializable holder for one platform function entry: an id, two drawable and one string resource
 * id, two texts that default to empty, a URL, and badge type and description.
 */
package com.mimeno.app.market.ui.platformfunc;

import java.io.Serializable;

public class PlatformFuncBean implements Serializable {
    public int id;
    public int drawableResId1;
    public int drawableResId2;
    public String str1 = "";
    public String str2 = "";
    public String url;
    public int stringResId1;
    public int badgeType;
    public String badgeDesc;
}
