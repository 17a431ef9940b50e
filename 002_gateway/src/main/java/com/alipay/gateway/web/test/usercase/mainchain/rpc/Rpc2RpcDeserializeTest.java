/*
 * Calls a GatewayRpcDeserializeService injected by the test container and prints each result as
 * JSON through fastjson. The tests have no assertions, so they pass unless a call throws, and the
 * printed output is what must be inspected. The paired balance tests send the Account and
 * AccountSer model types with the same account number.
 */
package com.alipay.gateway.web.test.usercase.mainchain.rpc;

import com.alibaba.fastjson.JSONObject;
import com.alipay.gateway.facade.model.Account;
import com.alipay.gateway.facade.model.AccountSer;
import com.alipay.gateway.facade.rpc.GatewayRpcDeserializeService;
import com.alipay.gateway.web.test.base.AbstractTestBase;
import com.alipay.gateway.web.test.base.TestCategory;

import javax.annotation.Resource;

import org.junit.Test;
import org.junit.experimental.categories.Category;

public class Rpc2RpcDeserializeTest extends AbstractTestBase {

    /**
     * The container fills this before the tests run; childSetUp adds nothing, so no other setup
     * comes before the service calls.
     */
    @Resource
    private GatewayRpcDeserializeService gatewayRpcDeserializeService;

    @Override
    public void childSetUp() {
    }

    @Test
    @Category(TestCategory.Fault.class)
    public void queryAccountBalance() {
        // The result is only serialised and printed; any returned value, including null, lets the
        // test pass.
        System.out.println(JSONObject.toJSONString(gatewayRpcDeserializeService.queryAccountBalance("11123411")));
    }

    @Test
    @Category(TestCategory.Fault.class)
    public void queryAccount() {
        System.out.println(JSONObject.toJSONString(gatewayRpcDeserializeService.queryAccount("11123411")));
    }

    @Test
    @Category(TestCategory.Fault.class)
    public void queryBalance2() {
        Account acc = new Account();
        acc.setAccountNo("123");
        System.out.println(JSONObject.toJSONString(gatewayRpcDeserializeService.queryAccountBalance2(acc)));
    }

    @Test
    @Category(TestCategory.Fault.class)
    public void queryAccountSer() {
        System.out.println(JSONObject.toJSONString(gatewayRpcDeserializeService.queryAccountSer("11123411")));
    }

    @Test
    @Category(TestCategory.Fault.class)
    public void queryBalance2Ser() {
        AccountSer acc = new AccountSer();
        acc.setAccountNo("123");
        System.out.println(JSONObject.toJSONString(gatewayRpcDeserializeService.queryAccountSerBalance2(acc)));
    }

    @Test
    @Category(TestCategory.Fault.class)
    public void hello() {
        AccountSer acc = new AccountSer();
        acc.setAccountNo("123");
        // Only the targetIp entry of hello's result is printed.
        System.out.println(JSONObject.toJSONString(gatewayRpcDeserializeService.hello().get("targetIp")));
    }
}
