/*
 * Bundles the user-level pieces: red dots, friends, share content, buff status, the UserInfo
 * record and a list of UnlockDialogBean entries, all public and null until set.
 */
package com.mimeno.app.redenvelope.entity;

import java.io.Serializable;
import java.util.List;

public class UserInfoBean implements Serializable {
    private static final long serialVersionUID = 2881657387805615798L;
    public AllRedDot allRedDot;
    public FriendsInfo friendsInfo;
    public NewEditionReddot newEditionReddot;
    public RedPacketShare redPacketShare;
    public RedEnvelopeBuffBean userBuffStatus;
    public UserInfo userInfo;
    public List<UnlockDialogBean> positionPopupList;
}
