/*
 * Drives the HTTP-to-HTTP gateway cases for the group named by the http.http.group config entry.
 * Each public method takes an apiName and path from a subclass and builds a request for whatever
 * verb getMethod() returns, with app auth (buildBaseRequest) or without it
 * (buildBaseRequestNoAppAuth). It fills in the body and headers, then passes the expected strings
 * to one of the HttpTest check helpers. Where GET/DELETE and POST/PUT differ, the same values
 * travel as a named map for the former and as a raw body for the latter. None of these methods
 * carries @Test, so they run only when a subclass calls them; testLimit and testCache call
 * apiClient directly and assert on repeated responses.
 */
package com.alipay.gateway.web.test.usercase.mainchain.http.http2http;

import com.alibaba.common.lang.StringUtil;
import com.alipay.gateway.utils.CommonUtils;
import com.alipay.gateway.utils.PropertyUtil;
import com.alipay.gateway.web.test.usercase.mainchain.http.HttpTest;
import com.alipay.sofa.gateway.api.domain.request.GwSdkApiRequest;
import com.alipay.sofa.gateway.api.domain.response.ApiResponse;
import com.alipay.sofa.gateway.api.exception.ApiException;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.junit.Assert;

public class Http2HttpTest extends HttpTest {

    /**
     * Calls initClient on each construction; JUnit 4 builds a fresh instance per test method, so
     * this runs before every test in a subclass.
     */
    public Http2HttpTest() {
        super.initClient();
    }

    /**
     * Supplies HttpTest with the group id from the http.http.group config entry.
     */
    @Override
    protected String getGroupId() {
        return PropertyUtil.getConfig("http.http.group");
    }

    /**
     * Sends no body; both sofastack and hello are expected in the response.
     */
    public void testNoParam(String apiName, String path) {

        GwSdkApiRequest request = buildBaseRequest(path, getMethod());

        checkResponse(request, apiName, "sofastack", "hello");
    }

    /**
     * The body is a one-entry map, and the echoed value lucy is checked next to hello through
     * checkStringResponse rather than checkResponse.
     */
    public void testSimpleParam(String apiName, String path) {
        GwSdkApiRequest request = buildBaseRequest(path, getMethod());

        Map<String, Object> parameters = Maps.newHashMap();
        parameters.put("param", "lucy");
        request.setBody(parameters);

        checkStringResponse(request, apiName, "hello", "lucy");
    }

    /**
     * age goes in as the Integer 20 while the expectation is the string "20", so the response must
     * render the number as text.
     */
    public void testJsonParam(String apiName, String path) {
        GwSdkApiRequest request = buildBaseRequest(path, getMethod());

        Map<String, Object> parameters = Maps.newHashMap();
        parameters.put("name", "lucy");
        parameters.put("age", 20);
        request.setBody(parameters);

        checkStringResponse(request, apiName, "20", "lucy");
    }

    public void testMultiParam(String apiName, String path) {
        GwSdkApiRequest request = buildBaseRequest(path, getMethod());

        // The body shape depends on the verb: GET/DELETE send the named entries param1 and param2,
        // while POST/PUT send the ordered list [lucy, tom] with no names. A verb matching neither
        // pair sends no request and asserts nothing.
        if (isGetOrDelete(getMethod())) {
            Map<String, Object> parameters = Maps.newHashMap();
            parameters.put("param1", "lucy");
            parameters.put("param2", "tom");
            request.setBody(parameters);

            checkResponse(request, apiName, "result", "hello", "lucy", "tom");

        } else if (isPostOrPut(getMethod())) {

            List<String> parameters = new ArrayList<String>();
            parameters.add("lucy");
            parameters.add("tom");
            request.setBody(parameters);

            // For the list form the expected markers are getParam1 and getParam2, with the values
            // lucy and tom in list order.
            checkResponse(request, apiName, "getParam1", "getParam2", "lucy", "tom");

        }


    }

