/*
 * Runs the mock-group cases with the verb fixed to DELETE. Every test calls a NoAppAuth helper
 * from Http2MockTest with apiName equal to path. These cases therefore send requests built without
 * app auth and check them through the without-auth paths, including the limit case, which reads
 * responses through apiClientNoAuth. All tests are tagged Smoking.
 */
package com.alipay.gateway.web.test.usercase.mainchain.http.http2mock;

import com.alipay.gateway.web.test.base.TestCategory;

import org.junit.Test;
import org.junit.experimental.categories.Category;

public class Http2MockDeleteTest extends Http2MockTest {

    /**
     * Overrides the verb that each inherited helper passes to buildBaseRequestNoAppAuth.
     */
    @Override
    protected String getMethod() {
        return "DELETE";
    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testStringParam() {
        String apiName  = "http-mock-delete-stringParam";
        String path = "http-mock-delete-stringParam";
        testStringParamNoAppAuth(apiName, path);
    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testJsonParam() {
        String apiName  = "http-mock-delete-jsonParam";
        String path = "http-mock-delete-jsonParam";
        testJsonParamNoAppAuth(apiName, path);
    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testIntParam() {
        String apiName  = "http-mock-delete-intParam";
        String path = "http-mock-delete-intParam";
        testIntParamNoAppAuth(apiName, path);

    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testBooleanParam() {
        String apiName  = "http-mock-delete-boolean";
        String path = "http-mock-delete-boolean";
        testBooleanParamNoAppAuth(apiName, path);

    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testDoubleParam() {
        String apiName  = "http-mock-delete-double";
        String path = "http-mock-delete-double";
        testDoubleParamNoAppAuth(apiName, path);

    }

    /**
     * Passes once any of up to ten calls returns a body containing limit.
     */
    @Test
    @Category(TestCategory.Smoking.class)
    public void testLimit() {
        String apiName  = "http-mock-delete-limit";
        String path = "http-mock-delete-limit";
        testLimitNoAppAuth(apiName, path);

    }
}
