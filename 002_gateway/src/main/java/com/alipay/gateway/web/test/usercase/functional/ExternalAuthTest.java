/*
 * Exercises gateway APIs whose routes carry an external authorization step, sending each request
 * through the HTTP client set up by HttpTest and checking the reply. Every test method names one
 * API and a request path and hands them to one of ten helper methods at the bottom. The helpers
 * build the request with buildBaseRequest, add headers and an optional body, then delegate the
 * check to HttpTest. Passing cases send headerKey "h" and expect a normal reply. Failing cases
 * send headerKey "a" and expect code 6202 with HTTP 401, either as a returned response or as an
 * ApiException whose message carries both.
 */
package com.alipay.gateway.web.test.usercase.functional;

import com.alipay.gateway.utils.PropertyUtil;
import com.alipay.gateway.web.test.base.TestCategory.Functional;
import com.alipay.gateway.web.test.usercase.mainchain.http.HttpTest;
import com.alipay.sofa.gateway.api.domain.request.GwSdkApiRequest;
import com.alipay.sofa.gateway.api.exception.ApiException;
import com.google.common.collect.Maps;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.junit.Assert;
import org.junit.Test;
import org.junit.experimental.categories.Category;

/**
 * 外部认证测试
 */
public class ExternalAuthTest extends HttpTest {
    /**
     * Client setup runs in the constructor, so it happens before any test method runs; JUnit 4
     * builds a new instance per test method, so each test gets a freshly initialised client.
     */
    public ExternalAuthTest() {
        super.initClient();
    }

    @Test
    @Category(Functional.class)
    public void testHttpAuthHttp2MockGetYes() {
        // The API name and the path are the same string here. testNoParam sends GET with no body,
        // so the whole outcome rests on the headerKey header passing the authorization step.
        String apiName = "httpExternalAuth2HttpToMockGet";
        String path = "httpExternalAuth2HttpToMockGet";
        testNoParam(apiName, path, "GET");
    }

    @Test
    @Category(Functional.class)
    public void testHttpAuthHttp2MockPostYes() {
        // Same check as the GET case above, sent as POST; testNoParam builds the request without a
        // body, so only the method differs.
        String apiName = "httpExternalAuth2HttpToMockPost";
        String path = "httpExternalAuth2HttpToMockPost";
        testNoParam(apiName, path, "POST");
    }

    @Test
    @Category(Functional.class)
    public void testHttpAuthHttp2HttpGetYes() {
        // Goes through the same helper and expected strings as the Mock routes, so these routes
        // must answer with the same payload for the test to pass.
        String apiName = "httpExternalAuth2HttpToHttpGet";
        String path = "httpExternalAuth2HttpToHttpGet";
        testNoParam(apiName, path, "GET");
    }

    @Test
    @Category(Functional.class)
    public void testHttpAuthHttp2HttpGetSimpleYes() {
        // The name drops the "External" part used by the neighbouring tests, so it must match an
        // API registered under exactly this name. testSimpleParam puts {"param": "lucy"} in the
        // body and expects both "hello" and "lucy" back.
        String apiName = "httpAuth2HttpToHttpGetSimple";
        String path = "httpAuth2HttpToHttpGetSimple";
        testSimpleParam(apiName, path, "GET");
    }

    @Test
    @Category(Functional.class)
    public void testHttpAuthHttp2HttpPostYes() {
        // POST twin of the no-param HTTP case above; no body is set.
        String apiName = "httpExternalAuth2HttpToHttpPost";
        String path = "httpExternalAuth2HttpToHttpPost";
        testNoParam(apiName, path, "POST");
    }

    @Test
    @Category(Functional.class)
    public void testHttpAuthHttp2HttpPostSimpleYes() {
        // POST twin of the simple-param HTTP case, again with the body {"param": "lucy"}.
        String apiName = "httpAuth2HttpToHttpPostSimple";
        String path = "httpAuth2HttpToHttpPostSimple";
        testSimpleParam(apiName, path, "POST");
    }

    @Test
    @Category(Functional.class)
    public void testHttpAuthHttp2RpcPostYes() {
        // testHttp2RpcNoParam takes no method argument and always sends POST with the integer 123
        // as the body.
        String apiName = "httpExternalAuth2HttpToRpcPost";
        String path = "httpExternalAuth2HttpToRpcPost";
        testHttp2RpcNoParam(apiName, path);
    }

    @Test
    @Category(Functional.class)
    public void testHttpAuthHttp2RpcPostSimpleYes() {
        // Passes "POST" explicitly; the helper forwards it to buildBaseRequest and sends the plain
        // string "aaa" as the body.
        String apiName = "httpAuth2HttpToRpcPostSimple";
        String path = "httpAuth2HttpToRpcPostSimple";
        testHttp2RpcSimpleParam(apiName, path, "POST");
    }

    @Test
    @Category(Functional.class)
    public void testHttpAuthHttp2RestGetYes() {
        // testHttp2RestNoParam sends a JSON map body and a Content-Type header even for this GET
        // request.
        String apiName = "httpExternalAuth2HttpToRestGet";
        String path = "httpExternalAuth2HttpToRestGet";
        testHttp2RestNoParam(apiName, path, "GET");
    }

    @Test
    @Category(Functional.class)
    public void testHttpAuthHttp2RestPostYes() {
        // POST twin of the REST GET case, with the same JSON body {"param": "sofastack"}.
        String apiName = "httpExternalAuth2HttpToRestPost";
        String path = "httpExternalAuth2HttpToRestPost";
        testHttp2RestNoParam(apiName, path, "POST");
    }

