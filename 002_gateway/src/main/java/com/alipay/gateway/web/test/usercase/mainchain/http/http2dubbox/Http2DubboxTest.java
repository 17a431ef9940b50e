/*
 * Runs the same two checks as the dubbo test, but against the dubbox-named APIs. Each request is a
 * POST built with buildBaseRequest, one with no body and one with the body "aaa", and is passed to
 * checkResponseWithoutAuth with the strings expected back. The client is initialised in the
 * constructor, and each @Test method delegates to a same-named overload that takes the API name,
 * path and method.
 */
package com.alipay.gateway.web.test.usercase.mainchain.http.http2dubbox;

import com.alipay.gateway.utils.PropertyUtil;
import com.alipay.gateway.web.test.base.TestCategory;
import com.alipay.gateway.web.test.usercase.mainchain.http.HttpTest;
import com.alipay.sofa.gateway.api.domain.request.GwSdkApiRequest;

import org.junit.Test;
import org.junit.experimental.categories.Category;

public class Http2DubboxTest extends HttpTest {

    public Http2DubboxTest() {
        // Runs once per test method, because JUnit creates a new instance for each one.
        super.initClient();

    }

    /** 
     * case:无参数类型接口测试 
     */
    @Test
    @Category({ TestCategory.Functional.class })
    public void testHttp2DubboNoParam() {
        String apiName = "http-dubbox-noParam";
        String path = "http-dubbox-noParam";

        testHttp2DubboNoParam(apiName, path, "POST");
    }

    /** 
     * case:简单string类型接口测试 
     */
    @Test
    @Category({ TestCategory.Functional.class })
    public void testHttp2DubboStringParam() {
        String apiName = "http-dubbox-stringParam";
        String path = "http-dubbox-stringParam";

        testHttp2DubboStringParam(apiName, path, "POST");
    }

    /**
     * 无参数调用
     * @param apiName
     * @param path
     * @param method
     */
    public void testHttp2DubboNoParam(String apiName, String path, String method) {
        GwSdkApiRequest request = this.buildBaseRequest(path, method);
        checkResponseWithoutAuth(request, apiName, new String[] { "zym", "hello" });
    }

    /**
     * 简单参数调用
     * @param apiName
     * @param path
     * @param method
     */
    public void testHttp2DubboStringParam(String apiName, String path, String method) {
        GwSdkApiRequest request = this.buildBaseRequest(path, method);
        // The expected array below ends with "aaa", so this body and that entry must change
        // together.
        request.setBody("aaa");
        checkResponseWithoutAuth(request, apiName, new String[] { "string", "hello", "aaa" });
    }

    @Override
    protected String getGroupId() {
        // Reads the same "dubbo.group" key as the dubbo test, so both classes send requests under
        // one group value.
        return PropertyUtil.getConfig("dubbo.group");
    }

}
