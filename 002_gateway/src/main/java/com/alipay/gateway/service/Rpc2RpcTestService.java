/*
 * Runs gateway calls against four injected RPC services and reports each case as a boolean. The
 * same noParamForMap and simpleParamForMap checks run against both gatewayRpcService and
 * gatewayRpcNoAuthService, so both must return identical content; gatewayRpc2RpcRegistyService
 * repeats the map check and adds a string echo. The remaining cases check User and account
 * replies, and the router case samples 100 calls to check that replies are split between two
 * targets.
 */
package com.alipay.gateway.service;

import com.alibaba.fastjson.JSON;
import com.alipay.gateway.facade.model.AccountQueryResult;
import com.alipay.gateway.facade.model.User;
import com.alipay.gateway.facade.rpc.GatewayRpc2RpcRegistyService;
import com.alipay.gateway.facade.rpc.GatewayRpcNoAuthService;
import com.alipay.gateway.facade.rpc.GatewayRpcService;
import com.alipay.gateway.facade.rpc.GatewayWeightRouterRpcService;

import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class Rpc2RpcTestService {

    private static final Logger LOGGER = LoggerFactory.getLogger(Rpc2RpcTestService.class);

    @Autowired
    private GatewayRpcService gatewayRpcService;

    @Autowired
    private GatewayRpcNoAuthService gatewayRpcNoAuthService;

    @Autowired
    private GatewayWeightRouterRpcService gatewayWeightRouterRpcService;

    @Autowired
    private GatewayRpc2RpcRegistyService gatewayRpc2RpcRegistyService;

    public boolean testNoParamForMap() {
        Map<String, String> resMap = gatewayRpcService.noParamForMap();

        if (LOGGER.isInfoEnabled()) {
            LOGGER.info("noParamForMap|{}", JSON.toJSONString(resMap));
        }

        System.out.println(JSON.toJSONString(resMap));
        // Expects the operation name echoed under key result; a null or empty map fails before the
        // lookup.
        return MapUtils.isNotEmpty(resMap)
                && StringUtils.equals("noParamForMap", MapUtils.getString(resMap, "result"));
    }

    public boolean testSimpleParamForMap() {
        Map<String, String> resMap = gatewayRpcService.simpleParamForMap("aaa");

        if (LOGGER.isInfoEnabled()) {
            LOGGER.info("simpleParamForMap|{}", JSON.toJSONString(resMap));
        }

        // The argument is appended after a space: "aaa" must yield "simpleParamForMap aaa".
        return MapUtils.isNotEmpty(resMap)
                && StringUtils.equals("simpleParamForMap aaa", MapUtils.getString(resMap, "result"));
    }

    public boolean testUser1() {
        User user = new User("Lucy", 20);
        User res = gatewayRpcService.user1(user);

        if (LOGGER.isInfoEnabled()) {
            LOGGER.info("user1|{}", JSON.toJSONString(res));
        }

        // Equality follows User.equals, comparing the returned object with the Lucy/20 instance
        // sent.
        return res.equals(user);

    }

    public boolean testUser2() {
        User res = gatewayRpcService.user2("ZhangSan");

        if (LOGGER.isInfoEnabled()) {
            LOGGER.info("user2|{}", JSON.toJSONString(res));
        }

        // Only the name is checked; other fields of the returned User are ignored.
        return StringUtils.equals("ZhangSan", res.getName());
    }

    public boolean testQueryAccountBalance() {
        // The account number contains %, #, @ and -, so this case checks that such characters
        // survive the call unchanged.
        AccountQueryResult res = gatewayRpcService.queryAccountBalance("10123412%#@Ehf-");

        if (LOGGER.isInfoEnabled()) {
            LOGGER.info("queryAccountBalance|{}", JSON.toJSONString(res));
        }

        // All three must hold: account number echoed exactly, message code "200" and message text
        // "success", compared case-sensitively.
        return StringUtils.equals("10123412%#@Ehf-", res.getAccount().getAccountNo())
                && StringUtils.equals("200", res.getMsgCode())
                && StringUtils.equals("success", res.getMsgText());
    }

    public boolean testNoParamForMapNoAuth() {

        Map<String, String> resMap = gatewayRpcNoAuthService.noParamForMap();

        if (LOGGER.isInfoEnabled()) {
            LOGGER.info("noParamForMap|{}", JSON.toJSONString(resMap));
        }

        return MapUtils.isNotEmpty(resMap)
                && StringUtils.equals("noParamForMap", MapUtils.getString(resMap, "result"));
    }

    public boolean testSimpleParamForMapNoAuth() {
        Map<String, String> resMap = gatewayRpcNoAuthService.simpleParamForMap("aaa");

        if (LOGGER.isInfoEnabled()) {
            LOGGER.info("simpleParamForMap|{}", JSON.toJSONString(resMap));
        }

        return MapUtils.isNotEmpty(resMap)
                && StringUtils.equals("simpleParamForMap aaa", MapUtils.getString(resMap, "result"));
    }

    public boolean testNoParamForRegistry() {

        // Same expectations as testNoParamForMap, served by gatewayRpc2RpcRegistyService.
        Map<String, String> resMap = gatewayRpc2RpcRegistyService.noParamForMap();

        if (LOGGER.isInfoEnabled()) {
            LOGGER.info("noParamForRegistry|{}", JSON.toJSONString(resMap));
        }

        return MapUtils.isNotEmpty(resMap)
                && StringUtils.equals("noParamForMap", MapUtils.getString(resMap, "result"));
    }

    public boolean testSimpleParamForRegistry() {
        String res = gatewayRpc2RpcRegistyService.simpleParam("aaa");

        if (LOGGER.isInfoEnabled()) {
            LOGGER.info("simpleParamForRegistry|{}", JSON.toJSONString(res));
        }

        // The whole reply string must equal "hello simpleParamForString aaa" exactly; null fails.
        return StringUtils.equals("hello simpleParamForString aaa",res);
    }

    public boolean testWeightRouter() {

        int res1 = 0;
        int res2 = 0;

        // Unlike the HTTP router test, replies here are plain strings compared ignoring case, so
        // "AAA" counts toward res1.
        for (int i = 0; i < 100; i++) {
            String result = gatewayWeightRouterRpcService.router();

            if (LOGGER.isInfoEnabled()) {
                LOGGER.info("router|{}", result);
            }

            if (StringUtils.equalsIgnoreCase(result, "aaa")) {
                res1++;
            } else if (StringUtils.equalsIgnoreCase(result, "bbb")) {
                res2++;
            }
        }

        // Passes only if every one of the 100 replies was aaa or bbb and each got more than 30;
        // for example 55/45 passes, 71/29 fails.
        return (res1 + res2) == 100 && (res1 > 30 && res2 > 30);
    }
}
