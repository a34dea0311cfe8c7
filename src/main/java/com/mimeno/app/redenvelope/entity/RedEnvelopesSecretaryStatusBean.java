/*
 * ApiError subclass whose Data holds one int secretaryStatus. The nested class has the same simple
 * name as the one in RedEnvelopesOpenedSecretaryBean, so references must name the outer class to
 * pick the right one.
 */
package com.mimeno.app.redenvelope.entity;

import com.mimeno.data.paging.ApiError;

import java.io.Serializable;

public class RedEnvelopesSecretaryStatusBean extends ApiError {

    public RedEnvelopesSecretaryStatus Data;


    public static class RedEnvelopesSecretaryStatus implements Serializable {

        private int secretaryStatus;

        public int getSecretaryStatus() {
            return secretaryStatus;
        }

        public void setSecretaryStatus(int secretaryStatus) {
            this.secretaryStatus = secretaryStatus;
        }
    }


}