    @Test
    @Category(Functional.class)
    public void testHttpAuthHttp2MockGetError() {
        // Plain "Error" tests pass oldVersion=true and needDetailResponse=false. With headerKey
        // "a" the authorization step must reject the call, and the helper accepts either a
        // 6202/401 response or an ApiException that mentions both.
        String apiName = "httpExternalAuth2HttpToMockGet";
        String path = "httpExternalAuth2HttpToMockGet";
        testNoParamError(apiName, path, "GET", true, false);
    }

    @Test
    @Category(Functional.class)
    public void testHttpAuthHttp2MockGetErrorObject() {
        // "ErrorObject" tests flip oldVersion to false while keeping needDetailResponse false, so
        // the header carries the string "false".
        String apiName = "httpExternalAuth2HttpToMockGet";
        String path = "httpExternalAuth2HttpToMockGet";
        testNoParamError(apiName, path, "GET", false, false);
    }

    @Test
    @Category(Functional.class)
    public void testHttpAuthHttp2MockGetErrorNeedDetailResponse() {
        // "NeedDetailResponse" tests keep oldVersion false and set needDetailResponse to true on
        // the request before it is sent.
        String apiName = "httpExternalAuth2HttpToMockGet";
        String path = "httpExternalAuth2HttpToMockGet";
        testNoParamError(apiName, path, "GET", false, true);
    }

    @Test
    @Category(Functional.class)
    public void testHttpAuthHttp2MockPostError() {
        // Same three-way error matrix as the GET Mock route, now over POST.
        String apiName = "httpExternalAuth2HttpToMockPost";
        String path = "httpExternalAuth2HttpToMockPost";
        testNoParamError(apiName, path, "POST", true, false);
    }

    @Test
    @Category(Functional.class)
    public void testHttpAuthHttp2MockPostErrorObject() {
        // oldVersion=false, needDetailResponse=false, over POST.
        String apiName = "httpExternalAuth2HttpToMockPost";
        String path = "httpExternalAuth2HttpToMockPost";
        testNoParamError(apiName, path, "POST", false, false);
    }

    @Test
    @Category(Functional.class)
    public void testHttpAuthHttp2MockPostErrorNeedDetailResponse() {
        // oldVersion=false, needDetailResponse=true, over POST.
        String apiName = "httpExternalAuth2HttpToMockPost";
        String path = "httpExternalAuth2HttpToMockPost";
        testNoParamError(apiName, path, "POST", false, true);
    }

    @Test
    @Category(Functional.class)
    public void testHttpAuthHttp2HttpGetError() {
        // Error matrix for the HTTP-to-HTTP GET route; flags as in the Mock GET set.
        String apiName = "httpExternalAuth2HttpToHttpGet";
        String path = "httpExternalAuth2HttpToHttpGet";
        testNoParamError(apiName, path, "GET", true, false);
    }

    @Test
    @Category(Functional.class)
    public void testHttpAuthHttp2HttpGetErrorObject() {
        String apiName = "httpExternalAuth2HttpToHttpGet";
        String path = "httpExternalAuth2HttpToHttpGet";
        testNoParamError(apiName, path, "GET", false, false);
    }

    @Test
    @Category(Functional.class)
    public void testHttpAuthHttp2HttpGetErrorNeedDetailResponse() {
        String apiName = "httpExternalAuth2HttpToHttpGet";
        String path = "httpExternalAuth2HttpToHttpGet";
        testNoParamError(apiName, path, "GET", false, true);
    }

    @Test
    @Category(Functional.class)
    public void testHttpAuthHttp2HttpPostError() {
        // Error matrix for the HTTP-to-HTTP POST route.
        String apiName = "httpExternalAuth2HttpToHttpPost";
        String path = "httpExternalAuth2HttpToHttpPost";
        testNoParamError(apiName, path, "POST", true, false);
    }

    @Test
    @Category(Functional.class)
    public void testHttpAuthHttp2HttpPostErrorObject() {
        String apiName = "httpExternalAuth2HttpToHttpPost";
        String path = "httpExternalAuth2HttpToHttpPost";
        testNoParamError(apiName, path, "POST", false, false);
    }

    @Test
    @Category(Functional.class)
    public void testHttpAuthHttp2HttpPostErrorNeedDetailResponse() {
        String apiName = "httpExternalAuth2HttpToHttpPost";
        String path = "httpExternalAuth2HttpToHttpPost";
        testNoParamError(apiName, path, "POST", false, true);
    }

    @Test
    @Category(Functional.class)
    public void testHttpAuthHttp2RpcPostError() {
        // The RPC error helper also sends the body 123, so the request matches the passing RPC
        // case except for the headers.
        String apiName = "httpExternalAuth2HttpToRpcPost";
        String path = "httpExternalAuth2HttpToRpcPost";
        testHttp2RpcNoParamError(apiName, path, true, false);
    }

    @Test
    @Category(Functional.class)
    public void testHttpAuthHttp2RpcPostErrorObject() {
        String apiName = "httpExternalAuth2HttpToRpcPost";
        String path = "httpExternalAuth2HttpToRpcPost";
        testHttp2RpcNoParamError(apiName, path, false, false);
    }

    @Test
    @Category(Functional.class)
    public void testHttpAuthHttp2RpcPostErrorNeedDetailResponse() {
        String apiName = "httpExternalAuth2HttpToRpcPost";
        String path = "httpExternalAuth2HttpToRpcPost";
        testHttp2RpcNoParamError(apiName, path, false, true);
    }

