/*
 * Wraps one UserInfo and, unlike most beans here, declares no serialVersionUID.
 */
package com.mimeno.app.redenvelope.entity.home;

import com.mimeno.app.redenvelope.entity.UserInfo;

import java.io.Serializable;

public class SimplifyBindData implements Serializable{
    public UserInfo userInfo; // 用户信息
}
