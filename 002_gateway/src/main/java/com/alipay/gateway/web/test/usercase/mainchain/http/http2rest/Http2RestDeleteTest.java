/*
 * Runs the shared HTTP-to-REST gateway scenarios with the DELETE verb, giving each scenario its
 * own API name and path. Every test here, the registry and bothAuth ones included, goes through
 * the NoAppAuth helpers of Http2RestTest. Those helpers set a JSON Content-Type and use the
 * without-auth checks. The verb reaches them only through the getMethod override, which both
 * buildBaseRequest and the timeout branch read.
 */
package com.alipay.gateway.web.test.usercase.mainchain.http.http2rest;

import com.alipay.gateway.web.test.base.TestCategory;

import org.junit.Test;
import org.junit.experimental.categories.Category;

public class Http2RestDeleteTest extends Http2RestTest {

    /**
     * Every inherited helper reads this when it builds the request. The timeout helper also reads
     * it, and for DELETE it picks the sleepTime map body rather than the bare number.
     */
    @Override
    protected String getMethod() {
        return "DELETE";
    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testNoParam() {
        String apiName = "http-rest-delete-noParam";
        String path = "http-rest-delete-noParam";
        super.testNoParamNoAppAuth(apiName, path);

    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testSimpleParam() {
        String apiName = "http-rest-delete-simpleParam";
        String path = "http-rest-delete-simpleParam";
        super.testSimpleParamNoAppAuth(apiName, path);

    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testNoParamForMap() {
        String apiName = "http-rest-delete-noParamMap";
        String path = "http-rest-delete-noParamMap";
        super.testNoParamForMapNoAppAuth(apiName, path);

    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testUidParam() {
        String apiName = "http-rest-delete-uidParam";
        // The path carries the value itself: "aaa", its last segment, is the string the helper
        // expects back.
        String path = "rest/param/aaa";
        super.testUidParamNoAppAuth(apiName, path);

    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testMoreParam() {
        String apiName = "http-rest-delete-moreParam";
        String path = "http-rest-delete-moreParam";
        super.testMoreParamNoAppAuth(apiName, path);

    }

    @Category(TestCategory.Smoking.class)
    public void testHeaderParam() {
        String apiName = "http-rest-delete-headerParam";
        String path = "http-rest-delete-headerParam";
        super.testHeaderParamNoAppAuth(apiName, path);

    }

    @Category(TestCategory.Smoking.class)
    public void testJsonParam() {
        String apiName = "http-rest-delete-jsonParam";
        String path = "http-rest-delete-jsonParam";
        super.testJsonParamNoAppAuth(apiName, path);

    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testTimeout() {
        // The timeout outcome is decided in testTimeoutNoAppAuth, so only the names change here.
        // It accepts a 4001 code with status 504, or an ApiException naming both.
        String apiName = "http-rest-delete-timeout";
        String path = "http-rest-delete-timeout";
        super.testTimeoutNoAppAuth(apiName, path);

    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testNoParamRegistry() {
        // API name and path are passed separately, so they need not match; here the name leaves
        // out the noParam part that the path keeps.
        String apiName = "http-rest-delete-no-registry";
        String path = "http-rest-delete-noParam-registry";
        super.testNoParamNoAppAuth(apiName, path);
    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testSimpleParamRegistry() {
        String apiName = "http-rest-delete-simple-registry";
        String path = "http-rest-delete-simple-registry";
        super.testSimpleParamNoAppAuth(apiName, path);
    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testNoParamRegistryBothAuth() {
        // Uses the same no-app-auth flow as every other test in this class; only the API name and
        // path differ.
        String apiName = "http-rest-delete-registry-2Auth";
        String path = "http-rest-delete-registry-bothAuth";
        super.testNoParamNoAppAuth(apiName, path);
    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testSimpleParamRegistryBothAuth() {
        String apiName = "http-rest-delete-registry-2Auth2";
        String path = "http-rest-delete-registry-bothAuth2";
        super.testSimpleParamNoAppAuth(apiName, path);
    }

}
