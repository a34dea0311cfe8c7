package com.mimeno.app.market.util.oss;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * What one file's upload reports: its progress, then success or failure.
 */
public interface PutObjectCallback extends OSSCompletedCallback<PutObjectRequest, PutObjectResult>,
        OSSProgressCallback<PutObjectRequest> {
}
