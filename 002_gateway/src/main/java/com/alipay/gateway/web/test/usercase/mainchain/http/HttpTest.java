/*
 * Base for gateway HTTP tests. `initClient` builds two `ApiClient`s against the gateway URL for
 * `getGroupId()`: one carrying the app key pairs and one without them. Subclasses create a
 * `GwSdkApiRequest` with one of the `build*` helpers, then pass it to a `check*` helper, which
 * executes it and asserts the status headers, HTTP code and body. `initClient` must run before any
 * `check*` call, or the client fields are still null and `execute` throws an NPE.
 */
package com.alipay.gateway.web.test.usercase.mainchain.http;

import com.alipay.gateway.utils.CommonUtils;
import com.alipay.gateway.web.test.utils.ApiUtils;
import com.alipay.sofa.gateway.api.client.ApiClient;
import com.alipay.sofa.gateway.api.client.DefaultApiClient;
import com.alipay.sofa.gateway.api.domain.ApiSecretKey;
import com.alipay.sofa.gateway.api.domain.request.GwSdkApiRequest;
import com.alipay.sofa.gateway.api.domain.response.ApiResponse;
import com.alipay.sofa.gateway.api.domain.response.DefaultSdkApiResponse;
import com.alipay.sofa.gateway.api.internal.parser.json.ObjectStringParser;
import com.alipay.sofa.gateway.api.internal.util.sign.domain.SupportedRequestTypeEnum;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.junit.Assert;

public class HttpTest {
    // 用于接入调用，需要应用AK、SK
    protected ApiClient apiClient = null;
    // 不需要应用AK、SK
    protected ApiClient apiClientNoAuth = null;


    /**
     * Loads the key list from the two named config keys and uses the same gateway domain for both
     * clients.
     */
    public void initClient() {
        List<ApiSecretKey> initSecretKeyList = CommonUtils.getAccessSecret("sub.app.access.key", "sub.app.secret.key");
        String domain = CommonUtils.getGatewayUrl(getGroupId());
        this.apiClient = new DefaultApiClient(domain, initSecretKeyList);
        this.apiClientNoAuth = new DefaultApiClient(domain);
    }

    /**
     * Default request type name for subclasses; it is not used inside this class.
     */
    protected String getMethod() {
        return SupportedRequestTypeEnum.GET.name();
    }

    /**
     * Marks the request for client-side signing. Routing still depends on `getGroupId()`, so
     * subclasses must override it before building requests.
     */
    protected GwSdkApiRequest buildBaseRequest(String path, String method) {
        GwSdkApiRequest gwSdkApiRequest = new GwSdkApiRequest();
        gwSdkApiRequest.setClientCheckSign(true);
        gwSdkApiRequest.setPath(path);
        gwSdkApiRequest.setRequestType(method);
        // Only non-public setups get the `x-gateway-host` header naming the group's domain; public
        // ones rely on the URL alone.
        if (!(CommonUtils.isPublic())) {
            gwSdkApiRequest.getHeaderParams().put("x-gateway-host", CommonUtils.buildDomain(getGroupId()));
        }
        return gwSdkApiRequest;
    }

    /**
     * Same as `buildBaseRequest`, but with client signing off, for APIs called without app
     * credentials.
     */
    protected GwSdkApiRequest buildBaseRequestNoAppAuth(String path, String method) {
        GwSdkApiRequest gwSdkApiRequest = new GwSdkApiRequest();
        gwSdkApiRequest.setClientCheckSign(false);
        gwSdkApiRequest.setPath(path);
        gwSdkApiRequest.setRequestType(method);
        if (!(CommonUtils.isPublic())) {
            gwSdkApiRequest.getHeaderParams().put("x-gateway-host", CommonUtils.buildDomain(getGroupId()));
        }
        return gwSdkApiRequest;
    }

    /**
     * Always uses POST; the caller chooses the signing and encryption flags.
     */
    protected GwSdkApiRequest buildEncryptRequest(String path, Boolean clientCheckSign, Boolean needEncrypt) {
        GwSdkApiRequest gwSdkApiRequest = new GwSdkApiRequest();
        gwSdkApiRequest.setClientCheckSign(clientCheckSign);
        gwSdkApiRequest.setNeedEncrypt(needEncrypt);
        gwSdkApiRequest.setPath(path);
        gwSdkApiRequest.setRequestType(SupportedRequestTypeEnum.POST.name());
        if (!(CommonUtils.isPublic())) {
            gwSdkApiRequest.getHeaderParams().put("x-gateway-host", CommonUtils.buildDomain(getGroupId()));
        }
        return gwSdkApiRequest;
    }

