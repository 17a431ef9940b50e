/*
 * Stand-in for the gateway SDK's client contract: send one request to the gateway and return its
 * reply.
 */
package com.alipay.sofa.gateway.api.client;

import com.alipay.sofa.gateway.api.domain.request.GwSdkApiRequest;
import com.alipay.sofa.gateway.api.domain.response.ApiResponse;
import com.alipay.sofa.gateway.api.internal.parser.json.ObjectStringParser;

public interface ApiClient {

    ApiResponse execute(GwSdkApiRequest request);

    ApiResponse execute(GwSdkApiRequest request, ObjectStringParser parser);
}
