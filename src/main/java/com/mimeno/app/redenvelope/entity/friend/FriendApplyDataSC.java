/*
 * Response wrapper that adds the apply data payload to ApiError's fields; the payload is null
 * until assigned.
 */
package com.mimeno.app.redenvelope.entity.friend;

import com.mimeno.data.paging.ApiError;

public class FriendApplyDataSC extends ApiError {
	public FriendApplyData Data;
}
