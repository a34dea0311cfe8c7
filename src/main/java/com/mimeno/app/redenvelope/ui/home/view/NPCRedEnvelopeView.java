/*
 * Contract for a view that receives NPC red envelope results and can reload itself.
 */
package com.mimeno.app.redenvelope.ui.home.view;

import com.mimeno.app.market.base.callback.ResultListener;

public interface NPCRedEnvelopeView extends ResultListener{
    void setReceiveNPCRedEnvelopeData();

    void reload();
}
