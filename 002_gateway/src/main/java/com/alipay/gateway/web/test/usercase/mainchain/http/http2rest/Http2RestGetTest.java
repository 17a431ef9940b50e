/*
 * Runs the HTTP-to-REST gateway scenarios without overriding getMethod, so the verb is whatever
 * the inherited getMethod returns. Unlike the PUT and DELETE classes, this class splits the work
 * between two sets of helpers. The base cases and the bothAuth and registry cases use the
 * authenticated helpers. The noAppAuth and sysAuth cases use the NoAppAuth helpers, which add a
 * JSON Content-Type and use the without-auth checks. Each test only fixes an API name and a path;
 * request building and assertions all live in Http2RestTest.
 */
package com.alipay.gateway.web.test.usercase.mainchain.http.http2rest;

import com.alipay.gateway.web.test.base.TestCategory;

import org.junit.Test;
import org.junit.experimental.categories.Category;

public class Http2RestGetTest extends Http2RestTest {

    @Test
    @Category(TestCategory.Smoking.class)
    public void testNoParam() {
        String apiName = "http-rest-get-noParam";
        String path = "http-rest-get-noParam";
        // Authenticated flow: the request gets no Content-Type header, and the check expects
        // "hello".
        super.testNoParam(apiName, path);

    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testSimpleParam() {
        String apiName = "http-rest-get-simpleParam";
        String path = "http-rest-get-simpleParam";
        super.testSimpleParam(apiName, path);

    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testNoParamForMap() {
        String apiName = "http-rest-get-noParamMap";
        String path = "http-rest-get-noParamMap";
        super.testNoParamForMap(apiName, path);

    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testUidParam() {
        String apiName = "http-rest-get-uidParam";
        String path = "rest/param/aaa";
        // The path ends in "aaa", and that same string is what the check expects back, so changing
        // one means changing the other.
        super.testUidParam(apiName, path);

    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testMoreParam() {
        String apiName = "http-rest-get-moreParam";
        String path = "http-rest-get-moreParam";
        super.testMoreParam(apiName, path);

    }

    @Category(TestCategory.Smoking.class)
    public void testHeaderParam() {
        String apiName = "http-rest-get-headerParam";
        String path = "http-rest-get-headerParam";
        super.testHeaderParam(apiName, path);

    }

    @Category(TestCategory.Smoking.class)
    public void testJsonParam() {
        String apiName = "http-rest-get-jsonParam";
        String path = "http-rest-get-jsonParam";
        super.testJsonParam(apiName, path);

    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testTimeout() {
        String apiName = "http-rest-get-timeout";
        String path = "http-rest-get-timeout";
        // The timeout body depends on what isGetOrDelete and isPostOrPut say about the inherited
        // getMethod. Either way the test passes on a 4001/504 result, or on an ApiException whose
        // message has "Gateway Timeout" and "4001".
        super.testTimeout(apiName, path);
    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testNoParamNoAppAuth() {
        String apiName = "http-rest-get-noParam-noAppAuth";
        String path = "http-rest-get-noParam-noAppAuth";
        super.testNoParamNoAppAuth(apiName, path);
    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testSimpleParamNoAppAuth() {
        String apiName = "http-rest-get-simple-noAppAuth";
        String path = "http-rest-get-simpleParam-noAppAuth";
        super.testSimpleParamNoAppAuth(apiName, path);
    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testNoParamSysAuth() {
        String apiName = "http-rest-get-noParam-sysAuth";
        String path = "http-rest-get-noParam-sysAuth";
        // The sysAuth case shares testNoParamNoAppAuth with the noAppAuth case; only the API name
        // and path tell them apart.
        super.testNoParamNoAppAuth(apiName, path);
    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testSimpleParamSysAuth() {
        String apiName = "http-rest-get-simple-sysAuth";
        String path = "http-rest-get-simpleParam-sysAuth";
        super.testSimpleParamNoAppAuth(apiName, path);
    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testNoParamBothAuth() {
        String apiName = "http-rest-get-noParam-bothAuth";
        String path = "http-rest-get-noParam-bothAuth";
        // The bothAuth case goes back to the authenticated testNoParam helper, with no
        // Content-Type header added.
        super.testNoParam(apiName, path);
    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testSimpleParamBothAuth() {
        String apiName = "http-rest-get-simple-bothAuth";
        String path = "http-rest-get-simpleParam-bothAuth";
        super.testSimpleParam(apiName, path);
    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testNoParamRegistry() {
        String apiName = "http-rest-get-noParam-registry";
        String path = "http-rest-get-noParam-registry";
        // The registry cases reuse the authenticated helpers, each under its own API name and
        // path.
        super.testNoParam(apiName, path);
    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testSimpleParamRegistry() {
        String apiName = "http-rest-get-simple-registry";
        String path = "http-rest-get-simple-registry";
        super.testSimpleParam(apiName, path);
    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testNoParamRegistryBothAuth() {
        String apiName = "http-rest-get-registry-bothAuth";
        String path = "http-rest-get-registry-bothAuth";
        super.testNoParam(apiName, path);
    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testSimpleParamRegistryBothAuth() {
        // Here the name and the path are the same string; both are handed to the helper as given.
        String apiName = "http-rest-get-registry-bothAuth2";
        String path = "http-rest-get-registry-bothAuth2";
        super.testSimpleParam(apiName, path);
    }

}
