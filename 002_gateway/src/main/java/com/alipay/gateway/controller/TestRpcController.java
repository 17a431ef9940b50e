/*
 * Exposes GET endpoints under /alipay/v1 that each run one gateway test scenario and return its
 * outcome. Most handlers take no input and pass the call to one injected test service, grouped by
 * target kind (RPC, mock, HTTP, Dubbo, Dubbox, DAP), then return that service's boolean as the
 * response body. The query handlers call GatewayRpcDeserializeService directly with an account
 * number or a fixed Account, so they exercise how the returned models come back. Requests share no
 * state beyond the injected singletons, so the endpoints can be called in any order.
 */
package com.alipay.gateway.controller;

import com.alibaba.fastjson.JSONObject;
import com.alipay.gateway.facade.model.Account;
import com.alipay.gateway.facade.model.AccountQueryResult;
import com.alipay.gateway.facade.model.AccountSer;
import com.alipay.gateway.facade.rpc.GatewayRpcDeserializeService;
import com.alipay.gateway.service.Rpc2DapTestService;
import com.alipay.gateway.service.Rpc2DubboTestService;
import com.alipay.gateway.service.Rpc2DubboxTestService;
import com.alipay.gateway.service.Rpc2HttpTestService;
import com.alipay.gateway.service.Rpc2MockTestService;
import com.alipay.gateway.service.Rpc2RpcTestService;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/alipay/v1")
public class TestRpcController {

    /**
     * Used only by queryBalance, to record the account number next to the returned account
     * rendered as JSON.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(TestRpcController.class);

    @Resource
    private Rpc2RpcTestService rpc2RpcTestService;
    @Resource
    private Rpc2MockTestService rpc2MockTestService;
    @Resource
    private Rpc2HttpTestService rpc2HttpTestService;
    @Resource
    private GatewayRpcDeserializeService gatewayRpcDeserializeService;

    @Resource
    private Rpc2DubboTestService rpc2DubboTestService;

    @Resource
    private Rpc2DubboxTestService rpc2DubboxTestService;

    @Resource
    private Rpc2DapTestService rpc2DapTestService;

    /**
     * This handler and the ones through testSimpleParamForRegistry forward to rpc2RpcTestService
     * and return its boolean unchanged. An exception from the service is not caught here, so the
     * caller gets Spring's error response rather than false.
     */
    @RequestMapping(value = "testNoParam", method = RequestMethod.GET)
    @ResponseBody
    public boolean testNoParam() {
        // The URL name and the service method differ: testNoParam runs testNoParamForMap.
        return rpc2RpcTestService.testNoParamForMap();
    }

    @RequestMapping(value = "testSimpleParam", method = RequestMethod.GET)
    @ResponseBody
    public boolean testSimpleParam() {
        return rpc2RpcTestService.testSimpleParamForMap();
    }

    @RequestMapping(value = "testUser1", method = RequestMethod.GET)
    @ResponseBody
    public boolean testUser1() {
        return rpc2RpcTestService.testUser1();
    }

    @RequestMapping(value = "testUser2", method = RequestMethod.GET)
    @ResponseBody
    public boolean testUser2() {
        return rpc2RpcTestService.testUser2();
    }

    @RequestMapping(value = "testQueryAccountBalance", method = RequestMethod.GET)
    @ResponseBody
    public boolean testQueryAccountBalance() {
        return rpc2RpcTestService.testQueryAccountBalance();
    }

    /**
     * The NoAuth endpoints reach separate service methods rather than passing a flag, so each auth
     * mode has its own test method.
     */
    @RequestMapping(value = "testNoParamNoAuth", method = RequestMethod.GET)
    @ResponseBody
    public boolean testNoParamNoAuth() {
        return rpc2RpcTestService.testNoParamForMapNoAuth();
    }

    @RequestMapping(value = "testSimpleParamNoAuth", method = RequestMethod.GET)
    @ResponseBody
    public boolean testSimpleParamNoAuth() {
        return rpc2RpcTestService.testSimpleParamForMapNoAuth();
    }

    @RequestMapping(value = "testWeightRouter", method = RequestMethod.GET)
    @ResponseBody
    public boolean testWeightRouter() {
        return rpc2RpcTestService.testWeightRouter();
    }

    @RequestMapping(value = "testNoParamForRegistry", method = RequestMethod.GET)
    @ResponseBody
    public boolean testNoParamForRegistry() {
        return rpc2RpcTestService.testNoParamForRegistry();
    }

