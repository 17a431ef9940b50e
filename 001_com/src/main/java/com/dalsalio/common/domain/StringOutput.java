/*
 * BaseOutput subtype that adds nothing beyond its own serialVersionUID.
 */
package com.dalsalio.common.domain;

/**
 * 字符串输出交易
 */
public class StringOutput extends BaseOutput {
	private static final long serialVersionUID = 1L;
}
