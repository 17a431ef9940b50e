/*
 * JUnit tests that call gateway APIs configured for RSA encryption and check their replies. Before
 * each test, initClient builds a DefaultApiClient from one configured access/secret pair, the
 * embedded PEM public key and a gateway URL derived from getGroupId. Each test passes an API name,
 * a path and two flags (clientCheckSign, needEncrypt) to one of the helper methods below. Each
 * helper builds a request with the inherited buildEncryptRequest, sets a body where the backend
 * needs one, and asserts an expected key/value in the reply. The two negative helpers instead
 * require an ApiException whose message carries a specific error name and code.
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

public class RsaTest extends HttpTest {

    /**
     * PEM public key handed to the client together with EncryptEnum.RSA. Each part ends in a
     * newline, so the header, the base64 lines and the footer stay on separate lines as the PEM
     * layout expects.
     */
    private final String publicKey =
            "-----BEGIN PUBLIC KEY-----\n"
                    + "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQClT8sFlj+Abb3ZD6ul039SUGy/\n"
                    + "US9H/P+z/kRKIw/48LYD5s7maw1McKtQcbvvsWDOwOhtWCotDIFIinx/e0+y0Ucw\n"
                    + "lQ/fLjpEbau1CSzXBExoBa/zicWx5yhBepL2FNvrqEV+iNn8YgDie6qlzwd3rkqz\n"
                    + "Bb4vrn3GbML/7JfS6QIDAQAB\n"
                    + "-----END PUBLIC KEY-----";

    /**
     * Overrides the parent's client setup, and JUnit runs only this version before every test, so
     * every case in this class uses the RSA client.
     */
    @Override
    @Before
    public void initClient() {
        // Both credentials come from config keys specific to this RSA app and go straight into
        // ApiSecretKey with no check for a missing value.
        String accessKey = PropertyUtil.getConfig("sub.rsa.app.access.key");
        String accessSecret = PropertyUtil.getConfig("sub.rsa.app.secret.key");

        ApiSecretKey apiSecretKey = new ApiSecretKey(accessKey, accessSecret);
        // The client takes a list of key pairs; this list holds exactly one.
        List<ApiSecretKey> secretKeys = new ArrayList<ApiSecretKey>();
        secretKeys.add(apiSecretKey);
        // The URL depends on getGroupId, which this class overrides, so the encrypt group from
        // config decides which gateway these tests reach.
        String gatewayUrl = CommonUtils.getGatewayUrl(getGroupId());
        // Assigns the inherited apiClient field, so every test starts with a newly built client.
        apiClient = new DefaultApiClient(gatewayUrl, secretKeys, EncryptEnum.RSA, publicKey);
    }

    /**
     * This first group passes both flags as true: app authentication with signature checking, and
     * encryption. The mock and HTTP cases share testHttp2HttpRsa, so both must reply with
     * "sofastack" under the key "hello".
     */
    @Test
    @Category({ TestCategory.Smoking.class, TestCategory.Functional.class })
    public void testHttp2MockRsa() {
        String apiName = "http_mock_post_encrypt";
        String path = "http_mock_post_encrypt";
        testHttp2HttpRsa(apiName, path, true, true);
    }

    @Test
    @Category({ TestCategory.Smoking.class, TestCategory.Functional.class })
    public void testHttp2HttpRsa() {
        String apiName = "http_http_post_encrypt";
        String path = "http_http_post_encrypt";
        testHttp2HttpRsa(apiName, path, true, true);
    }

    @Test
    @Category({ TestCategory.Smoking.class, TestCategory.Functional.class })
    public void testHttp2RpcRsa() {
        String apiName = "http_rpc_post_encrypt";
        String path = "http_rpc_post_encrypt";
        testHttp2RpcRsa(apiName, path, true, true);
    }

    @Test
    @Category({ TestCategory.Smoking.class, TestCategory.Functional.class })
    public void testHttp2RestRsa() {
        String apiName = "http_rest_post_encrypt";
        String path = "http_rest_post_encrypt";
        testHttp2RestRsa(apiName, path, true, true);
    }

    /*************************************************************
     * HTTP -> HTTP 加解密功能， 无app 认证, 入口不验签
     * 请求自己加密（无验签）-> 网关解密 、 泛化调用 -> 服务提供者返回 -> 网关收到后加密 -> 请求方解密
     *
     *  API ： http_mock_post_encrypt_noAppAuth
     ***************************************************/
    @Test
    @Category({ TestCategory.Smoking.class, TestCategory.Functional.class })
    public void testHttp2MockRsaAppNoAuth() {
        // This group passes clientCheckSign as false and needEncrypt as true, matching the
        // noAppAuth APIs, and reuses the same helpers and expected values as the first group.
        String apiName = "http_mock_post_encrypt_noAppAuth";
        String path = "http_mock_post_encrypt_noAppAuth";
        testHttp2HttpRsa(apiName, path, false, true);
    }

    @Test
    @Category({ TestCategory.Smoking.class, TestCategory.Functional.class })
    public void testHttp2HttpRsaAppNoAuth() {
        String apiName = "http_http_post_encrypt_noAppAuth";
        String path = "http_http_post_encrypt_noAppAuth";
        testHttp2HttpRsa(apiName, path, false, true);
    }

    @Test
    @Category({ TestCategory.Smoking.class, TestCategory.Functional.class })
    public void testHttp2RpcRsaAppNoAuth() {
        String apiName = "http_rpc_post_encrypt_noAppAuth";
        String path = "http_rpc_post_encrypt_noAppAuth";
        testHttp2RpcRsa(apiName, path, false, true);
    }

    @Test
    @Category({ TestCategory.Smoking.class, TestCategory.Functional.class })
    public void testHttp2RestRsaAppNoAuth() {
        String apiName = "http_rest_post_encrypt_noAppAuth";
        String path = "http_rest_post_encrypt_noAppAuth";
        testHttp2RestRsa(apiName, path, false, true);
    }

    /**************************************************************
     * HTTP -> HTTP 加解密功能， 有 app 认证、验签, 不加解密
     *
     * API ： http_mock_post_encrypt_noEncrypt
     ************************************************************************/
    @Test
    @Category({ TestCategory.Smoking.class, TestCategory.Functional.class })
    public void testHttp2MockRsaNoEncrypt() {
        // This group keeps signing on but passes needEncrypt as false, for the noEncrypt API
        // variants.
        String apiName = "http_mock_post_encrypt_noEncrypt";
        String path = "http_mock_post_encrypt_noEncrypt";
        testHttp2HttpRsa(apiName, path, true, false);
    }

    @Test
    @Category({ TestCategory.Smoking.class, TestCategory.Functional.class })
    public void testHttp2HttpRsaNoEncrypt() {
        String apiName = "http_http_post_encrypt_noEncrypt";
        String path = "http_http_post_encrypt_noEncrypt";
        testHttp2HttpRsa(apiName, path, true, false);
    }

    @Test
    @Category({ TestCategory.Smoking.class, TestCategory.Functional.class })
    public void testHttp2RpcRsaNoEncrypt() {
        String apiName = "http_rpc_post_encrypt_noEncrypt";
        String path = "http_rpc_post_encrypt_noEncrypt";
        testHttp2RpcRsa(apiName, path, true, false);
    }

    @Test
    @Category({ TestCategory.Smoking.class, TestCategory.Functional.class })
    public void testHttp2RestRsaNoEncrypt() {
        String apiName = "http_rest_post_encrypt_noEncrypt";
        String path = "http_rest_post_encrypt_noEncrypt";
        testHttp2RestRsa(apiName, path, true, false);
    }

    /**********************************************************************
     * API：http_mock_post_encrypt_bothNo
     * 验证无加解密功能
     */
    @Test
    @Category({ TestCategory.Smoking.class, TestCategory.Functional.class })
    public void testHttp2MockRsaBothNo() {
        // This group passes both flags as false, so the bothNo APIs must still reply with the same
        // values as the encrypted ones.
        String apiName = "http_mock_post_encrypt_bothNo";
        String path = "http_mock_post_encrypt_bothNo";
        testHttp2HttpRsa(apiName, path, false, false);
    }

    @Test
    @Category({ TestCategory.Smoking.class, TestCategory.Functional.class })
    public void testHttp2HttpRsaBothNo() {
        String apiName = "http_http_post_encrypt_bothNo";
        String path = "http_http_post_encrypt_bothNo";
        testHttp2HttpRsa(apiName, path, false, false);
    }

    @Test
    @Category({ TestCategory.Smoking.class, TestCategory.Functional.class })
    public void testHttp2RpcRsaBothNo() {
        String apiName = "http_rpc_post_encrypt_bothNo";
        String path = "http_rpc_post_encrypt_bothNo";
        testHttp2RpcRsa(apiName, path, false, false);
    }

    @Test
    @Category({ TestCategory.Smoking.class, TestCategory.Functional.class })
    public void testHttp2RestRsaBothNo() {
        String apiName = "http_rest_post_encrypt_bothNo";
        String path = "http_rest_post_encrypt_bothNo";
        testHttp2RestRsa(apiName, path, false, false);
    }

    /**********************************************************************************
     * HTTP -> HTTP 加解密功能的异常用例
     ***********************************************************************************/
    /****************************************************************************
     * API：http_http_post_encrypt_pageNoEn
     * 请求自己加密、验签，网关报错时应为 RequestVerifyDigestError(2116)
     ***************************************************************************/
    @Test
    @Category({ TestCategory.Smoking.class, TestCategory.Functional.class })
    public void testHttp2HttpRsaPageNoEncrypt() {
        // This API is expected to reject the call. The helper passes if the gateway reports
        // RequestVerifyDigestError with code 2116.
        String apiName = "http_http_post_encrypt_pageNoEn";
        String path = "http_http_post_encrypt_pageNoEn";
        testHttp2HttpRsaPageNoEncrypt(apiName, path, true, true);
    }

    /**
     * API：http_http_post_encrypt
     * 请求自己不加密、验签 -> 网关解密报错
     */
    @Test
    @Category({ TestCategory.Smoking.class, TestCategory.Functional.class })
    public void testHttp2HttpRsaClientNoEncrypt() {
        String apiName = "http_http_post_encrypt";
        String path = "http_http_post_encrypt";
        // This uses the same API as testHttp2HttpRsa, but needEncrypt is false, so the request
        // goes out unencrypted and the helper requires a decryption error with code 7001.
        testHttp2HttpRsaClientNoEncrypt(apiName, path, true, false);
    }

    /***************************************************************************
     * HTTP -> HTTP 前缀路径配置, 验签
     **************************************************************************/
    @Test
    @Category({ TestCategory.Smoking.class, TestCategory.Functional.class })
    public void testHttp2HttpRsaPrefix() {
        // HTTP -> HTTP
        String apiName = "http_http_post_encrypt_prefix";
        // uid接口
        String path = "springmvc/test/nosign/param/123";
        // The path ends in 123, and testHttp2HttpRsaUidParam expects "123" under "get_uid". The
        // path segment and the expected value must change together.
        testHttp2HttpRsaUidParam(apiName, path, true, true);
    }

    /**
     * API: http_http_post_encrypt_absolute
     * HTTP -> HTTP 配用绝对路径，验签加密
     */
    @Test
    @Category({ TestCategory.Smoking.class, TestCategory.Functional.class })
    public void testHttp2HttpRsaAbsolute() {
        // HTTP -> HTTP
        String apiName = "http_http_post_encrypt_absolute";
        // The absolute path is sent as the request path, but the expected reply is the same
        // "sofastack"/"hello" pair as the relative-path cases.
        String path = "springmvc/test/nosign/param/noParam";
        testHttp2HttpRsa(apiName, path, true, true);
    }

    /**
     * Shared by the mock, HTTP and absolute-path cases. The request is sent without a body, and
     * the reply must hold "sofastack" under "hello".
     */
    public void testHttp2HttpRsa(String apiName, String path, Boolean clientCheckSign,
                                 Boolean needEncrypt) {
        GwSdkApiRequest request = buildEncryptRequest(path, clientCheckSign, needEncrypt);
        checkResponse(request, apiName, "sofastack", "hello");
    }

    public void testHttp2HttpRsaUidParam(String apiName, String path, Boolean clientCheckSign,
                                         Boolean needEncrypt) {
        // Only the expected pair differs from testHttp2HttpRsa; the request is built the same way.
        GwSdkApiRequest request = buildEncryptRequest(path, clientCheckSign, needEncrypt);
        checkResponse(request, apiName, "get_uid", "123");
    }

    public void testHttp2RpcRsa(String apiName, String path, Boolean clientCheckSign,
                                Boolean needEncrypt) {
        GwSdkApiRequest request = buildEncryptRequest(path, clientCheckSign, needEncrypt);
        // The RPC backend gets the integer 123 as its body, and the reply must hold
        // "noParamForMap" under "result".
        request.setBody(123);
        checkResponse(request, apiName, "result", "noParamForMap");
    }

    public void testHttp2RestRsa(String apiName, String path, Boolean clientCheckSign,
                                 Boolean needEncrypt) {
        GwSdkApiRequest request = buildEncryptRequest(path, clientCheckSign, needEncrypt);
        // The REST body is a one-entry map, param -> "sofastack". This helper checks the reply
        // with checkStringResponse rather than checkResponse.
        Map<String, String> map = Maps.newHashMap();
        map.put("param", "sofastack");
        request.setBody(map);
        checkStringResponse(request, apiName, "sofastack", "hello");
    }

    public void testHttp2HttpRsaPageNoEncrypt(String apiName, String path, Boolean clientCheckSign,
                                              Boolean needEncrypt) {
        // A normal response fails the test. The gateway error message must contain both
        // "RequestVerifyDigestError" and "2116", compared case-insensitively.
        try {
            // Building the request is inside the try as well, so an ApiException thrown while
            // building is checked by the same assertions.
            GwSdkApiRequest request = buildEncryptRequest(path, clientCheckSign, needEncrypt);
            checkResponse(request, apiName, "sofastack", "hello");
            // Assert.fail throws an AssertionError, which is not an ApiException, so it escapes
            // the catch block and fails the test.
            Assert.fail(apiName + " case 校验失败");
        } catch (ApiException e) {
            Assert.assertTrue(StringUtils.containsIgnoreCase(e.getMessage(),
                    "RequestVerifyDigestError"));
            Assert.assertTrue(StringUtils.containsIgnoreCase(e.getMessage(), "2116"));
        }
    }

    public void testHttp2HttpRsaClientNoEncrypt(String apiName, String path,
                                                Boolean clientCheckSign, Boolean needEncrypt) {
        // As above, the call must throw an ApiException whose message holds "decryption failed"
        // and "7001", ignoring case.
        try {
            // Same structure as the previous helper: if no ApiException is thrown, the Assert.fail
            // below the call fails the test.
            GwSdkApiRequest request = buildEncryptRequest(path, clientCheckSign, needEncrypt);
            checkResponse(request, apiName, "sofastack", "hello");
            Assert.fail(apiName + " case 校验失败");
        } catch (ApiException e) {
            Assert.assertTrue(StringUtils.containsIgnoreCase(e.getMessage(), "decryption failed"));
            Assert.assertTrue(StringUtils.containsIgnoreCase(e.getMessage(), "7001"));
        }
    }

    @Override
    protected String getGroupId() {
        // The group id is read from the config key "data.encrypt.group"; initClient uses it to
        // resolve the gateway URL.
        return PropertyUtil.getConfig("data.encrypt.group");
    }

    @Override
    protected String getMethod() {
        // Overrides the parent's HTTP method with POST for all tests here; every API name in this
        // class contains "post".
        return "POST";
    }
}
