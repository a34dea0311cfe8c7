/*
 * Serializable user summary of four strings: headPath, userId, idiograph and nickName.
 */
package com.mimeno.circle.entity.favort;

import java.io.Serializable;

public class FavortInfoBean implements Serializable {
    private static final long serialVersionUID = 410381240560626937L;
    public String headPath;
    public String userId;
    public String idiograph;
    public String nickName;

}
