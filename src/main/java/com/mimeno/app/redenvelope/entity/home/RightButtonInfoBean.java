package com.mimeno.app.redenvelope.entity.home;

import java.io.Serializable;

public class RightButtonInfoBean implements Serializable {
    private static final long serialVersionUID = -415564186826021931L;

    public int id;//id
    public int userId;//用户ID
    public int moduleId;//模块ID
    public String moduleName;//模块名
    public int location;//模块属于上方还是下方
    public String logoUrl;//logo地址
    public String jumpUrl;//模块跳转地址
    public int moduleType;//模块类型
    public int direction;//模块排列方向
    public long createTime;//创建时间
    /**
     * updateTime is a String while createTime is a long, so they cannot be compared directly.
     */
    public String updateTime;//修改时间
    public int vipLevel;//vip权益
}
