/*
 * Serializable payload holding a single integer status for the pay password.
 */
package com.mimeno.cpa.openapi.bean;

import java.io.Serializable;

public class PayPwd implements Serializable{
    public int status;
}
