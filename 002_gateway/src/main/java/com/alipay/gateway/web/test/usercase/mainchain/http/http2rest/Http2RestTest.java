/*
 * Holds the request-building and assertion flows that the GET, POST, PUT and DELETE subclasses
 * share; each flow takes an API name and a path. A flow builds a request with buildBaseRequest
 * from the path and the subclass's getMethod, then adds the body or headers its scenario needs. It
 * then hands the request, the API name and the expected strings to a check inherited from
 * HttpTest. Each scenario comes in two forms: the plain one uses the authenticated checks, while
 * the NoAppAuth one always adds a JSON Content-Type and uses the without-auth checks. The
 * constructor sets up the client, and getGroupId supplies the http.rest.group value from
 * PropertyUtil.
 */
package com.alipay.gateway.web.test.usercase.mainchain.http.http2rest;

import com.alipay.gateway.facade.model.User;
import com.alipay.gateway.utils.PropertyUtil;
import com.alipay.gateway.web.test.usercase.mainchain.http.HttpTest;
import com.alipay.sofa.gateway.api.domain.request.GwSdkApiRequest;
import com.alipay.sofa.gateway.api.exception.ApiException;
import com.google.common.collect.Maps;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.junit.Assert;

public class Http2RestTest extends HttpTest {

    public Http2RestTest() {
        // Runs before any test method on the instance, so no flow needs its own client setup.
        super.initClient();
    }

    public void testNoParam(String apiName, String path) {
        GwSdkApiRequest request = buildBaseRequest(path, getMethod());
        checkStringResponse(request, apiName, "hello");

    }

    public void testSimpleParam(String apiName, String path) {
        GwSdkApiRequest request = buildBaseRequest(path, getMethod());
        // A single-entry map is the body; the check expects "lucy" echoed alongside "hello".
        Map<String, Object> map = Maps.newHashMap();
        map.put("param", "lucy");
        request.setBody(map);
        checkStringResponse(request, apiName, "hello", "lucy");

    }

    public void testNoParamForMap(String apiName, String path) {
        GwSdkApiRequest request = buildBaseRequest(path, getMethod());
        // No body is set; "hello" and "rest" go to checkResponse rather than the string check.
        checkResponse(request, apiName, "hello", "rest");

    }

    public void testUidParam(String apiName, String path) {
        GwSdkApiRequest request = buildBaseRequest(path, getMethod());
        // Expects "aaa", which is the last segment of the path the subclasses pass in for this
        // case.
        checkStringResponse(request, apiName, "aaa");

    }

    public void testMoreParam(String apiName, String path) {
        GwSdkApiRequest request = buildBaseRequest(path, getMethod());
        // The values come from two places, param1 from a header and param and param2 from the
        // body. The check wants all three plus "hello".
        request.getHeaderParams().put("param1", "tom");
        Map<String, Object> map = Maps.newHashMap();
        map.put("param", "lucy");
        map.put("param2", "Jane");
        request.setBody(map);
        checkStringResponse(request, apiName, "hello", "lucy", "tom", "Jane");

    }

    public void testHeaderParam(String apiName, String path) {
        GwSdkApiRequest request = buildBaseRequest(path, getMethod());
        request.getHeaderParams().put("uid_of_header", "I am Header");
        request.getHeaderParams().put("name", "111");
        // This flow sets headers only, with no body; both header values must show up in the
        // response.
        request.getHeaderParams().put("Content-Type", "application/json");
        checkResponse(request, apiName, "111", "I am Header");

    }

    public void testJsonParam(String apiName, String path) {
        GwSdkApiRequest request = buildBaseRequest(path, getMethod());
        // The User object itself is the body, with a JSON Content-Type; its name and age, "tom"
        // and "15", are the expected values.
        User user = new User("tom", 15);
        request.setBody(user);
        request.getHeaderParams().put("Content-Type", "application/json");
        checkResponse(request, apiName, "tom", "15");

    }

    public void testTimeout(String apiName, String path) {
        try {
            GwSdkApiRequest request = buildBaseRequest(path, getMethod());
            // The body shape follows the verb: GET or DELETE gets a map with sleepTime "5000", and
            // POST or PUT gets the bare number 5000. Any other verb sends no body.
            if (isGetOrDelete(getMethod())) {
                Map<String, String> map = Maps.newHashMap();
                map.put("sleepTime", "5000");
                request.setBody(map);
            } else if (isPostOrPut(getMethod())) {
                request.setBody(5000);
            }
            // The call passes either by returning code "4001" with HTTP 504, or by throwing. The
            // catch below accepts an ApiException only if its message holds both "Gateway Timeout"
            // and "4001", with case ignored.
            checkResponseWithCode(request, apiName, "4001", 504, "504");
        } catch (ApiException e) {
            Assert.assertTrue(StringUtils.containsIgnoreCase(e.getMessage(), "Gateway Timeout"));
            Assert.assertTrue(StringUtils.containsIgnoreCase(e.getMessage(), "4001"));
        }
    }

