/*
 * Serializable type with no fields, holding only its serialVersionUID.
 */
package com.obnenia.param;

import java.io.Serializable;

/**
 * 响应数据域
 *
 */
public class ResponseData implements Serializable
{
    private static final long serialVersionUID = 1L;
}
