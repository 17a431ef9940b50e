/*
 * RPC contract of two string-map calls, one parameterless and one taking a string.
 */
package com.alipay.gateway.facade.rpc;

import java.util.Map;

public interface GatewayRpcNoAuthService {
    Map<String, String> noParamForMap();

    Map<String, String> simpleParamForMap(String test);
}