    public void testNoParamNoAppAuth(String apiName, String path) {
        GwSdkApiRequest request = buildBaseRequest(path, getMethod());
        // Every NoAppAuth flow sets this header before its without-auth check, including flows
        // that send no body.
        request.getHeaderParams().put("Content-Type", "application/json");
        checkStringResponseWithoutAuth(request, apiName, "hello");

    }

    public void testSimpleParamNoAppAuth(String apiName, String path) {
        GwSdkApiRequest request = buildBaseRequest(path, getMethod());
        Map<String, Object> map = Maps.newHashMap();
        map.put("param", "lucy");
        request.setBody(map);
        request.getHeaderParams().put("Content-Type", "application/json");
        checkStringResponseWithoutAuth(request, apiName, "hello", "lucy");

    }

    public void testNoParamForMapNoAppAuth(String apiName, String path) {
        GwSdkApiRequest request = buildBaseRequest(path, getMethod());
        request.getHeaderParams().put("Content-Type", "application/json");
        // The expected strings are given here as "rest" then "hello", the reverse of the order in
        // testNoParamForMap.
        checkResponseWithoutAuth(request, apiName, "rest", "hello");

    }

    public void testUidParamNoAppAuth(String apiName, String path) {
        GwSdkApiRequest request = buildBaseRequest(path, getMethod());
        request.getHeaderParams().put("Content-Type", "application/json");
        checkStringResponseWithoutAuth(request, apiName, "aaa");

    }

    public void testMoreParamNoAppAuth(String apiName, String path) {
        GwSdkApiRequest request = buildBaseRequest(path, getMethod());
        request.getHeaderParams().put("param1", "tom");
        Map<String, Object> map = Maps.newHashMap();
        map.put("param", "lucy");
        map.put("param2", "Jane");
        request.setBody(map);
        request.getHeaderParams().put("Content-Type", "application/json");
        checkStringResponseWithoutAuth(request, apiName, "hello", "lucy", "tom", "Jane");

    }

    public void testHeaderParamNoAppAuth(String apiName, String path) {
        GwSdkApiRequest request = buildBaseRequest(path, getMethod());
        request.getHeaderParams().put("uid_of_header", "I am Header");
        request.getHeaderParams().put("name", "111");
        request.getHeaderParams().put("Content-Type", "application/json");
        // Unlike testHeaderParam, which uses checkResponse, this form uses the string check
        // without auth.
        checkStringResponseWithoutAuth(request, apiName, "111", "I am Header");

    }

    public void testJsonParamNoAppAuth(String apiName, String path) {
        GwSdkApiRequest request = buildBaseRequest(path, getMethod());
        User user = new User("tom", 15);
        request.setBody(user);
        request.getHeaderParams().put("Content-Type", "application/json");
        // Unlike testJsonParam, which uses checkResponse, this form uses the string check without
        // auth.
        checkStringResponseWithoutAuth(request, apiName, "tom", "15");

    }

    public void testTimeoutNoAppAuth(String apiName, String path) {
        try {
            GwSdkApiRequest request = buildBaseRequest(path, getMethod());
            if (isGetOrDelete(getMethod())) {
                Map<String, String> map = Maps.newHashMap();
                map.put("sleepTime", "5000");
                request.setBody(map);
            } else if (isPostOrPut(getMethod())) {
                request.setBody(5000);
            }
            // Set after the body is chosen; the pass rules match testTimeout.
            request.getHeaderParams().put("Content-Type", "application/json");
            checkResponseWithoutAuth(request, apiName, "4001", 504, "504");
        } catch (ApiException e) {
            Assert.assertTrue(StringUtils.containsIgnoreCase(e.getMessage(), "Gateway Timeout"));
            Assert.assertTrue(StringUtils.containsIgnoreCase(e.getMessage(), "4001"));
        }
    }

    @Override
    protected String getGroupId() {
        // Looked up through PropertyUtil each time this method is called rather than kept in a
        // field.
        return PropertyUtil.getConfig("http.rest.group");
    }
}
