/*
 * Declares no-argument calls, one per result shape: String maps (forMapAuth alongside forMap), a
 * fastjson JSONObject, a String, Integer, Boolean and a list of strings.
 */
package com.alipay.gateway.facade.rpc;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

public interface GatewayRpc2MockService {
    Map<String, String> forMap();

    Map<String, String> forMapAuth();

    JSONObject forObject();

    String forString();

    Integer forInt();

    Boolean forBoolean();

    List<String> forList();
}