    @Test
    @Category(Functional.class)
    public void testHttpAuthHttp2RestGetError() {
        // The REST error helper sends the JSON map body {"param": "sofastack"} while expecting the
        // rejection before any reply payload.
        String apiName = "httpExternalAuth2HttpToRestGet";
        String path = "httpExternalAuth2HttpToRestGet";
        testHttp2RestNoParamError(apiName, path, "GET", true, false);
    }

    @Test
    @Category(Functional.class)
    public void testHttpAuthHttp2RestGetErrorObject() {
        String apiName = "httpExternalAuth2HttpToRestGet";
        String path = "httpExternalAuth2HttpToRestGet";
        testHttp2RestNoParamError(apiName, path, "GET", false, false);

    }

    @Test
    @Category(Functional.class)
    public void testHttpAuthHttp2RestGetErrorNeedDetailResponse() {
        // Same route with needDetailResponse=true and oldVersion=false.
        String apiName = "httpExternalAuth2HttpToRestGet";
        String path = "httpExternalAuth2HttpToRestGet";
        testHttp2RestNoParamError(apiName, path, "GET", false, true);
    }

    @Test
    @Category(Functional.class)
    public void testHttpAuthHttp2RestPostError() {
        // POST variant of the REST error matrix; flags oldVersion=true, needDetailResponse=false.
        String apiName = "httpExternalAuth2HttpToRestPost";
        String path = "httpExternalAuth2HttpToRestPost";
        testHttp2RestNoParamError(apiName, path, "POST", true, false);
    }

    @Test
    @Category(Functional.class)
    public void testHttpAuthHttp2RestPostErrorObject() {
        String apiName = "httpExternalAuth2HttpToRestPost";
        String path = "httpExternalAuth2HttpToRestPost";
        testHttp2RestNoParamError(apiName, path, "POST", false, false);
    }

    @Test
    @Category(Functional.class)
    public void testHttpAuthHttp2RestPostErrorNeedDetailResponse() {
        String apiName = "httpExternalAuth2HttpToRestPost";
        String path = "httpExternalAuth2HttpToRestPost";
        testHttp2RestNoParamError(apiName, path, "POST", false, true);
    }

    //rpc auth
    @Test
    @Category(Functional.class)
    public void testRpcAuthHttp2MockPostYes() {
        // The rpc-auth group reuses every helper of the HTTP-auth group, so only the API name
        // changes. All of its routes are exercised with POST only.
        String apiName = "rpcExternalAuth2HttpToMockPost";
        String path = "rpcExternalAuth2HttpToMockPost";
        testNoParam(apiName, path, "POST");
    }

    @Test
    @Category(Functional.class)
    public void testRpcAuthHttp2HttpPostYes() {
        String apiName = "rpcExternalAuth2HttpToHttpPost";
        String path = "rpcExternalAuth2HttpToHttpPost";
        testNoParam(apiName, path, "POST");
    }

    @Test
    @Category(Functional.class)
    public void testRpcAuthHttp2HttpPostSimpleYes() {
        // Short-form name without "External", like the HTTP-auth simple-param case; body {"param":
        // "lucy"}.
        String apiName = "rpcAuth2HttpToHttpPostSimple";
        String path = "rpcAuth2HttpToHttpPostSimple";
        testSimpleParam(apiName, path, "POST");
    }

    @Test
    @Category(Functional.class)
    public void testRpcAuthHttp2RpcPostYes() {
        // Always POST with body 123, expecting the "noParamForMap" marker under "result".
        String apiName = "rpcExternalAuth2HttpToRpcPost";
        String path = "rpcExternalAuth2HttpToRpcPost";
        testHttp2RpcNoParam(apiName, path);
    }

    @Test
    @Category(Functional.class)
    public void testRpcAuthHttp2RpcPostSimpleYes() {
        // Body "aaa"; the expected strings are "result", "simpleParamForMap" and "aaa".
        String apiName = "rpcAuth2HttpToRpcPostSimple";
        String path = "rpcAuth2HttpToRpcPostSimple";
        testHttp2RpcSimpleParam(apiName, path, "POST");
    }

    @Test
    @Category(Functional.class)
    public void testRpcAuthHttp2RestPostYes() {
        // JSON body {"param": "sofastack"} with Content-Type application/json, over POST.
        String apiName = "rpcExternalAuth2HttpToRestPost";
        String path = "rpcExternalAuth2HttpToRestPost";
        testHttp2RestNoParam(apiName, path, "POST");
    }

    @Test
    @Category(Functional.class)
    public void testRpcAuthHttp2MockPostError() {
        // Error matrix for rpc-auth routes: oldVersion=true and needDetailResponse=false here,
        // then the two false-oldVersion variants below.
        String apiName = "rpcExternalAuth2HttpToMockPost";
        String path = "rpcExternalAuth2HttpToMockPost";
        testNoParamError(apiName, path, "POST", true, false);
    }

    @Test
    @Category(Functional.class)
    public void testRpcAuthHttp2MockPostErrorObject() {
        String apiName = "rpcExternalAuth2HttpToMockPost";
        String path = "rpcExternalAuth2HttpToMockPost";
        testNoParamError(apiName, path, "POST", false, false);
    }

    @Test
    @Category(Functional.class)
    public void testRpcAuthHttp2MockPostErrorNeedDetailResponse() {
        String apiName = "rpcExternalAuth2HttpToMockPost";
        String path = "rpcExternalAuth2HttpToMockPost";
        testNoParamError(apiName, path, "POST", false, true);
    }

