/*
 * Sends six fault-category requests through the HTTP-to-HTTP test base to APIs in the group named
 * by the rpc.rpc.deserialize.group setting. Each request carries the same one-field JSON body and
 * expects its own text in the answer. Every @Test method only picks an API name and an equal path,
 * then hands them to the helper with the same number. The helper builds the request without app
 * auth using the inherited getMethod(), sets the body and passes the expected text to the
 * inherited checkStringResponseWithoutAuth. getGroupId is overridden so the base works against
 * this group.
 */
package com.alipay.gateway.web.test.usercase.fault;

import com.alipay.gateway.utils.PropertyUtil;
import com.alipay.gateway.web.test.base.TestCategory;
import com.alipay.gateway.web.test.usercase.mainchain.http.http2http.Http2HttpTest;
import com.alipay.sofa.gateway.api.domain.request.GwSdkApiRequest;
import com.google.common.collect.Maps;

import java.util.Map;

import org.junit.Test;
import org.junit.experimental.categories.Category;

public class Deserialize extends Http2HttpTest {


    @Test
    @Category(TestCategory.Fault.class)
    public void testDeserializeProblem01() {
        // The API name and the path are the same string in every case here, so renaming one API
        // means changing both values in its wrapper.
        String apiName = "rpc-rpc-deserialize-test-http1";
        String path = "rpc-rpc-deserialize-test-http1";
        testDeserializeProblem1(apiName, path);
    }

    @Test
    @Category(TestCategory.Fault.class)
    public void testDeserializeProblem02() {
        String apiName = "rpc-rpc-deserialize-test-http2";
        String path = "rpc-rpc-deserialize-test-http2";
        testDeserializeProblem2(apiName, path);
    }

    @Test
    @Category(TestCategory.Fault.class)
    public void testDeserializeProblem03() {
        String apiName = "rpc-rpc-deserialize-test-http3";
        String path = "rpc-rpc-deserialize-test-http3";
        testDeserializeProblem3(apiName, path);
    }

    @Test
    @Category(TestCategory.Fault.class)
    public void testDeserializeProblem04() {
        String apiName = "rpc-rpc-deserialize-test-http4";
        String path = "rpc-rpc-deserialize-test-http4";
        testDeserializeProblem4(apiName, path);
    }

    @Test
    @Category(TestCategory.Fault.class)
    public void testDeserializeProblem05() {
        String apiName = "rpc-rpc-deserialize-test-http5";
        String path = "rpc-rpc-deserialize-test-http5";
        testDeserializeProblem5(apiName, path);
    }

    @Test
    @Category(TestCategory.Fault.class)
    public void testDeserializeProblem06() {
        String apiName = "rpc-rpc-deserialize-test-http6";
        String path = "rpc-rpc-deserialize-test-http6";
        testDeserializeProblem6(apiName, path);
    }

    public void testDeserializeProblem1(String apiName, String path) {
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());
        Map<String, Object> map = Maps.newHashMap();
        // The account number is sent as a string, not a number, in all six bodies, and the body is
        // the same in each; only the expected text differs between the helpers.
        map.put("accountNo", "12123412");
        request.setBody(map);
        checkStringResponseWithoutAuth(request, apiName, "11111111");
    }

    public void testDeserializeProblem2(String apiName, String path) {
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());
        Map<String, Object> map = Maps.newHashMap();
        map.put("accountNo", "12123412");
        request.setBody(map);
        // Helpers 2 and 4 both expect "false" and helpers 3 and 5 both expect "true", while helper
        // 1 expects a digit string and helper 6 an address string.
        checkStringResponseWithoutAuth(request, apiName, "false");
    }

    public void testDeserializeProblem3(String apiName, String path) {
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());
        Map<String, Object> map = Maps.newHashMap();
        map.put("accountNo", "12123412");
        request.setBody(map);
        checkStringResponseWithoutAuth(request, apiName, "true");
    }

    public void testDeserializeProblem4(String apiName, String path) {
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());
        Map<String, Object> map = Maps.newHashMap();
        map.put("accountNo", "12123412");
        request.setBody(map);
        checkStringResponseWithoutAuth(request, apiName, "false");
    }

    public void testDeserializeProblem5(String apiName, String path) {
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());
        Map<String, Object> map = Maps.newHashMap();
        map.put("accountNo", "12123412");
        request.setBody(map);
        checkStringResponseWithoutAuth(request, apiName, "true");
    }

    public void testDeserializeProblem6(String apiName, String path) {
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());
        Map<String, Object> map = Maps.newHashMap();
        map.put("accountNo", "12123412");
        request.setBody(map);
        checkStringResponseWithoutAuth(request, apiName, "203.0.113.30");
    }

    @Override
    protected String getGroupId() {
        // Overrides the base group with the value of the rpc.rpc.deserialize.group setting, read
        // on each call.
        return PropertyUtil.getConfig("rpc.rpc.deserialize.group");
    }
}
