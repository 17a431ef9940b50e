/*
 * Checks the gateway's IP blacklist and whitelist rules over HTTP. Each test picks an API name, a
 * path and an HTTP method, then hands them to one of six helpers. Every helper builds a request,
 * puts the configured client address in the X-Mosng-Client-IP header, and checks the result
 * through the inherited checks. A request that should be refused goes to testHttpInBlack or
 * testHttpNoInWhite, which expect a 403 with a strategy-specific code. A request that should be
 * let through goes to a helper for its backend type, which checks that backend's reply content
 * instead.
 */
package com.alipay.gateway.web.test.usercase.functional;

import com.alipay.gateway.utils.PropertyUtil;
import com.alipay.gateway.web.test.base.TestCategory;
import com.alipay.gateway.web.test.usercase.mainchain.http.HttpTest;
import com.alipay.sofa.gateway.api.domain.request.GwSdkApiRequest;
import com.alipay.sofa.gateway.api.exception.ApiException;

import org.apache.commons.lang3.StringUtils;
import org.junit.Assert;
import org.junit.Test;
import org.junit.experimental.categories.Category;

/**
 *
 * http 协议相关功能测试，ip黑白名单部分
 */
public class IpStrategyTest extends HttpTest {

    /**
     * JUnit 4 makes a new instance for each test method, so initClient runs again before every
     * test in this class.
     */
    public IpStrategyTest() {
        super.initClient();
    }

    /**
     * The seven in-black cases pair mock, http and rest backends with GET and POST, and the rpc
     * backend with POST only. All of them go through testHttpInBlack, so the expected refusal is
     * the same whatever backend sits behind the API.
     */
    @Test
    @Category(TestCategory.Functional.class)
    public void testHttp2MockGetInBlack() {
        String apiName = "http-mock-get-in-black";
        String path = "http-mock-get-in-black";
        testHttpInBlack(apiName, path, "GET");
    }

    @Test
    @Category(TestCategory.Functional.class)
    public void testHttp2MockPostInBlack() {
        String apiName = "http-mock-post-in-black";
        String path = "http-mock-post-in-black";
        testHttpInBlack(apiName, path, "POST");
    }

    @Test
    @Category(TestCategory.Functional.class)
    public void testHttp2HttpGetInBlack() {
        String apiName = "http-http-get-in-black";
        String path = "http-http-get-in-black";
        testHttpInBlack(apiName, path, "GET");
    }

    @Test
    @Category(TestCategory.Functional.class)
    public void testHttp2HttpPostInBlack() {
        String apiName = "http-http-post-in-black";
        String path = "http-http-post-in-black";
        testHttpInBlack(apiName, path, "POST");
    }

    @Test
    @Category(TestCategory.Functional.class)
    public void testHttp2RpcPostInBlack() {
        String apiName = "http-rpc-post-in-black";
        String path = "http-rpc-post-in-black";
        testHttpInBlack(apiName, path, "POST");
    }

    @Test
    @Category(TestCategory.Functional.class)
    public void testHttp2RestGetInBlack() {
        String apiName = "http-rest-get-in-black";
        String path = "http-rest-get-in-black";
        testHttpInBlack(apiName, path, "GET");
    }

    @Test
    @Category(TestCategory.Functional.class)
    public void testHttp2RestPostInBlack() {
        String apiName = "http-rest-post-in-black";
        String path = "http-rest-post-in-black";
        testHttpInBlack(apiName, path, "POST");
    }


    /**
     * These cases expect the request to pass the IP check and reach its backend. Each one
     * therefore calls the helper for its backend type, which checks that backend's own reply
     * rather than a refusal code.
     */
    @Test
    @Category(TestCategory.Functional.class)
    public void testHttp2MockGetNoInBlack() {
        String apiName = "http-mock-get-noIn-black";
        String path = "http-mock-get-noIn-black";
        testHttp2Mock(apiName, path, "GET");
    }

    @Test
    @Category(TestCategory.Functional.class)
    public void testHttp2MockPostNoInBlack() {
        String apiName = "http-mock-post-noIn-black";
        String path = "http-mock-post-noIn-black";
        testHttp2Mock(apiName, path, "POST");
    }

    @Test
    @Category(TestCategory.Functional.class)
    public void testHttp2HttpGetNoInBlack() {
        String apiName = "http-http-get-noIn-black";
        String path = "http-http-get-noIn-black";
        testHttp2Http(apiName, path, "GET");
    }

    @Test
    @Category(TestCategory.Functional.class)
    public void testHttp2HttpPostNoInBlack() {
        String apiName = "http-http-post-noIn-black";
        String path = "http-http-post-noIn-black";
        testHttp2Http(apiName, path, "POST");
    }

