/*
 * Callback that passes an order number and a partner order id to its listener.
 */
package com.mimeno.cpa.login.interfaces;

/**
 * 真实姓名验证监听器
 */
public interface AuthenticationListener {

    void userAuthenticationCallback(String order_no,String partner_order_id);

}
