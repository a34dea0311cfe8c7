/*
 * Share targets: avatar entries for display, plus comma-separated friend and group id strings.
 */
package com.mimeno.im.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 分享好友和群的id
 *
 */

public class ShareFriendsOrGroupsBean implements Serializable {
    /**
     * Initialized to an empty list rather than left null.
     */
    public List<ShareHeadImgBean> headImgUrlList = new ArrayList<>();

    public String toFriendIds;//朋友ID，可以是一个,也可以是多个(用“,”分割)
    public String groupIds;//群组ID，可以是一个,也可以是多个(用“,”分割)
}