    @RequestMapping(value = "testSimpleParamForRegistry", method = RequestMethod.GET)
    @ResponseBody
    public boolean testSimpleParamForRegistry() {
        return rpc2RpcTestService.testSimpleParamForRegistry();
    }

    /**
     * Mock-target scenarios, one per return shape (map, object, string, int, boolean, list) plus
     * an authenticated map case. Each returns the mock service's own verdict.
     */
    @RequestMapping(value = "testRpc2MockForMap", method = RequestMethod.GET)
    @ResponseBody
    public boolean testRpc2MockForMap() {
        return rpc2MockTestService.forMap();
    }

    @RequestMapping(value = "testRpc2MockForMapAuth", method = RequestMethod.GET)
    @ResponseBody
    public boolean testRpc2MockForMapAuth() {
        return rpc2MockTestService.forMapAuth();
    }

    @RequestMapping(value = "testRpc2MockForObject", method = RequestMethod.GET)
    @ResponseBody
    public boolean testRpc2MockForObject() {
        return rpc2MockTestService.forObject();
    }

    @RequestMapping(value = "testRpc2MockForString", method = RequestMethod.GET)
    @ResponseBody
    public boolean testRpc2MockForString() {
        return rpc2MockTestService.forString();
    }

    @RequestMapping(value = "testRpc2MockForInt", method = RequestMethod.GET)
    @ResponseBody
    public boolean testRpc2MockForInt() {
        return rpc2MockTestService.forInt();
    }

    @RequestMapping(value = "testRpc2MockForBoolean", method = RequestMethod.GET)
    @ResponseBody
    public boolean testRpc2MockForBoolean() {
        return rpc2MockTestService.forBoolean();
    }

    @RequestMapping(value = "testRpc2MockForList", method = RequestMethod.GET)
    @ResponseBody
    public boolean testRpc2MockForList() {
        return rpc2MockTestService.forList();
    }

    /**
     * The verb in each name (Get, Post, Put, Delete) describes the downstream call that
     * rpc2HttpTestService makes. Every endpoint here is itself reached with GET.
     */
    @RequestMapping(value = "testRpc2HttpNoParamGet", method = RequestMethod.GET)
    @ResponseBody
    public boolean testRpc2HttpNoParamGet() {
        return rpc2HttpTestService.noParamGet();
    }

    @RequestMapping(value = "testRpc2HttpNoParamPost", method = RequestMethod.GET)
    @ResponseBody
    public boolean testRpc2HttpNoParamPost() {
        return rpc2HttpTestService.noParamPost();
    }

    @RequestMapping(value = "testRpc2HttpSimpleParamPost", method = RequestMethod.GET)
    @ResponseBody
    public boolean testRpc2HttpSimpleParamPost() {
        return rpc2HttpTestService.simpleParamPost();
    }

    @RequestMapping(value = "testRpc2HttpSimpleParamPostAuth", method = RequestMethod.GET)
    @ResponseBody
    public boolean testRpc2HttpSimpleParamPostAuth() {
        return rpc2HttpTestService.simpleParamPostAuth();
    }

    @RequestMapping(value = "testRpc2HttpJsonParamPost", method = RequestMethod.GET)
    @ResponseBody
    public boolean testRpc2HttpJsonParamPost() {
        return rpc2HttpTestService.jsonParamPost();
    }

    @RequestMapping(value = "testRpc2HttpNoParamPut", method = RequestMethod.GET)
    @ResponseBody
    public boolean testRpc2HttpNoParamPut() {
        return rpc2HttpTestService.noParamPut();
    }

    @RequestMapping(value = "testRpc2HttpSimpleParamPut", method = RequestMethod.GET)
    @ResponseBody
    public boolean testRpc2HttpSimpleParamPut() {
        return rpc2HttpTestService.simpleParamPut();
    }

    @RequestMapping(value = "testRpc2HttpJsonParamPut", method = RequestMethod.GET)
    @ResponseBody
    public boolean testRpc2HttpJsonParamPut() {
        return rpc2HttpTestService.jsonParamPut();
    }

    @RequestMapping(value = "testRpc2HttpNoParamDelete", method = RequestMethod.GET)
    @ResponseBody
    public boolean testRpc2HttpNoParamDelete() {
        return rpc2HttpTestService.noParamDelete();
    }

    /**
     * The path looks like testWeightRouter above, but this one goes through the HTTP test service,
     * so the two weight-router checks run independently.
     */
    @RequestMapping(value = "testRpc2HttpTestWeightRouter", method = RequestMethod.GET)
    @ResponseBody
    public boolean testRpc2HttpTestWeightRouter() {
        return rpc2HttpTestService.testWeightRouter();
    }

