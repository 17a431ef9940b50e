/*
 * Runs the HTTP-to-REST gateway scenarios with POST as the verb. Its test set and choice of
 * helpers match the GET class. The base, bothAuth and registry cases use the authenticated
 * helpers. The noAppAuth and sysAuth cases use the NoAppAuth ones, which add a JSON Content-Type
 * and check without auth. The POST value from getMethod goes to buildBaseRequest and also steers
 * the timeout helper's choice of body.
 */
package com.alipay.gateway.web.test.usercase.mainchain.http.http2rest;

import com.alipay.gateway.web.test.base.TestCategory;

import org.junit.Test;
import org.junit.experimental.categories.Category;

public class Http2RestPostTest extends Http2RestTest {

    /**
     * Besides giving buildBaseRequest its verb, this value is tested by isGetOrDelete and
     * isPostOrPut in the timeout helpers to pick the body shape.
     */
    @Override
    protected String getMethod() {
        return "POST";
    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testNoParam() {
        String apiName = "http-rest-post-noParam";
        String path = "http-rest-post-noParam";
        super.testNoParam(apiName, path);

    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testSimpleParam() {
        String apiName = "http-rest-post-simpleParam";
        String path = "http-rest-post-simpleParam";
        // Sends a body map with param "lucy" and expects both "hello" and "lucy" in the string
        // response.
        super.testSimpleParam(apiName, path);

    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testNoParamForMap() {
        String apiName = "http-rest-post-noParamMap";
        String path = "http-rest-post-noParamMap";
        super.testNoParamForMap(apiName, path);

    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testUidParam() {
        String apiName = "http-rest-post-uidParam";
        String path = "rest/param/aaa";
        // The uid is the last segment of the path, and "aaa" is the value the check looks for.
        super.testUidParam(apiName, path);

    }

    /**
     * Puts param1 in a header and param and param2 in the body, then expects all three values plus
     * "hello".
     */
    @Category(TestCategory.Smoking.class)
    public void testMoreParam() {
        String apiName = "http-rest-post-moreParam";
        String path = "http-rest-post-moreParam";
        super.testMoreParam(apiName, path);

    }

    @Category(TestCategory.Smoking.class)
    public void testHeaderParam() {
        String apiName = "http-rest-post-headerParam";
        String path = "http-rest-post-headerParam";
        super.testHeaderParam(apiName, path);

    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testJsonParam() {
        // Sends a User named tom, aged 15, as the body with a JSON Content-Type, and expects "tom"
        // and "15" back.
        String apiName = "http-rest-post-jsonParam";
        String path = "http-rest-post-jsonParam";
        super.testJsonParam(apiName, path);

    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testTimeout() {
        String apiName = "http-rest-post-timeout";
        String path = "http-rest-post-timeout";
        // Passes when the call yields code "4001" with status 504. It also passes when the call
        // throws an ApiException whose message contains "Gateway Timeout" and "4001".
        super.testTimeout(apiName, path);

    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testNoParamNoAppAuth() {
        String apiName = "http-rest-post-noParam-noAppAuth";
        String path = "http-rest-post-noParam-noAppAuth";
        super.testNoParamNoAppAuth(apiName, path);
    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testSimpleParamNoAppAuth() {
        String apiName = "http-rest-post-simple-noAppAuth";
        String path = "http-rest-post-simpleParam-noAppAuth";
        super.testSimpleParamNoAppAuth(apiName, path);
    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testNoParamSysAuth() {
        String apiName = "http-rest-post-noParam-sysAuth";
        String path = "http-rest-post-noParam-sysAuth";
        // Uses the same no-app-auth flow as testNoParamNoAppAuth; only the API name and path
        // differ.
        super.testNoParamNoAppAuth(apiName, path);
    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testSimpleParamSysAuth() {
        String apiName = "http-rest-post-simple-sysAuth";
        String path = "http-rest-post-simpleParam-sysAuth";
        super.testSimpleParamNoAppAuth(apiName, path);
    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testNoParamBothAuth() {
        String apiName = "http-rest-post-noParam-bothAuth";
        String path = "http-rest-post-noParam-bothAuth";
        // The bothAuth case uses the authenticated helper, like the plain testNoParam.
        super.testNoParam(apiName, path);
    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testSimpleParamBothAuth() {
        String apiName = "http-rest-post-simple-bothAuth";
        String path = "http-rest-post-simpleParam-bothAuth";
        super.testSimpleParam(apiName, path);
    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testNoParamRegistry() {
        String apiName = "http-rest-post-noParam-registry";
        String path = "http-rest-post-noParam-registry";
        super.testNoParam(apiName, path);
    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testSimpleParamRegistry() {
        String apiName = "http-rest-post-simple-registry";
        String path = "http-rest-post-simple-registry";
        super.testSimpleParam(apiName, path);
    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testNoParamRegistryBothAuth() {
        String apiName = "http-rest-post-registry-bothAuth";
        String path = "http-rest-post-registry-bothAuth";
        super.testNoParam(apiName, path);
    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testSimpleParamRegistryBothAuth() {
        // The API name and path differ in their suffix; each is passed to the helper unchanged.
        String apiName = "http-rest-post-registry-2Auth";
        String path = "http-rest-post-registry-bothAuth2";
        super.testSimpleParam(apiName, path);
    }

}
