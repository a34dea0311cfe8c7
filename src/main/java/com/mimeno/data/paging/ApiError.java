/*
 * Holds an API failure's message text and numeric result code.
 */
package com.mimeno.data.paging;

public class ApiError {
    public String message;
    public int resultCode;
}
