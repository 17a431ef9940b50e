/*
 * Authentication result that keeps the failure body as JSON bytes.
 */
package com.alipay.gateway.facade.model;

import com.alibaba.fastjson.JSON;
import lombok.Data;

@Data
public class ByteAuthResponse extends AuthResponse {
	private byte[] failResponseBody;

	/**
	 * Encoded at set time, so later changes to failResponse are not seen.
	 */
	public void setFailResponse(Object failResponse) {
		this.failResponseBody = JSON.toJSONBytes(failResponse);
	}

}
