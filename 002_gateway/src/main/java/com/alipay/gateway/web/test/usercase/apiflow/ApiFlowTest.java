package com.alipay.gateway.web.test.usercase.apiflow;

import com.alibaba.fastjson.JSON;
import com.alipay.gateway.utils.PropertyUtil;
import com.alipay.sofa.gateway.api.client.ApiClient;
import com.alipay.sofa.gateway.api.client.DefaultApiClient;
import com.alipay.sofa.gateway.api.domain.request.GwSdkApiRequest;
import com.alipay.sofa.gateway.api.domain.response.ApiResponse;
import com.google.common.collect.Maps;

import java.util.Map;

import org.junit.Test;

public class ApiFlowTest {
    @Test
    public void testHttp(){
        // Only the gateway address, from the gateway.url setting, is given here, unlike the keyed
        // client in DefineDomainTest. The response is printed to stderr and nothing is asserted.
        ApiClient apiClient = new DefaultApiClient(PropertyUtil.getConfig("gateway.url"));
        GwSdkApiRequest request = new GwSdkApiRequest();
        request.setPath("apiflowHttp");
        request.setRequestType("POST");
        // The API is chosen by this host header, not by the host in the client URL.
        request.getHeaderParams().put("x-gateway-host","demo-api.gateway.example");
        Map<String, Object> body = Maps.newHashMap();
        body.put("idCard",123456);
        request.setBody(body);
        ApiResponse apiResponse = apiClient.execute(request);
        System.err.println(JSON.toJSONString(apiResponse));
    }
}
