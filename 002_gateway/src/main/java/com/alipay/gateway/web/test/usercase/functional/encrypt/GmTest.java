/*
 * JUnit tests that call gateway APIs through a DefaultApiClient built with EncryptEnum.GM and a
 * fixed public key, covering HTTP, mock, RPC and REST backends. Because initClient is a @Before
 * method, a fresh client is built before every test from configured keys and the gateway URL of
 * the group that getGroupId returns. Each @Test picks an API name and a path, then hands them to a
 * helper together with two flags, clientCheckSign and needEncrypt. The helper builds the request
 * with the inherited buildEncryptRequest and checks it with checkResponse or checkStringResponse.
 * Two helpers pass only when the call throws an ApiException with specific text.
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
 * gm1 test case
 */
public class GmTest extends HttpTest {
    /**
     * PEM public key handed to the client constructor alongside EncryptEnum.GM; every test in this
     * class shares it.
     */
    private final String publicKey = "-----BEGIN PUBLIC KEY-----\n"
            + "MFkwEwYHKoZIzj0CAQYIKoEcz1UBgi0DQgAEPh9PqRFmysaMrxwlOHZRqKWfRr3V\n"
            + "86SPMEHPDY4KEaOrYJous3ltZ4w+1TvNpbEDdfbWdAj9ZifZOqMvdsColw==\n"
            + "-----END PUBLIC KEY-----";

    /**
     * Replaces the base class client setup, so these tests use only the sub.gm.app key pair and
     * the GM encryption mode.
     */
    @Override
    @Before
    public void initClient() {
        String accessKey = PropertyUtil.getConfig("sub.gm.app.access.key");
        String accessSecret = PropertyUtil.getConfig("sub.gm.app.secret.key");

        // The client takes a list of keys; here the list holds exactly one entry, built from the
        // two configured values.
        ApiSecretKey apiSecretKey = new ApiSecretKey(accessKey, accessSecret);
        List<ApiSecretKey> secretKeys = new ArrayList<ApiSecretKey>();
        secretKeys.add(apiSecretKey);
        // The gateway URL depends on getGroupId, which this class overrides to read
        // data.encrypt.group, so the group and the keys are configured separately.
        String gatewayUrl = CommonUtils.getGatewayUrl(this.getGroupId());
        apiClient = new DefaultApiClient(gatewayUrl, secretKeys, EncryptEnum.GM, publicKey);

    }

    /**
     * The sixteen cases below form a matrix of four backends by two flags: clientCheckSign,
     * needEncrypt is true, true here; false, true for the noAppAuth names; true, false for the
     * noEncrypt names; false, false for the bothNo names.
     */
    @Test
    @Category({TestCategory.Smoking.class, TestCategory.Functional.class})
    public void testHttp2MockGm() {
        String apiName = "http_mock_post_encrypt";
        String path =  "http_mock_post_encrypt";
        testHttp2HttpGm(apiName, path, true, true);
    }

    @Test
    @Category({TestCategory.Smoking.class, TestCategory.Functional.class})
    public void testHttp2HttpGm() {
        String apiName = "http_http_post_encrypt";
        String path = "http_http_post_encrypt";
        testHttp2HttpGm(apiName, path, true, true);

    }

    @Test
    @Category({TestCategory.Smoking.class, TestCategory.Functional.class})
    public void testHttp2RpcGm() {
        String apiName = "http_rpc_post_encrypt";
        String path = "http_rpc_post_encrypt";
        testHttp2RpcGm(apiName, path, true, true);
    }

    @Test
    @Category({TestCategory.Smoking.class, TestCategory.Functional.class})
    public void testHttp2RestGm() {
        String apiName = "http_rest_post_encrypt";
        String path = "http_rest_post_encrypt";
        testHttp2RestGm(apiName, path, true, true);
    }

    /**
     * Same mock API family as above, but with clientCheckSign set to false.
     */
    @Test
    @Category({TestCategory.Smoking.class, TestCategory.Functional.class})
    public void testHttp2MockGmAppNoAuth() {
        String apiName = "http_mock_post_encrypt_noAppAuth";
        String path =  "http_mock_post_encrypt_noAppAuth";
        testHttp2HttpGm(apiName, path, false, true);
    }

    @Test
    @Category({TestCategory.Smoking.class, TestCategory.Functional.class})
    public void testHttp2HttpGmAppNoAuth() {
        String apiName = "http_http_post_encrypt_noAppAuth";
        String path = "http_http_post_encrypt_noAppAuth";
        testHttp2HttpGm(apiName, path, false, true);

    }

    @Test
    @Category({TestCategory.Smoking.class, TestCategory.Functional.class})
    public void testHttp2RpcGmAppNoAuth() {
        String apiName = "http_rpc_post_encrypt_noAppAuth";
        String path = "http_rpc_post_encrypt_noAppAuth";
        testHttp2RpcGm(apiName, path, false, true);
    }

