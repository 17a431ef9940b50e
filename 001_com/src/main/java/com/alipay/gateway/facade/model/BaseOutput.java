/*
 * Abstract serializable base for response types, each holding one ResponseData.
 */
package com.alipay.gateway.facade.model;

import java.io.Serializable;

public abstract class BaseOutput implements Serializable {
    private static final long serialVersionUID = -7707558443534973566L;
    /**
     * Created eagerly, so getRespData returns non-null unless a caller sets null.
     */
    private ResponseData respData = new ResponseData();

    public ResponseData getRespData() {
        return respData;
    }

    public void setRespData(ResponseData respData) {
        this.respData = respData;
    }
}
