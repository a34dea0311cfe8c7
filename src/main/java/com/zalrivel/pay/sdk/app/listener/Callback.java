package com.zalrivel.pay.sdk.app.listener;

import android.os.Bundle;

/**
 * Result of JFPaySdk.jfPayInit (its implementors also hear a cancel).
 */
public interface Callback {
    void onSuccess(Bundle bundle);

    void onFail(int code, String message);

    void onCancel();
}
