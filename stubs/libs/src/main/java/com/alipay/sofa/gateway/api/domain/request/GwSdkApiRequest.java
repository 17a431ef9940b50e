/*
 * Stand-in for the gateway SDK's request: path, method, headers, body and the signing and
 * encryption flags.
 */
package com.alipay.sofa.gateway.api.domain.request;

import com.alipay.sofa.gateway.api.domain.response.DefaultSdkApiResponse;

import java.util.HashMap;
import java.util.Map;

public class GwSdkApiRequest {
    private boolean clientCheckSign;
    private boolean needEncrypt;
    private boolean needDetailResponse;
    private String path;
    private String requestType;
    private Object body;
    private final Map<String, String> headerParams = new HashMap<>();
    private Class<?> responseClass = DefaultSdkApiResponse.class;

    public boolean isClientCheckSign() {
        return clientCheckSign;
    }

    public void setClientCheckSign(boolean clientCheckSign) {
        this.clientCheckSign = clientCheckSign;
    }

    public boolean isNeedEncrypt() {
        return needEncrypt;
    }

    public void setNeedEncrypt(boolean needEncrypt) {
        this.needEncrypt = needEncrypt;
    }

    public boolean isNeedDetailResponse() {
        return needDetailResponse;
    }

    public void setNeedDetailResponse(boolean needDetailResponse) {
        this.needDetailResponse = needDetailResponse;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public Object getBody() {
        return body;
    }

    public void setBody(Object body) {
        this.body = body;
    }

    public Map<String, String> getHeaderParams() {
        return headerParams;
    }

    public Class<?> getResponseClass() {
        return responseClass;
    }
}
