/*
 * Common base for server responses, carrying a message and a numeric result code.
 */
package com.zalrivel.pay.sdk.app.entity.base;

import java.io.Serializable;

public class BaseResponse implements Serializable {

    private static final long serialVersionUID = 3161014585319168383L;
    public String message;
    public int resultCode;
}
