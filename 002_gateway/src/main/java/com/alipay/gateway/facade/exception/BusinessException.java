/*
 * An unchecked exception that carries only a message, so callers need not declare it.
 */
package com.alipay.gateway.facade.exception;

public class BusinessException extends RuntimeException {
    public BusinessException(String message) {
        super(message);
    }
}
