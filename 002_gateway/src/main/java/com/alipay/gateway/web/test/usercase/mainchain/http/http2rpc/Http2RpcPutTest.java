/*
 * Runs a subset of the HTTP-to-RPC gateway cases over PUT, with each test passing one string as
 * both API name and path to an inherited Http2RpcTest helper. Unlike the POST class, every case
 * here goes through the NoAppAuth helpers, including the plain and registry ones. Requests are
 * therefore built without app authentication and checked with the WithoutAuth checkers.
 */
package com.alipay.gateway.web.test.usercase.mainchain.http.http2rpc;

import com.alipay.gateway.web.test.base.TestCategory;

import org.junit.Test;
import org.junit.experimental.categories.Category;

/**
 *
 * http2rpc协议网关测试
 * 
 */
public class Http2RpcPutTest extends Http2RpcTest {
    
    /**
     * buildBaseRequestNoAppAuth reads this value in each inherited case, so every request here is
     * sent as PUT.
     */
    @Override
	public String getMethod() {
		return "PUT";
	}

    @Test
    @Category(TestCategory.Smoking.class)
    public void testNoParam() {
        String apiName = "http-rpc-put-noParam";
        String path = "http-rpc-put-noParam";
        // Calls the NoAppAuth helper even though the test name has no NoAppAuth suffix. Switching
        // to testHttp2RpcNoParam would move this case to buildBaseRequest and checkResponse.
        super.testHttp2RpcNoParamNoAppAuth(apiName, path);
    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testSimpleParam() {

        String apiName = "http-rpc-put-simple";
        String path = "http-rpc-put-simple";
        super.testHttp2RpcSimpleParamNoAppAuth(apiName, path);

    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testPostNoParamForString() {

        String apiName = "http-rpc-put-noParamForString";
        String path = "http-rpc-put-noParamForString";
        super.testHttp2RpcNoParamForStringNoAppAuth(apiName, path);

    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testSimpleParamForString() {
        String apiName = "http-rpc-put-simpleForString";
        String path = "http-rpc-put-simpleForString";
        super.testHttp2RpcSimpleParamForStringNoAppAuth(apiName, path);

    }
    
    @Test 
    @Category(TestCategory.Smoking.class)
    public void testNoParamRegistry(){
    	 String apiName = "http-rpc-put-noParam-registry";
         String path = "http-rpc-put-noParam-registry";
         // Uses the same helper as testNoParam; only the API name and path differ.
         super.testHttp2RpcNoParamNoAppAuth(apiName, path);
    }
    
    @Test 
    @Category(TestCategory.Smoking.class)
    public void testSimpleParamRegistry(){
    	 String apiName = "http-rpc-put-simple-registry";
         String path = "http-rpc-put-simple-registry";
         super.testHttp2RpcSimpleParamNoAppAuth(apiName, path);
    }
}
