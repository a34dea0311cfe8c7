/*
 * Profile of one circle user: head path, nickname, id, idiograph, fan and follow counts held as
 * strings, user type, sex and the login user's follow flag.
 */
package com.mimeno.circle.entity.home;

import java.io.Serializable;

public class PersonalCircleInfo implements Serializable {

    public String headPath;
    public String nickName;
    public String userId;
    public String idiograph;
    public String fansNum;
    public String attentionNum;
    public int userType;
    /**
     * 圈子用户个人主页,点进去的用户是否关注了我
     * 1 被动关注（对方关注了我，但是我没有关注他）
     * 2 主动关注（彼此关注了）
     * 3未关注（彼此都没有关注）
     * 4 需要展示关注按钮(我对于这个用户是关注的时候，展示关注按钮-未关注，如果我之前关注了该用户不展示关注按钮)
     */
    public int loginUserAttFlag;
    public String sex;

}
