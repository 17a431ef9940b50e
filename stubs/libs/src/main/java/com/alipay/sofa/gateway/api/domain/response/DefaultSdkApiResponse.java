/*
 * Stand-in for the gateway SDK's default reply type, the one a request asks for unless told
 * otherwise.
 */
package com.alipay.sofa.gateway.api.domain.response;

public class DefaultSdkApiResponse extends ApiResponse {
}
