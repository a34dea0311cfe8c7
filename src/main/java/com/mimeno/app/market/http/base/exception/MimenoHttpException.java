package com.mimeno.app.market.http.base.exception;

/**
 * An API reply with a result code other than success: the code and the server's message.
 */
public class MimenoHttpException extends Exception {

    private final int errorCode;
    private final String errorMsg;

    public MimenoHttpException(int errorCode, String errorMsg) {
        super(errorCode + ":" + errorMsg);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
