/*
 * Fault case that repeats one parameterless GET API through the gateway in five rounds, failing as
 * soon as a reply body differs from the first round's.
 */
package com.alipay.gateway.web.test.usercase.fault;

import com.alipay.gateway.web.test.base.TestCategory;
import com.alipay.gateway.web.test.usercase.mainchain.http.http2http.Http2HttpTest;
import com.alipay.sofa.gateway.api.domain.request.GwSdkApiRequest;
import com.alipay.sofa.gateway.api.domain.response.ApiResponse;

import org.junit.Assert;
import org.junit.Test;
import org.junit.experimental.categories.Category;

/**
 * Calls one API of the http.http group several times: every reply must be a success and carry
 * the same data as the first.
 */
public class DataConsistency extends Http2HttpTest {

    @Test
    @Category(TestCategory.Fault.class)
    public void testDataConsistency() {
        // Here the API name and its path are the same string.
        String apiName = "http-http-get-noParam";
        String path = "http-http-get-noParam";
        testDataConsistency(apiName, path);
    }

    private void testDataConsistency(String apiName, String path) {
        String first = null;
        // Five rounds, each with a freshly built request using the inherited method.
        for (int i = 0; i < 5; i++) {
            GwSdkApiRequest request = buildBaseRequest(path, getMethod());
            // checkResponse does its own check with the expected values; the body compared below
            // comes from the separate execute call that follows.
            checkResponse(request, apiName, "sofastack", "hello");
            ApiResponse response = apiClient.execute(request);
            // The first round's body becomes the reference, so that round compares with itself and
            // only later rounds can fail.
            if (first == null) {
                first = response.getBody();
            }
            Assert.assertEquals(apiName + " case 校验失败", first, response.getBody());
        }
    }
}
