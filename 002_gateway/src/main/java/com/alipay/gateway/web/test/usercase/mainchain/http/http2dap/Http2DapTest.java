/*
 * Functional tests that POST a `StringInput` body through the gateway to the two `http-dap-*`
 * paths, using the group named by the `dubbo.group` config. Requests are built with
 * `buildBaseRequest` but executed with the client that has no app keys. Both cases expect result
 * code "1000" and HTTP 200, and differ only in the expected body text.
 */
package com.alipay.gateway.web.test.usercase.mainchain.http.http2dap;

import com.alipay.gateway.facade.model.StringInput;
import com.alipay.gateway.utils.PropertyUtil;
import com.alipay.gateway.web.test.base.TestCategory;
import com.alipay.gateway.web.test.usercase.mainchain.http.HttpTest;
import com.alipay.sofa.gateway.api.domain.request.GwSdkApiRequest;

import org.junit.Test;
import org.junit.experimental.categories.Category;

public class Http2DapTest extends HttpTest {
    /**
     * Runs for each test instance, so both clients exist before any test method uses them.
     */
    public Http2DapTest(){
        super.initClient();
    }

    @Test
    @Category(TestCategory.Functional.class)
    public void testHttp2DapTest(){
        String desc = "http-dap-stringInputParam";
        String path = "http-dap-stringInputParam";
        testHttp2DapTest(desc, path, "POST");
    }

    @Test
    @Category(TestCategory.Functional.class)
    public void testHttp2DapExceptionTest(){
        String desc = "http-dap-exception";
        String path = "http-dap-exception";
        testHttp2DapExceptionTest(desc, path, "POST");
    }

    public void testHttp2DapTest(String desc, String path, String method){
        GwSdkApiRequest gwSdkApiRequest = buildBaseRequest(path, method);
        StringInput stringInput = new StringInput("hello world !");
        gwSdkApiRequest.setBody(stringInput);
        // The body must contain both strings; "S" is matched as a plain substring.
        checkResponseWithoutAuth(gwSdkApiRequest, desc,
                    "business is normal", "S");
    }

    public void testHttp2DapExceptionTest(String desc, String path, String method){
        GwSdkApiRequest gwSdkApiRequest = buildBaseRequest(path, method);
        StringInput stringInput = new StringInput("hello world !");
        gwSdkApiRequest.setBody(stringInput);
        // The error case still expects result "1000" and HTTP 200; only the body text signals the
        // error.
        checkResponseWithoutAuth(gwSdkApiRequest, desc,
                "系统错误");
    }
    /**
     * Supplies the group used for both the gateway URL and the `x-gateway-host` header.
     */
    @Override
    protected String getGroupId() {
        return PropertyUtil.getConfig("dubbo.group");
    }
}
