package com.mimeno.app.redenvelope.entity;

import java.io.Serializable;

public class CustomerContentBean implements Serializable {

    public String searchKey;    //用户df查找的关键字；
    /**
     * searchType is a String, so compare it against "1", "2" or "3" as text.
     */
    public String searchType;   //df查找时，搜索条件 1、学校名字 2：我的老板 3:手机号
    public String userName;     //查找到的userName
}
