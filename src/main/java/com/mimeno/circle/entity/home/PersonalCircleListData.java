/*
 * Payload for a personal circle page: the user's info, a nextpage flag, the follow flag and one
 * page of circle items.
 */
package com.mimeno.circle.entity.home;

import com.mimeno.app.circle.entity.CircleUserInfo;

import java.io.Serializable;

public class PersonalCircleListData implements Serializable {

    private static final long serialVersionUID = -6564764551039768393L;
    public CircleUserInfo userInfo;
    public boolean nextpage;
    public int loginUserAttFlag;
    public PersonalCircleListDataBean pageObject;
}
