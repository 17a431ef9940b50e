/*
 * Stand-in for the gateway SDK's HTTP client, written for this project. It sends each request for
 * real to gateway URL + "/" + path. GET and DELETE carry a map body as query parameters; POST and
 * PUT carry a string or number as raw text and anything else as JSON. With app keys and
 * clientCheckSign it signs the request with HMAC-SHA256 (a scheme of its own, in the x-gw-*
 * headers); with an EncryptEnum, a PEM public key and needEncrypt it encrypts the body under a
 * fresh AES key wrapped with that public key, and decrypts a reply marked x-gw-encrypt. An HTTP
 * status of 400 or more throws ApiException.
 */
package com.alipay.sofa.gateway.api.client;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sofa.gateway.api.domain.ApiSecretKey;
import com.alipay.sofa.gateway.api.domain.request.GwSdkApiRequest;
import com.alipay.sofa.gateway.api.domain.response.ApiResponse;
import com.alipay.sofa.gateway.api.exception.ApiException;
import com.alipay.sofa.gateway.api.internal.encrypt.EncryptEnum;
import com.alipay.sofa.gateway.api.internal.parser.json.ObjectStringParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class DefaultApiClient implements ApiClient {

    public static final String ENCRYPT_HEADER = "x-gw-encrypt";
    private static final int CONNECT_TIMEOUT = 3000;
    private static final int READ_TIMEOUT = 10000;
    private static final SecureRandom RANDOM = new SecureRandom();

    private final String gatewayUrl;
    private final List<ApiSecretKey> secretKeys;
    private final EncryptEnum encryptType;
    private final String pemPublicKey;

    public DefaultApiClient(String gatewayUrl) {
        this(gatewayUrl, Collections.emptyList());
    }

    public DefaultApiClient(String gatewayUrl, List<ApiSecretKey> secretKeys) {
        this(gatewayUrl, secretKeys, null, null);
    }

    public DefaultApiClient(String gatewayUrl, List<ApiSecretKey> secretKeys, EncryptEnum encryptType,
                            String pemPublicKey) {
        this.gatewayUrl = gatewayUrl;
        this.secretKeys = secretKeys == null ? Collections.emptyList() : secretKeys;
        this.encryptType = encryptType;
        this.pemPublicKey = pemPublicKey;
    }

    @Override
    public ApiResponse execute(GwSdkApiRequest request) {
        return execute(request, new ObjectStringParser(request.getResponseClass()));
    }

    @Override
    public ApiResponse execute(GwSdkApiRequest request, ObjectStringParser parser) {
        String method = request.getRequestType() == null ? "GET" : request.getRequestType().toUpperCase();
        String path = request.getPath() == null ? "" : request.getPath();
        Object body = request.getBody();
        Map<String, String> headers = new LinkedHashMap<>(request.getHeaderParams());
        boolean getOrDelete = "GET".equals(method) || "DELETE".equals(method);

        String query = "";
        String payload = null;
        if (getOrDelete) {
            query = toQuery(body);
        } else if (body instanceof String || body instanceof Number || body instanceof Boolean) {
            payload = String.valueOf(body);
            headers.putIfAbsent("Content-Type", "text/plain;charset=UTF-8");
        } else if (body != null) {
            payload = JSON.toJSONString(body);
            headers.putIfAbsent("Content-Type", "application/json;charset=UTF-8");
        }

        byte[] aesKey = null;
        if (request.isNeedEncrypt() && encryptType != null && pemPublicKey != null && payload != null) {
            aesKey = new byte[16];
            RANDOM.nextBytes(aesKey);
            payload = encrypt(payload, aesKey);
            headers.put(ENCRYPT_HEADER, encryptType.name());
            headers.put("Content-Type", "application/json;charset=UTF-8");
        }
        if (request.isNeedDetailResponse()) {
            headers.put("x-gw-need-detail-response", "true");
        }
        ApiSecretKey key = secretKeys.isEmpty() ? null : secretKeys.get(0);
        if (request.isClientCheckSign() && key != null && key.getAccessKey() != null && key.getSecretKey() != null) {
            sign(headers, key, method, path, getOrDelete ? query : payload);
        }

        String url = gatewayUrl + "/" + path + (query.isEmpty() ? "" : "?" + query);
        return send(url, method, headers, payload, aesKey, parser);
    }

    private ApiResponse send(String url, String method, Map<String, String> headers, String payload, byte[] aesKey,
                             ObjectStringParser parser) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod(method);
            conn.setConnectTimeout(CONNECT_TIMEOUT);
            conn.setReadTimeout(READ_TIMEOUT);
            headers.forEach(conn::setRequestProperty);
            if (payload != null) {
                conn.setDoOutput(true);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(payload.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = conn.getResponseCode();
            InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            String body = in == null ? "" : read(in);
            Map<String, List<String>> replyHeaders = new LinkedHashMap<>();
            conn.getHeaderFields().forEach((name, values) -> {
                if (name != null) {
                    replyHeaders.put(name, new ArrayList<>(values));
                }
            });
            if (code >= 400) {
                List<String> status = replyHeaders.get("Result-Status");
                throw new ApiException("HTTP " + code + " " + conn.getResponseMessage() + ", Result-Status: "
                                       + (status == null ? "" : status.get(0)) + ", body: " + body);
            }
            if (aesKey != null && replyHeaders.containsKey(ENCRYPT_HEADER)) {
                body = decrypt(body, aesKey);
            }
            return parser.parse(body, replyHeaders, code);
        } catch (IOException e) {
            throw new ApiException(e.toString(), e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * The map's entries as a query string, sorted by name, so that it is also what gets signed.
     */
    private static String toQuery(Object body) {
        Object json = body == null ? null : JSON.toJSON(body);
        if (!(json instanceof Map)) {
            return "";
        }
        StringBuilder query = new StringBuilder();
        for (Map.Entry<?, ?> entry : new TreeMap<>((Map<?, ?>) json).entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(encode(String.valueOf(entry.getKey()))).append('=')
                .append(encode(entry.getValue() == null ? "" : String.valueOf(entry.getValue())));
        }
        return query.toString();
    }

    private static String encode(String text) {
        return URLEncoder.encode(text, StandardCharsets.UTF_8);
    }

    /**
     * Signs method, path, the sorted query (or the body), a timestamp and a nonce.
     */
    private static void sign(Map<String, String> headers, ApiSecretKey key, String method, String path,
                             String content) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        String nonce = UUID.randomUUID().toString();
        String text = method + "\n/" + path.replaceFirst("^/+", "") + "\n" + (content == null ? "" : content) + "\n"
                      + timestamp + "\n" + nonce;
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getSecretKey().getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            headers.put("x-gw-access-key", key.getAccessKey());
            headers.put("x-gw-timestamp", timestamp);
            headers.put("x-gw-nonce", nonce);
            headers.put("x-gw-signature",
                Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8))));
        } catch (GeneralSecurityException e) {
            throw new ApiException("signing failed: " + e, e);
        }
    }

    /**
     * The body becomes {"key": wrapped AES key, "iv": GCM nonce, "data": AES-GCM ciphertext}.
     */
    private String encrypt(String payload, byte[] aesKey) {
        try {
            byte[] iv = new byte[12];
            RANDOM.nextBytes(iv);
            Cipher aes = Cipher.getInstance("AES/GCM/NoPadding");
            aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new GCMParameterSpec(128, iv));
            JSONObject sealed = new JSONObject(true);
            sealed.put("key", base64(wrapKey(aesKey)));
            sealed.put("iv", base64(iv));
            sealed.put("data", base64(aes.doFinal(payload.getBytes(StandardCharsets.UTF_8))));
            return sealed.toJSONString();
        } catch (GeneralSecurityException e) {
            throw new ApiException("encryption failed: " + e, e);
        }
    }

    private byte[] wrapKey(byte[] aesKey) throws GeneralSecurityException {
        String pem = pemPublicKey.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
        X509EncodedKeySpec spec = new X509EncodedKeySpec(Base64.getDecoder().decode(pem));
        Cipher cipher;
        PublicKey publicKey;
        if (encryptType == EncryptEnum.RSA) {
            publicKey = KeyFactory.getInstance(encryptType.getKeyAlgorithm()).generatePublic(spec);
            cipher = Cipher.getInstance(encryptType.getCipher());
        } else {
            BouncyCastleProvider provider = new BouncyCastleProvider();
            publicKey = KeyFactory.getInstance(encryptType.getKeyAlgorithm(), provider).generatePublic(spec);
            cipher = Cipher.getInstance(encryptType.getCipher(), provider);
        }
        cipher.init(Cipher.ENCRYPT_MODE, publicKey, RANDOM);
        return cipher.doFinal(aesKey);
    }

    private static String decrypt(String body, byte[] aesKey) {
        try {
            JSONObject sealed = JSON.parseObject(body);
            Cipher aes = Cipher.getInstance("AES/GCM/NoPadding");
            aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"),
                new GCMParameterSpec(128, Base64.getDecoder().decode(sealed.getString("iv"))));
            byte[] plain = aes.doFinal(Base64.getDecoder().decode(sealed.getString("data")));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | RuntimeException e) {
            throw new ApiException("decryption failed: " + e, e);
        }
    }

    private static String base64(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