    /**
     * Sends no body; the uid the caller passes in must appear in the response next to get_uid.
     */
    public void testUid(String apiName, String path, String uid) {

        GwSdkApiRequest request = buildBaseRequest(path, getMethod());

        checkResponse(request, apiName, "get_uid", uid);
    }

    public void testWithHeader(String apiName, String path) {
        GwSdkApiRequest request = buildBaseRequest(path, getMethod());

        if (isGetOrDelete(getMethod())) {
            HashMap<Object, Object> m = Maps.newHashMap();
            m.put("name", "222");
            request.setBody(m);

        } else if (isPostOrPut(getMethod())) {

            request.setBody("222");
        }

        request.getHeaderParams().put("uid_of_header", "I am header");
        // The Cookie header carries param=1111; only the value 1111 is expected back.
        request.getHeaderParams().put("Cookie", "param=1111");

        checkResponse(request, apiName, "222", "I am header", "1111");
    }

    /**
     * age is the string "123456" here, unlike the Integer used in testJsonParam; all three map
     * values must show up in the response.
     */
    public void testMoreParam(String apiName, String path) {
        GwSdkApiRequest request = buildBaseRequest(path, getMethod());

        HashMap<Object, Object> m = Maps.newHashMap();
        m.put("param", "aaa");
        m.put("age", "123456");
        m.put("userName", "lucy");
        request.setBody(m);

        checkResponse(request, apiName, "lucy", "aaa", "123456");

    }

    public void testTimeOut(String apiName, String path) {
        try {
            GwSdkApiRequest request = buildBaseRequest(path, getMethod());

            // The same value 5000 goes as map entry param for GET/DELETE or as a raw Integer body
            // for POST/PUT.
            if (isGetOrDelete(getMethod())) {
                Map<String, String> parameters = Maps.newHashMap();
                parameters.put("param", "5000");
                request.setBody(parameters);

            } else if (isPostOrPut(getMethod())) {
                request.setBody(5000);
            }

            // Expects gateway code 4001 with HTTP status 504. If the call throws an Exception
            // instead, the catch checks its message; Errors such as AssertionError are not
            // Exceptions and pass straight through.
            checkResponseWithCode(request, apiName, "4001", 504, "504");
        } catch (Exception e) {
            // The expected message depends on CommonUtils.isPublic() and the verb. Public with
            // GET/DELETE must mention a SocketTimeoutException read timeout; every other case must
            // mention Gateway Timeout and 4001, matched case-insensitively.
            if (CommonUtils.isPublic()) {
                if (isGetOrDelete(getMethod())) {
                    Assert.assertTrue(StringUtils.containsIgnoreCase(e.getMessage(), "java.net.SocketTimeoutException: Read timed out"));
                } else {

                    Assert.assertTrue(StringUtils.containsIgnoreCase(e.getMessage(), "Gateway Timeout"));
                    Assert.assertTrue(StringUtils.containsIgnoreCase(e.getMessage(), "4001"));
                }

            } else {
                Assert.assertTrue(StringUtils.containsIgnoreCase(e.getMessage(), "Gateway Timeout"));
                Assert.assertTrue(StringUtils.containsIgnoreCase(e.getMessage(), "4001"));
            }
        }
    }

    public void testLimit(String apiName, String path) {
        GwSdkApiRequest request = buildBaseRequest(path, getMethod());

        // Fires the same request ten times through apiClient. Each ApiException must name 1002 and
        // TooManyRequests, and any other exception type ends the test. The final check needs
        // successNum < 10, so at least one call must be rejected: 7 successes and 3 rejections
        // pass, while 10 successes fail with apiName as the message.
        int successNum = 0;
        for (int i = 0; i < 10; i++) {

            try {
                ApiResponse response = apiClient.execute(request);
                response.getBody();
                successNum++;
            } catch (ApiException e) {
                Assert.assertTrue(StringUtil.isNotEmpty(e.getMessage()));
                Assert.assertTrue(e.getMessage().contains("1002"));
                Assert.assertTrue(e.getMessage().contains("TooManyRequests"));
            }
        }
        Assert.assertTrue(apiName, successNum < 10);
    }

