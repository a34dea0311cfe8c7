package com.mimeno.sdk.yunxing.common.activity;

/**
 * The toolbar of the call module's screens with the back arrow of the support library.
 */
public class DefaultActivityConfig extends ActivityConfig {
    public DefaultActivityConfig() {
        navigateUpIcon = android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material;
    }
}
