/*
 * ApiError subclass whose Data holds one int secretaryResult; its nested class shares the simple
 * name used in RedEnvelopesSecretaryStatusBean but is a distinct type.
 */
package com.mimeno.app.redenvelope.entity;

import com.mimeno.data.paging.ApiError;

import java.io.Serializable;

public class RedEnvelopesOpenedSecretaryBean extends ApiError {

    public RedEnvelopesSecretaryStatus Data;

    public static class RedEnvelopesSecretaryStatus implements Serializable {

        private int secretaryResult;

        public int getSecretaryResult() {
            return secretaryResult;
        }

        public void setSecretaryResult(int secretaryResult) {
            this.secretaryResult = secretaryResult;
        }
    }
}
