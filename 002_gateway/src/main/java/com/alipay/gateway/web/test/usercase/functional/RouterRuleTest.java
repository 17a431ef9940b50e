/*
 * Functional tests that send requests through the gateway client to check routing rules: header
 * rules, weight rules, and header values that match no rule. Each test method fixes an API name
 * and path and passes them to a shared helper. Header helpers add a "name" header and check one
 * expected key and value in the reply. Weight helpers send 100 requests and count the "aaa" and
 * "bbb" replies. Error helpers send name=aaa and expect an ApiException that mentions 4000 and
 * NoProxyServiceFound. The client is built in the constructor, and the group id comes from the
 * router.rule.group setting.
 */
package com.alipay.gateway.web.test.usercase.functional;

import com.alipay.gateway.utils.PropertyUtil;
import com.alipay.gateway.web.test.base.TestCategory;
import com.alipay.gateway.web.test.usercase.mainchain.http.HttpTest;
import com.alipay.sofa.gateway.api.domain.request.GwSdkApiRequest;
import com.alipay.sofa.gateway.api.domain.response.ApiResponse;
import com.alipay.sofa.gateway.api.domain.response.DefaultSdkApiResponse;
import com.alipay.sofa.gateway.api.exception.ApiException;
import com.alipay.sofa.gateway.api.internal.parser.json.ObjectStringParser;

import org.apache.commons.lang3.StringUtils;
import org.junit.Assert;
import org.junit.Test;
import org.junit.experimental.categories.Category;

/**
 * @description 路由规则配置测试
 */
public class RouterRuleTest extends HttpTest {

    /**
     * Builds apiClient through the inherited initClient before any test runs. JUnit 4 creates a
     * new instance for each test method, so every test gets its own client.
     */
    public RouterRuleTest() {
        super.initClient();
    }

    @Test
    @Category({ TestCategory.Functional.class })
    public void testHttp2HttpGetRouterHeader() {
        // In the plain cases the API name and the request path are the same string; only the
        // prefix and absolute cases below pass a separate springmvc path.
        String apiName = "http-http-get-router-header";
        String path = "http-http-get-router-header";
        testHeaderHttp2HttpNoParam(apiName, path, "GET");
    }

    @Test
    @Category({ TestCategory.Functional.class })
    public void testHttp2HttpPostRouterHeader() {
        String apiName = "http-http-post-router-header";
        String path = "http-http-post-router-header";
        testHeaderHttp2HttpNoParam(apiName, path, "POST");
    }

    @Test
    @Category({ TestCategory.Functional.class })
    public void testHttp2RpcPostRouterHeader() {
        String apiName = "http-rpc-post-router-header";
        String path = "http-rpc-post-router-header";
        testHeaderHttp2RpcNoParam(apiName, path);
    }

    @Test
    @Category({ TestCategory.Functional.class })
    public void testHttp2RestGetRouterHeader() {
        String apiName = "http-rest-get-router-header";
        String path = "http-rest-get-router-header";
        testHeaderHttp2RestGetNoParam(apiName, path);
    }

    @Test
    @Category({ TestCategory.Functional.class })
    public void testHttp2RestPostRouterHeader() {
        String apiName = "http-rest-post-router-header";
        String path = "http-rest-post-router-header";
        testHeaderHttp2RestPostNoParam(apiName, path);
    }

    @Test
    @Category({ TestCategory.Functional.class })
    public void testHttp2HttpGetRouterWeight() {
        String apiName = "http-http-get-router-weight";
        String path = "http-http-get-router-weight";
        testWeightNoParam(apiName, path, "GET");
    }

    @Test
    @Category({ TestCategory.Functional.class })
    public void testHttp2HttpPostRouterWeight() {
        String apiName = "http-http-post-router-weight";
        String path = "http-http-post-router-weight";
        testWeightNoParam(apiName, path, "POST");
    }

