/*
 * Single-method RPC contract, so tests can supply it as a lambda.
 */
package com.alipay.gateway.facade.rpc;

public interface GatewayWeightRouterRpcService {
    String router();
}
