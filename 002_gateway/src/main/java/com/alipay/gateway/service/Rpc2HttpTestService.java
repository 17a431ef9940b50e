/*
 * Drives a gateway service through calls named for HTTP verbs (GET, POST, PUT, DELETE) and a
 * weighted router, returning one boolean per case. Map replies are checked for a single expected
 * entry with null-safe helpers, User replies are compared with the User sent, and the router case
 * samples many calls to check how results are spread. Only noParamPost prints its reply to
 * standard output; the rest only log at info level.
 */
package com.alipay.gateway.service;

import com.alibaba.fastjson.JSON;
import com.alipay.gateway.facade.model.User;
import com.alipay.gateway.facade.rpc.GatewayRpc2HttpService;

import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class Rpc2HttpTestService {

    private static final Logger LOGGER = LoggerFactory.getLogger(Rpc2HttpTestService.class);

    @Autowired
    private GatewayRpc2HttpService gatewayRpc2HttpService;

    public boolean noParamGet() {

        Map<String, String> res = gatewayRpc2HttpService.noParamGet();

        if (LOGGER.isInfoEnabled()) {
            LOGGER.info("noParamGet|{}", JSON.toJSONString(res));
        }
        // Passes when key hello holds the exact expected literal; a null map fails because
        // getString then returns null.
        return MapUtils.isNotEmpty(res) && StringUtils.equals("sofastack", MapUtils.getString(res, "hello"));
    }

    public boolean noParamPost() {

        Map<String, String> res = gatewayRpc2HttpService.noParamPost();

        if (LOGGER.isInfoEnabled()) {
            LOGGER.info("noParamPost|{}", JSON.toJSONString(res));
        }
        System.out.println(JSON.toJSONString(res));
        return MapUtils.isNotEmpty(res) && StringUtils.equals("sofastack", MapUtils.getString(res, "hello"));
    }

    public boolean simpleParamPost() {
        Map<String, String> res = gatewayRpc2HttpService.simpleParamPost("aaa");

        if (LOGGER.isInfoEnabled()) {
            LOGGER.info("simpleParamPost|{}", JSON.toJSONString(res));
        }

        // The sent "aaa" must return as "hello aaa" under key result, the same rule used by the
        // put and auth variants.
        return MapUtils.isNotEmpty(res)
                && StringUtils.equals("hello aaa", MapUtils.getString(res, "result"));
    }

    public boolean simpleParamPostAuth() {
        Map<String, String> res = gatewayRpc2HttpService.simpleParamPostAuth("aaa");

        if (LOGGER.isInfoEnabled()) {
            LOGGER.info("simpleParamPostAuth|{}", JSON.toJSONString(res));
        }

        return MapUtils.isNotEmpty(res)
                && StringUtils.equals("hello aaa", MapUtils.getString(res, "result"));
    }

    public boolean jsonParamPost() {

        // Passes only if the returned User equals the sent Lucy/15 object under User.equals.
        User user = new User("Lucy", 15);
        User res = gatewayRpc2HttpService.jsonParamPost(user);

        if (LOGGER.isInfoEnabled()) {
            LOGGER.info("jsonParamPost|{}", JSON.toJSONString(res));
        }

        return res.equals(user);
    }

    public boolean noParamPut() {
        Map<String, String> res = gatewayRpc2HttpService.noParamPut();

        if (LOGGER.isInfoEnabled()) {
            LOGGER.info("noParamPut|{}", JSON.toJSONString(res));
        }

        return MapUtils.isNotEmpty(res) && StringUtils.equals("sofastack", MapUtils.getString(res, "hello"));
    }

    public boolean simpleParamPut() {
        Map<String, String> res = gatewayRpc2HttpService.simpleParamPut("aaa");

        if (LOGGER.isInfoEnabled()) {
            LOGGER.info("simpleParamPut|{}", JSON.toJSONString(res));
        }

        return MapUtils.isNotEmpty(res)
                && StringUtils.equals("hello aaa", MapUtils.getString(res, "result"));
    }

    public boolean jsonParamPut() {

        // Same round-trip equality check as jsonParamPost, sent through the put call.
        User user = new User("Lucy", 15);
        User res = gatewayRpc2HttpService.jsonParamPut(user);

        if (LOGGER.isInfoEnabled()) {
            LOGGER.info("jsonParamPut|{}", JSON.toJSONString(res));
        }

        return res.equals(user);
    }

    public boolean noParamDelete() {

        Map<String, String> res = gatewayRpc2HttpService.noParamDelete();

        if (LOGGER.isInfoEnabled()) {
            LOGGER.info("noParamDelete|{}", JSON.toJSONString(res));
        }

        return MapUtils.isNotEmpty(res) && StringUtils.equals("sofastack", MapUtils.getString(res, "hello"));
    }

    public boolean testWeightRouter() {

        // Counts how many of 100 router replies carry "aaa" or "bbb" under key hello; any other
        // value is counted in neither.
        int res1 = 0;
        int res2 = 0;

        for (int i = 0; i < 100; i++) {
            // Each call is independent, and the map is read by key without a null check because
            // getString tolerates a null map.
            Map<String, Object> result = gatewayRpc2HttpService.routerWeight();

            if (LOGGER.isInfoEnabled()) {
                LOGGER.info("router|{}", result);
            }

            if (StringUtils.equals("aaa", MapUtils.getString(result, "hello"))) {
                res1++;
            } else if (StringUtils.equals("bbb", MapUtils.getString(result, "hello"))) {
                res2++;
            }
        }

        // Passes only if all 100 replies matched and each target got more than 30: 62/38 passes,
        // 75/25 fails, and 60/35 fails because 5 replies matched neither.
        return (res1 + res2) == 100 && (res1 > 30 && res2 > 30);
    }
}