    @Test
    @Category(Functional.class)
    public void testRpcAuthHttp2HttpPostError() {
        String apiName = "rpcExternalAuth2HttpToHttpPost";
        String path = "rpcExternalAuth2HttpToHttpPost";
        testNoParamError(apiName, path, "POST", true, false);
    }

    @Test
    @Category(Functional.class)
    public void testRpcAuthHttp2HttpPostErrorObject() {
        String apiName = "rpcExternalAuth2HttpToHttpPost";
        String path = "rpcExternalAuth2HttpToHttpPost";
        testNoParamError(apiName, path, "POST", false, false);
    }

    @Test
    @Category(Functional.class)
    public void testRpcAuthHttp2HttpPostErrorNeedDetailResponse() {
        String apiName = "rpcExternalAuth2HttpToHttpPost";
        String path = "rpcExternalAuth2HttpToHttpPost";
        testNoParamError(apiName, path, "POST", false, true);
    }

    @Test
    @Category(Functional.class)
    public void testRpcAuthHttp2RpcPostError() {
        // RPC-target errors still go through testHttp2RpcNoParamError, which sends POST with body
        // 123.
        String apiName = "rpcExternalAuth2HttpToRpcPost";
        String path = "rpcExternalAuth2HttpToRpcPost";
        testHttp2RpcNoParamError(apiName, path, true, false);
    }

    @Test
    @Category(Functional.class)
    public void testRpcAuthHttp2RpcPostErrorObject() {
        String apiName = "rpcExternalAuth2HttpToRpcPost";
        String path = "rpcExternalAuth2HttpToRpcPost";
        testHttp2RpcNoParamError(apiName, path, false, false);
    }

    @Test
    @Category(Functional.class)
    public void testRpcAuthHttp2RpcPostErrorNeedDetailResponse() {
        String apiName = "rpcExternalAuth2HttpToRpcPost";
        String path = "rpcExternalAuth2HttpToRpcPost";
        testHttp2RpcNoParamError(apiName, path, false, true);
    }

    //rest auth
    @Test
    @Category(Functional.class)
    public void testRestAuthHttp2MockGetYes() {
        // The rest-auth group covers both GET and POST for the Mock, Http and Rest targets, and
        // POST only for the Rpc target, since that helper is fixed to POST.
        String apiName = "restExternalAuth2HttpToMockGet";
        String path = "restExternalAuth2HttpToMockGet";
        testNoParam(apiName, path, "GET");
    }

    @Test
    @Category(Functional.class)
    public void testRestAuthHttp2MockPostYes() {
        String apiName = "restExternalAuth2HttpToMockPost";
        String path = "restExternalAuth2HttpToMockPost";
        testNoParam(apiName, path, "POST");
    }

    @Test
    @Category(Functional.class)
    public void testRestAuthHttp2HttpGetYes() {
        String apiName = "restExternalAuth2HttpToHttpGet";
        String path = "restExternalAuth2HttpToHttpGet";
        testNoParam(apiName, path, "GET");
    }

    @Test
    @Category(Functional.class)
    public void testRestAuthHttp2HttpPostYes() {
        String apiName = "restExternalAuth2HttpToHttpPost";
        String path = "restExternalAuth2HttpToHttpPost";
        testNoParam(apiName, path, "POST");
    }

    @Test
    @Category(Functional.class)
    public void testRestAuthHttp2RpcPostYes() {
        // Same RPC passing helper as the other groups: POST, body 123.
        String apiName = "restExternalAuth2HttpToRpcPost";
        String path = "restExternalAuth2HttpToRpcPost";
        testHttp2RpcNoParam(apiName, path);
    }

    @Test
    @Category(Functional.class)
    public void testRestAuthHttp2RestGetYes() {
        String apiName = "restExternalAuth2HttpToRestGet";
        String path = "restExternalAuth2HttpToRestGet";
        testHttp2RestNoParam(apiName, path, "GET");
    }

    @Test
    @Category(Functional.class)
    public void testRestAuthHttp2RestPostYes() {
        String apiName = "restExternalAuth2HttpToRestPost";
        String path = "restExternalAuth2HttpToRestPost";
        testHttp2RestNoParam(apiName, path, "POST");
    }

    /**
     * Error matrix for rest-auth routes, following the same oldVersion/needDetailResponse
     * combinations as the other groups.
     */
    @Test
    @Category(Functional.class)
    public void testRestAuthHttp2MockGetError() {
        String apiName = "restExternalAuth2HttpToMockGet";
        String path = "restExternalAuth2HttpToMockGet";
        testNoParamError(apiName, path, "GET", true, false);
    }

    @Test
    @Category(Functional.class)
    public void testRestAuthHttp2MockGetErrorObject() {
        String apiName = "restExternalAuth2HttpToMockGet";
        String path = "restExternalAuth2HttpToMockGet";
        testNoParamError(apiName, path, "GET", false, false);
    }

    @Test
    @Category(Functional.class)
    public void testRestAuthHttp2MockGetErrorNeedDetailResponse() {
        String apiName = "restExternalAuth2HttpToMockGet";
        String path = "restExternalAuth2HttpToMockGet";
        testNoParamError(apiName, path, "GET", false, true);
    }

    @Test
    @Category(Functional.class)
    public void testRestAuthHttp2MockPostError() {
        String apiName = "restExternalAuth2HttpToMockPost";
        String path = "restExternalAuth2HttpToMockPost";
        testNoParamError(apiName, path, "POST", true, false);
    }

