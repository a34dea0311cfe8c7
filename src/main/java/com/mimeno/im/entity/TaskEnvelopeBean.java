/*
 * Server reply extending ApiError, wrapping one TaskRedEnvelopeActionBean as Data.
 */
package com.mimeno.im.entity;

import com.mimeno.data.paging.ApiError;

public class TaskEnvelopeBean extends ApiError {

   public TaskRedEnvelopeActionBean Data;
}
