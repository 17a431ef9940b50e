/*
 * Exposes GET endpoints under /alipay/v1. Each one calls a single method on a Dubbo consumer bean
 * looked up by name from an XML-built context, and returns the result serialized as JSON. Before
 * each call the handler puts an x-mosng-host attachment on the thread's RpcContext, so the value
 * travels with that invocation. Four services are used: GatewayDubbo2HttpService and
 * GatewayDubbo2RpcService with noParam and stringParam, and GatewayDubbox2HttpService and
 * GatewayDubbox2RpcService with noParam only.
 */
package com.alipay.gateway.controller;

import com.alibaba.dubbo.rpc.RpcContext;
import com.alibaba.fastjson.JSON;
import com.alipay.gateway.facade.dubbo.GatewayDubbo2HttpService;
import com.alipay.gateway.facade.dubbo.GatewayDubbo2RpcService;
import com.alipay.gateway.facade.dubbo.GatewayDubbox2HttpService;
import com.alipay.gateway.facade.dubbo.GatewayDubbox2RpcService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/alipay/v1")
public class TestDubboController {

    private static final Logger LOGGER = LoggerFactory.getLogger(TestDubboController.class);

    // One consumer context for every call: its Dubbo references are made once and reused.
    private final ApplicationContext context = new ClassPathXmlApplicationContext(
        "classpath:META-INF/gateway-test-client/dubbo-consumer.xml");

    @RequestMapping(value = "testDubbo2HttpNoParam", method = RequestMethod.GET)
    @ResponseBody
    public String dubbo2HttpNoParam() {
        // The attachment is set before the call on the same thread, because Dubbo sends the
        // thread's RpcContext attachments with its next remote invocation; setting it after the
        // call would not reach the provider.
        RpcContext.getContext().setAttachment("x-mosng-host", "lv51bpe4v3kiy6nn");
        // The bean name must match an id in dubbo-consumer.xml; getBean throws when no such bean
        // is defined, and the cast fails if the bean has another type.
        GatewayDubbo2HttpService gatewayDubbo2HttpService = (GatewayDubbo2HttpService) context
            .getBean("gatewayDubbo2HttpService");
        // toJSONString serializes whatever the service returns, so a null result comes back as the
        // text null.
        return JSON.toJSONString(gatewayDubbo2HttpService.noParam());
    }

    @RequestMapping(value = "testDubbo2HttpStringParam", method = RequestMethod.GET)
    @ResponseBody
    public String dubbo2HttpStringParam() {
        RpcContext.getContext().setAttachment("x-mosng-host", "lv51bpe4v3kiy6nn");

        GatewayDubbo2HttpService gatewayDubbo2HttpService = (GatewayDubbo2HttpService) context
            .getBean("gatewayDubbo2HttpService");

        // Sends the fixed argument "aaa"; the caller cannot pass its own value to this endpoint.
        return JSON.toJSONString(gatewayDubbo2HttpService.stringParam("aaa"));
    }

    @RequestMapping(value = "testDubbo2RpcNoParam", method = RequestMethod.GET)
    @ResponseBody
    public String dubbo2RpcNoParam() {
        RpcContext.getContext().setAttachment("x-mosng-host", "lv51bpe4v3kiy6nn");
        GatewayDubbo2RpcService gatewayDubbo2RpcService = (GatewayDubbo2RpcService) context
            .getBean("gatewayDubbo2RpcService");

        return JSON.toJSONString(gatewayDubbo2RpcService.noParam());
    }

    @RequestMapping(value = "testDubbo2RpcStringParam", method = RequestMethod.GET)
    @ResponseBody
    public String dubbo2RpcStringParam() {
        // Each handler sets the attachment again, since every HTTP request may run on a different
        // thread with its own RpcContext.
        RpcContext.getContext().setAttachment("x-mosng-host", "lv51bpe4v3kiy6nn");
        GatewayDubbo2RpcService gatewayDubbo2RpcService = (GatewayDubbo2RpcService) context
            .getBean("gatewayDubbo2RpcService");

        // Sends the fixed argument "bbb" to the RPC-bound service.
        return JSON.toJSONString(gatewayDubbo2RpcService.stringParam("bbb"));
    }

    @RequestMapping(value = "testDubbox2HttpNoParam", method = RequestMethod.GET)
    @ResponseBody
    public String dubbox2HttpNoParam() {
        RpcContext.getContext().setAttachment("x-mosng-host", "lv51bpe4v3kiy6nn");
        GatewayDubbox2HttpService gatewayDubbox2HttpService = (GatewayDubbox2HttpService) context
            .getBean("gatewayDubbox2HttpService");
        // The Dubbox2 services are only called through noParam in this controller.
        return JSON.toJSONString(gatewayDubbox2HttpService.noParam());
    }

    @RequestMapping(value = "testDubbox2RpcNoParam", method = RequestMethod.GET)
    @ResponseBody
    public String dubbox2RpcNoParam() {
        RpcContext.getContext().setAttachment("x-mosng-host", "lv51bpe4v3kiy6nn");
        GatewayDubbox2RpcService gatewayDubbox2RpcService = (GatewayDubbox2RpcService) context
            .getBean("gatewayDubbox2RpcService");
        // Same pattern as the other handlers: attachment, bean lookup by name, call, then JSON
        // serialization of the result.
        return JSON.toJSONString(gatewayDubbox2RpcService.noParam());
    }
}
