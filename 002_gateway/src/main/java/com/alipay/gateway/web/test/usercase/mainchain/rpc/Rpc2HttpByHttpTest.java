/*
 * Runs the gateway cases that front HTTP backends, sending each one over HTTP through the
 * inherited Http2HttpTest helpers. Every test passes one string as both API name and path and
 * builds its request without app auth, taking the verb from getMethod. It then expects the string
 * response "true". The get, post, put and delete parts of each API name only select which
 * configured API is called. The request verb is always the GET returned by getMethod. The group id
 * is read from the "rpc.http.group" key, not from the Dubbo key used by the sibling classes.
 */
package com.alipay.gateway.web.test.usercase.mainchain.rpc;

import com.alipay.gateway.utils.PropertyUtil;
import com.alipay.gateway.web.test.base.TestCategory;
import com.alipay.gateway.web.test.usercase.mainchain.http.http2http.Http2HttpTest;
import com.alipay.sofa.gateway.api.domain.request.GwSdkApiRequest;

import org.junit.Test;
import org.junit.experimental.categories.Category;

public class Rpc2HttpByHttpTest extends Http2HttpTest {

    /**
     * 无参数
     */
    @Test
    @Category({ TestCategory.MainChain.class, TestCategory.Smoking.class })
    public void noParamGet() {
        // API name and path are the same literal here and in every other test; editing one without
        // the other makes the request and the response check refer to different APIs.
        String apiName = "rpc-http-get-noParam-http";
        String path = "rpc-http-get-noParam-http";
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());
        checkStringResponseWithoutAuth(request, apiName, "true");
    }

    /**
     * 无参数
     */
    @Test
    @Category({ TestCategory.MainChain.class, TestCategory.Smoking.class })
    public void noParamPost() {
        String apiName = "rpc-http-post-noParam-http";
        String path = "rpc-http-post-noParam-http";
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());
        checkStringResponseWithoutAuth(request, apiName, "true");
    }

    /**
     * 简单参数
     */
    @Test
    @Category({ TestCategory.MainChain.class, TestCategory.Smoking.class })
    public void simpleParamPost() {
        String apiName = "rpc-http-post-simpleParam-http";
        String path = "rpc-http-post-simpleParam-http";
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());
        checkStringResponseWithoutAuth(request, apiName, "true");
    }

    /**
     * 简单参数
     */
    @Test
    @Category({ TestCategory.MainChain.class, TestCategory.Smoking.class })
    public void simpleParamPostAuth() {
        // Like the other cases, this one is built with buildBaseRequestNoAppAuth and checked with
        // checkStringResponseWithoutAuth. Only the API name differs.
        String apiName = "rpc-http-post-simpleAuth-http";
        String path = "rpc-http-post-simpleAuth-http";
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());
        checkStringResponseWithoutAuth(request, apiName, "true");
    }

    /**
     * JSON参数
     */
    @Test
    @Category({ TestCategory.MainChain.class, TestCategory.Smoking.class })
    public void jsonParamPost() {
        // The JSON-parameter cases send no body from this class; only the API name and path select
        // the case.
        String apiName = "rpc-http-post-jsonParam-http";
        String path = "rpc-http-post-jsonParam-http";
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());
        checkStringResponseWithoutAuth(request, apiName, "true");
    }

    /**
     * 无参数
     */
    @Test
    @Category({ TestCategory.MainChain.class, TestCategory.Smoking.class })
    public void noParamPut() {
        String apiName = "rpc-http-put-noParam-http";
        String path = "rpc-http-put-noParam-http";
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());
        checkStringResponseWithoutAuth(request, apiName, "true");
    }

    /**
     * 简单参数
     */
    @Test
    @Category({ TestCategory.MainChain.class, TestCategory.Smoking.class })
    public void simpleParamPut() {
        String apiName = "rpc-http-put-simpleParam-http";
        String path = "rpc-http-put-simpleParam-http";
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());
        checkStringResponseWithoutAuth(request, apiName, "true");
    }

    /**
     * JSON参数
     */
    @Test
    @Category({ TestCategory.MainChain.class, TestCategory.Smoking.class })
    public void jsonParamPut() {
        String apiName = "rpc-http-put-jsonParam-http";
        String path = "rpc-http-put-jsonParam-http";
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());
        checkStringResponseWithoutAuth(request, apiName, "true");
    }

    /**
     * 无参数
     */
    @Test
    @Category({ TestCategory.MainChain.class, TestCategory.Smoking.class })
    public void noParamDelete() {
        String apiName = "rpc-http-delete-noParam-http";
        String path = "rpc-http-delete-noParam-http";
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());
        checkStringResponseWithoutAuth(request, apiName, "true");
    }

    /**
     * 权重路由
     */
    @Test
    @Category({ TestCategory.MainChain.class, TestCategory.Smoking.class })
    public void routerWeight() {
        // The weight-routing case is checked the same way as the others, with one request and an
        // expected "true"; this class makes no repeated calls to observe how traffic is spread.
        String apiName = "rpc-http-post-routerWeight-http";
        String path = "rpc-http-post-routerWeight-http";
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());
        checkStringResponseWithoutAuth(request, apiName, "true");
    }

    /**
     * Every test in this class calls this hook, so all of them send GET whatever verb appears in
     * their API name.
     */
    @Override
    protected String getMethod() {
        return "GET";
    }

    /**
     * Read from "rpc.http.group", so these cases need that key configured separately from
     * "dubbo.group".
     */
    @Override
    protected String getGroupId() {
        return PropertyUtil.getConfig("rpc.http.group");
    }
}
