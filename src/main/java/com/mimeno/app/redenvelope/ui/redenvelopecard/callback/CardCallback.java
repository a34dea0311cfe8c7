/*
 * Callbacks for card taps, accelerate taps with their AcceleratePlatformCoinSC data, countdown
 * starts and messages to display, added to those inherited from ResultListener.
 */
package com.mimeno.app.redenvelope.ui.redenvelopecard.callback;

import android.view.View;

import com.mimeno.app.market.base.callback.ResultListener;
import com.mimeno.app.redenvelope.common.entity.AcceleratePlatformCoinSC;
import com.mimeno.app.redenvelope.entity.RedEnvelopeUsingCardBean;

public interface CardCallback extends ResultListener {
    void onCardClick(int exteriorId, View v);

    void onAccelerateClick(AcceleratePlatformCoinSC sc, int exteriorId, int position, View v);

    void onStartCountdown(RedEnvelopeUsingCardBean data);

    void showMessage(String meg);
}
