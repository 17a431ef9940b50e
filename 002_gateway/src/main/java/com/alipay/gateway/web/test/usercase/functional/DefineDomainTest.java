/*
 * Functional checks that APIs in the group from custom.domain.group answer on the gateway's
 * default address and on two custom domains, named by the custom.domain.a and custom.domain.b
 * settings. Before each test, initClient replaces apiClient with one built from the gateway.url
 * setting and the sub app's access and secret keys. Each @Test first calls a Default helper, which
 * goes through the inherited buildBaseRequest and checkResponse or checkStringResponse. It then
 * calls the matching domain helper twice, once per custom domain. The domain helpers build the
 * request by hand, put the domain in the x-gateway-host header and assert on the raw body.
 */
package com.alipay.gateway.web.test.usercase.functional;

import com.alipay.gateway.utils.CommonUtils;
import com.alipay.gateway.utils.PropertyUtil;
import com.alipay.gateway.web.test.base.TestCategory;
import com.alipay.gateway.web.test.usercase.mainchain.http.HttpTest;
import com.alipay.sofa.gateway.api.client.DefaultApiClient;
import com.alipay.sofa.gateway.api.domain.ApiSecretKey;
import com.alipay.sofa.gateway.api.domain.request.GwSdkApiRequest;
import com.alipay.sofa.gateway.api.domain.response.ApiResponse;
import com.alipay.sofa.gateway.api.domain.response.DefaultSdkApiResponse;
import com.alipay.sofa.gateway.api.internal.parser.json.ObjectStringParser;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.junit.experimental.categories.Category;

/**
 * 自定义域名功能测试用例
 */
public class DefineDomainTest extends HttpTest {

    @Before
    @Override
    public void initClient(){
        //使用Sub分组进行测试
        List<ApiSecretKey> secretKeys = CommonUtils.getAccessSecret("sub.app.access.key", "sub.app.secret.key");
        String gatewayUrl = PropertyUtil.getConfig("gateway.url");
        // The client is bound to the gateway.url address only; the custom domains below reach it
        // through a header, not through a different client.
        apiClient = new DefaultApiClient(gatewayUrl, secretKeys);
    }

    @Test
    @Category(TestCategory.Functional.class)
    public void testHttp2MockGet() {
        // Each test reuses one API name and path for all three calls: default address, then domain
        // a, then domain b.
        String apiName = "http-mock-get-define-domain";
        String path = "http-mock-get-define-domain";
        String method = "GET";
        // The default address is checked first; if it fails, the assertion error stops the test
        // and neither custom domain is tried.
        testHttp2MockDefault(apiName, path, method);
        // Domains a and b must both route to the same API path, and each call sends its own
        // request.
        testHttp2Mock(apiName, path, method, PropertyUtil.getConfig("custom.domain.a"));
        testHttp2Mock(apiName, path, method, PropertyUtil.getConfig("custom.domain.b"));
    }

    @Test
    @Category(TestCategory.Functional.class)
    public void testHttp2MockPost() {
        String apiName = "http-mock-post-define-domain";
        String path = "http-mock-post-define-domain";
        String method = "POST";
        testHttp2MockDefault(apiName, path, method);
        testHttp2Mock(apiName, path, method, PropertyUtil.getConfig("custom.domain.a"));
        testHttp2Mock(apiName, path, method, PropertyUtil.getConfig("custom.domain.b"));
    }

    @Test
    @Category(TestCategory.Functional.class)
    public void testHttp2HttpGet() {
        String apiName = "http-http-get-define-domain";
        String path = "http-http-get-define-domain";
        String method = "GET";
        testHttp2HttpDefault(apiName, path, method);
        testHttp2Http(apiName, path, method, PropertyUtil.getConfig("custom.domain.a"));
        testHttp2Http(apiName, path, method, PropertyUtil.getConfig("custom.domain.b"));
    }

    @Test
    @Category(TestCategory.Functional.class)
    public void testHttp2HttpPost() {
        String apiName = "http-http-post-define-domain";
        String path = "http-http-post-define-domain";
        String method = "POST";
        testHttp2HttpDefault(apiName, path, method);
        testHttp2Http(apiName, path, method, PropertyUtil.getConfig("custom.domain.a"));
        testHttp2Http(apiName, path, method, PropertyUtil.getConfig("custom.domain.b"));
    }

    @Test
    @Category(TestCategory.Functional.class)
    public void testHttp2RpcPost() {
        String apiName = "http-rpc-post-define-domain";
        String path = "http-rpc-post-define-domain";
        String method = "POST";
        testHttp2RpcDefault(apiName, path, method);
        testHttp2Rpc(apiName, path, method, PropertyUtil.getConfig("custom.domain.a"));
        testHttp2Rpc(apiName, path, method, PropertyUtil.getConfig("custom.domain.b"));
    }

