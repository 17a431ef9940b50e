/*
 * Calls two operations of an injected gateway service with StringInput payloads and turns each
 * reply into a pass or fail boolean by matching fixed text. Each method logs the reply as JSON at
 * info level and also prints it to standard output, so the reply stays visible even when info
 * logging is off.
 */
package com.alipay.gateway.service;

import com.alibaba.fastjson.JSON;
import com.alipay.gateway.facade.model.StringInput;
import com.alipay.gateway.facade.model.StringOutput;
import com.alipay.gateway.facade.rpc.GatewayRpc2DapService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class Rpc2DapTestService {

    private static final Logger LOGGER = LoggerFactory.getLogger(Rpc2DapTestService.class);

    @Autowired
    private GatewayRpc2DapService gatewayRpc2DapService;

    public boolean stringInputParam() {

        StringOutput res = gatewayRpc2DapService.inputParam(new StringInput("hello world !"));

        if (LOGGER.isInfoEnabled()) {
            LOGGER.info("stringInputParam|{}", JSON.toJSONString(res));
        }
        System.out.println(JSON.toJSONString(res));
        // Passes if the reply body contains this phrase anywhere; a body of "hello! business is
        // normal !" would pass.
        return res.getBody().contains("business is normal !");
    }

    public boolean exception() {

        // The error case is judged from the message inside respData, not from the body.
        StringOutput res = gatewayRpc2DapService.exception(new StringInput("hello"));

        if (LOGGER.isInfoEnabled()) {
            LOGGER.info("exception|{}", JSON.toJSONString(res));
        }

        StringOutput output = new StringOutput();
        output.setBody("hello! business is normal !");

        System.out.println(JSON.toJSONString(res));

        //断言返回的错误信息包含系统错误
        return res.getRespData().getMessage().contains("系统错误");
    }
}
