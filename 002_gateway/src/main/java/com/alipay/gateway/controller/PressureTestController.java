/*
 * Relays test calls described in a JSON POST body to the gateway named in the settings, through
 * the gateway SDK client. One endpoint sends plain calls, and one each sends RSA, GM or ECC
 * encrypted calls. Every handler first passes the requested gatewayUrl through checkedGatewayUrl.
 * It then reads credentials, path, method and host header from the body, builds a DefaultApiClient
 * and a GwSdkApiRequest, chooses the request body, and returns the response body as a string. The
 * three encrypt handlers share one layout and differ only in the EncryptEnum value and the
 * fallback public key.
 */
package com.alipay.gateway.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sofa.gateway.api.client.DefaultApiClient;
import com.alipay.sofa.gateway.api.domain.ApiSecretKey;
import com.alipay.sofa.gateway.api.domain.request.GwSdkApiRequest;
import com.alipay.sofa.gateway.api.domain.response.ApiResponse;
import com.alipay.sofa.gateway.api.internal.encrypt.EncryptEnum;
import com.alipay.sofa.gateway.api.internal.parser.json.ObjectStringParser;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.server.ResponseStatusException;

/**
 * Mounted at /pressure/test, so the routes are /pressure/test/execute/http and
 * /pressure/test/execute/http/encrypt_rsa, encrypt_gm and encrypt_ecc, each reading a JSON object
 * from the request body.
 */
@RestController
@RequestMapping(value = "/pressure/test")
public class PressureTestController {

    private static final Logger LOGGER = LoggerFactory.getLogger(PressureTestController.class);

    // The gateway of the settings: the relay sends only there.
    @Value("${gateway.url:}")
    private String settingsGatewayUrl;

