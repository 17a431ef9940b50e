/*
 * Authentication result that keeps the failure body as the original object, unconverted.
 */
package com.alipay.gateway.facade.model;

import lombok.Data;

@Data
public class ObjectAuthResponse extends AuthResponse {
	private Object failResponseBody;

	public void setFailResponse(Object failResponse) {
		this.failResponseBody = failResponse;
	}

}
