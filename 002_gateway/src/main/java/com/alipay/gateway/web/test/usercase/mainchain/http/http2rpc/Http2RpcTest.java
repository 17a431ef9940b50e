/*
 * Holds the shared HTTP-to-RPC gateway cases, which the POST and PUT subclasses call with their
 * own API names and paths. Each helper builds a request from the path and the subclass's getMethod
 * value and sets a body of the kind the case targets: a number, a string, a map, a User, a list of
 * Users or a StringInput. It then passes the request, the API name and the expected strings to a
 * checker inherited from HttpTest. Plain helpers pair buildBaseRequest with checkResponse or
 * checkStringResponse, while NoAppAuth helpers pair buildBaseRequestNoAppAuth with the WithoutAuth
 * checkers.
 */
package com.alipay.gateway.web.test.usercase.mainchain.http.http2rpc;

import com.alipay.gateway.facade.model.User;
import com.alipay.gateway.utils.PropertyUtil;
import com.alipay.gateway.web.test.usercase.mainchain.http.HttpTest;
import com.alipay.sofa.gateway.api.domain.request.GwSdkApiRequest;
import com.google.common.collect.Maps;
import com.dalsalio.common.domain.ControlData;
import com.dalsalio.common.domain.StringInput;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 *
 * http2rpc协议网关测试
 * 
 */
public class Http2RpcTest extends HttpTest{

	/**
	 * JUnit 4 creates a new instance for each test method, so initClient runs before every case
	 * and the client is ready before any request is built.
	 */
	public Http2RpcTest() {
		super.initClient();
	}

	public void testHttp2RpcNoParam(String apiName, String path) {
        GwSdkApiRequest request = buildBaseRequest(path, getMethod());
        // The no-param cases still set a numeric body of 123. Their expected values do not include
        // it, whereas the simple-param cases list their body string among the expected values.
        request.setBody(123);
        checkResponse(request, apiName, "result", "noParamForMap");

    }

    public void testHttp2RpcSimpleParam(String apiName, String path) {

        GwSdkApiRequest request = buildBaseRequest(path, getMethod());

        request.setBody("aaa");

        // The body string aaa is also the last expected value, which ties the check to the
        // parameter that was sent.
        checkResponse(request, apiName, "result", "simpleParamForMap", "aaa");

    }

    public void testHttp2RpcNoParamForString(String apiName, String path) {
        GwSdkApiRequest request = buildBaseRequest(path, getMethod());
        request.setBody(123);
        checkStringResponse(request, apiName, "hello", "noParamForString");

    }

    public void testHttp2RpcSimpleParamForString(String apiName, String path) {

        GwSdkApiRequest request = buildBaseRequest(path, getMethod());

        request.setBody("bbb");

        checkStringResponse(request, apiName, "hello", "simpleParamForString",
                "bbb");

    }

    public void testHttp2RpcJsonParamForString(String apiName, String path) {

        GwSdkApiRequest request = buildBaseRequest(path, getMethod());
        // This one-entry map (json to param) is also the body of the ForMap case below; only the
        // checker and the expected strings differ.
        Map<String, String> map = Maps.newHashMap();
        map.put("json", "param");
        request.setBody(map);

        checkStringResponse(request, apiName, "hello", "jsonParam");
    }

    public void testHttp2RpcJsonParamForMap(String apiName, String path) {

    	GwSdkApiRequest request = buildBaseRequest(path, getMethod());
        Map<String, String> map = Maps.newHashMap();
        map.put("json", "param");
        request.setBody(map);

        checkResponse(request, apiName, "result", "jsonParamForMap");
    }

    public void testHttp2RpcJsonParamForUser(String apiName, String path) {

        GwSdkApiRequest request = buildBaseRequest(path, getMethod());
        // Both the name lucy and the age 15 appear among the expected strings, with the age
        // written as the text 15.
        User user = new User("lucy", 15);
        request.setBody(user);

        checkStringResponse(request, apiName, "lucy", "15");
    }

