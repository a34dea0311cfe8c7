/*
 * One callback that hands a user's QR data to its view, on top of ResultListener.
 */
package com.mimeno.im.ui.userinfo.view;

import com.mimeno.app.market.base.callback.ResultListener;
import com.mimeno.app.market.entity.user.UserQrDataSC;

public interface UserQrView extends ResultListener {
    void showUserQr(UserQrDataSC.Companion.UserQrData data);
}
