/*
 * Contract through which a combine run reports either success or a failure with a reason.
 */
package com.mimeno.common.combineso.engine;

public interface SoCombineCallback {

    void onSuccess();

    void onFailure(String reason);
}
