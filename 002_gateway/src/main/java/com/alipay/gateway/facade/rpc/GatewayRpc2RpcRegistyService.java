/*
 * RPC contract: a parameterless map call and a one-string call.
 */
package com.alipay.gateway.facade.rpc;

import java.util.Map;

public interface GatewayRpc2RpcRegistyService {
    Map<String, String> noParamForMap();

    String simpleParam(String test);
}
