/*
 * Contract a presenter uses to hand friend red envelope results to a view: received data with its
 * list position and view, removal by an int, and a list refresh, alongside ResultListener's
 * callbacks.
 */
package com.mimeno.app.redenvelope.ui.home.view;

import android.view.View;

import com.mimeno.app.market.base.callback.ResultListener;
import com.mimeno.app.redenvelope.common.entity.ReceiveFriendRedEnvelopeSC;

public interface FriendRedEnvelopeView extends ResultListener{
    void setReceiveFriendRedEnvelopeData(ReceiveFriendRedEnvelopeSC data, int position, View view);

    void removeItem(int data);

    void refreshList();
}
