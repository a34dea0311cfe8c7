package com.zalrivel.pay.sdk.app.listener;

import android.os.Bundle;

/**
 * Result of JFPaySdk.jfPayInit.
 */
public interface Callback {
    void onSuccess(Bundle bundle);

    void onFail(int code, String message);
}
