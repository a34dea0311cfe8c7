/*
 * Response wrapper whose Data is a list of contact entries, null until assigned.
 */
package com.mimeno.app.redenvelope.entity.friend;

import com.mimeno.data.paging.ApiError;

import java.util.List;

public class PhoneBookListSC extends ApiError {
	public List<PhoneBookListData> Data;
}
