/*
 * Exercises two remote calls that return string maps and checks each map for one expected entry,
 * logging and printing the reply as JSON first. Both checks use null-safe helpers: a null or empty
 * map fails at the isNotEmpty test, and a missing key yields null, which never equals the expected
 * text.
 */
package com.alipay.gateway.service;

import com.alibaba.fastjson.JSON;
import com.alipay.gateway.facade.rpc.GatewayRpc2DubboService;

import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class Rpc2DubboTestService {

    private static final Logger LOGGER = LoggerFactory.getLogger(Rpc2DubboTestService.class);

    @Autowired
    private GatewayRpc2DubboService gatewayRpc2DubboService;

    public boolean noParam() {
        Map<String, String> res = gatewayRpc2DubboService.noParam();
        if (LOGGER.isInfoEnabled()) {
            LOGGER.info("noParam|{}", JSON.toJSONString(res));
        }
        System.out.println(JSON.toJSONString(res));
        return MapUtils.isNotEmpty(res) && StringUtils.equals("hello", MapUtils.getString(res, "zym"));
    }

    public boolean stringParam() {
        // The argument is echoed back with a prefix, so "aaa" must come back as "hello aaa" under
        // key string.
        Map<String, String> res = gatewayRpc2DubboService.stringParam("aaa");
        if (LOGGER.isInfoEnabled()) {
            LOGGER.info("stringParam|{}", JSON.toJSONString(res));
        }
        System.out.println(JSON.toJSONString(res));
        return MapUtils.isNotEmpty(res)
                && StringUtils.equals("hello aaa", MapUtils.getString(res, "string"));
    }
}
