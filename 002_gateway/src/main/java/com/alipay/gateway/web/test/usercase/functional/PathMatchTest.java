/*
 * Checks how the gateway matches request paths to APIs over HTTP. The first eight tests combine
 * absolute or prefix matching, with or without rewrite and with or without a path parameter, and
 * send either a backend path or the API's own name. The last seven tests send requests without app
 * authentication against two APIs, absolute-path-test-api and prefix-path-test-api. They check
 * which paths route to which API, and which paths must fail with RouterNotFound. Private helpers
 * build each request and choose the expected reply.
 */
package com.alipay.gateway.web.test.usercase.functional;

import com.alipay.gateway.utils.PropertyUtil;
import com.alipay.gateway.web.test.base.TestCategory;
import com.alipay.gateway.web.test.usercase.mainchain.http.HttpTest;
import com.alipay.sofa.gateway.api.domain.request.GwSdkApiRequest;
import com.alipay.sofa.gateway.api.exception.ApiException;
import com.google.common.collect.Maps;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.junit.Assert;
import org.junit.Test;
import org.junit.experimental.categories.Category;

/**
 * http 协议相关功能测试，http转http部分
 */
public class PathMatchTest extends HttpTest {

    /**
     * JUnit 4 creates one instance per test method, so initClient runs before each test.
     */
    public PathMatchTest(){
        super.initClient();
    }


    /**
     * The first eight tests carry both the Smoking and Functional categories, so a run filtered to
     * either category includes them.
     */
    @Test
    @Category({TestCategory.Smoking.class, TestCategory.Functional.class})
    public void testAbsoluteNoRewrite(){
        String apiName = "http-http-absolute-match-no-re";
        String path = "springmvc/test/nosign/param/noParam";
        testNoParam(apiName, path);
    }

    /**
     * The rewrite cases send the API name itself as the path, while the no-rewrite cases send a
     * real backend path such as springmvc/test/nosign/param/noParam.
     */
    @Test
    @Category({TestCategory.Smoking.class, TestCategory.Functional.class})
    public void testAbsoluteWithRewrite(){
        String apiName = "http-http-absolute-match-with-re";
        // api后缀无param
        String path = "http-http-absolute-match-with-re";
        testNoParam(apiName, path);
    }

    /**
     * The path ends in a slash after multiParam, and the check expects the reply to contain both
     * body values sent by testMultiParam.
     */
    @Test
    @Category({TestCategory.Smoking.class, TestCategory.Functional.class})
    public void testPrefixNoRewrite(){
        String apiName = "http-http-prefix-match-no-re";
        // api前缀无param
        String path = "springmvc/test/nosign/param/multiParam/";
        testMultiParam(apiName, path);
    }

    @Test
    @Category({TestCategory.Smoking.class, TestCategory.Functional.class})
    public void testPrefixRewrite(){
        String apiName = "http-http-prefix-match-with-re";
        // api前缀无param
        String path = "http-http-prefix-match-with-re/";
        testNoParam(apiName, path);
    }



    @Test
    @Category({TestCategory.Smoking.class, TestCategory.Functional.class})
    public void testParamAbsoluteNoRewrite(){
        String apiName = "http-http-param-absolute-no-re";
        String path = "springmvc/test/nosign/param/simpleParam";
        testSimpleParam(apiName, path);
    }


    @Test
    @Category({TestCategory.Smoking.class, TestCategory.Functional.class})
    public void testParamAbsoluteWithRewrite(){
        // The extra "/xxx" segment after the API name makes this a parameterized path, yet the
        // reply checked is the same no-parameter one as the plain rewrite case.
        String apiName = "http-http-param-absolute-with-re";
        // api后缀无param
        String path = "http-http-param-absolute-with-re/xxx";
        testNoParam(apiName, path);
    }

    @Test
    @Category({TestCategory.Smoking.class, TestCategory.Functional.class})
    public void testParamPrefixNoRewrite(){
        // Goes through testPostNoParam, which fixes the method to POST instead of using
        // getMethod().
        String apiName = "http-http-param-prefix-no-re";
        // api前缀无param
        String path = "springmvc/test/nosign/param/noParam/";
        testPostNoParam(apiName, path);
    }



    @Test
    @Category({TestCategory.Smoking.class, TestCategory.Functional.class})
    public void testParamPrefixWithRewrite(){
        String apiName = "http-http-param-prefix-with-re";
        // api前缀无param
        String path = "http-http-param-prefix-with-re/xxx/";
        testPostNoParam(apiName, path);
    }