    @Test
    @Category({TestCategory.Smoking.class, TestCategory.Functional.class})
    public void testHttp2RestGmAppNoAuth() {
        String apiName = "http_rest_post_encrypt_noAppAuth";
        String path = "http_rest_post_encrypt_noAppAuth";
        testHttp2RestGm(apiName, path, false, true);
    }

    /**
     * Keeps clientCheckSign true and sets needEncrypt to false.
     */
    @Test
    @Category({TestCategory.Smoking.class, TestCategory.Functional.class})
    public void testHttp2MockGmNoEncrypt() {
        String apiName = "http_mock_post_encrypt_noEncrypt";
        String path =  "http_mock_post_encrypt_noEncrypt";
        testHttp2HttpGm(apiName, path, true, false);
    }

    @Test
    @Category({TestCategory.Smoking.class, TestCategory.Functional.class})
    public void testHttp2HttpGmNoEncrypt() {
        String apiName = "http_http_post_encrypt_noEncrypt";
        String path = "http_http_post_encrypt_noEncrypt";
        testHttp2HttpGm(apiName, path, true, false);

    }

    @Test
    @Category({TestCategory.Smoking.class, TestCategory.Functional.class})
    public void testHttp2RpcGmNoEncrypt() {
        String apiName = "http_rpc_post_encrypt_noEncrypt";
        String path = "http_rpc_post_encrypt_noEncrypt";
        testHttp2RpcGm(apiName, path, true, false);
    }

    @Test
    @Category({TestCategory.Smoking.class, TestCategory.Functional.class})
    public void testHttp2RestGmNoEncrypt() {
        String apiName = "http_rest_post_encrypt_noEncrypt";
        String path = "http_rest_post_encrypt_noEncrypt";
        testHttp2RestGm(apiName, path, true, false);
    }

    /**
     * Both flags are false, so the request is built without either option.
     */
    @Test
    @Category({TestCategory.Smoking.class, TestCategory.Functional.class})
    public void testHttp2MockGmBothNo() {
        String apiName = "http_mock_post_encrypt_bothNo";
        String path =  "http_mock_post_encrypt_bothNo";
        testHttp2HttpGm(apiName, path, false, false);
    }

    @Test
    @Category({TestCategory.Smoking.class, TestCategory.Functional.class})
    public void testHttp2HttpGmBothNo() {
        String apiName = "http_http_post_encrypt_bothNo";
        String path = "http_http_post_encrypt_bothNo";
        testHttp2HttpGm(apiName, path, false, false);

    }

    @Test
    @Category({TestCategory.Smoking.class, TestCategory.Functional.class})
    public void testHttp2RpcGmBothNo() {
        String apiName = "http_rpc_post_encrypt_bothNo";
        String path = "http_rpc_post_encrypt_bothNo";
        testHttp2RpcGm(apiName, path, false, false);
    }

    @Test
    @Category({TestCategory.Smoking.class, TestCategory.Functional.class})
    public void testHttp2RestGmBothNo() {
        String apiName = "http_rest_post_encrypt_bothNo";
        String path = "http_rest_post_encrypt_bothNo";
        testHttp2RestGm(apiName, path, false, false);
    }

    /**
     * The server page requires that sign must be added, and default field accept encrypt
     */
    @Test
    @Category({TestCategory.Smoking.class, TestCategory.Functional.class})
    public void testHttp2HttpGmPageNoEncrypt() {
        // Both flags are true here, yet the helper expects an ApiException rather than a normal
        // response.
        String apiName = "http_http_post_encrypt_pageNoEn";
        String path = "http_http_post_encrypt_pageNoEn";
        testHttp2HttpGmPageNoEncrypt(apiName, path, true, true);
    }

    /**
     * client does not add encrypt, server page addEncrypt, and default field support encrypt
     */
    @Test
    @Category({TestCategory.Smoking.class, TestCategory.Functional.class})
    public void testHttp2HttpGmClientNoEncrypt() {
        // Uses the same API name and path as testHttp2HttpGm; only needEncrypt differs (false
        // instead of true), and the helper expects an ApiException.
        String apiName = "http_http_post_encrypt";
        String path = "http_http_post_encrypt";
        testHttp2HttpGmClientNoEncrypt(apiName, path, true, false);

    }

    /**
     * Encrypted request whose path carries a uid parameter
     */
    @Test
    @Category({TestCategory.Smoking.class, TestCategory.Functional.class})
    public void testHttp2HttpGmPrefix() {
        String apiName = "http_http_post_encrypt_prefix";
        // The trailing 123 in the path matches the expected value 123 that testHttp2HttpGmUidParam
        // passes with the key get_uid.
        String path = "springmvc/test/nosign/param/123";
        testHttp2HttpGmUidParam(apiName, path, true, true);
    }

