/*
 * Functional and smoke tests of gateway data encryption using a client set up for ECC. Before each
 * test, initClient builds a new DefaultApiClient from configured access and secret keys and the
 * fixed PEM public key. Each test passes an API name, a path and two flags, clientCheckSign and
 * needEncrypt, to buildEncryptRequest. It then checks a backend-specific reply for mock/HTTP, RPC
 * or REST. Two negative helpers expect an ApiException with a given code: 2116
 * RequestVerifyDigestError and 7001 decryption failed. The group id comes from data.encrypt.group,
 * and the method is POST.
 */
package com.alipay.gateway.web.test.usercase.functional.encrypt;

import com.alipay.gateway.utils.CommonUtils;
import com.alipay.gateway.utils.PropertyUtil;
import com.alipay.gateway.web.test.base.TestCategory;
import com.alipay.gateway.web.test.usercase.mainchain.http.HttpTest;
import com.alipay.sofa.gateway.api.client.DefaultApiClient;
import com.alipay.sofa.gateway.api.domain.ApiSecretKey;
import com.alipay.sofa.gateway.api.domain.request.GwSdkApiRequest;
import com.alipay.sofa.gateway.api.exception.ApiException;
import com.alipay.sofa.gateway.api.internal.encrypt.EncryptEnum;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.junit.experimental.categories.Category;

/**
 * @description 数据加解密测试
 */
public class EccTest extends HttpTest {

    /**
     * PEM public key handed to the client together with EncryptEnum.ECC. The "\n" separators keep
     * the PEM line layout intact, so they must stay when the text is edited.
     */
    private final String publicKey = "-----BEGIN PUBLIC KEY-----\n"
                                     + "MFYwEAYHKoZIzj0CAQYFK4EEAAoDQgAEeLCoW5A/SINLQwTlAqTQbumEGWE2XMqd\n"
                                     + "6pkimJMigOeaqlXIplheNrsRwOMPRWl9eIoeyU6duFZg0jedPXVfsQ==\n"
                                     + "-----END PUBLIC KEY-----";

    @Override
    @Before
    public void initClient() {
        String accessKey = PropertyUtil.getConfig("sub.ecc.app.access.key");
        String accessSecret = PropertyUtil.getConfig("sub.ecc.app.secret.key");
        ApiSecretKey apiSecretKey = new ApiSecretKey(accessKey, accessSecret);
        // The client takes a list of keys; this suite puts exactly one entry in it.
        List<ApiSecretKey> secretKeys = new ArrayList<>();
        secretKeys.add(apiSecretKey);
        String gatewayUrl = CommonUtils.getGatewayUrl(getGroupId());
        // The gateway URL comes from getGroupId, so the group overridden below also decides which
        // gateway the tests reach.
        apiClient = new DefaultApiClient(gatewayUrl, secretKeys, EncryptEnum.ECC, publicKey);
    }

    @Test
    @Category({ TestCategory.Smoking.class, TestCategory.Functional.class })
    public void testHttp2MockEcc() {
        // The mock backend shares testHttp2HttpEcc with the HTTP case, so it must return the same
        // sofastack/hello pair.
        String apiName = "http_mock_post_encrypt";
        String path = "http_mock_post_encrypt";
        testHttp2HttpEcc(apiName, path, true, true);
    }

    @Test
    @Category({ TestCategory.Smoking.class, TestCategory.Functional.class })
    public void testHttp2HttpEcc() {
        String apiName = "http_http_post_encrypt";
        String path = "http_http_post_encrypt";
        testHttp2HttpEcc(apiName, path, true, true);
    }

    @Test
    @Category({ TestCategory.Smoking.class, TestCategory.Functional.class })
    public void testHttp2RpcEcc() {
        String apiName = "http_rpc_post_encrypt";
        String path = "http_rpc_post_encrypt";
        testHttp2RpcEcc(apiName, path, true, true);
    }

    @Test
    @Category({ TestCategory.Smoking.class, TestCategory.Functional.class })
    public void testHttp2RestEcc() {
        String apiName = "http_rest_post_encrypt";
        String path = "http_rest_post_encrypt";
        testHttp2RestEcc(apiName, path, true, true);
    }

    @Test
    @Category({ TestCategory.Smoking.class, TestCategory.Functional.class })
    public void testHttp2MockEccAppNoAuth() {
        // Suffix noAppAuth maps to clientCheckSign=false with encryption still on. noEncrypt maps
        // to needEncrypt=false, and bothNo turns both flags off.
        String apiName = "http_mock_post_encrypt_noAppAuth";
        String path = "http_mock_post_encrypt_noAppAuth";
        testHttp2HttpEcc(apiName, path, false, true);
    }

