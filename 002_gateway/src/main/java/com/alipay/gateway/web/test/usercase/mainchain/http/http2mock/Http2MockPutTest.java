/*
 * Runs the mock-group cases with the verb fixed to PUT, mirroring the DELETE class. Every test,
 * the limit case included, uses a NoAppAuth helper and an apiName equal to its path, so the
 * app-auth helpers are never reached from here. All tests are tagged Smoking.
 */
package com.alipay.gateway.web.test.usercase.mainchain.http.http2mock;

import com.alipay.gateway.web.test.base.TestCategory;

import org.junit.Test;
import org.junit.experimental.categories.Category;

/**
 * 使用PUT进行访问
 */
public class Http2MockPutTest extends Http2MockTest {

    /**
     * Overrides the verb that each inherited helper passes to buildBaseRequestNoAppAuth.
     */
    @Override
    protected String getMethod() {
        return "PUT";
    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testStringParam() {
        String apiName  = "http-mock-put-stringParam";
        String path = "http-mock-put-stringParam";
        super.testStringParamNoAppAuth(apiName, path);

    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testJsonParam() {
        String apiName  = "http-mock-put-jsonParam";
        String path = "http-mock-put-jsonParam";
        super.testJsonParamNoAppAuth(apiName, path);

    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testIntParam() {
        String apiName  = "http-mock-put-intParam";
        String path = "http-mock-put-intParam";
        super.testIntParamNoAppAuth(apiName, path);

    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testBooleanParam() {
        String apiName  = "http-mock-put-boolean";
        String path = "http-mock-put-boolean";
        super.testBooleanParamNoAppAuth(apiName, path);

    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testDoubleParam() {
        String apiName  = "http-mock-put-double";
        String path = "http-mock-put-double";
        super.testDoubleParamNoAppAuth(apiName, path);

    }

    /**
     * Reads responses through apiClientNoAuth and passes as soon as one body contains limit,
     * within at most ten calls.
     */
    @Test
    @Category(TestCategory.Smoking.class)
    public void testLimit() {
        String apiName  = "http-mock-put-limit";
        String path = "http-mock-put-limit";
        super.testLimitNoAppAuth(apiName, path);

    }
}
