/*
 * Serializable friend entry from the server; the presenter fills in the pinyin, catalog and remark
 * fields after loading.
 */
package com.mimeno.common.entity;

import java.io.Serializable;

public class FriendsListBean implements Serializable {

    private static final long serialVersionUID = 9049383802715809338L;
    public int id;
    public String userName;
    public String userImages;
    public int sex;
    public String userCode;
    public String userMobile;
    public int vipLevel;
    public boolean is_history;
    /**
     * Defaults to 2, so an entry counts as another user unless the server sends 1; the presenter
     * drops entries with 1.
     */
    public int isMyself = 2;//1 是当前登录者  2 不是当前登录者
    public int stateCode = 0;//好友状态 （0：未添加 1：好友）
    public String userNamePinYin;//点友的拼音
    public String catalog;  // 好友列表分类的名称
    public String remarkNamePinYin;
    public String remarkName; //备注名称
}
