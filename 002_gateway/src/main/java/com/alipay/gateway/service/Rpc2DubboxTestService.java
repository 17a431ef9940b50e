/*
 * Runs the same map checks as the other RPC test components against a different injected service.
 * Each method calls it, logs the reply as JSON when info is enabled, prints it, and returns true
 * only when one expected key holds one expected value.
 */
package com.alipay.gateway.service;

import com.alibaba.fastjson.JSON;
import com.alipay.gateway.facade.rpc.GatewayRpc2DubboxService;

import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class Rpc2DubboxTestService {

    private static final Logger LOGGER = LoggerFactory.getLogger(Rpc2DubboxTestService.class);

    @Autowired
    private GatewayRpc2DubboxService gatewayRpc2DubboxService;

    public boolean noParam() {
        // Passes when key zym maps to exactly "hello"; the comparison is case-sensitive, so
        // "Hello" fails.
        Map<String, String> res = gatewayRpc2DubboxService.noParam();
        if (LOGGER.isInfoEnabled()) {
            LOGGER.info("noParam|{}", JSON.toJSONString(res));
        }
        System.out.println(JSON.toJSONString(res));
        return MapUtils.isNotEmpty(res) && StringUtils.equals("hello", MapUtils.getString(res, "zym"));
    }

    public boolean stringParam() {
        // Sends "bbb" and expects "hello bbb" under key string; an empty or null map
        // short-circuits to false.
        Map<String, String> res = gatewayRpc2DubboxService.stringParam("bbb");
        if (LOGGER.isInfoEnabled()) {
            LOGGER.info("stringParam|{}", JSON.toJSONString(res));
        }
        System.out.println(JSON.toJSONString(res));
        return MapUtils.isNotEmpty(res)
                && StringUtils.equals("hello bbb", MapUtils.getString(res, "string"));
    }
}
