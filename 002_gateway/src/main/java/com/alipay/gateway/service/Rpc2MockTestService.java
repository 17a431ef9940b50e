/*
 * Checks a mock-backed gateway service that returns fixed values of several types: map, JSON
 * object, string, integer, boolean and list. Each method fetches one value, logs it as JSON at
 * info level, and tests it against an expected value built here, so these constants must match
 * what the mock is set to return.
 */
package com.alipay.gateway.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.gateway.facade.rpc.GatewayRpc2MockService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class Rpc2MockTestService {

    private static final Logger LOGGER = LoggerFactory.getLogger(Rpc2MockTestService.class);

    @Autowired
    private GatewayRpc2MockService gatewayRpc2MockService;

    public boolean forMap() {

        Map<String, String> res = gatewayRpc2MockService.forMap();

        if (LOGGER.isInfoEnabled()) {
            LOGGER.info("forMap|{}", JSON.toJSONString(res));
        }
        System.out.println(JSON.toJSONString(res));
        // Exact match of key hello to "mock"; forMapAuth applies the same rule to its own call.
        return MapUtils.isNotEmpty(res) && StringUtils.equals("mock", MapUtils.getString(res, "hello"));
    }

    public boolean forMapAuth() {

        Map<String, String> res = gatewayRpc2MockService.forMapAuth();
        if (LOGGER.isInfoEnabled()) {
            LOGGER.info("forMapAuth|{}", JSON.toJSONString(res));
        }
        return MapUtils.isNotEmpty(res) && StringUtils.equals("mock", MapUtils.getString(res, "hello"));
    }

    public boolean forObject() {

        JSONObject res = gatewayRpc2MockService.forObject();
        if (LOGGER.isInfoEnabled()) {
            LOGGER.info("forObject|{}", JSON.toJSONString(res));
        }

        // JSONObject compares as a map, so the reply must hold exactly the one pair hello to mock;
        // an extra key fails.
        JSONObject json = new JSONObject();
        json.put("hello", "mock");

        return res.equals(json);
    }

    public boolean forString() {
        String res = gatewayRpc2MockService.forString();
        if (LOGGER.isInfoEnabled()) {
            LOGGER.info("forString|{}", JSON.toJSONString(res));
        }
        System.out.println(JSON.toJSONString(res));
        // Substring test, so any reply containing hello passes, whatever else it holds.
        return res.contains("hello");
    }

    public boolean forInt() {
        Integer res = gatewayRpc2MockService.forInt();
        if (LOGGER.isInfoEnabled()) {
            LOGGER.info("forInt|{}", JSON.toJSONString(res));
        }
        // 12345 is boxed to Integer, and Integer.equals compares values, so only that number
        // passes.
        return res.equals(12345);
    }

    public boolean forBoolean() {
        Boolean res = gatewayRpc2MockService.forBoolean();
        if (LOGGER.isInfoEnabled()) {
            LOGGER.info("forBoolean|{}", JSON.toJSONString(res));
        }
        return res.equals(true);
    }

    public boolean forList() {
        List<String> res = gatewayRpc2MockService.forList();
        if (LOGGER.isInfoEnabled()) {
            LOGGER.info("forList|{}", JSON.toJSONString(res));
        }

        // List equality is order-sensitive: [aaa, bbb] passes, [bbb, aaa] fails.
        List<String> list = new ArrayList<>();
        list.add("aaa");
        list.add("bbb");
        return res.equals(list);
    }


}
