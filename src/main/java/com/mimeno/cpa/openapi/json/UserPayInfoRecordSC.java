/*
 * Pay-record response that adds one page of records in Data to the ApiError fields.
 */
package com.mimeno.cpa.openapi.json;

import com.mimeno.cpa.openapi.bean.UserPayInfoRecordData;
import com.mimeno.data.paging.ApiError;

public class UserPayInfoRecordSC extends ApiError {
   public UserPayInfoRecordData Data;
}
