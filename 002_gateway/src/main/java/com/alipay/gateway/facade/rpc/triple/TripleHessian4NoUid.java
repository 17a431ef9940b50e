/*
 * Holds just simpleParam, mapping one string to another string.
 */
package com.alipay.gateway.facade.rpc.triple;

public interface TripleHessian4NoUid {
    String simpleParam(String msg);
}
