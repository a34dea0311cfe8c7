/*
 * Holds one user's int id, name, signature, photo, sex, user type and follow flag, plus the
 * fansNum and attentionNum counts kept as strings.
 */
package com.mimeno.app.market.entity.gamecircle;

public class UserCircleInfo
{
    public String idiograph;//个性签名
    public String headPath;//用户照片
    public int loginUserAttFlag;//0 未关注 1已关注
    public String attentionNum;
    public String sex;
    public String fansNum;
    public int userId;
    public String nickName;
    public int userType;
}
