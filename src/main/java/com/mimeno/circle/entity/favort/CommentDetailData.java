/*
 * Serializable comment detail returned under CommentDetailBeanSC.Data. Unlike CommentDetailBean it
 * carries product-service fields and holds the full message list as a paged object.
 */
package com.mimeno.circle.entity.favort;

import com.mimeno.app.circle.entity.CircleUserInfo;

import java.io.Serializable;
import java.util.List;

public class CommentDetailData implements Serializable {
    private static final long serialVersionUID = 4549179672295528040L;

    public String productServiceContent;
    public int productServiceFlag;
    public String circleContentServices;
    public int id;
    public int fromUserId;
    public int toUserId;
    public int circleContentId;
    public String commentContent;
    public String praiseUserIds;
    public int messageType;
    public String createTimeDesc;
    public int replyCount;
    public int praiseCount;//点赞数
    public boolean loginUserPraiseFlag;
    public int loginUserAttFlag;
    public List<CircleUserInfo> praiseUserList;
    public List<CircleHotMessageBean> circleHotMessageList;

    public CircleUserInfo userInfoFrom;

    /**
     * The full message list arrives paged, with PageInfo fields alongside its dataList.
     */
    public CircleAllMessageListPageObject pageObject;
    public int isAuthorReply;

}
