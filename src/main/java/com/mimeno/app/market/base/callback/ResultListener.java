/*
 * Callback for a result string on success, or for a failure code and message.
 */
package com.mimeno.app.market.base.callback;

/**
 * 公共结果返回处理接口
 */
public interface ResultListener {
    public void showSuccess(String resultObj);

    public void showFailure(int resultCode, String resultMsg);
}
