/*
 * Checks the pass or fail verdicts that the gateway's test services reach on crafted replies, by
 * putting hand-made dependencies into their fields. The dependencies are lambdas or dynamic
 * proxies that answer by method name, so each case controls exactly what the service gets back.
 */
package com.alipay.gateway.service;

import com.alibaba.fastjson.JSONObject;
import com.alipay.gateway.facade.model.User;
import com.alipay.gateway.facade.rpc.GatewayRpc2HttpService;
import com.alipay.gateway.facade.rpc.GatewayRpc2MockService;
import com.alipay.gateway.facade.rpc.GatewayRpc2RpcRegistyService;
import com.alipay.gateway.facade.rpc.GatewayWeightRouterRpcService;
import com.alipay.gateway.facade.rpc.triple.SofaBootApigw2SofagwHessian2Uid;
import com.alipay.gateway.service.triple.GatewayToSofagwHessian2SofabootService;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.function.Function;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.test.util.ReflectionTestUtils;

/**
 * The services' verdicts on replies, with plain in-test implementations of the project's
 * interfaces.
 */
public class ServiceVerdictTest {

    /**
     * Every method, Object's equals, hashCode and toString included, returns reply applied to the
     * method name; arguments are ignored, and a wrongly typed answer fails with ClassCastException
     * at the call.
     */
    @SuppressWarnings("unchecked")
    private static <T> T answering(Class<T> type, Function<String, Object> reply) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
            (proxy, method, args) -> reply.apply(method.getName()));
    }

    /**
     * Sets the named field by reflection, private or not, and returns the service for chaining;
     * the name must match the service's field exactly.
     */
    private static <T> T with(T service, String field, Object dependency) {
        ReflectionTestUtils.setField(service, field, dependency);
        return service;
    }

    /**
     * 100 router calls: the first answer the given number of times, then "bbb".
     */
    private static boolean rpcWeight(int times, String first) {
        // A fresh iterator per call: first for the given number of replies, then the lambda falls
        // back to bbb for the rest.
        Iterator<String> replies = Collections.nCopies(times, first).iterator();
        GatewayWeightRouterRpcService router = () -> replies.hasNext() ? replies.next() : "bbb";
        return with(new Rpc2RpcTestService(), "gatewayWeightRouterRpcService", router).testWeightRouter();
    }

    @Test
    public void weightRouterNeedsMoreThanThirtyOfEach() {
        // With 100 calls, 31 aaa leaves 69 bbb, both above thirty, so true; 30 aaa is not above
        // thirty, so false.
        Assert.assertTrue(rpcWeight(31, "aaa"));
        Assert.assertFalse(rpcWeight(30, "aaa"));
        Assert.assertTrue("the RPC check ignores case", rpcWeight(31, "AAA"));
        // The HTTP proxy answers every call with a one-entry map, hello to AAA for the first 50
        // calls and hello to bbb after that.
        Iterator<String> replies = Collections.nCopies(50, "AAA").iterator();
        GatewayRpc2HttpService http = answering(GatewayRpc2HttpService.class,
            name -> Collections.singletonMap("hello", replies.hasNext() ? replies.next() : "bbb"));
        // AAA is not taken as aaa here, so the verdict is false where the RPC check with AAA was
        // true.
        Assert.assertFalse("the HTTP check keeps case",
            with(new Rpc2HttpTestService(), "gatewayRpc2HttpService", http).testWeightRouter());
    }

    @Test
    public void mockVerdictsRefuseEmptyExtraOrReorderedReplies() {
        JSONObject extra = new JSONObject();
        extra.put("hello", "mock");
        extra.put("other", "x");
        // Replies are keyed by the called method's name: forObject gets a key besides hello,
        // forList gets bbb before aaa, everything else an empty map.
        Rpc2MockTestService service = with(new Rpc2MockTestService(), "gatewayRpc2MockService",
            answering(GatewayRpc2MockService.class, name -> name.equals("forObject") ? extra
                : name.equals("forList") ? Arrays.asList("bbb", "aaa") : Collections.emptyMap()));
        // Each of the three faults alone must turn its verdict false.
        Assert.assertFalse(service.forMap());
        Assert.assertFalse(service.forObject());
        Assert.assertFalse(service.forList());
    }

    @Test
    public void nullRepliesGiveFalseOrThrow() {
        // Every registry call answers null; both registry verdicts must then be false rather than
        // throwing.
        Rpc2RpcTestService registry = with(new Rpc2RpcTestService(), "gatewayRpc2RpcRegistyService",
            answering(GatewayRpc2RpcRegistyService.class, name -> null));
        Assert.assertFalse(registry.testSimpleParamForRegistry());
        Assert.assertFalse(registry.testNoParamForRegistry());
        Rpc2MockTestService mock = with(new Rpc2MockTestService(), "gatewayRpc2MockService",
            answering(GatewayRpc2MockService.class, name -> null));
        // Here a null reply is not turned into false: forInt throws NullPointerException.
        Assert.assertThrows(NullPointerException.class, mock::forInt);
    }

    @Test
    public void tripleListMustKeepTheRequestOrder() {
        User first = new User("xiaohei", 13);
        User second = new User("xiaobai", 14);
        // Every proxied call answers xiaobai before xiaohei, the reverse of the order the users
        // were built in.
        GatewayToSofagwHessian2SofabootService service = with(new GatewayToSofagwHessian2SofabootService(),
            "sofaBootApigw2SofagwHessian2Uid", answering(SofaBootApigw2SofagwHessian2Uid.class,
                name -> Arrays.asList(second, first)));
        Assert.assertFalse(service.listSimpleParam());
    }
}