    @Test
    @Category({ TestCategory.Functional.class })
    public void testHttp2RpcPostRouterWeight() {
        String apiName = "http-rpc-post-router-weight";
        String path = "http-rpc-post-router-weight";
        testWeightHttp2RpcNoParam(apiName, path, "POST");
    }

    @Test
    @Category({ TestCategory.Functional.class })
    public void testHttp2RestGetRouterWeight() {
        String apiName = "http-rest-get-router-weight";
        String path = "http-rest-get-router-weight";
        testWeightNoParam(apiName, path, "GET");
    }

    @Test
    @Category({ TestCategory.Functional.class })
    public void testHttp2RestPostRouterWeight() {
        String apiName = "http-rest-post-router-weight";
        String path = "http-rest-post-router-weight";
        testWeightNoParam(apiName, path, "POST");
    }

    @Test
    @Category({ TestCategory.Functional.class })
    public void testHttp2HttpGetRouterHeaderNo() {
        // The "No" cases reuse the same API names as the positive header tests above, but their
        // helpers send a header value that should match no route.
        String apiName = "http-http-get-router-header";
        String path = "http-http-get-router-header";
        testHeaderRouterHttp2HttpError(apiName, path, "GET");
    }

    @Test
    @Category({ TestCategory.Functional.class })
    public void testHttp2HttpPostRouterHeaderNo() {
        String apiName = "http-http-post-router-header";
        String path = "http-http-post-router-header";
        testHeaderRouterHttp2HttpError(apiName, path, "POST");
    }

    @Test
    @Category({ TestCategory.Functional.class })
    public void testHttp2RpcPostRouterHeaderNo() {
        String apiName = "http-rpc-post-router-header";
        String path = "http-rpc-post-router-header";
        testHeaderRouterHttp2RpcError(apiName, path);
    }

    @Test
    @Category({ TestCategory.Functional.class })
    public void testHttp2RestGetRouterHeaderNo() {
        String apiName = "http-rest-get-router-header";
        String path = "http-rest-get-router-header";
        testHeaderRouterHttp2RestError(apiName, path, "GET");
    }

    @Test
    @Category({ TestCategory.Functional.class })
    public void testHttp2RestPostRouterHeaderNo() {
        String apiName = "http-rest-post-router-header";
        String path = "http-rest-post-router-header";
        testHeaderRouterHttp2RestError(apiName, path, "POST");
    }

    @Test
    @Category({ TestCategory.Functional.class })
    public void testHttp2HttpGetRouterHeaderPrefix() {
        String apiName = "http-http-get-router-header-pre";
        // The last path segment 123 is the value the helper expects back under get_uid, so
        // changing this segment breaks that check.
        String path = "springmvc/test/sign/param/123";
        testHeaderHttp2HttpUidParam(apiName, path, "GET");
    }

    @Test
    @Category({ TestCategory.Functional.class })
    public void testHttp2HttpGetRouterHeaderAbsolute() {
        String apiName = "http-http-get-router-header-abs";
        // Absolute-path variant: the whole path is fixed, so the reply is the same sofastack/hello
        // pair as the plain HTTP header case.
        String path = "springmvc/test/nosign/param/noParam";
        testHeaderHttp2HttpNoParam(apiName, path, "GET");
    }

    @Test
    @Category({ TestCategory.Functional.class })
    public void testHttp2HttpPostRouterHeaderPrefix() {
        String apiName = "http-http-post-router-header-pre";
        String path = "springmvc/test/sign/param/123";
        testHeaderHttp2HttpUidParam(apiName, path, "POST");
    }

    @Test
    @Category({ TestCategory.Functional.class })
    public void testHttp2HttpPostRouterHeaderAbsolute() {
        String apiName = "http-http-post-router-header-abs";
        String path = "springmvc/test/nosign/param/noParam";
        testHeaderHttp2HttpNoParam(apiName, path, "POST");
    }

