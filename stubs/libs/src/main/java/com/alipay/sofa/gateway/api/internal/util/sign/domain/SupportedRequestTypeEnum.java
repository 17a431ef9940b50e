/*
 * Stand-in for the gateway SDK's list of the HTTP methods a request may use.
 */
package com.alipay.sofa.gateway.api.internal.util.sign.domain;

public enum SupportedRequestTypeEnum {
    GET, POST, PUT, DELETE
}