    /**
     * Refuses a request whose gatewayUrl names any address other than the gateway of the settings.
     */
    private String checkedGatewayUrl(String gatewayUrl) {
        // String.equals on the settings value makes the match exact and case-sensitive, and a
        // request without gatewayUrl (null) is refused too; the exception makes Spring answer 400
        // before any client or request is built.
        if (!settingsGatewayUrl.equals(gatewayUrl)) {
            throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
                "gatewayUrl is not the gateway of the settings");
        }
        return gatewayUrl;
    }

    /**
     * http调用
     */
    @RequestMapping(value = "/execute/http", method = RequestMethod.POST)
    @ResponseBody
    public String executeHttp(@RequestBody JSONObject param) {
        // getString returns null for a missing key, so every field here may be null and is passed
        // on as read.
        String subAppAccessKey = param.getString("subAppAccessKey");
        String subAppSecretKey = param.getString("subAppSecretKey");
        String gatewayUrl = checkedGatewayUrl(param.getString("gatewayUrl"));
        String path = param.getString("path");
        String method = param.getString("method");
        String gatewayHost = param.getString("gatewayHost");
        // getBooleanValue yields false when the key is missing, so client sign checking stays off
        // unless the caller sends true.
        boolean clientCheckSign = param.getBooleanValue("clientCheckSign");

        GwSdkApiRequest request = new GwSdkApiRequest();
        DefaultApiClient apiClient = null;
        // Both keys must be non-empty for the client to get a secret key; if either is null or
        // empty the client is built from the gateway URL alone.
        if (StringUtils.isNotEmpty(subAppAccessKey) && StringUtils.isNotEmpty(subAppSecretKey)) {
            ApiSecretKey apiSecretKey = new ApiSecretKey(subAppAccessKey, subAppSecretKey);
            List<ApiSecretKey> secretKeys = new ArrayList<>();
            secretKeys.add(apiSecretKey);
            apiClient = new DefaultApiClient(gatewayUrl, secretKeys);
        } else {
            apiClient = new DefaultApiClient(gatewayUrl);
        }

        request.setClientCheckSign(clientCheckSign);
        request.setPath(path);
        request.setRequestType(method);
        // The caller's gatewayHost is forwarded as the x-gateway-host header without any change.
        request.getHeaderParams().put("x-gateway-host", gatewayHost);

        // Body choice runs in order: a non-empty JSON "body" is set first, then a non-empty
        // "param" string replaces it, so {"body":{"a":1},"param":"x"} sends "x"; with neither, no
        // body is set at all.
        JSONObject body = param.getJSONObject("body");
        if (MapUtils.isNotEmpty(body)) {
            request.setBody(body);
        }
        String paramStr = param.getString("param");
        if (StringUtils.isNotEmpty(paramStr)) {
            request.setBody(paramStr);
        }
        // The parser is built from the request's own response class, but the handler only uses the
        // raw body string from the response.
        ApiResponse response = apiClient.execute(request,
                new ObjectStringParser(request.getResponseClass()));
        String responseBody = response.getBody();
        // toJSONString on a String prints it as a quoted JSON literal, e.g. a body of ok is
        // printed with surrounding quotes; the returned value is the unquoted body.
        System.out.println(JSON.toJSONString(responseBody));
        return responseBody;
    }

    /**
     * PEM public key used by the RSA endpoint only when the request's pubKey is blank.
     */
    private static String rsa_pubKey = "-----BEGIN PUBLIC KEY-----\n"
                                       + "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQClT8sFlj+Abb3ZD6ul039SUGy/\n"
                                       + "US9H/P+z/kRKIw/48LYD5s7maw1McKtQcbvvsWDOwOhtWCotDIFIinx/e0+y0Ucw\n"
                                       + "lQ/fLjpEbau1CSzXBExoBa/zicWx5yhBepL2FNvrqEV+iNn8YgDie6qlzwd3rkqz\n"
                                       + "Bb4vrn3GbML/7JfS6QIDAQAB\n" + "-----END PUBLIC KEY-----";

    /**
     * PEM public key used by the GM endpoint only when the request's pubKey is blank.
     */
    private static String gm_pubKey = "-----BEGIN PUBLIC KEY-----\n"
                                      + "MFkwEwYHKoZIzj0CAQYIKoEcz1UBgi0DQgAEPh9PqRFmysaMrxwlOHZRqKWfRr3V\n"
                                      + "86SPMEHPDY4KEaOrYJous3ltZ4w+1TvNpbEDdfbWdAj9ZifZOqMvdsColw==\n"
                                      + "-----END PUBLIC KEY-----";

    /**
     * PEM public key used by the ECC endpoint only when the request's pubKey is blank.
     */
    private static String ecc_pubKey = "-----BEGIN PUBLIC KEY-----\n"
                                       + "MFYwEAYHKoZIzj0CAQYFK4EEAAoDQgAEeLCoW5A/SINLQwTlAqTQbumEGWE2XMqd\n"
                                       + "6pkimJMigOeaqlXIplheNrsRwOMPRWl9eIoeyU6duFZg0jedPXVfsQ==\n"
                                       + "-----END PUBLIC KEY-----";

    /**
     * Unlike executeHttp, this always builds the client with a secret key pair, even when either
     * key is missing, and adds EncryptEnum.RSA with the chosen public key.
     */
    @RequestMapping(value = "/execute/http/encrypt_rsa", method = RequestMethod.POST)
    @ResponseBody
    public String executeHttpEncrypt1(@RequestBody JSONObject param) {
        String subAppAccessKey = param.getString("subAppAccessKey");
        String subAppSecretKey = param.getString("subAppSecretKey");
        String gatewayUrl = checkedGatewayUrl(param.getString("gatewayUrl"));
        String toPubKey = param.getString("pubKey");
        // isBlank treats null, empty and whitespace-only alike, so a pubKey of " " also falls back
        // to rsa_pubKey.
        if (StringUtils.isBlank(toPubKey)) {
            toPubKey = rsa_pubKey;
        }
        String path = param.getString("path");
        String method = param.getString("method");
        String gatewayHost = param.getString("gatewayHost");
        boolean clientCheckSign = param.getBooleanValue("clientCheckSign");

        ApiSecretKey apiSecretKey = new ApiSecretKey(subAppAccessKey, subAppSecretKey);
        List<ApiSecretKey> secretKeys = new ArrayList<>();
        secretKeys.add(apiSecretKey);

        DefaultApiClient apiClient = new DefaultApiClient(gatewayUrl, secretKeys, EncryptEnum.RSA,
            toPubKey);

        GwSdkApiRequest request = new GwSdkApiRequest();
        request.setClientCheckSign(clientCheckSign);
        request.setPath(path);
        // Marks this request for encryption; the algorithm and public key come from the client
        // built above.
        request.setNeedEncrypt(true);
        request.setRequestType(method);
        request.getHeaderParams().put("x-gateway-host", gatewayHost);

        // A default body {"param":"hello gateway"} is set first so a request carrying neither body
        // nor param still sends a payload; a non-empty body then replaces it, and a non-empty
        // param string replaces both.
        Map<String, Object> map = Maps.newHashMap();
        map.put("param", "hello gateway");
        request.setBody(map);

        JSONObject body = param.getJSONObject("body");
        if (MapUtils.isNotEmpty(body)) {
            request.setBody(body);
        }
        String paramStr = param.getString("param");
        if (StringUtils.isNotEmpty(paramStr)) {
            request.setBody(paramStr);
        }
        ApiResponse response = apiClient.execute(request,
                new ObjectStringParser(request.getResponseClass()));
        // Only the body of the response is printed and returned; the rest of the ApiResponse is
        // dropped.
        String responseBody = response.getBody();
        System.out.println(JSON.toJSONString(responseBody));
        return responseBody;
    }

    /**
     * Same flow as the RSA endpoint, but the client uses EncryptEnum.GM and gm_pubKey is the
     * fallback key.
     */
    @RequestMapping(value = "/execute/http/encrypt_gm", method = RequestMethod.POST)
    @ResponseBody
    public String executeHttpEncrypt2(@RequestBody JSONObject param) {
        String subAppAccessKey = param.getString("subAppAccessKey");
        String subAppSecretKey = param.getString("subAppSecretKey");
        String gatewayUrl = checkedGatewayUrl(param.getString("gatewayUrl"));
        String toPubKey = param.getString("pubKey");
        if (StringUtils.isBlank(toPubKey)) {
            toPubKey = gm_pubKey;
        }
        String path = param.getString("path");
        String method = param.getString("method");
        String gatewayHost = param.getString("gatewayHost");
        boolean clientCheckSign = param.getBooleanValue("clientCheckSign");

        ApiSecretKey apiSecretKey = new ApiSecretKey(subAppAccessKey, subAppSecretKey);
        List<ApiSecretKey> secretKeys = new ArrayList<>();
        secretKeys.add(apiSecretKey);

        DefaultApiClient apiClient = new DefaultApiClient(gatewayUrl, secretKeys, EncryptEnum.GM,
            toPubKey);

        GwSdkApiRequest request = new GwSdkApiRequest();
        request.setClientCheckSign(clientCheckSign);
        request.setPath(path);
        request.setNeedEncrypt(true);
        request.setRequestType(method);
        request.getHeaderParams().put("x-gateway-host", gatewayHost);

        Map<String, Object> map = Maps.newHashMap();
        map.put("param", "hello gateway");
        request.setBody(map);

        JSONObject body = param.getJSONObject("body");
        if (MapUtils.isNotEmpty(body)) {
            request.setBody(body);
        }
        String paramStr = param.getString("param");
        if (StringUtils.isNotEmpty(paramStr)) {
            request.setBody(paramStr);
        }
        ApiResponse response = apiClient.execute(request,
                new ObjectStringParser(request.getResponseClass()));
        String responseBody = response.getBody();
        System.out.println(JSON.toJSONString(responseBody));
        return responseBody;
    }

    /**
     * Same flow as the RSA endpoint, but the client uses EncryptEnum.ECC and ecc_pubKey is the
     * fallback key.
     */
    @RequestMapping(value = "/execute/http/encrypt_ecc", method = RequestMethod.POST)
    @ResponseBody
    public String executeHttpEncrypt3(@RequestBody JSONObject param) {
        String subAppAccessKey = param.getString("subAppAccessKey");
        String subAppSecretKey = param.getString("subAppSecretKey");
        String gatewayUrl = checkedGatewayUrl(param.getString("gatewayUrl"));
        String toPubKey = param.getString("pubKey");
        if (StringUtils.isBlank(toPubKey)) {
            toPubKey = ecc_pubKey;
        }
        String path = param.getString("path");
        String method = param.getString("method");
        String gatewayHost = param.getString("gatewayHost");
        boolean clientCheckSign = param.getBooleanValue("clientCheckSign");

        ApiSecretKey apiSecretKey = new ApiSecretKey(subAppAccessKey, subAppSecretKey);
        List<ApiSecretKey> secretKeys = new ArrayList<>();
        secretKeys.add(apiSecretKey);

        DefaultApiClient apiClient = new DefaultApiClient(gatewayUrl, secretKeys, EncryptEnum.ECC,
            toPubKey);

        GwSdkApiRequest request = new GwSdkApiRequest();
        request.setClientCheckSign(clientCheckSign);
        request.setPath(path);
        request.setNeedEncrypt(true);
        request.setRequestType(method);
        request.getHeaderParams().put("x-gateway-host", gatewayHost);

        Map<String, Object> map = Maps.newHashMap();
        map.put("param", "hello gateway");
        request.setBody(map);

        JSONObject body = param.getJSONObject("body");
        if (MapUtils.isNotEmpty(body)) {
            request.setBody(body);
        }
        String paramStr = param.getString("param");
        if (StringUtils.isNotEmpty(paramStr)) {
            request.setBody(paramStr);
        }
        // The result is built the same way in all four handlers: execute, take getBody(), print it
        // and return it.
        ApiResponse response = apiClient.execute(request,
                new ObjectStringParser(request.getResponseClass()));
        String responseBody = response.getBody();
        System.out.println(JSON.toJSONString(responseBody));
        return responseBody;
    }

}
