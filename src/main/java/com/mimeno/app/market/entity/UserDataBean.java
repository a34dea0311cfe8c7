/*
 * Adds nothing to ApiError; it only gives that base its own type name.
 */
package com.mimeno.app.market.entity;

import com.mimeno.data.paging.ApiError;

public class UserDataBean extends ApiError {
}
