/*
 * ApiError subclass whose Data holds one int status, zero until set.
 */
package com.mimeno.app.redenvelope.entity;

import com.mimeno.data.paging.ApiError;

import java.io.Serializable;

public class UpgradeBean extends ApiError {

    public Upgrade Data;

    public static class Upgrade implements Serializable {

        public int status;
    }
}
