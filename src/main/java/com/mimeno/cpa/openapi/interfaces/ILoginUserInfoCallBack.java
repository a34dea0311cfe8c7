/*
 * Single-method callback that receives its result as a JSON string.
 */
package com.mimeno.cpa.openapi.interfaces;

public interface ILoginUserInfoCallBack {

    void onResult(String json);
}
