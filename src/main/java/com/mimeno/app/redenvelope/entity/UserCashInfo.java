/*
 * A cash user id and certificate with two float cash totals; the fixed serialVersionUID keeps
 * serialized forms compatible.
 */
package com.mimeno.app.redenvelope.entity;

import java.io.Serializable;

public class UserCashInfo implements Serializable {
    private static final long serialVersionUID = -7685285207941570722L;
    public String cashUserId;
    public float userAllCash;
    public float userCash;
    public String userCertificate;
}
