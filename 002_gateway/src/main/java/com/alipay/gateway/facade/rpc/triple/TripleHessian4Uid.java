/*
 * Single simpleParam call from string to string, same shape as its three Triple siblings.
 */
package com.alipay.gateway.facade.rpc.triple;

public interface TripleHessian4Uid {
    String simpleParam(String msg);
}
