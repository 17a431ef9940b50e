/*
 * Runs the mock-group cases without overriding getMethod, so the verb comes from the inherited
 * implementation. Each type check (string, JSON, int, boolean, double) and the limit case runs
 * with app auth against an apiName ending in -appAuth, while the path omits that suffix. For each
 * type, the NoAppAuth test and the ForSecretKeys test share one apiName and path and differ only
 * in the check helper the parent picks. All tests are tagged Smoking.
 */
package com.alipay.gateway.web.test.usercase.mainchain.http.http2mock;

import com.alipay.gateway.web.test.base.TestCategory;

import org.junit.Test;
import org.junit.experimental.categories.Category;

public class Http2MockGetTest extends Http2MockTest {

    @Test
    @Category(TestCategory.Smoking.class)
    public void testStringParam() {
        String apiName =  "http-mock-get-string-appAuth";
        String path = "http-mock-get-stringParam";
        super.testStringParam(apiName, path);


    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testJsonParam() {
        String apiName =  "http-mock-get-jsonParam-appAuth";
        String path = "http-mock-get-jsonParam";
        super.testJsonParam(apiName, path);

    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testIntParam() {
        String apiName  = "http-mock-get-intParam-appAuth";
        String path = "http-mock-get-intParam";
        super.testIntParam(apiName, path);


    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testBooleanParam() {
        String apiName  = "http-mock-get-boolean-appAuth";
        String path = "http-mock-get-boolean";
        super.testBooleanParam(apiName, path);


    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testDoubleParam() {
        String apiName  = "http-mock-get-double-appAuth";
        String path = "http-mock-get-double";
        super.testDoubleParam(apiName, path);

    }

    /**
     * Targets the same stringNoAppAuth API as testStringParamNoAppAuthForSecretKeys; here the
     * response goes through checkStringResponseWithoutAuth.
     */
    @Test
    @Category(TestCategory.Smoking.class)
    public void testStringParamNoAppAuth() {
        String apiName  = "http-mock-get-stringNoAppAuth";
        String path = "http-mock-get-stringNoAppAuth";
        super.testStringParamNoAppAuth(apiName, path);
    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testJsonParamNoAppAuth() {
        String apiName  = "http-mock-get-jsonParamNoAppAuth";
        String path = "http-mock-get-jsonParamNoAppAuth";
        super.testJsonParamNoAppAuth(apiName, path);
    }

    /**
     * Sends the same request as testStringParamNoAppAuth, but Http2MockTest checks it with
     * checkStringResponse.
     */
    @Test
    @Category(TestCategory.Smoking.class)
    public void testStringParamNoAppAuthForSecretKeys() {
        String apiName  = "http-mock-get-stringNoAppAuth";
        String path = "http-mock-get-stringNoAppAuth";
        super.testStringParamNoAppAuthForSecretKeys(apiName, path);
    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testJsonParamNoAppAuthForSecretKeys() {
        String apiName  = "http-mock-get-jsonParamNoAppAuth";
        String path = "http-mock-get-jsonParamNoAppAuth";
        super.testJsonParamNoAppAuthForSecretKeys(apiName, path);
    }

    /**
     * Unlike the DELETE and PUT classes, this uses the app-auth limit helper, which sends through
     * apiClient.
     */
    @Test
    @Category(TestCategory.Smoking.class)
    public void testLimit() {
        String apiName  = "http-mock-get-limit-appAuth";
        String path = "http-mock-get-limit";
        super.testLimit(apiName, path);

    }
}
