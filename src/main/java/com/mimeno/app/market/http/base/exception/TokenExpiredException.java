/*
 * Checked exception carrying only an optional message; it adds no fields or behavior of its own.
 */
package com.mimeno.app.market.http.base.exception;

public class TokenExpiredException extends Exception{

    public TokenExpiredException() {
        super();
    }

    public TokenExpiredException(String message) {
        super(message);
    }
}
