/*
 * One user in a favor list: record id, user id, head picture and nickname.
 */
package com.mimeno.app.circle.entity;

import java.io.Serializable;

public class GameCircleFavortItem implements Serializable {
    public String id;
    public String userId;
    public String headPic;
    public String nickName;
}