    public void testHttp2RpcListNoParam(String apiName, String path) {

    	GwSdkApiRequest request = buildBaseRequest(path, getMethod());

        request.setBody(123);

        // The expected string aaa does not appear in this request, whose body is only 123, so it
        // cannot be an echo of the body.
        checkStringResponse(request, apiName, "aaa");

    }

    public void testHttp2RpcListSimpleParam(String apiName, String path) {

        GwSdkApiRequest request = buildBaseRequest(path, getMethod());
        User user1 = new User("lucy", 12);
        User user2 = new User("tom", 15);
        // The users are added in the same order as the expected strings: lucy, 12, then tom, 15.
        List<User> list = new ArrayList<User>();
        list.add(user1);
        list.add(user2);
        request.setBody(list);

        checkStringResponse(request, apiName, "lucy", "12", "tom", "15");

    }

    public void testHttp2RpcNoParamNoAppAuth(String apiName, String path) {
        // Mirrors testHttp2RpcNoParam but builds without app authentication, and it still uses the
        // non-string WithoutAuth checker.
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());
        request.setBody(123);
        checkResponseWithoutAuth(request, apiName, "result", "noParamForMap");
    }

    public void testHttp2RpcSimpleParamNoAppAuth(String apiName, String path) {

        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());

        request.setBody("aaa");

        // Passes the same expected values that testHttp2RpcSimpleParam gives checkResponse, but to
        // the string checker.
        checkStringResponseWithoutAuth(request, apiName, "result",
                "simpleParamForMap", "aaa");

    }

    public void testHttp2RpcNoParamForStringNoAppAuth(String apiName,
                                                      String path) {
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());
        request.setBody(123);
        checkStringResponseWithoutAuth(request, apiName, "hello", "noParamForString");
    }

    public void testHttp2RpcSimpleParamForStringNoAppAuth(String apiName,
                                                          String path) {

        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());

        request.setBody("bbb");

        checkStringResponseWithoutAuth(request, apiName, "hello",
                "simpleParamForString", "bbb");

    }    

    public void testStringInputParamNoAppAuth(String apiName,
                                                                      String path) {

        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());

        // Wraps a text body together with a ControlData block. Each ControlData field is set to a
        // fixed sample value, except reqTime.
        StringInput qryInput = new StringInput();
        ControlData controlData = new ControlData();
        controlData.setTransBranch("BaiDu");
        controlData.setTransMedium("0001245698784");
        controlData.setTransSeqNo("000dc12355c6846a48374S8c74er8974");
        controlData.setTransTeller("00000015");
        controlData.setSysIndicator("0000085");
        controlData.setServcId("0001");
        controlData.setTermId("ca002");
        controlData.setUserId("user01");
        // reqTime takes the current time, so this field varies from run to run while the others
        // stay fixed.
        controlData.setReqTime(new Date());
        controlData.setBizTrackNo("00012351");
        controlData.setPageSize(100);
        controlData.setPageIndex(1);
        controlData.setHostIp("203.0.113.25");
        controlData.setAuthTransAmtSuccFlag("true");
        controlData.setAuthTransSuccFlag("true");
        controlData.setTellerSeqNo("026451514dw84dewdw864894cwe448");
        controlData.setTransDesc("交易成功");
        controlData.setAppPushId("app01234");
        controlData.setServRemark("test");
        controlData.setCorpId("AD451841556");
        controlData.setCorpCoreId("etdtw72egwdg376dtyf2");
        controlData.setCorpAuthFlag("true");
        controlData.setAuthTeller("authUser001");
        controlData.setTransRemark("test2");
        qryInput.setBody("hello world !");
        qryInput.setCtrlData(controlData);

        request.setBody(qryInput);
        // Only one string is expected. It also appears inside the transDesc value set above and
        // does not appear in the body text.
        checkStringResponseWithoutAuth(request, apiName, "成功");
    }

	/**
	 * Reads the group from the http.rpc.group configuration property, so the POST and PUT
	 * subclasses share the one group it holds.
	 */
	@Override
	protected String getGroupId() {
		return PropertyUtil.getConfig("http.rpc.group");
	}

    
}
