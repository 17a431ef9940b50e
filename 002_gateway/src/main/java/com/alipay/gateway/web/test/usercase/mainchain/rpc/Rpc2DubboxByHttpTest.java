/*
 * Runs the Dubbox gateway cases over HTTP through the inherited Http2HttpTest helpers. Each test
 * passes one string as both API name and path, builds a request without app auth using the verb
 * from getMethod, and expects the string response "true". The group id comes from the same
 * "dubbo.group" key that the Dubbo HTTP tests use.
 */
package com.alipay.gateway.web.test.usercase.mainchain.rpc;

import com.alipay.gateway.utils.PropertyUtil;
import com.alipay.gateway.web.test.base.TestCategory;
import com.alipay.gateway.web.test.usercase.mainchain.http.http2http.Http2HttpTest;
import com.alipay.sofa.gateway.api.domain.request.GwSdkApiRequest;

import org.junit.Test;
import org.junit.experimental.categories.Category;

public class Rpc2DubboxByHttpTest extends Http2HttpTest {
    /**
     * 无参数
     */
    @Test
    @Category({ TestCategory.MainChain.class, TestCategory.Smoking.class })
    public void noParam() {
        // The API name and the path must stay identical strings; the check looks up the API by
        // apiName while the request targets path.
        String apiName = "rpc-dubbox-noParam-http";
        String path = "rpc-dubbox-noParam-http";
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());
        checkStringResponseWithoutAuth(request, apiName, "true");
    }

    /**
     * 简单参数
     */
    @Test
    @Category({ TestCategory.MainChain.class, TestCategory.Smoking.class })
    public void stringParam() {
        String apiName = "rpc-dubbox-stringParam-http";
        String path = "rpc-dubbox-stringParam-http";
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());
        checkStringResponseWithoutAuth(request, apiName, "true");
    }

    @Override
    protected String getMethod() {
        return "GET";
    }

    @Override
    protected String getGroupId() {
        return PropertyUtil.getConfig("dubbo.group");
    }
}
