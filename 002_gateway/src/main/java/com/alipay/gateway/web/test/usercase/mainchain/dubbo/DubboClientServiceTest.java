/*
 * Tests calls from a Dubbo consumer to the gateway's proxy services, covering Dubbo and Dubbox
 * callers routed to HTTP or RPC back ends. Each test starts a consumer context, sets an
 * `x-mosng-host` attachment on the thread's `RpcContext`, looks up one proxy bean, calls `noParam`
 * or `stringParam`, and prints the returned map as JSON. The field holding the context is shared
 * only with `closeContext`, which runs after every test.
 */
package com.alipay.gateway.web.test.usercase.mainchain.dubbo;

import com.alibaba.dubbo.rpc.RpcContext;
import com.alibaba.fastjson.JSON;
import com.alipay.gateway.facade.dubbo.GatewayDubbo2HttpService;
import com.alipay.gateway.facade.dubbo.GatewayDubbo2RpcService;
import com.alipay.gateway.facade.dubbo.GatewayDubbox2HttpService;
import com.alipay.gateway.facade.dubbo.GatewayDubbox2RpcService;
import com.alipay.gateway.web.test.base.AbstractTestBase;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Each test loads its own Spring context from the consumer XML and looks up one gateway proxy
 * bean, so the tests do not depend on each other; the context is closed after the test.
 */
public class DubboClientServiceTest extends AbstractTestBase {

    /**
     * Assigned inside each test rather than in setup, so `closeContext` only sees a context when a
     * test got far enough to create one.
     */
    private ClassPathXmlApplicationContext applicationContext;

    @Test
    public void dubbo2HttpNoParam(){

        // Starting this context creates the consumer proxies defined in the XML, so it must come
        // before any `getBean` call.
        applicationContext = new ClassPathXmlApplicationContext("classpath:META-INF/gateway-test-client/dubbo-consumer.xml");
        // `RpcContext` is per thread, so the attachment must be set on this thread before the
        // proxy call for it to go out with that invocation; the host value is fixed and shared by
        // all tests.
        RpcContext.getContext().setAttachment("x-mosng-host", "lv51bpe4v3kiy6nn");
        // The cast fails with `ClassCastException` if the XML binds this bean name to another
        // type.
        GatewayDubbo2HttpService gatewayDubbo2HttpService = (GatewayDubbo2HttpService) applicationContext.getBean("gatewayDubbo2HttpService");
        Map<String ,String> dubbo2HttpNoParam = gatewayDubbo2HttpService.noParam();
        // There is no assertion, so the test fails only if the context, lookup or remote call
        // throws.
        System.out.println(JSON.toJSONString(dubbo2HttpNoParam));
    }

    @Test
    public void dubbo2HttpStringParam(){
        applicationContext = new ClassPathXmlApplicationContext("classpath:META-INF/gateway-test-client/dubbo-consumer.xml");
        RpcContext.getContext().setAttachment("x-mosng-host", "lv51bpe4v3kiy6nn");
        GatewayDubbo2HttpService gatewayDubbo2HttpService = (GatewayDubbo2HttpService) applicationContext.getBean("gatewayDubbo2HttpService");
        Map<String ,String> dubbo2HttpStringParam = gatewayDubbo2HttpService.stringParam("aaa");
        System.out.println(JSON.toJSONString(dubbo2HttpStringParam));
    }

    @Test
    public void dubbo2RpcNoParam(){

        applicationContext = new ClassPathXmlApplicationContext("classpath:META-INF/gateway-test-client/dubbo-consumer.xml");
        RpcContext.getContext().setAttachment("x-mosng-host", "lv51bpe4v3kiy6nn");
        GatewayDubbo2RpcService gatewayDubbo2RpcService = (GatewayDubbo2RpcService) applicationContext.getBean("gatewayDubbo2RpcService");
        Map<String ,String> dubbo2RpcNoParam = gatewayDubbo2RpcService.noParam();
        System.out.println(JSON.toJSONString(dubbo2RpcNoParam));
    }

    @Test
    public void dubbo2RpcStringParam(){
        applicationContext = new ClassPathXmlApplicationContext("classpath:META-INF/gateway-test-client/dubbo-consumer.xml");
        RpcContext.getContext().setAttachment("x-mosng-host", "lv51bpe4v3kiy6nn");
        GatewayDubbo2RpcService gatewayDubbo2RpcService = (GatewayDubbo2RpcService) applicationContext.getBean("gatewayDubbo2RpcService");
        Map<String ,String> dubbo2RpcStringParam = gatewayDubbo2RpcService.stringParam("bbb");
        System.out.println(JSON.toJSONString(dubbo2RpcStringParam));
    }

    @Test
    public void dubbox2HttpNoParam(){

        applicationContext = new ClassPathXmlApplicationContext("classpath:META-INF/gateway-test-client/dubbo-consumer.xml");
        RpcContext.getContext().setAttachment("x-mosng-host", "lv51bpe4v3kiy6nn");
        GatewayDubbox2HttpService gatewayDubbox2HttpService = (GatewayDubbox2HttpService) applicationContext.getBean("gatewayDubbox2HttpService");
        Map<String ,String> dubbox2HttpNoParam = gatewayDubbox2HttpService.noParam();
        System.out.println(JSON.toJSONString(dubbox2HttpNoParam));
    }

    @Test
    public void dubbox2RpcNoParam(){

        applicationContext = new ClassPathXmlApplicationContext("classpath:META-INF/gateway-test-client/dubbo-consumer.xml");
        RpcContext.getContext().setAttachment("x-mosng-host", "lv51bpe4v3kiy6nn");
        GatewayDubbox2RpcService gatewayDubbox2RpcService = (GatewayDubbox2RpcService) applicationContext.getBean("gatewayDubbox2RpcService");
        Map<String ,String> dubbox2RpcNoParam = gatewayDubbox2RpcService.noParam();
        System.out.println(JSON.toJSONString(dubbox2RpcNoParam));
    }



    /**
     * JUnit 4 makes a new instance for each test, so the field is null when a test threw before
     * building its context; the null check avoids an NPE here.
     */
    @After
    public void closeContext() {
        if (applicationContext != null) {
            applicationContext.close();
        }
    }

    /**
     * Left empty: these tests need no per-test preparation beyond what each method does itself.
     */
    @Override
    public void childSetUp() {

    }
}
