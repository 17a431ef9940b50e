/*
 * Runs the mock-group cases with the verb fixed to POST. The layout matches the GET class:
 * app-auth type checks and the limit case use names ending in -appAuth. The NoAppAuth and
 * ForSecretKeys pairs then target the same apiName and path, stringNoAppAuth or jsonNoAppAuth. All
 * tests are tagged Smoking.
 */
package com.alipay.gateway.web.test.usercase.mainchain.http.http2mock;

import com.alipay.gateway.web.test.base.TestCategory;

import org.junit.Test;
import org.junit.experimental.categories.Category;

/**
 * 使用POST进行访问
 */
public class Http2MockPostTest extends Http2MockTest {

    /**
     * Sets the verb each inherited helper builds its request with.
     */
    @Override
    protected String getMethod() {
        return "POST";
    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testStringParam() {

        String apiName  = "http-mock-post-string-appAuth";
        String path = "http-mock-post-stringParam";
        super.testStringParam(apiName, path);

    }

    /**
     * Expects both mock and jsonParam in the response, checked through checkResponse.
     */
    @Test
    @Category(TestCategory.Smoking.class)
    public void testJsonParam() {
        String apiName  = "http-mock-post-jsonParam-appAuth";
        String path = "http-mock-post-jsonParam";
        super.testJsonParam(apiName, path);

    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testIntParam() {
        String apiName  = "http-mock-post-intParam-appAuth";
        String path = "http-mock-post-intParam";
        super.testIntParam(apiName, path);
    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testBooleanParam() {
        String apiName  = "http-mock-post-boolean-appAuth";
        String path = "http-mock-post-boolean";
        super.testBooleanParam(apiName, path);
    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testDoubleParam() {
        String apiName  = "http-mock-post-double-appAuth";
        String path = "http-mock-post-double";
        super.testDoubleParam(apiName, path);
    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testStringParamNoAppAuth() {
        String apiName  = "http-mock-post-stringNoAppAuth";
        String path = "http-mock-post-stringNoAppAuth";
        super.testStringParamNoAppAuth(apiName, path);
    }

    /**
     * The JSON path here is jsonNoAppAuth, not jsonParamNoAppAuth as in the GET class.
     */
    @Test
    @Category(TestCategory.Smoking.class)
    public void testJsonParamNoAppAuth() {
        String apiName  = "http-mock-post-jsonNoAppAuth";
        String path = "http-mock-post-jsonNoAppAuth";
        super.testJsonParamNoAppAuth(apiName, path);
    }

    /**
     * Shares its API with testStringParamNoAppAuth; only the check differs, checkStringResponse
     * instead of the without-auth variant.
     */
    @Test
    @Category(TestCategory.Smoking.class)
    public void testStringParamNoAppAuthForSecretKeys() {
        String apiName  = "http-mock-post-stringNoAppAuth";
        String path = "http-mock-post-stringNoAppAuth";
        super.testStringParamNoAppAuthForSecretKeys(apiName, path);
    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testJsonParamNoAppAuthForSecretKeys() {
        String apiName  = "http-mock-post-jsonNoAppAuth";
        String path = "http-mock-post-jsonNoAppAuth";
        super.testJsonParamNoAppAuthForSecretKeys(apiName, path);
    }

    /**
     * Succeeds once any of up to ten app-auth calls returns a body containing limit; ten calls
     * without it fail with apiName as the message.
     */
    @Test
    @Category(TestCategory.Smoking.class)
    public void testLimit() {
        String apiName  = "http-mock-post-limit-appAuth";
        String path = "http-mock-post-limit";
        super.testLimit(apiName, path);

    }
}