    @Test
    @Category(Functional.class)
    public void testRestAuthHttp2MockPostErrorObject() {
        String apiName = "restExternalAuth2HttpToMockPost";
        String path = "restExternalAuth2HttpToMockPost";
        testNoParamError(apiName, path, "POST", false, false);
    }

    @Test
    @Category(Functional.class)
    public void testRestAuthHttp2MockPostErrorNeedDetailResponse() {
        String apiName = "restExternalAuth2HttpToMockPost";
        String path = "restExternalAuth2HttpToMockPost";
        testNoParamError(apiName, path, "POST", false, true);
    }

    @Test
    @Category(Functional.class)
    public void testRestAuthHttp2HttpGetError() {
        String apiName = "restExternalAuth2HttpToHttpGet";
        String path = "restExternalAuth2HttpToHttpGet";
        testNoParamError(apiName, path, "GET", true, false);
    }

    @Test
    @Category(Functional.class)
    public void testRestAuthHttp2HttpGetErrorObject() {
        String apiName = "restExternalAuth2HttpToHttpGet";
        String path = "restExternalAuth2HttpToHttpGet";
        testNoParamError(apiName, path, "GET", false, false);
    }

    @Test
    @Category(Functional.class)
    public void testRestAuthHttp2HttpGetErrorNeedDetailResponse() {
        String apiName = "restExternalAuth2HttpToHttpGet";
        String path = "restExternalAuth2HttpToHttpGet";
        testNoParamError(apiName, path, "GET", false, true);
    }

    @Test
    @Category(Functional.class)
    public void testRestAuthHttp2HttpPostError() {
        String apiName = "restExternalAuth2HttpToHttpPost";
        String path = "restExternalAuth2HttpToHttpPost";
        testNoParamError(apiName, path, "POST", true, false);
    }

    @Test
    @Category(Functional.class)
    public void testRestAuthHttp2HttpPostErrorObject() {
        String apiName = "restExternalAuth2HttpToHttpPost";
        String path = "restExternalAuth2HttpToHttpPost";
        testNoParamError(apiName, path, "POST", false, false);
    }

    @Test
    @Category(Functional.class)
    public void testRestAuthHttp2HttpPostErrorNeedDetailResponse() {
        String apiName = "restExternalAuth2HttpToHttpPost";
        String path = "restExternalAuth2HttpToHttpPost";
        testNoParamError(apiName, path, "POST", false, true);
    }

    /**
     * The RPC error path for rest-auth, again with body 123 and POST.
     */
    @Test
    @Category(Functional.class)
    public void testRestAuthHttp2RpcPostError() {
        String apiName = "restExternalAuth2HttpToRpcPost";
        String path = "restExternalAuth2HttpToRpcPost";
        testHttp2RpcNoParamError(apiName, path, true, false);
    }

    @Test
    @Category(Functional.class)
    public void testRestAuthHttp2RpcPostErrorObject() {
        String apiName = "restExternalAuth2HttpToRpcPost";
        String path = "restExternalAuth2HttpToRpcPost";
        testHttp2RpcNoParamError(apiName, path, false, false);
    }

    @Test
    @Category(Functional.class)
    public void testRestAuthHttp2RpcPostErrorNeedDetailResponse() {
        String apiName = "restExternalAuth2HttpToRpcPost";
        String path = "restExternalAuth2HttpToRpcPost";
        testHttp2RpcNoParamError(apiName, path, false, true);
    }

    /**
     * The REST error path for rest-auth over GET, with the JSON map body.
     */
    @Test
    @Category(Functional.class)
    public void testRestAuthHttp2RestGetError() {
        String apiName = "restExternalAuth2HttpToRestGet";
        String path = "restExternalAuth2HttpToRestGet";
        testHttp2RestNoParamError(apiName, path, "GET", true, false);
    }

    @Test
    @Category(Functional.class)
    public void testRestAuthHttp2RestGetErrorObject() {
        String apiName = "restExternalAuth2HttpToRestGet";
        String path = "restExternalAuth2HttpToRestGet";
        testHttp2RestNoParamError(apiName, path, "GET", false, false);
    }

    @Test
    @Category(Functional.class)
    public void testRestAuthHttp2RestGetErrorNeedDetailResponse() {
        String apiName = "restExternalAuth2HttpToRestGet";
        String path = "restExternalAuth2HttpToRestGet";
        testHttp2RestNoParamError(apiName, path, "GET", false, true);
    }

    /**
     * The REST error path for rest-auth over POST.
     */
    @Test
    @Category(Functional.class)
    public void testRestAuthHttp2RestPostError() {
        String apiName = "restExternalAuth2HttpToRestPost";
        String path = "restExternalAuth2HttpToRestPost";
        testHttp2RestNoParamError(apiName, path, "POST", true, false);
    }

    @Test
    @Category(Functional.class)
    public void testRestAuthHttp2RestPostErrorObject() {
        String apiName = "restExternalAuth2HttpToRestPost";
        String path = "restExternalAuth2HttpToRestPost";
        testHttp2RestNoParamError(apiName, path, "POST", false, false);
    }

    @Test
    @Category(Functional.class)
    public void testRestAuthHttp2RestPostErrorNeedDetailResponse() {
        // Last error combination: oldVersion=false, needDetailResponse=true.
        String apiName = "restExternalAuth2HttpToRestPost";
        String path = "restExternalAuth2HttpToRestPost";
        testHttp2RestNoParamError(apiName, path, "POST", false, true);
    }

