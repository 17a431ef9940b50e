/*
 * Contract with a single string-to-string call, simpleParam, and nothing else.
 */
package com.alipay.gateway.facade.rpc.triple;

public interface TripleHessian2Uid {
    String simpleParam(String msg);
}
