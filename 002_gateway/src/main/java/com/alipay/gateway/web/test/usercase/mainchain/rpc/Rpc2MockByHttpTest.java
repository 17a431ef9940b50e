/*
 * Runs the mock-backed gateway cases over HTTP with the inherited Http2HttpTest helpers. Each test
 * passes one string as both API name and path, builds a request without app auth using the GET
 * verb from getMethod, and checks for the string response "true". The cases differ only in the API
 * they target, whose names cover map, object, string, int, boolean and list results. The group id
 * is read from the "rpc.mock.group" config key.
 */
package com.alipay.gateway.web.test.usercase.mainchain.rpc;

import com.alipay.gateway.utils.PropertyUtil;
import com.alipay.gateway.web.test.base.TestCategory;
import com.alipay.gateway.web.test.usercase.mainchain.http.http2http.Http2HttpTest;
import com.alipay.sofa.gateway.api.domain.request.GwSdkApiRequest;

import org.junit.Test;
import org.junit.experimental.categories.Category;

public class Rpc2MockByHttpTest extends Http2HttpTest {

    /**
     * Map返回结果
     */
    @Test
    @Category({ TestCategory.MainChain.class, TestCategory.Smoking.class })
    public void forMap() {
        // Keeps apiName and path equal, as every test here does, so the request and the check
        // refer to the same API.
        String apiName = "rpc-mock-forMap-http";
        String path = "rpc-mock-forMap-http";
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());
        checkStringResponseWithoutAuth(request, apiName, "true");
    }

    /**
     * Map返回结果
     */
    @Test
    @Category({ TestCategory.MainChain.class, TestCategory.Smoking.class })
    public void forMapAuth() {
        // Built and checked without auth exactly like forMap; only the API name and path strings
        // differ.
        String apiName = "rpc-mock-forMapAuth-http";
        String path = "rpc-mock-forMapAuth-http";
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());
        checkStringResponseWithoutAuth(request, apiName, "true");
    }

    /**
     * 对象返回结果
     */
    @Test
    @Category({ TestCategory.MainChain.class, TestCategory.Smoking.class })
    public void forObject() {
        String apiName = "rpc-mock-forObject-http";
        String path = "rpc-mock-forObject-http";
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());
        checkStringResponseWithoutAuth(request, apiName, "true");
    }

    /**
     * 字符串返回结果
     */
    @Test
    @Category({ TestCategory.MainChain.class, TestCategory.Smoking.class })
    public void forString() {
        String apiName = "rpc-mock-forString-http";
        String path = "rpc-mock-forString-http";
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());
        checkStringResponseWithoutAuth(request, apiName, "true");
    }

    /**
     * INT返回结果
     */
    @Test
    @Category({ TestCategory.MainChain.class, TestCategory.Smoking.class })
    public void forInt() {
        // Each result type is covered by its own API, yet all of them are expected to answer with
        // the same string, "true".
        String apiName = "rpc-mock-forInt-http";
        String path = "rpc-mock-forInt-http";
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());
        checkStringResponseWithoutAuth(request, apiName, "true");
    }

    /**
     * Boolean返回结果
     */
    @Test
    @Category({ TestCategory.MainChain.class, TestCategory.Smoking.class })
    public void forBoolean() {
        String apiName = "rpc-mock-forBoolean-http";
        String path = "rpc-mock-forBoolean-http";
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());
        checkStringResponseWithoutAuth(request, apiName, "true");
    }

    /**
     * List返回结果
     */
    @Test
    @Category({ TestCategory.MainChain.class, TestCategory.Smoking.class })
    public void forList() {
        // The list case follows the same pattern, so a new result type needs only a new API name
        // and path pair.
        String apiName = "rpc-mock-forList-http";
        String path = "rpc-mock-forList-http";
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());
        checkStringResponseWithoutAuth(request, apiName, "true");
    }

    /**
     * All seven tests call this hook, so each one sends GET.
     */
    @Override
    protected String getMethod() {
        return "GET";
    }

    /**
     * Unlike the Dubbo and HTTP test classes, this one reads "rpc.mock.group", so that key must be
     * set for these cases to reach their APIs.
     */
    @Override
    protected String getGroupId() {
        return PropertyUtil.getConfig("rpc.mock.group");
    }
}