    @Test
    @Category({ TestCategory.Smoking.class, TestCategory.Functional.class })
    public void testHttp2HttpEccAppNoAuth() {
        String apiName = "http_http_post_encrypt_noAppAuth";
        String path = "http_http_post_encrypt_noAppAuth";
        testHttp2HttpEcc(apiName, path, false, true);
    }

    @Test
    @Category({ TestCategory.Smoking.class, TestCategory.Functional.class })
    public void testHttp2RpcEccAppNoAuth() {
        String apiName = "http_rpc_post_encrypt_noAppAuth";
        String path = "http_rpc_post_encrypt_noAppAuth";
        testHttp2RpcEcc(apiName, path, false, true);
    }

    @Test
    @Category({ TestCategory.Smoking.class, TestCategory.Functional.class })
    public void testHttp2RestEccAppNoAuth() {
        String apiName = "http_rest_post_encrypt_noAppAuth";
        String path = "http_rest_post_encrypt_noAppAuth";
        testHttp2RestEcc(apiName, path, false, true);
    }

    @Test
    @Category({ TestCategory.Smoking.class, TestCategory.Functional.class })
    public void testHttp2MockEccNoEncrypt() {
        String apiName = "http_mock_post_encrypt_noEncrypt";
        String path = "http_mock_post_encrypt_noEncrypt";
        testHttp2HttpEcc(apiName, path, true, false);
    }

    @Test
    @Category({ TestCategory.Smoking.class, TestCategory.Functional.class })
    public void testHttp2HttpEccNoEncrypt() {
        String apiName = "http_http_post_encrypt_noEncrypt";
        String path = "http_http_post_encrypt_noEncrypt";
        testHttp2HttpEcc(apiName, path, true, false);
    }

    @Test
    @Category({ TestCategory.Smoking.class, TestCategory.Functional.class })
    public void testHttp2RpcEccNoEncrypt() {
        String apiName = "http_rpc_post_encrypt_noEncrypt";
        String path = "http_rpc_post_encrypt_noEncrypt";
        testHttp2RpcEcc(apiName, path, true, false);
    }

    @Test
    @Category({ TestCategory.Smoking.class, TestCategory.Functional.class })
    public void testHttp2RestEccNoEncrypt() {
        String apiName = "http_rest_post_encrypt_noEncrypt";
        String path = "http_rest_post_encrypt_noEncrypt";
        testHttp2RestEcc(apiName, path, true, false);
    }

    @Test
    @Category({ TestCategory.Smoking.class, TestCategory.Functional.class })
    public void testHttp2MockEccBothNo() {
        String apiName = "http_mock_post_encrypt_bothNo";
        String path = "http_mock_post_encrypt_bothNo";
        testHttp2HttpEcc(apiName, path, false, false);
    }

    @Test
    @Category({ TestCategory.Smoking.class, TestCategory.Functional.class })
    public void testHttp2HttpEccBothNo() {
        String apiName = "http_http_post_encrypt_bothNo";
        String path = "http_http_post_encrypt_bothNo";
        testHttp2HttpEcc(apiName, path, false, false);
    }

    @Test
    @Category({ TestCategory.Smoking.class, TestCategory.Functional.class })
    public void testHttp2RpcEccBothNo() {
        String apiName = "http_rpc_post_encrypt_bothNo";
        String path = "http_rpc_post_encrypt_bothNo";
        testHttp2RpcEcc(apiName, path, false, false);
    }

    @Test
    @Category({ TestCategory.Smoking.class, TestCategory.Functional.class })
    public void testHttp2RestEccBothNo() {
        String apiName = "http_rest_post_encrypt_bothNo";
        String path = "http_rest_post_encrypt_bothNo";
        testHttp2RestEcc(apiName, path, false, false);
    }

    @Test
    @Category({ TestCategory.Smoking.class, TestCategory.Functional.class })
    public void testHttp2HttpEccPageNoEncrypt() {
        // Signing and encryption are both on here, yet the pageNoEn API is expected to reject the
        // call with RequestVerifyDigestError 2116.
        String apiName = "http_http_post_encrypt_pageNoEn";
        String path = "http_http_post_encrypt_pageNoEn";
        testHttp2HttpEccPageNoEncrypt(apiName, path, true, true);
    }