    /**
     * These paths start with a slash and the earlier ones do not. Spring joins either form to the
     * class prefix, so this still resolves to /alipay/v1/queryBalance.
     */
    @RequestMapping(value = "/queryBalance", method = RequestMethod.GET)
    @ResponseBody
    public long queryBalance(@RequestParam("accountNo") String accountNo) {
        AccountQueryResult account = gatewayRpcDeserializeService.queryAccountBalance(accountNo);
        // When the service returns null, the log shows null for the account. Otherwise it logs the
        // nested Account as JSON.
        LOGGER.info("queryBalance|{}|{}", accountNo, JSONObject.toJSONString(null == account ? null : account.getAccount()));
        // A null result is answered with 0. Otherwise the balance is read from the nested Account
        // and converted with longValue.
        return null == account ? 0L : account.getAccount().getBalance().longValue();
    }

    @RequestMapping(value = "/queryAccount", method = RequestMethod.GET)
    @ResponseBody
    public boolean queryAccount(@RequestParam("accountNo") String accountNo) {
        Account account = gatewayRpcDeserializeService.queryAccount(accountNo);
        // True means the service returned no Account, and false means one came back.
        return (account == null);
    }

    @RequestMapping(value = "/queryBalance2", method = RequestMethod.GET)
    @ResponseBody
    public boolean queryBalance2() {
        // Sends a new Account with only the account number set, to the fixed value "123". The
        // service's reply is discarded, and true is returned whenever the call completes without
        // throwing.
        Account acc = new Account();
        acc.setAccountNo("123");
        gatewayRpcDeserializeService.queryAccountBalance2(acc);
        return true;
    }

    @RequestMapping(value = "/queryAccountSer", method = RequestMethod.GET)
    @ResponseBody
    public boolean queryAccountSer(@RequestParam("accountNo") String accountNo) {
        AccountSer account = gatewayRpcDeserializeService.queryAccountSer(accountNo);
        // Same meaning as queryAccount, but with the AccountSer model: true means the service
        // returned null.
        return (account == null);
    }

    @RequestMapping(value = "/queryBalance2Ser", method = RequestMethod.GET)
    @ResponseBody
    public boolean queryBalance2Ser() {
        // Same fixed-number call as queryBalance2, but with the AccountSer model and the service's
        // Ser variant. It likewise returns true once the call does not throw.
        AccountSer acc = new AccountSer();
        acc.setAccountNo("123");
        gatewayRpcDeserializeService.queryAccountSerBalance2(acc);
        return true;
    }

    @RequestMapping(value = "/hello", method = RequestMethod.GET)
    @ResponseBody
    public String hello() {
        // Returns only the targetIp entry of the hello result and drops any other entries.
        return gatewayRpcDeserializeService.hello().get("targetIp");
    }

    /**
     * The Dubbo and Dubbox scenarios each have a no-argument case and a string-argument case, and
     * each kind has its own test service.
     */
    @RequestMapping(value = "/rpc2DubboNoParam", method = RequestMethod.GET)
    @ResponseBody
    public boolean rpc2DubboNoParam() {
        return rpc2DubboTestService.noParam();
    }

    @RequestMapping(value = "/rpc2DubboStringParam", method = RequestMethod.GET)
    @ResponseBody
    public boolean rpc2DubboStringParam() {
        return rpc2DubboTestService.stringParam();
    }

    @RequestMapping(value = "/rpc2DubboxNoParam", method = RequestMethod.GET)
    @ResponseBody
    public boolean rpc2DubboxNoParam() {
        return rpc2DubboxTestService.noParam();
    }

    @RequestMapping(value = "/rpc2DubboxStringParam", method = RequestMethod.GET)
    @ResponseBody
    public boolean rpc2DubboxStringParam() {
        return rpc2DubboxTestService.stringParam();
    }

    /**
     * The DAP scenarios go to rpc2DapTestService. As with the others, the boolean is that
     * service's own check, including for the exception case.
     */
    @RequestMapping(value = "/rpc2DapStringInputParam", method = RequestMethod.GET)
    @ResponseBody
    public boolean rpc2DapStringInputParam() {
        return rpc2DapTestService.stringInputParam();
    }

    @RequestMapping(value = "/rpc2DapException", method = RequestMethod.GET)
    @ResponseBody
    public boolean rpc2DapException() {
        return rpc2DapTestService.exception();
    }

}
