/*
 * Serializable intercept switch for web pages, plus the list of supported schemes.
 */
package com.mimeno.common.entity;

import java.io.Serializable;
import java.util.List;

public class InterceptWebPageBean implements Serializable {

    public int code;//0 不拦截 1 拦截
    public List<String> type;//所有支持的SCHEME
}
