/*
 * Sends gateway requests to two dubbo-backed APIs, one with no body and one with the body "aaa",
 * and hands each request to checkResponseWithoutAuth together with the strings expected back. The
 * constructor calls initClient before any test runs. Each @Test method picks an API name and a
 * path and passes them with "POST" to a same-named public overload, which builds the request with
 * buildBaseRequest. getGroupId supplies the group read from the "dubbo.group" config key.
 */
package com.alipay.gateway.web.test.usercase.mainchain.http.http2dubbo;

import com.alipay.gateway.utils.PropertyUtil;
import com.alipay.gateway.web.test.base.TestCategory;
import com.alipay.gateway.web.test.usercase.mainchain.http.HttpTest;
import com.alipay.sofa.gateway.api.domain.request.GwSdkApiRequest;

import org.junit.Test;
import org.junit.experimental.categories.Category;

/**
 * 
 * <p>简单http2dubbo测试</p> 
 *
 */
public class Http2DubboTest extends HttpTest {
    /**
     * 构造函数
     */
    public Http2DubboTest() {
        // JUnit builds a fresh instance for each test method, so the client is set up again before
        // every test.
        super.initClient();

    }

    /** 
     * case:无参数类型接口测试 
     */
    @Test
    @Category({ TestCategory.Functional.class })
    public void testHttp2DubboNoParam() {
        String apiName = "http-dubbo-noParam";
        String path = "http-dubbo-noParam";

        // Resolves to the three-argument overload below; the two methods share a name and differ
        // only in parameters.
        testHttp2DubboNoParam(apiName, path, "POST");
    }

    /** 
     * case:简单string类型接口测试 
     */
    @Test
    @Category({ TestCategory.Functional.class })
    public void testHttp2DubboStringParam() {
        String apiName = "http-dubbo-stringParam";
        String path = "http-dubbo-stringParam";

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
        // The third expected string below is also "aaa", so a change to this body needs the same
        // change in that array.
        request.setBody("aaa");
        checkResponseWithoutAuth(request, apiName, new String[] { "string", "hello", "aaa" });
    }

    @Override
    protected String getGroupId() {
        // The group comes only from configuration, so a missing "dubbo.group" entry shows up in
        // every request built by this class.
        return PropertyUtil.getConfig("dubbo.group");
    }

}
