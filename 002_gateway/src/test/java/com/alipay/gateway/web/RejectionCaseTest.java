package com.alipay.gateway.web;

import com.alipay.gateway.web.test.usercase.functional.PathMatchTest;
import com.alipay.gateway.web.test.usercase.functional.encrypt.RsaTest;
import com.alipay.sofa.gateway.api.domain.request.GwSdkApiRequest;

import org.junit.Test;

/**
 * The suites' rejection cases when the gateway answers normally instead of rejecting: the check of
 * the normal answer passes, so the case itself must fail.
 */
public class RejectionCaseTest {

    @Test(expected = AssertionError.class)
    public void pathMatchErrorCaseFailsOnANormalAnswer() {
        new PathMatchTest() {
            @Override
            protected void checkStringResponse(GwSdkApiRequest request, String desc, String... str) {
            }
        }.testMatchPrefixError();
    }

    @Test(expected = AssertionError.class)
    public void rsaPageNoEncryptCaseFailsOnANormalAnswer() {
        new RsaTest() {
            @Override
            protected void checkResponse(GwSdkApiRequest request, String desc, String... str) {
            }
        }.testHttp2HttpRsaPageNoEncrypt();
    }
}
