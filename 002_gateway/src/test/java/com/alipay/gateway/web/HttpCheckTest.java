/*
 * Runs the inherited response checks against one mock GET route with matching expectations and
 * with a wrong result status, HTTP code or body fragment, so each check is shown to fail as well
 * as pass.
 */
package com.alipay.gateway.web;

import com.alipay.gateway.Programs;
import com.alipay.gateway.web.test.usercase.mainchain.http.http2mock.Http2MockTest;
import com.alipay.sofa.gateway.api.domain.request.GwSdkApiRequest;

import org.junit.BeforeClass;
import org.junit.ComparisonFailure;
import org.junit.Test;

/**
 * HttpTest's check against a mock API of the stand-in gateway, which answers 1000 / HTTP 200
 * with 12345.
 */
public class HttpCheckTest extends Http2MockTest {

    @BeforeClass
    public static void startPrograms() throws Exception {
        Programs.start();
    }

    private GwSdkApiRequest request() {
        return buildBaseRequest("http-mock-get-intParam", "GET");
    }

    @Test
    public void matchingCodesAndBodyPass() {
        checkStringResponse(request(), "intParam", "12345");
    }

    @Test(expected = ComparisonFailure.class)
    public void otherResultStatusFails() {
        // Only the result status differs from the passing case; ComparisonFailure is JUnit's
        // string-comparison subclass of AssertionError, so an assertion failure of another kind
        // does not satisfy this test.
        checkStringResponseWithCode(request(), "intParam", "4001", 200, "12345");
    }

    @Test(expected = AssertionError.class)
    public void otherHttpCodeFails() {
        checkStringResponseWithCode(request(), "intParam", "1000", 504, "12345");
    }

    @Test(expected = AssertionError.class)
    public void missingFragmentFails() {
        checkStringResponse(request(), "intParam", "54321");
    }
}