    // 路径前缀与绝对路径
    @Test
    @Category(Functional.class)
    public void testHttpAuthHttp2HttpGetPrefix() {
        // Here path and API name differ. Prefix cases end the path with "/", Absolute cases do
        // not. The expected reply value under "get_uid" is the API name itself, for example
        // "httpAuth2HttpToHttpGetPrefix".
        String apiName = "httpAuth2HttpToHttpGetPrefix";
        String path = "springmvc/test/nosign/param/httpAuth2HttpToHttpGetPrefix/";
        testUidParam(apiName, path, "GET", "httpAuth2HttpToHttpGetPrefix");
    }

    @Test
    @Category(Functional.class)
    public void testHttpAuthHttp2HttpGetAbsolute() {
        // Same path as the prefix case but without the trailing slash; the expected value is still
        // the API name.
        String apiName = "httpAuth2HttpToHttpGetAbsolute";
        String path = "springmvc/test/nosign/param/httpAuth2HttpToHttpGetAbsolute";
        testUidParam(apiName, path, "GET", "httpAuth2HttpToHttpGetAbsolute");
    }

    @Test
    @Category(Functional.class)
    public void testHttpAuthHttp2HttpPostPrefix() {
        // POST twin of the prefix case; the path keeps its trailing "/".
        String apiName = "httpAuth2HttpToHttpPostPrefix";
        String path = "springmvc/test/nosign/param/httpAuth2HttpToHttpPostPrefix/";
        testUidParam(apiName, path, "POST", "httpAuth2HttpToHttpPostPrefix");
    }

    @Test
    @Category(Functional.class)
    public void testHttpAuthHttp2HttpPostAbsolute() {
        String apiName = "httpAuth2HttpToHttpPostAbsolute";
        String path = "springmvc/test/nosign/param/httpAuth2HttpToHttpPostAbsolute";
        testUidParam(apiName, path, "POST", "httpAuth2HttpToHttpPostAbsolute");
    }

    @Test
    @Category(Functional.class)
    public void testHttpAuthHttp2RestGetPrefix() {
        // REST targets use paths under "rest/param/" and testHttp2RestUidParam, which compares the
        // reply as a string with no field name.
        String apiName = "httpAuth2HttpToRestGetPrefix";
        String path = "rest/param/httpAuth2HttpToRestGetPrefix/";
        testHttp2RestUidParam(apiName, path, "GET", "httpAuth2HttpToRestGetPrefix");
    }

    @Test
    @Category(Functional.class)
    public void testHttpAuthHttp2RestGetAbsolute() {
        // Absolute REST GET path with no trailing slash; the expected string equals the API name.
        String apiName = "httpAuth2HttpToRestGetAbsolute";
        String path = "rest/param/httpAuth2HttpToRestGetAbsolute";
        testHttp2RestUidParam(apiName, path, "GET", "httpAuth2HttpToRestGetAbsolute");
    }

    @Test
    @Category(Functional.class)
    public void testHttpAuthHttp2RestPostPrefix() {
        String apiName = "httpAuth2HttpToRestPostPrefix";
        String path = "rest/param/httpAuth2HttpToRestPostPrefix/";
        testHttp2RestUidParam(apiName, path, "POST", "httpAuth2HttpToRestPostPrefix");
    }

    @Test
    @Category(Functional.class)
    public void testHttpAuthHttp2RestPostAbsolute() {
        String apiName = "httpAuth2HttpToRestPostAbsolute";
        String path = "rest/param/httpAuth2HttpToRestPostAbsolute";
        testHttp2RestUidParam(apiName, path, "POST", "httpAuth2HttpToRestPostAbsolute");
    }

    @Test
    @Category(Functional.class)
    public void testRpcAuthHttp2HttpPostPrefix() {
        // The rpc-auth HTTP paths use the "sign" segment where the http-auth and rest-auth paths
        // use "nosign", so the path must match the route registered for this API.
        String apiName = "rpcAuth2HttpToHttpPostPrefix";
        String path = "springmvc/test/sign/param/rpcAuth2HttpToHttpPostPrefix/";
        testUidParam(apiName, path, "POST", "rpcAuth2HttpToHttpPostPrefix");
    }

    @Test
    @Category(Functional.class)
    public void testRpcAuthHttp2HttpPostAbsolute() {
        // Absolute form of the rpc-auth HTTP path; POST only, like the rest of the rpc-auth group.
        String apiName = "rpcAuth2HttpToHttpPostAbsolute";
        String path = "springmvc/test/sign/param/rpcAuth2HttpToHttpPostAbsolute";
        testUidParam(apiName, path, "POST", "rpcAuth2HttpToHttpPostAbsolute");
    }

    @Test
    @Category(Functional.class)
    public void testRpcAuthHttp2RestPostPrefix() {
        // rpc-auth REST prefix case; same helper as the http-auth REST cases.
        String apiName = "rpcAuth2HttpToRestPostPrefix";
        String path = "rest/param/rpcAuth2HttpToRestPostPrefix/";
        testHttp2RestUidParam(apiName, path, "POST", "rpcAuth2HttpToRestPostPrefix");
    }

    @Test
    @Category(Functional.class)
    public void testRpcAuthHttp2RestPostAbsolute() {
        String apiName = "rpcAuth2HttpToRestPostAbsolute";
        String path = "rest/param/rpcAuth2HttpToRestPostAbsolute";
        testHttp2RestUidParam(apiName, path, "POST", "rpcAuth2HttpToRestPostAbsolute");
    }

