/*
 * Stand-in for the gateway SDK's choice of algorithm that wraps the body key: RSA (JDK), GM (SM2)
 * and ECC (secp256k1 ECIES), the last two from BouncyCastle.
 */
package com.alipay.sofa.gateway.api.internal.encrypt;

public enum EncryptEnum {
    RSA("RSA", "RSA/ECB/OAEPWithSHA-256AndMGF1Padding"),
    GM("EC", "SM2"),
    ECC("EC", "ECIES");

    private final String keyAlgorithm;
    private final String cipher;

    EncryptEnum(String keyAlgorithm, String cipher) {
        this.keyAlgorithm = keyAlgorithm;
        this.cipher = cipher;
    }

    public String getKeyAlgorithm() {
        return keyAlgorithm;
    }

    public String getCipher() {
        return cipher;
    }
}
