/*
 * Runs the DAP gateway cases over HTTP, reusing the request building and response checking
 * inherited from Http2HttpTest. Each test passes the same string as both API name and path and
 * builds a request without app auth, using the verb from getMethod. It then expects the string
 * response "true". The two overrides supply GET and read the group id from the "dubbo.group"
 * config key.
 */
package com.alipay.gateway.web.test.usercase.mainchain.rpc;

import com.alipay.gateway.utils.PropertyUtil;
import com.alipay.gateway.web.test.base.TestCategory;
import com.alipay.gateway.web.test.usercase.mainchain.http.http2http.Http2HttpTest;
import com.alipay.sofa.gateway.api.domain.request.GwSdkApiRequest;

import org.junit.Test;
import org.junit.experimental.categories.Category;

public class Rpc2DapByHttpTest extends Http2HttpTest {

    /**
     * 简单参数
     */
    @Test
    @Category({ TestCategory.MainChain.class, TestCategory.Smoking.class })
    public void stringInputParam() {
        String apiName = "rpc-dap-test-http";
        String path = "rpc-dap-test-http";
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());
        checkStringResponseWithoutAuth(request, apiName, "true");
    }

    /**
     * 异常
     */
    @Test
    @Category({ TestCategory.MainChain.class, TestCategory.Smoking.class })
    public void exception() {
        String apiName = "rpc-dap-exception-http";
        String path = "rpc-dap-exception-http";
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());
        checkStringResponseWithoutAuth(request, apiName, "true");
    }

    @Override
    protected String getMethod() {
        return "GET";
    }

    @Override
    protected String getGroupId() {
        // The value is read from configuration each time this hook is called, so changing
        // "dubbo.group" changes the group without code edits.
        return PropertyUtil.getConfig("dubbo.group");
    }
}
