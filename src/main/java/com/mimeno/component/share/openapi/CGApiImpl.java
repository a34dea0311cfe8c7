/*
 * Implements ICGApi by forwarding each request, with the Context captured at construction, to
 * MessageAct.send and returning its boolean result.
 */
package com.mimeno.component.share.openapi;

import android.content.Context;

import com.mimeno.component.share.channel.MessageAct;
import com.mimeno.component.share.modelmsg.SendMessageToCG;

final class CGApiImpl implements ICGApi {

    private Context mContext;

	CGApiImpl(Context context) {
		mContext = context;
	}
	
	@Override
	public boolean sendReq(SendMessageToCG.Req req) {
        // The result is whatever MessageAct.send reports.
        return MessageAct.send(mContext, req);
	}
	
}