    @Test
    @Category({ TestCategory.Functional.class })
    public void testHttp2HttpGetRouterWeightPrefix() {
        String apiName = "http-http-get-router-weight-pre";
        // The prefix and absolute weight cases all hit the same springmvc path, and only the API
        // name picks which rule applies.
        String path = "springmvc/test/nosign/param/routerweight";
        testWeightNoParam(apiName, path, "GET");
    }

    @Test
    @Category({ TestCategory.Functional.class })
    public void testHttp2HttpGetRouterWeightAbsolute() {
        String apiName = "http-http-get-router-weight-abs";
        String path = "springmvc/test/nosign/param/routerweight";
        testWeightNoParam(apiName, path, "GET");
    }

    @Test
    @Category({ TestCategory.Functional.class })
    public void testHttp2HttpPostRouterWeightPrefix() {
        String apiName = "http-http-post-router-weight-pre";
        String path = "springmvc/test/nosign/param/routerweight";
        testWeightNoParam(apiName, path, "POST");
    }

    @Test
    @Category({ TestCategory.Functional.class })
    public void testHttp2HttpPostRouterWeightAbsolute() {
        String apiName = "http-http-post-router-weight-abs";
        String path = "springmvc/test/nosign/param/routerweight";
        testWeightNoParam(apiName, path, "POST");
    }

    /**
     * Sends header name=lucy, which should satisfy the header route, and expects the reply to hold
     * sofastack with the value hello.
     */
    public void testHeaderHttp2HttpNoParam(String apiName, String path, String method) {
        GwSdkApiRequest request = buildBaseRequest(path, method);
        request.getHeaderParams().put("name", "lucy");
        checkResponse(request, apiName, "sofastack", "hello");
    }

    /**
     * Same header as testHeaderHttp2HttpNoParam, but the expected pair is get_uid=123, taken from
     * the path's last segment.
     */
    public void testHeaderHttp2HttpUidParam(String apiName, String path, String method) {
        GwSdkApiRequest request = buildBaseRequest(path, method);
        request.getHeaderParams().put("name", "lucy");
        checkResponse(request, apiName, "get_uid", "123");
    }

    /**
     * Always uses POST with body 123 for the RPC backend, and expects result=noParamForMap.
     */
    public void testHeaderHttp2RpcNoParam(String apiName, String path) {
        GwSdkApiRequest request = buildBaseRequest(path, "POST");
        request.getHeaderParams().put("name", "lucy");
        request.setBody(123);
        checkResponse(request, apiName, "result", "noParamForMap");
    }

    /**
     * The REST header routes are matched with name=hello rather than lucy, so the header value
     * here must stay in step with that route's rule.
     */
    public void testHeaderHttp2RestGetNoParam(String apiName, String path) {
        GwSdkApiRequest request = buildBaseRequest(path, "GET");
        request.getHeaderParams().put("name", "hello");
        checkResponse(request, apiName, "hello", "rest");
    }

    /**
     * Checks the reply through checkStringResponse, with "123" and "hello" as the expected values,
     * instead of the key/value check used by the other header helpers.
     */
    public void testHeaderHttp2RestPostNoParam(String apiName, String path) {
        GwSdkApiRequest request = buildBaseRequest(path, "POST");
        request.getHeaderParams().put("name", "hello");
        request.setBody(123);
        checkStringResponse(request, apiName, "123", "hello");
    }

    /**
     * Sends 100 identical requests and counts the replies whose whole body equals "aaa" or "bbb",
     * ignoring case. The test passes only if every reply is one of the two and each side gets more
     * than 30. For example, 55/45 passes, 75/25 fails because 25 is not above 30, and 50/49 plus
     * one other body fails because the sum is 99.
     */
    public void testWeightNoParam(String apiName, String path, String method) {
        int res1 = 0;
        int res2 = 0;
        for (int i = 0; i < 100; i++) {
            // A new request is built on each pass so that no state carries over between calls.
            GwSdkApiRequest request = buildBaseRequest(path, method);
            ApiResponse response = apiClient.execute(request, new ObjectStringParser(
                DefaultSdkApiResponse.class));
            String responseBody = response.getBody();
            if (StringUtils.equalsIgnoreCase(responseBody, "aaa")) {
                res1++;
            } else if (StringUtils.equalsIgnoreCase(responseBody, "bbb")) {
                res2++;
            }
        }
        // Prints the two counts so a failed split can be read from the test output.
        System.out.println(res1 + " " + res2);
        Assert.assertTrue(apiName + " case 校验失败", res1 + res2 == 100 && res1 > 30 && res2 > 30);
    }

