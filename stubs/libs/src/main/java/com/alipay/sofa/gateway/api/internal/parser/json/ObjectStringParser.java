/*
 * Stand-in for the gateway SDK's raw-string parser: builds an instance of the given reply class
 * holding the body as it came.
 */
package com.alipay.sofa.gateway.api.internal.parser.json;

import com.alipay.sofa.gateway.api.domain.response.ApiResponse;
import com.alipay.sofa.gateway.api.exception.ApiException;

import java.util.List;
import java.util.Map;

public class ObjectStringParser {
    private final Class<?> responseClass;

    public ObjectStringParser(Class<?> responseClass) {
        this.responseClass = responseClass;
    }

    public ApiResponse parse(String body, Map<String, List<String>> headers, int responseCode) {
        try {
            ApiResponse response = (ApiResponse) responseClass.getDeclaredConstructor().newInstance();
            response.setBody(body);
            response.setHeaders(headers);
            response.setResponseCode(responseCode);
            return response;
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new ApiException("cannot build " + responseClass.getName() + ": " + e, e);
        }
    }
}
