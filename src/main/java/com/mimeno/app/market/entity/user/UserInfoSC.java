/*
 * Holds a user profile response: the error fields inherited from ApiError plus one nested
 * Serializable object with the profile strings and the attention and fan counts.
 */
package com.mimeno.app.market.entity.user;

import com.mimeno.data.paging.ApiError;

import java.io.Serializable;

public class UserInfoSC extends ApiError {

    public UserInfoData Data;// 返回数据

    public static class UserInfoData implements Serializable {
        /**
         * A fixed serialVersionUID keeps serialized UserInfoData readable as long as the field set
         * stays compatible.
         */
        private static final long serialVersionUID = 1795997829629808227L;
        public String sex;//性别值
        public String nickname;// 用户昵称	String
        public String userRealname;
        public String userIdcard;
        public String headPath;// 用户头像	String
        public int attentionNum;// 已关注好友数
        public int fansNum;// 粉丝数
        public String  idiograph;// 用户个性签名	String
        public String  mobile;// 用户手机号码	String
    }
}
