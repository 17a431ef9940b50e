/*
 * Functional checks that APIs in the group named by cors.group answer over GET and POST for mock,
 * HTTP, RPC and REST routes. Each @Test picks an API name, path and method and hands them to one
 * helper per route kind. The helper builds the request with buildBaseRequest and passes the
 * expected text to an inherited WithoutAuth check. Four tests send a path under
 * springmvc/test/nosign/param that differs from the API name: two end in 123 and two end in
 * noParam.
 */
package com.alipay.gateway.web.test.usercase.functional;

import com.alipay.gateway.utils.PropertyUtil;
import com.alipay.gateway.web.test.base.TestCategory;
import com.alipay.gateway.web.test.usercase.mainchain.http.HttpTest;
import com.alipay.sofa.gateway.api.domain.request.GwSdkApiRequest;

import org.junit.Test;
import org.junit.experimental.categories.Category;

/**
 * Cors相关功能用例
 */
public class CorsTest extends HttpTest {

    public CorsTest() {
        // Run in the constructor; JUnit 4 makes a new instance per test method, so this happens
        // before every test's request is built.
        super.initClient();
    }

    @Test
    @Category({TestCategory.Functional.class})
    public void testHttp2MockGet() {
        // The API name and path are the same string in the first seven tests; only the last four
        // tests split them.
        String apiName = "http-mock-get-cors";
        String path = "http-mock-get-cors";
        String method = "GET";
        testHttp2Mock(apiName, path, method);
    }

    @Test
    @Category({TestCategory.Functional.class})
    public void testHttp2MockPost() {
        String apiName = "http-mock-post-cors";
        String path = "http-mock-post-cors";
        String method = "POST";
        testHttp2Mock(apiName, path, method);
    }

    @Test
    @Category({TestCategory.Functional.class})
    public void testHttp2HttpGet() {
        String apiName = "http-http-get-cors";
        String path = "http-http-get-cors";
        String method = "GET";
        testHttp2Http(apiName, path, method);
    }

    @Test
    @Category({TestCategory.Functional.class})
    public void testHttp2HttpPost() {
        String apiName = "http-http-post-cors";
        String path = "http-http-post-cors";
        String method = "POST";
        testHttp2Http(apiName, path, method);
    }

    @Test
    @Category({TestCategory.Functional.class})
    public void testHttp2RpcPost() {
        String apiName = "http-rpc-post-cors";
        String path = "http-rpc-post-cors";
        String method = "POST";
        testHttp2Rpc(apiName, path, method);
    }

    @Test
    @Category({TestCategory.Functional.class})
    public void testHttp2RestGet() {
        String apiName = "http-rest-get-cors";
        String path = "http-rest-get-cors";
        String method = "GET";
        testHttp2Rest(apiName, path, method);
    }

    @Test
    @Category({TestCategory.Functional.class})
    public void testHttp2RestPost() {
        String apiName = "http-rest-post-cors";
        String path = "http-rest-post-cors";
        String method = "POST";
        testHttp2Rest(apiName, path, method);
    }

    @Test
    @Category(TestCategory.Functional.class)
    public void testHttp2HttpGetPrefix() {
        String apiName = "http-http-get-cors-prefix";
        //特殊uid参数
        String path = "springmvc/test/nosign/param/123";
        String method = "GET";
        testHttp2HttpUidParam(apiName, path, method);
    }

    @Test
    @Category(TestCategory.Functional.class)
    public void testHttp2HttpGetAbsolute() {
        String apiName = "http-http-get-cors-absolute";
        //非特殊uid参数
        String path = "springmvc/test/nosign/param/noParam";
        String method = "GET";
        testHttp2Http(apiName, path, method);
    }

    @Test
    @Category(TestCategory.Functional.class)
    public void testHttp2HttpPostPrefix() {
        String apiName = "http-http-post-cors-prefix";
        //特殊uid参数
        String path = "springmvc/test/nosign/param/123";
        String method = "POST";
        testHttp2HttpUidParam(apiName, path, method);
    }

    @Test
    @Category(TestCategory.Functional.class)
    public void testHttp2HttpPostAbsolute() {
        String apiName = "http-http-post-cors-absolute";
        //非特殊uid参数
        String path = "springmvc/test/nosign/param/noParam";
        String method = "POST";
        testHttp2Http(apiName, path, method);
    }

    public void testHttp2Mock(String apiName, String path, String method) {
        // Every helper here builds with buildBaseRequest but checks with a WithoutAuth variant.
        GwSdkApiRequest request = buildBaseRequest(path, method);
        checkResponseWithoutAuth(request, apiName, "mock", "test");
    }

    public void testHttp2Http(String apiName, String path, String method) {
        GwSdkApiRequest request = buildBaseRequest(path, method);
        checkResponseWithoutAuth(request, apiName, "hello", "sofastack");
    }

    public void testHttp2HttpUidParam(String apiName, String path, String method) {
        GwSdkApiRequest request = buildBaseRequest(path, method);
        // The expected uid is fixed at "123"; both Prefix tests pass a path ending in that
        // segment.
        checkResponseWithoutAuth(request, apiName, "get_uid", "123");
    }

    public void testHttp2Rpc(String apiName, String path, String method) {
        GwSdkApiRequest request = buildBaseRequest(path, method);
        checkResponseWithoutAuth(request, apiName, "result", "noParamForMap");
    }

    public void testHttp2Rest(String apiName, String path, String method) {
        GwSdkApiRequest request = buildBaseRequest(path, method);
        // REST answers are checked as a plain string with one expected word, while the other
        // helpers pass two.
        checkStringResponseWithoutAuth(request, apiName, "hello");
    }

    @Override
    protected String getGroupId() {
        return PropertyUtil.getConfig("cors.group");
    }
}
