/*
 * Serializable pair of a user string and a psw string.
 */
package com.mimeno.app.market.entity;

import java.io.Serializable;

public class ThirdAccount implements Serializable {
    public String user;
    public String psw;
}