    @Test
    @Category(Functional.class)
    public void testRestAuthHttp2HttpGetPrefix() {
        // The rest-auth group repeats the http-auth prefix/absolute matrix under its own API
        // names.
        String apiName = "restAuth2HttpToHttpGetPrefix";
        String path = "springmvc/test/nosign/param/restAuth2HttpToHttpGetPrefix/";
        testUidParam(apiName, path, "GET", "restAuth2HttpToHttpGetPrefix");
    }

    @Test
    @Category(Functional.class)
    public void testRestAuthHttp2HttpGetAbsolute() {
        String apiName = "restAuth2HttpToHttpGetAbsolute";
        String path = "springmvc/test/nosign/param/restAuth2HttpToHttpGetAbsolute";
        testUidParam(apiName, path, "GET", "restAuth2HttpToHttpGetAbsolute");
    }

    @Test
    @Category(Functional.class)
    public void testRestAuthHttp2HttpPostPrefix() {
        String apiName = "restAuth2HttpToHttpPostPrefix";
        String path = "springmvc/test/nosign/param/restAuth2HttpToHttpPostPrefix/";
        testUidParam(apiName, path, "POST", "restAuth2HttpToHttpPostPrefix");
    }

    @Test
    @Category(Functional.class)
    public void testRestAuthHttp2HttpPostAbsolute() {
        String apiName = "restAuth2HttpToHttpPostAbsolute";
        String path = "springmvc/test/nosign/param/restAuth2HttpToHttpPostAbsolute";
        testUidParam(apiName, path, "POST", "restAuth2HttpToHttpPostAbsolute");
    }

    @Test
    @Category(Functional.class)
    public void testRestAuthHttp2RestGetPrefix() {
        // REST-target prefix case for rest-auth; the response check is string-based.
        String apiName = "restAuth2HttpToRestGetPrefix";
        String path = "rest/param/restAuth2HttpToRestGetPrefix/";
        testHttp2RestUidParam(apiName, path, "GET", "restAuth2HttpToRestGetPrefix");
    }

    @Test
    @Category(Functional.class)
    public void testRestAuthHttp2RestGetAbsolute() {
        String apiName = "restAuth2HttpToRestGetAbsolute";
        String path = "rest/param/restAuth2HttpToRestGetAbsolute";
        testHttp2RestUidParam(apiName, path, "GET", "restAuth2HttpToRestGetAbsolute");
    }

    @Test
    @Category(Functional.class)
    public void testRestAuthHttp2RestPostPrefix() {
        String apiName = "restAuth2HttpToRestPostPrefix";
        String path = "rest/param/restAuth2HttpToRestPostPrefix/";
        testHttp2RestUidParam(apiName, path, "POST", "restAuth2HttpToRestPostPrefix");
    }

    @Test
    @Category(Functional.class)
    public void testRestAuthHttp2RestPostAbsolute() {
        // Last absolute case; the expected string equals the API name
        // "restAuth2HttpToRestPostAbsolute".
        String apiName = "restAuth2HttpToRestPostAbsolute";
        String path = "rest/param/restAuth2HttpToRestPostAbsolute";
        testHttp2RestUidParam(apiName, path, "POST", "restAuth2HttpToRestPostAbsolute");
    }

    /**
     * Builds a bodiless request for the given path and method and sends headerKey "h", the value
     * the passing tests rely on. apiName and the strings "sofastack" and "hello" are handed to
     * checkResponse from HttpTest.
     */
    public void testNoParam(String apiName, String path, String method) {
        GwSdkApiRequest request = buildBaseRequest(path, method);
        // getHeaderParams is written to directly, so the map returned by buildBaseRequest must be
        // mutable.
        request.getHeaderParams().put("headerKey", "h");
        checkResponse(request, apiName, "sofastack", "hello");
    }

    /**
     * Sends a map body with the single entry param=lucy. Unlike testNoParam, it checks through
     * checkStringResponse, with "hello" and "lucy" as the expected strings.
     */
    public void testSimpleParam(String apiName, String path, String method) {
        GwSdkApiRequest request = buildBaseRequest(path, method);
        Map<String, Object> map = Maps.newHashMap();
        map.put("param", "lucy");
        request.setBody(map);
        request.getHeaderParams().put("headerKey", "h");
        checkStringResponse(request, apiName, "hello", "lucy");
    }

    /**
     * Used by the prefix/absolute tests. The caller passes the expected value, which checkResponse
     * receives together with the "get_uid" key; for example, response
     * "httpAuth2HttpToHttpPostAbsolute" is checked against the reply to that path.
     */
    public void testUidParam(String apiName, String path, String method, String response) {
        GwSdkApiRequest request = buildBaseRequest(path, method);
        request.getHeaderParams().put("headerKey", "h");
        checkResponse(request, apiName, "get_uid", response);
    }

    /**
     * REST-target counterpart of testUidParam. It sends no body and passes only the expected
     * string to checkStringResponse, with no field name.
     */
    public void testHttp2RestUidParam(String apiName, String path, String method, String response) {
        GwSdkApiRequest request = buildBaseRequest(path, method);
        request.getHeaderParams().put("headerKey", "h");
        checkStringResponse(request, apiName, response);
    }

    /**
     * Always POST, whatever the caller's route. The body is the integer 123, and checkResponse
     * gets "result" and "noParamForMap" as the expected pieces.
     */
    public void testHttp2RpcNoParam(String apiName, String path) {
        GwSdkApiRequest request = buildBaseRequest(path, "POST");
        request.getHeaderParams().put("headerKey", "h");
        // setBody takes an Object here, the same as with the maps and strings elsewhere in this
        // class.
        request.setBody(123);
        checkResponse(request, apiName, "result", "noParamForMap");
    }