    @Test
    @Category(TestCategory.Functional.class)
    public void testHttp2RpcPostNoInBlack() {
        String apiName = "http-rpc-post-noIn-black";
        String path = "http-rpc-post-noIn-black";
        testHttp2Rpc(apiName, path, "POST");
    }

    @Test
    @Category(TestCategory.Functional.class)
    public void testHttp2RestGetNoInBlack() {
        String apiName = "http-rest-get-noIn-black";
        String path = "http-rest-get-noIn-black";
        testHttp2Rest(apiName, path, "GET");
    }

    @Test
    @Category(TestCategory.Functional.class)
    public void testHttp2RestPostNoInBlack() {
        String apiName = "http-rest-post-noIn-black";
        String path = "http-rest-post-noIn-black";
        testHttp2Rest(apiName, path, "POST");
    }


    /**
     * The in-white cases also expect the request to go through, so they reuse the same per-backend
     * helpers as the noIn-black cases; only the API names and paths differ.
     */
    @Test
    @Category(TestCategory.Functional.class)
    public void testHttp2MockGetInWhite() {
        String apiName = "http-mock-get-in-white";
        String path = "http-mock-get-in-white";
        testHttp2Mock(apiName, path, "GET");
    }

    @Test
    @Category(TestCategory.Functional.class)
    public void testHttp2MockPostInWhite() {
        String apiName = "http-mock-post-in-white";
        String path = "http-mock-post-in-white";
        testHttp2Mock(apiName, path, "POST");
    }

    @Test
    @Category(TestCategory.Functional.class)
    public void testHttp2HttpGetInWhite() {
        String apiName = "http-http-get-in-white";
        String path = "http-http-get-in-white";
        testHttp2Http(apiName, path, "GET");
    }

    @Test
    @Category(TestCategory.Functional.class)
    public void testHttp2HttpPostInWhite() {
        String apiName = "http-http-post-in-white";
        String path = "http-http-post-in-white";
        testHttp2Http(apiName, path, "POST");
    }

    @Test
    @Category(TestCategory.Functional.class)
    public void testHttp2RpcPostInWhite() {
        String apiName = "http-rpc-post-in-white";
        String path = "http-rpc-post-in-white";
        testHttp2Rpc(apiName, path, "POST");
    }

    @Test
    @Category(TestCategory.Functional.class)
    public void testHttp2RestGetInWhite() {
        String apiName = "http-rest-get-in-white";
        String path = "http-rest-get-in-white";
        testHttp2Rest(apiName, path, "GET");
    }

    @Test
    @Category(TestCategory.Functional.class)
    public void testHttp2RestPostInWhite() {
        String apiName = "http-rest-post-in-white";
        String path = "http-rest-post-in-white";
        testHttp2Rest(apiName, path, "POST");
    }


    /**
     * Every noIn-white case, whether its backend is mock, http, rpc or rest, goes to
     * testHttpNoInWhite, so no backend-specific payload is checked for any of them.
     */
    @Test
    @Category(TestCategory.Functional.class)
    public void testHttp2MockGetNoInWhite() {
        String apiName = "http-mock-get-noIn-white";
        String path = "http-mock-get-noIn-white";
        testHttpNoInWhite(apiName, path, "GET");
    }

    @Test
    @Category(TestCategory.Functional.class)
    public void testHttp2MockPostNoInWhite() {
        String apiName = "http-mock-post-noIn-white";
        String path = "http-mock-post-noIn-white";
        testHttpNoInWhite(apiName, path, "POST");
    }

    @Test
    @Category(TestCategory.Functional.class)
    public void testHttp2HttpGetNoInWhite() {
        String apiName = "http-http-get-noIn-white";
        String path = "http-http-get-noIn-white";
        testHttpNoInWhite(apiName, path, "GET");
    }

    @Test
    @Category(TestCategory.Functional.class)
    public void testHttp2HttpPostNoInWhite() {
        String apiName = "http-http-post-noIn-white";
        String path = "http-http-post-noIn-white";
        testHttpNoInWhite(apiName, path, "POST");
    }

    @Test
    @Category(TestCategory.Functional.class)
    public void testHttp2RpcPostNoInWhite() {
        String apiName = "http-rpc-post-noIn-white";
        String path = "http-rpc-post-noIn-white";
        testHttpNoInWhite(apiName, path, "POST");
    }

    @Test
    @Category(TestCategory.Functional.class)
    public void testHttp2RestGetNoInWhite() {
        String apiName = "http-rest-get-noIn-white";
        String path = "http-rest-get-noIn-white";
        testHttpNoInWhite(apiName, path, "GET");
    }

    @Test
    @Category(TestCategory.Functional.class)
    public void testHttp2RestPostNoInWhite() {
        String apiName = "http-rest-post-noIn-white";
        String path = "http-rest-post-noIn-white";
        testHttpNoInWhite(apiName, path, "POST");
    }