    /**
     * Same 100-request count as testWeightNoParam, but a match only needs the body to contain
     * "aaa" or "bbb". A body that contains both is counted as "aaa", because that branch is tested
     * first.
     */
    public void testWeightHttp2RpcNoParam(String apiName, String path, String method) {
        int res1 = 0;
        int res2 = 0;
        for (int i = 0; i < 100; i++) {
            GwSdkApiRequest request = buildBaseRequest(path, method);
            ApiResponse response = apiClient.execute(request, new ObjectStringParser(
                DefaultSdkApiResponse.class));
            String responseBody = response.getBody();
            if (StringUtils.containsIgnoreCase(responseBody, "aaa")) {
                res1++;
            } else if (StringUtils.containsIgnoreCase(responseBody, "bbb")) {
                res2++;
            }
        }
        System.out.println(res1 + " " + res2);
        Assert.assertTrue(apiName + " case 校验失败", res1 + res2 == 100 && res1 > 30 && res2 > 30);
    }

    /**
     * Uses buildBaseRequestNoAppAuth and header name=aaa. Assert.fail raises AssertionError, which
     * the ApiException catch does not take, so a call that succeeds fails the test. Only an
     * ApiException whose message contains 4000 and NoProxyServiceFound passes.
     */
    public void testHeaderRouterHttp2HttpError(String apiName, String path, String method) {
        try {
            GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, method);
            request.getHeaderParams().put("name", "aaa");
            checkResponse(request, apiName, "sofastack", "hello");
            Assert.fail(apiName + " case 校验失败");
        } catch (ApiException e) {
            Assert.assertTrue(StringUtils.containsIgnoreCase(e.getMessage(), "4000"));
            Assert.assertTrue(StringUtils.containsIgnoreCase(e.getMessage(), "NoProxyServiceFound"));
        }
    }

    /**
     * RPC version of the unmatched-header check: POST with body 123, expecting the same
     * 4000/NoProxyServiceFound error.
     */
    public void testHeaderRouterHttp2RpcError(String apiName, String path) {
        try {
            GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, "POST");
            request.getHeaderParams().put("name", "aaa");
            request.setBody(123);
            checkResponse(request, apiName, "result", "noParamForMap");
            Assert.fail(apiName + " case 校验失败");
        } catch (ApiException e) {
            Assert.assertTrue(StringUtils.containsIgnoreCase(e.getMessage(), "4000"));
            Assert.assertTrue(StringUtils.containsIgnoreCase(e.getMessage(), "NoProxyServiceFound"));
        }
    }

    /**
     * REST version of the unmatched-header check. Unlike the two helpers above, it builds the
     * request with buildBaseRequest and sends the body "rest".
     */
    public void testHeaderRouterHttp2RestError(String apiName, String path, String method) {
        try {
            GwSdkApiRequest request = buildBaseRequest(path, method);
            request.getHeaderParams().put("name", "aaa");
            request.setBody("rest");
            checkResponse(request, apiName, "rest", "hello");
            Assert.fail(apiName + " case 校验失败");
        } catch (ApiException e) {
            Assert.assertTrue(StringUtils.containsIgnoreCase(e.getMessage(), "4000"));
            Assert.assertTrue(StringUtils.containsIgnoreCase(e.getMessage(), "NoProxyServiceFound"));
        }
    }

    /**
     * Supplies the group id for this suite, read from the router.rule.group setting.
     */
    @Override
    protected String getGroupId() {
        return PropertyUtil.getConfig("router.rule.group");
    }
}
