/*
 * Upload response whose Data is one UploadFileInfo.
 */
package com.mimeno.app.market.entity;

import com.mimeno.data.paging.ApiError;

public class UploadFileDataBean extends ApiError {
    public UploadFileInfo Data;

    /**
     * Embeds Data through its own toString, printing null when Data is absent.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("UploadFileDataBean{");
        sb.append("Data=").append(Data);
        sb.append('}');
        return sb.toString();
    }
}
