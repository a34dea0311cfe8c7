/*
 * A serializable holder for one discount value, stored as a double.
 */
package com.mimeno.cpa.entity.pay;

import java.io.Serializable;

public class DiscountResult implements Serializable {

    public double discount;

}
