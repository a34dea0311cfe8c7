/*
 * One user entry in a recommended or followed list: id, nickname, head path, idiograph, fan count
 * as a string, and a follow status that starts at 1.
 */
package com.mimeno.circle.entity.home;

import java.io.Serializable;

//圈子推荐或关注列表
public class RecommendAttentionListBean implements Serializable {

    private static final long serialVersionUID = 4900821335518778275L;
    public String userId;
    public String nickName;
    public String headPath;
    public String idiograph;
    public String fansNum;

    /**
     * 是否被登录用户关注  1 关注 2 取消关注
     */
    public int attention_status = 1;
}
