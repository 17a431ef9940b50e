/*
 * Checks that the gateway maps request and response parameters for HTTP-to-HTTP APIs. Each test
 * names an API and a path and calls one of four helpers. Each helper sends a POST with a body, and
 * for request mapping also a header, and then passes the field values it expects to
 * checkStringResponse. The same helpers are reused for the prefix and absolute path variants,
 * which differ only in API name and backend path.
 */
package com.alipay.gateway.web.test.usercase.functional;

import com.alibaba.fastjson.JSONObject;
import com.alipay.gateway.utils.PropertyUtil;
import com.alipay.gateway.web.test.base.TestCategory;
import com.alipay.gateway.web.test.usercase.mainchain.http.HttpTest;
import com.alipay.sofa.gateway.api.domain.request.GwSdkApiRequest;
import com.google.common.collect.Maps;

import java.util.Map;

import org.junit.Test;
import org.junit.experimental.categories.Category;

public class ParamMappingTest extends HttpTest {


    /**
     * JUnit 4 builds one instance per test method, so the client is initialized again before each
     * test.
     */
    public ParamMappingTest(){
        super.initClient();
    }


    /**
     * Every helper in this class builds its request with getMethod(), so this override makes all
     * mapping cases send POST.
     */
    @Override
    protected String getMethod(){
        return "POST";
    }


    @Test
    @Category(TestCategory.Functional.class)
    public void testRequestParamMapping(){
        String apiName = "http-http-post-reqmapping";
        String path = "http-http-post-reqmapping";
        testRequestParamMapping(apiName, path);
    }

    @Test
    @Category(TestCategory.Functional.class)
    public void testResponseParamMapping(){
        String apiName = "http-http-post-resmapping";
        String path = "http-http-post-resmapping";
        testResponseParamMapping(apiName, path);
    }

    /**
     * The Default cases use the same API names as the first two tests but send "hell" instead of
     * "hello", and they expect only the name field back with that value.
     */
    @Test
    @Category(TestCategory.Functional.class)
    public void testRequestParamMappingDefault(){
        String apiName = "http-http-post-reqmapping";
        String path = "http-http-post-reqmapping";
        testRequestParamMappingDefault(apiName, path);
    }

    @Test
    @Category(TestCategory.Functional.class)
    public void testResponseParamMappingDefault(){
        String apiName = "http-http-post-resmapping";
        String path = "http-http-post-resmapping";
        testResponseParamMappingDefault(apiName, path);
    }


    /**
     * The path here is a backend path rather than the API name, yet the same helper and the same
     * expected values are used as in the plain mapping case.
     */
    @Test
    @Category(TestCategory.Functional.class)
    public void testRequestParamMappingPrefix(){
        String apiName = "http-http-post-req-prefix";
        String path = "springmvc/test/nosign/param/simpleParam";
        testRequestParamMapping(apiName, path);
    }


    @Test
    @Category(TestCategory.Functional.class)
    public void testResponseParamMappingPrefix(){
        String apiName = "http-http-post-res-prefix";
        String path = "springmvc/test/sign/param/jsonParam";
        testResponseParamMapping(apiName, path);
    }

    @Test
    @Category(TestCategory.Functional.class)
    public void testRequestParamMappingAbsolute(){
        String apiName = "http-http-post-req-absolute";
        String path = "springmvc/test/nosign/param/simpleParam";
        testRequestParamMapping(apiName, path);
    }

    @Test
    @Category(TestCategory.Functional.class)
    public void testResponseParamMappingAbsolute(){
        String apiName = "http-http-post-res-absolute";
        String path = "springmvc/test/nosign/param/jsonParam";
        testResponseParamMapping(apiName, path);
    }


    /**
     * The body carries param=lucy while the header carries param=hello, and the expected name is
     * "hello", not "lucy". A passing test therefore shows that the header value, not the body
     * value, ends up under name. The expectation "temp" with "123" uses a value this request does
     * not send.
     */
    public void testRequestParamMapping(String apiName, String path){
        GwSdkApiRequest request = buildBaseRequest(path, getMethod());
        Map<String, Object> map = Maps.newHashMap();
        map.put("param", "lucy");
        request.setBody(map);
        request.getHeaderParams().put("param", "hello");
        checkStringResponse(request, apiName, "name", "hello", "temp", "123");

    }

    /**
     * Sends name=hello and the number age=12345. The expected strings pair name with "hello" and
     * temp with "12345", the same digits sent as age.
     */
    public void testResponseParamMapping(String apiName, String path){
        GwSdkApiRequest request = buildBaseRequest(path, getMethod());
        JSONObject body = new JSONObject();
        body.put("name", "hello");
        body.put("age", 12345);
        request.setBody(body);
        checkStringResponse(request, apiName, "name", "hello", "temp", "12345");
    }

    /**
     * Same request shape as testRequestParamMapping, but the header value is "hell". Only the
     * name/"hell" pair is checked, so no temp value is required here.
     */
    public void testRequestParamMappingDefault(String apiName, String path) {
        GwSdkApiRequest request = buildBaseRequest(path, getMethod());
        Map<String, Object> map = Maps.newHashMap();
        map.put("param", "lucy");
        request.setBody(map);
        request.getHeaderParams().put("param", "hell");
        checkStringResponse(request, apiName, "name", "hell");
    }


    /**
     * Same body shape as testResponseParamMapping with name set to "hell". Only name/"hell" is
     * checked, not the age value.
     */
    public void testResponseParamMappingDefault(String apiName, String path){
        GwSdkApiRequest request = buildBaseRequest(path, getMethod());
        JSONObject body = new JSONObject();
        body.put("name", "hell");
        body.put("age", 12345);
        request.setBody(body);
        checkStringResponse(request, apiName,  "name", "hell");
    }
    /**
     * Every request in this class uses the group named by the config key param.mapping.group.
     */
    @Override
    protected String getGroupId() {
        return PropertyUtil.getConfig("param.mapping.group");
    }

}
