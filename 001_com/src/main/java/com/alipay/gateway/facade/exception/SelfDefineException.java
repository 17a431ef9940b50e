/*
 * Unchecked business exception carrying a message; callers need not declare it.
 */
package com.alipay.gateway.facade.exception;

/**
 * 自定义业务异常
 */
public class SelfDefineException extends RuntimeException{
    public SelfDefineException(String msg) {
        super(msg);
    }
}
