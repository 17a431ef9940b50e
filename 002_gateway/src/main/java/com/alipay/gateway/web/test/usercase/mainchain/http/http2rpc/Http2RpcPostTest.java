/*
 * Runs the HTTP-to-RPC gateway cases over POST. Each JUnit test fixes one API name, uses that same
 * string as the request path, and hands both to an inherited helper in Http2RpcTest, which builds
 * the request with the method returned by getMethod. The cases fall into three groups:
 * authenticated cases, NoAppAuth variants that build requests without app authentication, and
 * registry variants that reuse the plain no-param and simple-param helpers under their own API
 * names. Every test carries the Smoking category, so a category-filtered JUnit run can select all
 * of them.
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
public class Http2RpcPostTest extends Http2RpcTest {

    /**
     * Every helper in Http2RpcTest reads this value through buildBaseRequest(path, getMethod()) or
     * buildBaseRequestNoAppAuth(path, getMethod()), so this override alone makes each inherited
     * case send POST.
     */
    @Override
    public String getMethod() {
        return "POST";
    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testNoParam() {
        // apiName and path hold the same string in every test of this class. The helper takes them
        // as separate arguments, so a case whose route differs from its API name only needs a
        // different path value.
        String apiName = "http-rpc-post-noParam";
        String path = "http-rpc-post-noParam";
        super.testHttp2RpcNoParam(apiName, path);
    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testSimpleParam() {

        String apiName = "http-rpc-post-simple";
        String path = "http-rpc-post-simple";
        super.testHttp2RpcSimpleParam(apiName, path);

    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testPostNoParamForString() {

        String apiName = "http-rpc-post-noParamForString";
        String path = "http-rpc-post-noParamForString";
        super.testHttp2RpcNoParamForString(apiName, path);

    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testSimpleParamForString() {
        String apiName = "http-rpc-post-simpleForString";
        String path = "http-rpc-post-simpleForString";
        super.testHttp2RpcSimpleParamForString(apiName, path);

    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testJsonParamForString() {
        String apiName = "http-rpc-post-jsonParamForString";
        String path = "http-rpc-post-jsonParamForString";
        // The helper sends a one-entry map as the JSON body. The ForString and ForMap JSON cases
        // differ only in which checker the helper calls and what it expects.
        super.testHttp2RpcJsonParamForString(apiName, path);

    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testJsonParamForMap() {
        String apiName = "http-rpc-post-jsonParamForMap";
        String path = "http-rpc-post-jsonParamForMap";
        super.testHttp2RpcJsonParamForMap(apiName, path);

    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testJsonParamForUser() {
        String apiName = "http-rpc-post-jsonParamForUser";
        String path = "http-rpc-post-jsonParamForUser";
        // The helper sends a User with a name and an age and expects both to come back in the
        // string response.
        super.testHttp2RpcJsonParamForUser(apiName, path);

    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testListNoParam() {
        String apiName = "http-rpc-post-listNoParam";
        String path = "http-rpc-post-listNoParam";
        super.testHttp2RpcListNoParam(apiName, path);

    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testListSimpleParam() {
        String apiName = "http-rpc-post-listSimpleParam";
        String path = "http-rpc-post-listSimpleParam";
        // The helper sends a two-element User list, and its expected strings follow the list
        // order.
        super.testHttp2RpcListSimpleParam(apiName, path);

    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testPostNoParamNoAppAuth() {

        String apiName = "http-rpc-post-noParam-noAuth";
        String path = "http-rpc-post-noParam-noAuth";
        // From here on, the NoAppAuth helpers build requests with buildBaseRequestNoAppAuth and
        // check them with the WithoutAuth checkers instead of the authenticated pair.
        super.testHttp2RpcNoParamNoAppAuth(apiName, path);

    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testSimpleParamNoAppAuth() {

        String apiName = "http-rpc-post-simple-noAuth";
        String path = "http-rpc-post-simple-noAuth";
        super.testHttp2RpcSimpleParamNoAppAuth(apiName, path);

    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testPostNoParamForStringNoAppAuth() {

        String apiName = "http-rpc-post-String-noAuth";
        String path = "http-rpc-post-String-noAuth";
        super.testHttp2RpcNoParamForStringNoAppAuth(apiName, path);

    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testSimpleParamForStringNoAppAuth() {
        String apiName = "http-rpc-post-String02-noAuth";
        String path = "http-rpc-post-String02-noAuth";
        super.testHttp2RpcSimpleParamForStringNoAppAuth(apiName, path);

    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testStringInputParamNoAppAuth() {

        String apiName = "http-rpc-post-stringInputParam";
        String path = "http-rpc-post-stringInputParam";
        // This is the only POST case whose body is a structured StringInput, made of body text
        // plus a filled ControlData block.
        super.testStringInputParamNoAppAuth(apiName, path);

    }
    
    @Test 
    @Category(TestCategory.Smoking.class)
    public void testNoParamRegistry(){
    	 String apiName = "http-rpc-post-noParam-registry";
         String path = "http-rpc-post-noParam-registry";
         // Uses the same helper and expected values as testNoParam; only the API name and path
         // differ, so both routes must return the same result.
         super.testHttp2RpcNoParam(apiName, path);
    }
    
    @Test
    @Category(TestCategory.Smoking.class)
    public void testSimpleParamRegistry() {

        String apiName = "http-rpc-post-simple-registry";
        String path = "http-rpc-post-simple-registry";
        // Reuses testHttp2RpcSimpleParam unchanged, so the registry route must echo the same aaa
        // body as testSimpleParam.
        super.testHttp2RpcSimpleParam(apiName, path);

    }
}
