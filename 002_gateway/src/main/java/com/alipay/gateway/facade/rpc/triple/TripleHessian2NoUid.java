/*
 * One-method contract: simpleParam takes a string and answers a string.
 */
package com.alipay.gateway.facade.rpc.triple;

public interface TripleHessian2NoUid {
    String simpleParam(String msg);
}
