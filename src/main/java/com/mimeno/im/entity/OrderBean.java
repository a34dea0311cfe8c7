/*
 * Serializable order: number, extra data, goods text, amount, notify URL and payment fields.
 */
package com.mimeno.im.entity;

import java.io.Serializable;

public class OrderBean implements Serializable {

    public String orderNo;
    public String extend;
    public String goodsName;
    public String goodsDesc;
    /**
     * A boxed Double, so it can be null, and unboxing null throws NullPointerException.
     */
    public Double money;
    public String notifyUrl;
    public String payScene;
    public String payType;
    public String payAssets;
}