    public void testCache(String apiName, String path) throws InterruptedException {
        Boolean flag = true;//是否每次访问都得到一样结果
        int sumTrue = 0;//如果每次结果都一样则加1
        List<String> result = new ArrayList<String>();//结果集
        // Makes up to 20 calls with param abc, one second apart, and compares each body with the
        // first; the loop breaks at the first body that differs. The first call compares the first
        // body with itself, so sumTrue is 1 after it. If all 20 bodies match, flag stays true and
        // the later assertEquals fails after about 20 seconds of sleeping.
        for (int i = 0; i < 20; i++) {
            GwSdkApiRequest request = buildBaseRequest(path, getMethod());
            Map<String, String> parameters = Maps.newHashMap();
            parameters.put("param", "abc");
            request.setBody(parameters);

            ApiResponse response = apiClient.execute(request);
            result.add(response.getBody());//将每次访问结果加入到结果集中
            if (result.get(0).equals(result.get(i))) { //第一次访问返回的结果，与之后访问的结果进行比较
                sumTrue++;//总次数+1
                Assert.assertTrue(response.getBody().contains("result"));
            } else {
                flag = false;
                break;
            }
            Thread.sleep(1000);
        }
        Assert.assertNotEquals(sumTrue, 0);
        Assert.assertEquals(flag,false);//验证没有达到缓存的效果（每次都返回不一样的结果）

        // Two more calls, with param 111 and param 222, must each contain result and must return
        // different bodies.
        GwSdkApiRequest request = buildBaseRequest(path, getMethod());
        Map<String, String> parameters = Maps.newHashMap();
        parameters.put("param", "111");
        request.setBody(parameters);

        ApiResponse response = apiClient.execute(request);
        String responseBody1 = response.getBody();
        Assert.assertTrue(responseBody1.contains("result"));

        GwSdkApiRequest request1 = buildBaseRequest(path, getMethod());
        Map<String, String> parameters1 = Maps.newHashMap();
        parameters1.put("param", "222");
        request1.setBody(parameters1);

        ApiResponse response1 = apiClient.execute(request1);
        String responseBody2 = response1.getBody();
        Assert.assertTrue(responseBody2.contains("result"));

        Assert.assertNotEquals(responseBody1,responseBody2);//验证不同请求命中不同缓存
    }

    /**
     * The request is built without app auth and checked with the without-auth helper, with the
     * expected strings passed as an explicit array.
     */
    public void testNoParamNoAppAuth(String apiName, String path) {

        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());

        checkResponseWithoutAuth(request, apiName, new String[]{"sofastack", "hello"});
    }

    public void testSimpleParamNoAuth(String apiName, String path) {
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());

        // A verb outside both GET/DELETE and POST/PUT leaves the body unset.
        if (isGetOrDelete(getMethod())) {
            Map<String, Object> parameters = Maps.newHashMap();
            parameters.put("param", "lucy");
            request.setBody(parameters);
        } else if (isPostOrPut(getMethod())) {
            request.setBody("lucy");
        }
        checkStringResponseWithoutAuth(request, apiName, new String[]{"hello", "lucy"});
    }
    /**
     * The request is built without app auth but checked with checkResponse, the same check
     * testNoParam uses, rather than checkResponseWithoutAuth.
     */
    public void testNoParamNoAuthForSecretKeys(String apiName, String path) {

        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());

        checkResponse(request, apiName, "sofastack", "hello");
    }

    public void testSimpleParamNoAuthForSecretKeys(String apiName, String path) {
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());

        // Unlike testSimpleParamNoAuth, every verb other than GET/DELETE sends the raw string
        // lucy.
        if (isGetOrDelete(getMethod())) {
            Map<String, Object> parameters = Maps.newHashMap();
            parameters.put("param", "lucy");
            request.setBody(parameters);
        } else {
            request.setBody("lucy");
        }

        checkStringResponse(request, apiName, "hello", "lucy");
    }
}
