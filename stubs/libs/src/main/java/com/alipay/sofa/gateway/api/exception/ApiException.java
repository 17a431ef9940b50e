/*
 * Stand-in for the gateway SDK's exception: a failed call, or a reply whose HTTP status is 400 or
 * more.
 */
package com.alipay.sofa.gateway.api.exception;

public class ApiException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public ApiException(String message) {
        super(message);
    }

    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }
}
