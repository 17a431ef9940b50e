/*
 * Authentication result: a success flag, principal attributes, and the status and headers to send
 * on failure.
 */
package com.alipay.gateway.facade.model;

import lombok.Data;

import java.util.Map;

@Data
public class AuthResponse {
    private boolean success;
	private Map<String, String> principal;
	private Map<String, String> failResponseHeader;
	private int failResponseStatus;
	
	/**
	 * Discards the body here; subclasses override this to keep it.
	 */
	public void setFailResponse(Object failResponse) {
		// do nothing
	}
}
