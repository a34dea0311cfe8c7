/*
 * Callback that receives a payload object and an integer status.
 */
package com.mimeno.im.util.observer;

/**
 * 监听回调
 * <li>data 传递的真实数据，根据实际的使用时确定</li>
 *
 */

public interface OnChangeListener {

    void onChange(Object data , int status);

}
