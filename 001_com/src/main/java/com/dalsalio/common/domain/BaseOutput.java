/*
 * Abstract serializable output base whose ResponseData is created in the constructor.
 */
package com.dalsalio.common.domain;

import java.io.Serializable;

/**
 * 输出交易基类，所有交易都必须继承该抽象类
 * 
 */
public abstract class BaseOutput implements Serializable {
	private static final long serialVersionUID = -7707558443534973566L;

	private ResponseData respData;

	public ResponseData getRespData() {
		return respData;
	}

	public void setRespData(ResponseData respData) {
		this.respData = respData;
	}

	/**
	 * Subclass constructors run this first, so getRespData is non-null until setRespData stores
	 * another value, which may be null.
	 */
	public BaseOutput() {
		this.respData = new ResponseData();
	}
}
