/*
 * Callbacks through which TransferPresenter hands successful load, confirm and refuse results,
 * each a TransferDataBean, to a screen.
 */
package com.mimeno.im.ui.transfermoney;

import com.mimeno.app.market.base.callback.ResultListener;
import com.mimeno.common.entity.TransferDataBean;

public interface TransferView extends ResultListener {
    void onTransferLoaded(TransferDataBean bean);
    void onTransferConfirmed(TransferDataBean result);
    void onTransferRefused(TransferDataBean result);
}
