/*
 * Holds the mock-group checks that the verb-specific subclasses call with their own apiName and
 * path. Every check sends no body: the request comes from buildBaseRequest (app auth) or
 * buildBaseRequestNoAppAuth, and the expected strings are fixed per value type, such as mock,
 * 12345, true or 12.26545689741. NoAppAuth checks go through the without-auth helpers, while the
 * ForSecretKeys checks build the same unauthenticated request but verify it with the plain
 * helpers. The limit checks loop on a client directly. getMethod() is not overridden here, so
 * subclasses that skip it inherit the verb from HttpTest.
 */
package com.alipay.gateway.web.test.usercase.mainchain.http.http2mock;

import com.alipay.gateway.utils.PropertyUtil;
import com.alipay.gateway.web.test.usercase.mainchain.http.HttpTest;
import com.alipay.sofa.gateway.api.domain.request.GwSdkApiRequest;
import com.alipay.sofa.gateway.api.domain.response.ApiResponse;

import org.junit.Assert;

/**
 * 在mock环境上的测试
 */
public class Http2MockTest extends HttpTest {


    /**
     * Runs initClient on each construction; since JUnit 4 creates an instance per test method,
     * this happens before every test.
     */
    public Http2MockTest() {
        super.initClient();
    }

    /**
     * Points HttpTest at the group from the http.mock.group config entry.
     */
    @Override
    protected String getGroupId() {
        return PropertyUtil.getConfig("http.mock.group");
    }

    public void testStringParam(String apiName, String path) {
        GwSdkApiRequest request = buildBaseRequest(path, getMethod());

        checkStringResponse(request, apiName, "mock");
    }

    /**
     * JSON responses go through checkResponse with two expected strings, while the scalar types
     * use checkStringResponse with one.
     */
    public void testJsonParam(String apiName, String path) {
        GwSdkApiRequest request = buildBaseRequest(path, getMethod());

        checkResponse(request, apiName, "mock", "jsonParam");
    }

    public void testIntParam(String apiName, String path) {
        GwSdkApiRequest request = buildBaseRequest(path, getMethod());

        checkStringResponse(request, apiName, "12345");
    }

    public void testBooleanParam(String apiName, String path) {
        GwSdkApiRequest request = buildBaseRequest(path, getMethod());

        checkStringResponse(request, apiName, "true");
    }

    public void testDoubleParam(String apiName, String path) {
        GwSdkApiRequest request = buildBaseRequest(path, getMethod());

        checkStringResponse(request, apiName, "12.26545689741");
    }

    public void testStringParamNoAppAuth(String apiName, String path) {
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());

        checkStringResponseWithoutAuth(request, apiName, "mock");
    }


    /**
     * The expected strings are wrapped in an explicit array for checkResponseWithoutAuth.
     */
    public void testJsonParamNoAppAuth(String apiName, String path) {
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());

        checkResponseWithoutAuth(request, apiName, new String[]{"mock", "jsonParam"});
    }

    public void testIntParamNoAppAuth(String apiName, String path) {
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());

        checkStringResponseWithoutAuth(request, apiName, "12345");
    }

    public void testBooleanParamNoAppAuth(String apiName, String path) {
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());

        checkStringResponseWithoutAuth(request, apiName, "true");
    }

    public void testDoubleParamNoAppAuth(String apiName, String path) {
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());

        checkStringResponseWithoutAuth(request, apiName, "12.26545689741");
    }

    public void testStringParamNoAppAuthForSecretKeys(String apiName, String path) {
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());

        checkStringResponse(request, apiName, "mock");
    }


    public void testJsonParamNoAppAuthForSecretKeys(String apiName, String path) {
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());

        checkResponse(request, apiName, "mock", "jsonParam");
    }

    /**
     * Sends the same request up to ten times through apiClient and stops at the first body
     * containing limit. Unlike Http2HttpTest.testLimit, the rejection is read from the body, so
     * any exception from execute ends the test.
     */
    public void testLimit(String apiName, String path) {
        GwSdkApiRequest request = buildBaseRequest(path, getMethod());

        boolean limit = false;
        for (int i = 0; i < 10; i++) {
            ApiResponse response = apiClient.execute(request);
            String responseBody = response.getBody();
            if (responseBody.contains("limit")) {
                limit = true;
                break;
            }
        }

        Assert.assertTrue(apiName, limit);
    }

    /**
     * Runs the same loop through apiClientNoAuth, with a request built without app auth.
     */
    public void testLimitNoAppAuth(String apiName, String path) {
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());

        boolean limit = false;
        for (int i = 0; i < 10; i++) {
            ApiResponse response = apiClientNoAuth.execute(request);
            String responseBody = response.getBody();
            if (responseBody.contains("limit")) {
                limit = true;
                break;
            }
        }

        Assert.assertTrue(apiName, limit);
    }

}
