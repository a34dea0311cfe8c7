/*
 * Callbacks that a user profile screen implements. The profile, true-words data, beauty info and
 * detail, beauty prices, add-friend results and accepted invitations each come in as entity
 * objects. Failure, error and generic result callbacks carry an int code and a message, and the
 * result callback also carries a method name. showUserLoading and hideUserLoading let the caller
 * switch a loading state on and off.
 */
package com.mimeno.im.ui.userinfo.view;

import com.mimeno.app.market.base.callback.ResultListener;
import com.mimeno.app.market.entity.AddFriendDataSC;
import com.mimeno.beauty.entity.BeautyPriceBean;
import com.mimeno.data.paging.ApiError;
import com.mimeno.im.entity.AcceptInvitedSC;
import com.mimeno.im.entity.TrueWordsGroupInfoBean;
import com.mimeno.im.entity.UserInfoSC;

/**
 * 用户个人资料相关
 */

public interface UserInfoView extends ResultListener {

    /*获取个人信息*/
    void showUserInfo(UserInfoSC userInfoSC);

    void showUserInfoFailure(int with,String msgStr);

    /*真心话列表*/
    void showUserTrueWords(TrueWordsGroupInfoBean.InfoBean dataBean);

    /*所有美眉信息,包括红点*/
    void showBeautyInfo(ApiError result);

    /*加好友的结果*/
    void showAddFriendResult(AddFriendDataSC result);

    /*求交友权限通过后的数据*/
    void showAcceptInvited(AcceptInvitedSC data);

    /*美眉详细信息列表*/
    void showBeautyDetail(ApiError result);

    /*美眉价格列表*/
    void showBeautyPrice(BeautyPriceBean data);

    void hideUserLoading();

    void showUserLoading();

    void showUserInfoError(int code,String msgStr);

    void showUserInfoResult(int code,String msgStr,String method);
}