    /**
     * An empty group by default, so both the URL and the host header are built from "" unless a
     * subclass overrides this.
     */
    protected String getGroupId() {
        return "";
    }

    /**
     * Success defaults: result code "1000" and HTTP 200.
     */
    protected void checkResponse(GwSdkApiRequest gwSdkApiRequest, String desc, String... str) {
        checkResponseWithCode(gwSdkApiRequest, desc, "1000", 200, str);
    }

    protected void checkResponseWithCode(GwSdkApiRequest gwSdkApiRequest, String desc, String resultCode, int httpCode,
                                         String... str) {
        // Uses the client that holds the app keys.
        ApiResponse response = apiClient.execute(gwSdkApiRequest);
        check(response, desc, resultCode, httpCode, str);
    }

    protected void checkStringResponse(GwSdkApiRequest gwSdkApiRequest, String desc, String... str) {
        checkStringResponseWithCode(gwSdkApiRequest, desc, "1000", 200, str);
    }

    protected void checkStringResponseWithCode(GwSdkApiRequest gwSdkApiRequest, String desc, String resultCode,
                                               int httpCode, String... str) {
        // Executes with an `ObjectStringParser` for `DefaultSdkApiResponse` instead of the
        // client's default parsing.
        ApiResponse response = apiClient.execute(gwSdkApiRequest, new ObjectStringParser(DefaultSdkApiResponse.class));
        check(response, desc, resultCode, httpCode, str);
    }

    protected void checkResponseWithoutAuth(GwSdkApiRequest gwSdkApiRequest, String desc, String... str) {
        checkResponseWithoutAuth(gwSdkApiRequest, desc, "1000", 200, str);
    }

    protected void checkResponseWithoutAuth(GwSdkApiRequest gwSdkApiRequest, String desc, String resultCode,
                                            int httpCode, String... str) {
        // Uses the client without keys, whatever signing flag the request carries.
        ApiResponse response = apiClientNoAuth.execute(gwSdkApiRequest);
        check(response, desc, resultCode, httpCode, str);
    }

    protected void checkStringResponseWithoutAuth(GwSdkApiRequest gwSdkApiRequest, String desc, String resultCode,
                                                  int httpCode, String... str) {
        ApiResponse response = apiClientNoAuth.execute(gwSdkApiRequest, new ObjectStringParser(
            DefaultSdkApiResponse.class));
        check(response, desc, resultCode, httpCode, str);
    }

    protected void checkStringResponseWithoutAuth(GwSdkApiRequest gwSdkApiRequest, String desc, String... str) {
        checkStringResponseWithoutAuth(gwSdkApiRequest, desc, "1000", 200, str);
    }

    /**
     * Exact, case-sensitive match on the enum names, so "get" returns false.
     */
    protected boolean isGetOrDelete(String method) {
        return SupportedRequestTypeEnum.GET.name().equals(method)
               || SupportedRequestTypeEnum.DELETE.name().equals(method);
    }

    protected boolean isPostOrPut(String method) {
        return SupportedRequestTypeEnum.POST.name().equals(method)
                || SupportedRequestTypeEnum.PUT.name().equals(method);
    }

    /**
     * For example, `checkResponse(req, "x", "ok")` requires "1000" in both `Result-Status` and
     * `X-Sofagw-Status`, a response code of 200, and "ok" inside the body. With no strings, the
     * body is not checked. A null body fails as soon as any string is given, because
     * `StringUtils.contains` returns false for null.
     */
    private void check(ApiResponse response, String desc, String resultCode, int httpCode, String... str) {
        String statusCode = ApiUtils.getHeader(response, "Result-Status");
        String gateStatusCode = ApiUtils.getHeader(response, "X-Sofagw-Status");
        String body = response.getBody();
        Assert.assertEquals(resultCode, statusCode);
        Assert.assertEquals(resultCode, gateStatusCode);
        Assert.assertEquals(httpCode, response.getResponseCode());
        for (String s : str) {
            Assert.assertTrue(desc + " case 校验失败", StringUtils.contains(body, s));
        }
    }
}
