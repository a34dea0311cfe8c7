/*
 * Response wrapper adding the grouped may-know lists to ApiError's fields.
 */
package com.mimeno.app.redenvelope.entity.friend;

import com.mimeno.data.paging.ApiError;

public class FriendMayKnowDataSC extends ApiError {
	public FriendMayKnowDataBean Data;
}
