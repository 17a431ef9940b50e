/*
 * Stand-in for the gateway SDK's reply: raw body, headers under their exact names, HTTP status.
 */
package com.alipay.sofa.gateway.api.domain.response;

import java.util.List;
import java.util.Map;

public class ApiResponse {
    private String body;
    private Map<String, List<String>> headers;
    private int responseCode;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, List<String>> headers) {
        this.headers = headers;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }
}