    @Test
    @Category(TestCategory.Functional.class)
    public void testHttp2RestGet() {
        String apiName = "http-rest-get-define-domain";
        String path = "http-rest-get-define-domain";
        String method = "GET";
        testHttp2RestDefault(apiName, path, method);
        testHttp2Rest(apiName, path, method, PropertyUtil.getConfig("custom.domain.a"));
        testHttp2Rest(apiName, path, method, PropertyUtil.getConfig("custom.domain.b"));
    }

    @Test
    @Category(TestCategory.Functional.class)
    public void testHttp2RestPost() {
        String apiName = "http-rest-post-define-domain";
        String path = "http-rest-post-define-domain";
        String method = "POST";
        testHttp2RestDefault(apiName, path, method);
        testHttp2Rest(apiName, path, method, PropertyUtil.getConfig("custom.domain.a"));
        testHttp2Rest(apiName, path, method, PropertyUtil.getConfig("custom.domain.b"));
    }

    private void testHttp2MockDefault(String apiName, String path, String method) {
        GwSdkApiRequest request = buildBaseRequest(path, method);
        checkResponse(request, apiName, "mock", "test");
    }

    private void testHttp2Mock(String apiName, String path, String method, String domain) {
        GwSdkApiRequest request = new GwSdkApiRequest();
        request.setRequestType(method);
        request.setPath(path);
        // setClientCheckSign(true) is set by hand because this request skips buildBaseRequest; the
        // other three domain helpers do the same.
        request.setClientCheckSign(true);
        // The custom domain travels only in the x-gateway-host header, while the request still
        // goes to the gateway.url address given to the client in initClient.
        request.getHeaderParams().put("x-gateway-host", domain);
        ApiResponse response = apiClient.execute(request);
        String responseBody = response.getBody();
        // StringUtils.contains returns false for a null body, so a missing body fails this
        // assertion instead of throwing a NullPointerException.
        Assert.assertTrue(StringUtils.contains(responseBody, "mock"));
        Assert.assertTrue(StringUtils.contains(responseBody, "test"));
    }

    private void testHttp2HttpDefault(String apiName, String path, String method) {
        GwSdkApiRequest request = buildBaseRequest(path, method);
        // The default check passes to checkResponse the same pair of words that testHttp2Http
        // looks for in the raw body.
        checkResponse(request, apiName, "hello", "sofastack");
    }

    private void testHttp2Http(String apiName, String path, String method, String domain) {
        GwSdkApiRequest request = new GwSdkApiRequest();
        request.setRequestType(method);
        request.setPath(path);
        request.setClientCheckSign(true);
        request.getHeaderParams().put("x-gateway-host", domain);
        ApiResponse response = apiClient.execute(request);
        String responseBody = response.getBody();
        Assert.assertTrue(StringUtils.contains(responseBody, "hello"));
        Assert.assertTrue(StringUtils.contains(responseBody, "sofastack"));
    }


    private void testHttp2RpcDefault(String apiName, String path, String method) {
        GwSdkApiRequest request = buildBaseRequest(path, method);
        checkResponse(request, apiName, "result", "noParamForMap");
    }

    /**
     * The four domain helpers differ only in the expected words and, for REST, the parser, so a
     * change to how the custom domain is sent must be made in all four.
     */
    private void testHttp2Rpc(String apiName, String path, String method, String domain) {
        GwSdkApiRequest request = new GwSdkApiRequest();
        request.setRequestType(method);
        request.setPath(path);
        request.setClientCheckSign(true);
        request.getHeaderParams().put("x-gateway-host", domain);
        ApiResponse response = apiClient.execute(request);
        String responseBody = response.getBody();
        Assert.assertTrue(StringUtils.contains(responseBody, "result"));
        Assert.assertTrue(StringUtils.contains(responseBody, "noParamForMap"));
    }

    private void testHttp2RestDefault(String apiName, String path, String method) {
        GwSdkApiRequest request = buildBaseRequest(path, method);
        // The REST default uses checkStringResponse with one expected word, matching the single
        // contains check in testHttp2Rest.
        checkStringResponse(request, apiName, "hello");
    }

    private void testHttp2Rest(String apiName, String path, String method, String domain) {
        GwSdkApiRequest request = new GwSdkApiRequest();
        request.setRequestType(method);
        request.setPath(path);
        request.setClientCheckSign(true);
        request.getHeaderParams().put("x-gateway-host", domain);
        // Executed with an ObjectStringParser for DefaultSdkApiResponse, unlike the other three
        // domain helpers, which call execute with the request alone.
        ApiResponse response = apiClient.execute(request, new ObjectStringParser(DefaultSdkApiResponse.class));
        String responseBody = response.getBody();
        // Only "hello" is required here, so REST answers pass on one word where the other helpers
        // need two.
        Assert.assertTrue(StringUtils.contains(responseBody, "hello"));
    }

    @Override
    protected String getGroupId() {
        return PropertyUtil.getConfig("custom.domain.group");
    }
}
