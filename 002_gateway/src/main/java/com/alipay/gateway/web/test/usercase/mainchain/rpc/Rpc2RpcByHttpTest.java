/*
 * Sends gateway HTTP requests for a set of RPC-to-RPC API routes and checks each reply body
 * against "true", reusing the request builder and response checker inherited from Http2HttpTest.
 * Each test builds a request with buildBaseRequestNoAppAuth from a path string and the verb
 * returned by getMethod. It then hands that request and an API name to
 * checkStringResponseWithoutAuth. The two overrides at the end switch the verb to GET and the
 * group id to a configured value. Any base-class code that calls these methods gets the overridden
 * values through dynamic dispatch.
 */
package com.alipay.gateway.web.test.usercase.mainchain.rpc;

import com.alipay.gateway.utils.PropertyUtil;
import com.alipay.gateway.web.test.base.TestCategory;
import com.alipay.gateway.web.test.usercase.mainchain.http.http2http.Http2HttpTest;
import com.alipay.sofa.gateway.api.domain.request.GwSdkApiRequest;

import org.junit.Test;
import org.junit.experimental.categories.Category;

public class Rpc2RpcByHttpTest extends Http2HttpTest{

    @Test
    @Category({TestCategory.MainChain.class, TestCategory.Smoking.class})
    public void testNoParam( ) {
        // The path goes to the request builder and the API name to the response check; in every
        // test here the two strings are identical.
        String apiName = "rpc-rpc-noParam-http";
        String path = "rpc-rpc-noParam-http";
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());
        // Every test in this class passes the same expected body, "true", to the checker.
        checkStringResponseWithoutAuth( request, apiName, "true");
    }

    @Test
    @Category({TestCategory.MainChain.class, TestCategory.Smoking.class})
    public void testSimpleParam( ) {
        String apiName = "rpc-rpc-simpleParam-http";
        String path = "rpc-rpc-simpleParam-http";
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());
        checkStringResponseWithoutAuth( request, apiName, "true");
    }

    @Test
    @Category({TestCategory.MainChain.class, TestCategory.Smoking.class})
    public void testUser1( ) {
        String apiName = "rpc-rpc-user1-http";
        String path = "rpc-rpc-user1-http";
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());
        checkStringResponseWithoutAuth( request, apiName, "true");
    }

    @Test
    @Category({TestCategory.MainChain.class, TestCategory.Smoking.class})
    public void testUser2( ) {
        String apiName = "rpc-rpc-user2-http";
        String path = "rpc-rpc-user2-http";
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());
        checkStringResponseWithoutAuth( request, apiName, "true");
    }

    @Test
    @Category({TestCategory.MainChain.class, TestCategory.Smoking.class})
    public void testQueryAccountBalance( ) {
        String apiName = "rpc-rpc-queryAccountBalance-http";
        String path = "rpc-rpc-queryAccountBalance-http";
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());
        checkStringResponseWithoutAuth( request, apiName, "true");
    }

    @Test
    @Category({TestCategory.MainChain.class, TestCategory.Smoking.class})
    public void testNoParamNoAuth( ) {
        // Seen from the client, the noAuth variants differ from testNoParam and testSimpleParam
        // only in their name and path strings; the builder and checker are the same.
        String apiName = "rpc-rpc-noParam-noAuth-http";
        String path = "rpc-rpc-noParam-noAuth-http";
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());
        checkStringResponseWithoutAuth( request, apiName, "true");
    }

    @Test
    @Category({TestCategory.MainChain.class, TestCategory.Smoking.class})
    public void testSimpleParamNoAuth( ) {
        String apiName = "rpc-rpc-simpleParam-noAuth-http";
        String path = "rpc-rpc-simpleParam-noAuth-http";
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());
        checkStringResponseWithoutAuth( request, apiName, "true");
    }
    @Test
    @Category({TestCategory.MainChain.class, TestCategory.Smoking.class})
    public void testWeightRouter( ) {
        // The weight-router and registry cases also change only the route string, so nothing that
        // sets them apart is configured by this client code.
        String apiName = "rpc-rpc-weight-router-http";
        String path = "rpc-rpc-weight-router-http";
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());
        checkStringResponseWithoutAuth( request, apiName, "true");
    }

    @Test
    @Category({TestCategory.MainChain.class, TestCategory.Smoking.class})
    public void testNoParamForRegistry( ) {
        String apiName = "rpc-rpc-noParam-registry-http";
        String path = "rpc-rpc-noParam-registry-http";
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());
        checkStringResponseWithoutAuth( request, apiName, "true");
    }

    @Test
    @Category({TestCategory.MainChain.class, TestCategory.Smoking.class})
    public void testSimpleParamForRegistry( ) {
        String apiName = "rpc-rpc-simple-registry-http";
        String path = "rpc-rpc-simple-registry-http";
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());
        checkStringResponseWithoutAuth( request, apiName, "true");
    }

    @Override
    protected String getMethod( ) {
        return "GET";
    }

    @Override
    protected String getGroupId( ) {
        // Nothing is cached in this method; each call goes to PropertyUtil for the rpc.rpc.group
        // value.
        return PropertyUtil.getConfig("rpc.rpc.group");
    }

}