    @Test
    @Category({TestCategory.Smoking.class, TestCategory.Functional.class})
    public void testHttp2HttpGmAbsolute() {
        String apiName = "http_http_post_encrypt_absolute";
        // Same path family as the prefix case, but with noParam as the last segment, and checked
        // with the plain HTTP helper instead of the uid one.
        String path = "springmvc/test/nosign/param/noParam";
        testHttp2HttpGm(apiName, path, true, true);

    }

    /**
     * Shared by the HTTP and mock cases; the request carries no body set here, and checkResponse
     * receives the arguments sofastack and hello.
     */
    public void testHttp2HttpGm(String apiName, String path, Boolean clientCheckSign, Boolean needEncrypt) {
        GwSdkApiRequest request = buildEncryptRequest(path, clientCheckSign, needEncrypt);
        checkResponse(request, apiName, "sofastack", "hello");
    }

    /**
     * Differs from testHttp2HttpGm only in the pair handed to checkResponse, which is get_uid and
     * 123.
     */
    public void testHttp2HttpGmUidParam(String apiName, String path, Boolean clientCheckSign, Boolean needEncrypt) {
        GwSdkApiRequest request = buildEncryptRequest(path, clientCheckSign, needEncrypt);
        checkResponse(request, apiName, "get_uid", "123");
    }

    /**
     * The RPC variant sets an Integer body and passes result and noParamForMap to checkResponse.
     */
    public void testHttp2RpcGm(String apiName, String path, Boolean clientCheckSign, Boolean needEncrypt) {
        GwSdkApiRequest request = buildEncryptRequest(path, clientCheckSign, needEncrypt);
        // The body is set after buildEncryptRequest returns, so it replaces any body that method
        // may have set.
        request.setBody(123);
        checkResponse(request, apiName, "result", "noParamForMap");
    }

    /**
     * The REST variant sends a map body and is the only helper that uses checkStringResponse
     * instead of checkResponse.
     */
    public void testHttp2RestGm(String apiName, String path, Boolean clientCheckSign, Boolean needEncrypt) {
        GwSdkApiRequest request = buildEncryptRequest(path, clientCheckSign, needEncrypt);
        // A single entry, param mapped to sofastack, whose value is the same string later passed
        // to checkStringResponse.
        Map<String, String> map = Maps.newHashMap();
        map.put("param", "sofastack");
        request.setBody(map);
        checkStringResponse(request, apiName, "sofastack", "hello");
    }

    /**
     * The test passes only when the call throws an ApiException whose message contains both
     * RequestVerifyDigestError and 2116. A normal response, or any other ApiException message,
     * fails it.
     */
    public void testHttp2HttpGmPageNoEncrypt(String apiName, String path, Boolean clientCheckSign, Boolean needEncrypt) {
        // Building the request sits inside the try as well, so an ApiException thrown while
        // building also reaches the catch block.
        try {
            GwSdkApiRequest request = buildEncryptRequest(path, clientCheckSign, needEncrypt);
            checkResponse(request, apiName, "sofastack", "hello");
            // Reached only if checkResponse returns normally, which turns a successful call into a
            // failure naming the API.
            Assert.fail(apiName + " case 校验失败");
        } catch (ApiException e) {
            // Both checks ignore case; a message holding only one of the two strings still fails
            // the test.
            Assert.assertTrue(StringUtils.containsIgnoreCase(e.getMessage(), "RequestVerifyDigestError"));
            Assert.assertTrue(StringUtils.containsIgnoreCase(e.getMessage(), "2116"));
        }
    }

    /**
     * Works like the page variant: only an ApiException that mentions both "decryption failed" and
     * 7001 passes.
     */
    public void testHttp2HttpGmClientNoEncrypt(String apiName, String path, Boolean clientCheckSign, Boolean needEncrypt) {
        try {
            GwSdkApiRequest request = buildEncryptRequest(path, clientCheckSign, needEncrypt);
            checkResponse(request, apiName, "sofastack", "hello");
            // As in the page variant, a normal return reaches this fail call with the API name in
            // its message.
            Assert.fail(apiName + " case 校验失败");
        } catch (ApiException e) {
            // Each substring is checked separately, so both must appear, in either order.
            Assert.assertTrue(StringUtils.containsIgnoreCase(e.getMessage(), "decryption failed"));
            Assert.assertTrue(StringUtils.containsIgnoreCase(e.getMessage(), "7001"));
        }
    }

    @Override
    protected String getGroupId() {
        // The group ID comes from configuration; initClient passes it to
        // CommonUtils.getGatewayUrl.
        return PropertyUtil.getConfig("data.encrypt.group");
    }

    @Override
    protected String getMethod() {
        // Every request in this class is sent as POST, which matches the post in all the API names
        // above.
        return "POST";
    }
}