    @Test
    @Category({ TestCategory.Smoking.class, TestCategory.Functional.class })
    public void testHttp2HttpEccClientNoEncrypt() {
        // Reuses the API that succeeds in testHttp2HttpEcc but sends it without encryption. The
        // call is expected to fail with "decryption failed" 7001.
        String apiName = "http_http_post_encrypt";
        String path = "http_http_post_encrypt";
        testHttp2HttpEccClientNoEncrypt(apiName, path, true, false);
    }

    @Test
    @Category({ TestCategory.Smoking.class, TestCategory.Functional.class })
    public void testHttp2HttpEccPrefix() {
        // Built inline rather than through a helper, because the prefix path ends in 123 and the
        // expected pair is get_uid=123.
        String apiName = "http_http_post_encrypt_prefix";
        String path = "springmvc/test/nosign/param/123";
        GwSdkApiRequest request = buildEncryptRequest(path, true, true);
        checkResponse(request, apiName, "get_uid", "123");
    }

    @Test
    @Category({ TestCategory.Smoking.class, TestCategory.Functional.class })
    public void testHttp2HttpEccAbsolute() {
        String apiName = "http_http_post_encrypt_absolute";
        String path = "springmvc/test/nosign/param/noParam";
        testHttp2HttpEcc(apiName, path, true, true);
    }

    /**
     * Shared by the mock and HTTP cases. It forwards both flags unchanged and expects
     * sofastack=hello.
     */
    public void testHttp2HttpEcc(String apiName, String path, Boolean clientCheckSign,
                                 Boolean needEncrypt) {
        GwSdkApiRequest request = buildEncryptRequest(path, clientCheckSign, needEncrypt);
        checkResponse(request, apiName, "sofastack", "hello");
    }

    public void testHttp2RpcEcc(String apiName, String path, Boolean clientCheckSign,
                                Boolean needEncrypt) {
        // The RPC backend gets body 123 and is expected to answer result=noParamForMap.
        GwSdkApiRequest request = buildEncryptRequest(path, clientCheckSign, needEncrypt);
        request.setBody(123);
        checkResponse(request, apiName, "result", "noParamForMap");
    }

    public void testHttp2RestEcc(String apiName, String path, Boolean clientCheckSign,
                                 Boolean needEncrypt) {
        // The REST body is a one-entry map, param=sofastack, and the reply is checked through
        // checkStringResponse with "sofastack" and "hello".
        GwSdkApiRequest request = buildEncryptRequest(path, clientCheckSign, needEncrypt);
        Map<String, String> map = Maps.newHashMap();
        map.put("param", "sofastack");
        request.setBody(map);
        checkStringResponse(request, apiName, "sofastack", "hello");
    }

    public void testHttp2HttpEccPageNoEncrypt(String apiName, String path, Boolean clientCheckSign,
                                              Boolean needEncrypt) {
        // Assert.fail raises AssertionError, which the ApiException catch does not take, so a
        // successful call fails the test. Both the text and the code 2116 must appear in the
        // message.
        try {
            GwSdkApiRequest request = buildEncryptRequest(path, clientCheckSign, needEncrypt);
            checkResponse(request, apiName, "sofastack", "hello");
            Assert.fail(apiName + " case 校验失败");
        } catch (ApiException e) {
            Assert.assertTrue(StringUtils.containsIgnoreCase(e.getMessage(),
                "RequestVerifyDigestError"));
            Assert.assertTrue(StringUtils.containsIgnoreCase(e.getMessage(), "2116"));
        }
    }

    public void testHttp2HttpEccClientNoEncrypt(String apiName, String path,
                                                Boolean clientCheckSign, Boolean needEncrypt) {
        // Passes only if the ApiException message contains both "decryption failed" and 7001. Any
        // other error, or a successful call, fails the test.
        try {
            GwSdkApiRequest request = buildEncryptRequest(path, clientCheckSign, needEncrypt);
            checkResponse(request, apiName, "sofastack", "hello");
            Assert.fail(apiName + " case 校验失败");
        } catch (ApiException e) {
            Assert.assertTrue(StringUtils.containsIgnoreCase(e.getMessage(), "decryption failed"));
            Assert.assertTrue(StringUtils.containsIgnoreCase(e.getMessage(), "7001"));
        }
    }

    /**
     * Resolves the group through CommonUtils.getGroup with key data.encrypt.group, unlike
     * RouterRuleTest, which reads its group straight from PropertyUtil.
     */
    @Override
    protected String getGroupId() {
        return CommonUtils.getGroup("data.encrypt.group");
    }

    /**
     * Overrides the inherited method name with "POST", which matches the _post_ API names used
     * throughout this suite.
     */
    @Override
    protected String getMethod() {
        return "POST";
    }
}
