package com.mimeno.app.redenvelope.ui.usercash;

import com.mimeno.app.market.base.callback.ResultListener;
import com.mimeno.app.redenvelope.entity.UserInfoSC;

public interface UserCashView extends ResultListener {

    /**
     * Fired after user info is merged into UserDataStore.
     */
    void onUserInfoLoaded(UserInfoSC sc);

    /**
     * Fired afterwards, once the cash total is merged.
     */
    void onCashInfoLoaded();

}//end class
