/*
 * Runs the HTTP-to-REST gateway scenarios with PUT, giving each scenario its own API name and
 * path. As in the DELETE class, every test goes through the NoAppAuth helpers, the registry and
 * bothAuth ones included. So each request carries a JSON Content-Type and is checked without auth.
 */
package com.alipay.gateway.web.test.usercase.mainchain.http.http2rest;

import com.alipay.gateway.web.test.base.TestCategory;

import org.junit.Test;
import org.junit.experimental.categories.Category;

public class Http2RestPutTest extends Http2RestTest {

    /**
     * This verb reaches buildBaseRequest, and the timeout helper reads it through isGetOrDelete
     * and isPostOrPut to choose the body.
     */
    @Override
    protected String getMethod() {
        return "PUT";
    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testNoParam() {
        String apiName = "http-rest-put-noParam";
        String path = "http-rest-put-noParam";
        // Even the base case here uses the no-app-auth helper, so a JSON Content-Type is added.
        super.testNoParamNoAppAuth(apiName, path);

    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testSimpleParam() {
        String apiName = "http-rest-put-simpleParam";
        String path = "http-rest-put-simpleParam";
        super.testSimpleParamNoAppAuth(apiName, path);

    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testNoParamForMap() {
        String apiName = "http-rest-put-noParamMap";
        String path = "http-rest-put-noParamMap";
        super.testNoParamForMapNoAppAuth(apiName, path);

    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testUidParam() {
        String apiName = "http-rest-put-uidParam";
        // The path ends in "aaa", which is the exact string the check expects in the response.
        String path = "rest/param/aaa";
        super.testUidParamNoAppAuth(apiName, path);

    }

    /**
     * Sends param1 as a header and param and param2 in the body, and expects "hello", "lucy",
     * "tom" and "Jane".
     */
    @Category(TestCategory.Smoking.class)
    public void testMoreParam() {
        String apiName = "http-rest-put-moreParam";
        String path = "http-rest-put-moreParam";
        super.testMoreParamNoAppAuth(apiName, path);

    }

    @Category(TestCategory.Smoking.class)
    public void testHeaderParam() {
        String apiName = "http-rest-put-headerParam";
        String path = "http-rest-put-headerParam";
        super.testHeaderParamNoAppAuth(apiName, path);

    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testJsonParam() {
        String apiName = "http-rest-put-jsonParam";
        String path = "http-rest-put-jsonParam";
        // The body is a User with name tom and age 15; the check expects "tom" and "15".
        super.testJsonParamNoAppAuth(apiName, path);

    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testTimeout() {
        String apiName = "http-rest-put-timeout";
        String path = "http-rest-put-timeout";
        // Which timeout body is sent depends on this class's PUT verb. Success is either code
        // "4001" with status 504, or an ApiException mentioning "Gateway Timeout" and "4001".
        super.testTimeoutNoAppAuth(apiName, path);

    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testNoParamRegistry() {
        String apiName = "http-rest-put-noParam-registry";
        String path = "http-rest-put-noParam-registry";
        super.testNoParamNoAppAuth(apiName, path);
    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testSimpleParamRegistry() {
        String apiName = "http-rest-put-simple-registry";
        String path = "http-rest-put-simple-registry";
        super.testSimpleParamNoAppAuth(apiName, path);
    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testNoParamRegistryBothAuth() {
        String apiName = "http-rest-put-registry-bothAuth";
        String path = "http-rest-put-registry-bothAuth";
        // Same no-app-auth flow as the registry case above; only the API name and path change.
        super.testNoParamNoAppAuth(apiName, path);
    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testSimpleParamRegistryBothAuth() {
        String apiName = "http-rest-put-registry-bothAuth2";
        String path = "http-rest-put-registry-bothAuth2";
        super.testSimpleParamNoAppAuth(apiName, path);
    }

}
