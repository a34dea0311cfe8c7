/*
 * Response whose Data wraps a single string v rather than a LiveUrlsData object.
 */
package com.mimeno.im.entity;

import com.mimeno.data.paging.ApiError;

import java.io.Serializable;

public class LiveUrlsSC extends ApiError {

    public LiveUrlsSC.LiveUrlDecryptData Data;

    public static class LiveUrlDecryptData implements Serializable {
        public String v;
    }


}
