/*
 * Receives the full user-info response from UserInfoPresenter; network and request failures arrive
 * through ResultListener's showFailure.
 */
package com.mimeno.app.redenvelope.ui.prop.view;

import com.mimeno.app.market.base.callback.ResultListener;
import com.mimeno.app.redenvelope.entity.UserInfoSC;

/**
 * @Description: 个人信息view层回调
 */
public interface UserInfoView extends ResultListener {
    void showUserInfo(UserInfoSC userInfoSC);
    void onEmpty();
}
