/*
 * Stand-in for the gateway SDK's app key pair: the access key names the app, the secret key signs.
 */
package com.alipay.sofa.gateway.api.domain;

public class ApiSecretKey {
    private final String accessKey;
    private final String secretKey;

    public ApiSecretKey(String accessKey, String secretKey) {
        this.accessKey = accessKey;
        this.secretKey = secretKey;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public String getSecretKey() {
        return secretKey;
    }
}