    /**
     * Uses the inherited getMethod(), so the HTTP method for these cases comes from HttpTest and
     * not from this class.
     */
    private void testNoParam(String apiName, String path){
        GwSdkApiRequest request = buildBaseRequest(path, getMethod());
        checkResponse(request, apiName, "sofastack", "hello");
    }

    private void testPostNoParam(String apiName, String path){
        GwSdkApiRequest request = buildBaseRequest(path, "POST");
        checkResponse(request, apiName, "sofastack", "hello");
    }


    /**
     * Expects "hello" and "lucy", the body value sent as param, to appear in the string reply.
     */
    private void testSimpleParam(String apiName, String path){
        GwSdkApiRequest request = buildBaseRequest(path, getMethod());
        Map<String, Object> map = Maps.newHashMap();
        map.put("param", "lucy");
        request.setBody(map);

        checkStringResponse(request, apiName, "hello", "lucy");
    }


    /**
     * Both body values, lucy and tom, must come back along with "result" and "hello" in the
     * checked reply.
     */
    private void testMultiParam(String apiName, String path){
        GwSdkApiRequest request = buildBaseRequest(path, getMethod());
        Map<String, Object> map = Maps.newHashMap();
        map.put("param1", "lucy");
        map.put("param2", "tom");
        request.setBody(map);

        checkResponse(request, apiName, "result", "hello", "lucy", "tom");
    }


    @Test
    public void testMatchAbsoluteFirst() {
        String apiName = "absolute-path-test-api";
        String path = "path/test/nosign";
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());
        checkResponseWithoutAuth(request, apiName, new String[]{"sofastack", "hello"});
    }

    @Test
    public void testMatchPrefixMore() {
        String apiName = "prefix-path-test-api";
        String path = "path/test/nosign/simpleParam";
        testMatchPrefixPath(apiName, path);
    }

    @Test
    public void testMatchPrefix() {
        String apiName = "prefix-path-test-api";
        String path = "path/test/prefix";
        testMatchPrefixPath(apiName, path);
    }

    /**
     * "path/test/" routes to the prefix API while "path/test" in testMatchPrefixError does not, so
     * the trailing slash decides the match.
     */
    @Test
    public void testMatchPrefixEndEmpty() {
        String apiName = "prefix-path-test-api";
        String path = "path/test/";
        testMatchPrefixPath(apiName, path);
    }

    /**
     * "path" and "path/" are both shorter than "path/test/", so they are expected to find no
     * route.
     */
    @Test
    public void testMatchPrefixShortError() {
        String apiName = "prefix-path-test-api";
        String path = "path";
        testMatchPrefixPathError(apiName, path);
    }

    @Test
    public void testMatchPrefixShortWithEnd() {
        String apiName = "prefix-path-test-api";
        String path = "path/";
        testMatchPrefixPathError(apiName, path);
    }

    @Test
    public void testMatchPrefixError() {
        String apiName = "prefix-path-test-api";
        String path = "path/test";
        testMatchPrefixPathError(apiName, path);
    }

    /**
     * Sends param=lucy without app authentication. A path counts as matched when the string reply
     * contains "hello" and "lucy".
     */
    private void testMatchPrefixPath(String apiName, String path) {
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());
        Map<String, Object> map = Maps.newHashMap();
        map.put("param", "lucy");
        request.setBody(map);
        checkStringResponse(request, apiName, "hello","lucy");
    }


    /**
     * Assert.fail throws AssertionError, which is not an ApiException, so it escapes the catch
     * block and fails the test when routing unexpectedly succeeds. Only an ApiException whose
     * message contains 3000 and RouterNotFound lets the test pass.
     */
    private void testMatchPrefixPathError(String apiName, String path) {
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());
        Map<String, Object> map = Maps.newHashMap();
        map.put("param", "lucy");
        request.setBody(map);
        try {
            checkStringResponse(request, apiName, "hello", "lucy");
            Assert.fail(apiName + " case 校验失败");
        } catch (ApiException e) {
            Assert.assertTrue(StringUtils.containsIgnoreCase(e.getMessage(), "3000"));
            Assert.assertTrue(StringUtils.containsIgnoreCase(e.getMessage(), "RouterNotFound"));
        }
    }



    /**
     * Every request in this class uses the group named by the config key path.match.group.
     */
    @Override
    protected String getGroupId() {
        return PropertyUtil.getConfig("path.match.group");
    }
}