    /**
     * The request is expected to be refused with code 8204 and HTTP status 403, which
     * checkResponseWithCode is told to check. If the SDK raises ApiException instead, the catch
     * accepts it only when the message contains all of Forbidden, IpInBlackList, 8204 and 403,
     * ignoring case. An ApiException without any one of these fails the test.
     */
    public void testHttpInBlack(String apiName, String path, String method) {
        try {
            GwSdkApiRequest request = buildBaseRequest(path, method);
            // client.ip is read from config on each call, and every helper here sends that same
            // value. So whether the address falls in a list depends on the setup of each API name,
            // not on anything this class varies.
            String clientIp = PropertyUtil.getConfig("client.ip");
            // getHeaderParams returns a map that is changed in place, so the header has to be
            // added before the request is handed to the check.
            request.getHeaderParams().put("X-Mosng-Client-IP", clientIp);
            checkResponseWithCode(request, apiName, "8204", 403);
        } catch (ApiException e) {
            Assert.assertTrue(StringUtils.containsIgnoreCase(e.getMessage(), "Forbidden"));
            Assert.assertTrue(StringUtils.containsIgnoreCase(e.getMessage(), "IpInBlackList"));
            Assert.assertTrue(StringUtils.containsIgnoreCase(e.getMessage(), "8204"));
            Assert.assertTrue(StringUtils.containsIgnoreCase(e.getMessage(), "403"));
        }
    }

    /**
     * Works like testHttpInBlack but for a missing whitelist entry. The expected code is 8203, and
     * an ApiException must mention Forbidden, IpNotInWhiteList, 8203 and 403, ignoring case.
     */
    public void testHttpNoInWhite(String apiName, String path, String method) {
        try{
            GwSdkApiRequest request = buildBaseRequest(path, method);
            String clientIp = PropertyUtil.getConfig("client.ip");
            request.getHeaderParams().put("X-Mosng-Client-IP", clientIp);
            checkResponseWithCode(request, apiName, "8203", 403);
        } catch (ApiException e) {
            Assert.assertTrue(StringUtils.containsIgnoreCase(e.getMessage(), "Forbidden"));
            Assert.assertTrue(StringUtils.containsIgnoreCase(e.getMessage(), "IpNotInWhiteList"));
            Assert.assertTrue(StringUtils.containsIgnoreCase(e.getMessage(), "8203"));
            Assert.assertTrue(StringUtils.containsIgnoreCase(e.getMessage(), "403"));
        }

    }


    /**
     * Sends the same header but expects a normal reply: checkResponse is given "mock" and "test"
     * as the content the mock backend should return.
     */
    public void testHttp2Mock(String apiName, String path, String method) {
        GwSdkApiRequest request = buildBaseRequest(path, method);
        String clientIp = PropertyUtil.getConfig("client.ip");
        request.getHeaderParams().put("X-Mosng-Client-IP", clientIp);
        checkResponse(request, apiName, "mock", "test");
    }


    /**
     * For an HTTP backend the expected reply content passed to checkResponse is "hello" and
     * "sofastack".
     */
    public void testHttp2Http(String apiName, String path, String method) {
        GwSdkApiRequest request = buildBaseRequest(path, method);
        String clientIp = PropertyUtil.getConfig("client.ip");
        request.getHeaderParams().put("X-Mosng-Client-IP", clientIp);
        checkResponse(request, apiName, "hello", "sofastack");
    }


    /**
     * For an RPC backend the expected content is "result" and "noParamForMap". Every caller of
     * this helper in the class uses POST.
     */
    public void testHttp2Rpc(String apiName, String path, String method) {
        GwSdkApiRequest request = buildBaseRequest(path, method);
        String clientIp = PropertyUtil.getConfig("client.ip");
        request.getHeaderParams().put("X-Mosng-Client-IP", clientIp);
        checkResponse(request, apiName, "result", "noParamForMap");
    }


    /**
     * A REST backend is checked with checkStringResponse and the single expected string "hello",
     * unlike the other backends, which use checkResponse.
     */
    public void testHttp2Rest(String apiName, String path, String method) {
        GwSdkApiRequest request = buildBaseRequest(path, method);
        String clientIp = PropertyUtil.getConfig("client.ip");
        request.getHeaderParams().put("X-Mosng-Client-IP", clientIp);
        checkStringResponse(request, apiName, "hello");
    }


    /**
     * Overrides HttpTest's group lookup so every request in this class uses the group named by the
     * config key ip.strategy.group.
     */
    @Override
    protected String getGroupId() {
        return PropertyUtil.getConfig("ip.strategy.group");
    }
}