    /**
     * The method parameter is forwarded as given; every caller here passes "POST". The string body
     * "aaa" is expected back along with "simpleParamForMap" under "result".
     */
    public void testHttp2RpcSimpleParam(String apiName, String path, String method) {
        GwSdkApiRequest request = buildBaseRequest(path, method);
        request.getHeaderParams().put("headerKey", "h");
        request.setBody("aaa");
        checkResponse(request, apiName, "result", "simpleParamForMap", "aaa");
    }

    /**
     * The only passing helper that sets Content-Type, declaring the map body {"param":
     * "sofastack"} as JSON. The reply is checked as a string for "sofastack" and "hello".
     */
    public void testHttp2RestNoParam(String apiName, String path, String method) {
        GwSdkApiRequest request = buildBaseRequest(path, method);
        request.getHeaderParams().put("headerKey", "h");
        request.getHeaderParams().put("Content-Type", "application/json");
        Map<String, String> map = Maps.newHashMap();
        map.put("param", "sofastack");
        request.setBody(map);
        checkStringResponse(request, apiName, "sofastack", "hello");
    }

    /**
     * Expects the authorization step to reject the call. oldVersion and needDetailResponse only
     * vary the request; the expectation is the same for all: code "6202", HTTP 401, and the pair
     * headerKey/"a" with "test" passed to checkResponseWithCode. Both outcomes are accepted: a
     * normal return from checkResponseWithCode, or an ApiException whose message names the
     * rejection.
     */
    public void testNoParamError(String apiName, String path, String method, boolean oldVersion,
                                 boolean needDetailResponse) {
        try {
            GwSdkApiRequest request = buildBaseRequest(path, method);
            // Applied before the call, so the gateway sees the flag on this request.
            request.setNeedDetailResponse(needDetailResponse);
            // "a" rather than the "h" sent by the passing helpers; the same pair "headerKey", "a"
            // is passed to checkResponseWithCode below.
            request.getHeaderParams().put("headerKey", "a");
            // String concatenation turns the boolean into text: true becomes "true", false becomes
            // "false".
            request.getHeaderParams().put("oldVersion", "" + oldVersion);
            checkResponseWithCode(request, apiName, "6202", 401, "headerKey", "a", "test");
        } catch (ApiException e) {
            // These checks run only when an ApiException is thrown. Other exception types are not
            // caught and fail the test as errors. All three substrings are matched
            // case-insensitively, so "unauthorized" would also pass.
            Assert.assertTrue(StringUtils.containsIgnoreCase(e.getMessage(), "Unauthorized"));
            Assert.assertTrue(StringUtils.containsIgnoreCase(e.getMessage(), "401"));
            Assert.assertTrue(StringUtils.containsIgnoreCase(e.getMessage(), "6202"));
        }

    }

    /**
     * RPC-target form of the error check. The method is fixed to POST, and the body 123 matches
     * the passing RPC request, so only the headers and the needDetailResponse flag differ from
     * that case.
     */
    public void testHttp2RpcNoParamError(String apiName, String path, boolean oldVersion,
                                         boolean needDetailResponse) {
        try {
            GwSdkApiRequest request = buildBaseRequest(path, "POST");
            request.setNeedDetailResponse(needDetailResponse);
            request.getHeaderParams().put("headerKey", "a");
            request.getHeaderParams().put("oldVersion", "" + oldVersion);
            // Body sent even though rejection is expected, so the request matches its passing
            // counterpart apart from the headers.
            request.setBody(123);
            checkResponseWithCode(request, apiName, "6202", 401, "headerKey", "a", "test");
        } catch (ApiException e) {
            Assert.assertTrue(StringUtils.containsIgnoreCase(e.getMessage(), "Unauthorized"));
            Assert.assertTrue(StringUtils.containsIgnoreCase(e.getMessage(), "401"));
            Assert.assertTrue(StringUtils.containsIgnoreCase(e.getMessage(), "6202"));
        }

    }

    /**
     * REST-target form of the error check. It sends the map body {"param": "sofastack"} as the
     * passing REST helper does, but without the Content-Type header that helper adds.
     */
    public void testHttp2RestNoParamError(String apiName, String path, String method,
                                          boolean oldVersion, boolean needDetailResponse) {
        try {
            GwSdkApiRequest request = buildBaseRequest(path, method);
            request.setNeedDetailResponse(needDetailResponse);
            request.getHeaderParams().put("headerKey", "a");
            request.getHeaderParams().put("oldVersion", "" + oldVersion);
            Map<String, String> map = Maps.newHashMap();
            map.put("param", "sofastack");
            // Reusing the passing body keeps the headers as the difference between the passing and
            // failing REST requests.
            request.setBody(map);
            checkResponseWithCode(request, apiName, "6202", 401, "headerKey", "a", "test");
        } catch (ApiException e) {
            Assert.assertTrue(StringUtils.containsIgnoreCase(e.getMessage(), "Unauthorized"));
            Assert.assertTrue(StringUtils.containsIgnoreCase(e.getMessage(), "401"));
            Assert.assertTrue(StringUtils.containsIgnoreCase(e.getMessage(), "6202"));
        }

    }

    /**
     * Overrides the group id inherited through HttpTest with the value PropertyUtil reads for the
     * key "external.auth.group"; whatever that key is set to applies to every test in this class.
     */
    @Override
    protected String getGroupId() {
        return PropertyUtil.getConfig("external.auth.group");
    }
}
