/*
 * Reads one header from an API response, returning its first value or an empty string when the
 * header is absent or has no values.
 */
package com.alipay.gateway.web.test.utils;

import com.alipay.sofa.gateway.api.domain.response.ApiResponse;

import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;

public class ApiUtils {

    public static String getHeader(ApiResponse apiResponse, String headerName) {
        Map<String, List<String>> headers = apiResponse.getHeaders();
        List<String> values = headers.get(headerName);
        // A header with several values yields only the first; later entries are ignored.
        return CollectionUtils.isEmpty(values) ? "" : values.get(0);
    }
}
