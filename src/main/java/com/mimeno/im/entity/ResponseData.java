/*
 * Serializable carrier of a numeric result code and a message string.
 */
package com.mimeno.im.entity;

import java.io.Serializable;

public class ResponseData implements Serializable {
    public int resultCode;
    public String message;
}
