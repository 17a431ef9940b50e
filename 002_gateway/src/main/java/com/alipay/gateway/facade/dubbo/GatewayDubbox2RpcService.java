/*
 * Declares calls that each take one boxed wrapper, a String or nothing and return a
 * String-to-String map, plus a User-to-User userParam call. Its signatures match the other gateway
 * Dubbo interfaces.
 */
package com.alipay.gateway.facade.dubbo;

import com.alipay.gateway.facade.model.User;

import java.util.Map;

public interface GatewayDubbox2RpcService {
    Map<String, String> booleanParam(Boolean booleanParam);

    Map<String, String> byteParam(Byte byteParam);

    Map<String, String> charParam(Character charParam);

    Map<String, String> shortParam(Short shortParam);

    Map<String, String> intParam(Integer intParam);

    Map<String, String> longParam(Long longParam);

    Map<String, String> floatParam(Float floatParam);

    Map<String, String> doubleParam(Double doubleParam);

    Map<String, String> noParam();

    User userParam(User user);

    Map<String, String> stringParam(String test);
}
