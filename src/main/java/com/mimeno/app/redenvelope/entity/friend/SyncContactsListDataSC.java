/*
 * Response wrapper whose Data is a list of synced contact records.
 */
package com.mimeno.app.redenvelope.entity.friend;

import com.mimeno.data.paging.ApiError;

import java.util.List;

public class SyncContactsListDataSC extends ApiError {
	public List<SyncContactsListBean> Data;
}
