/*
 * Serializable reply carrying one message string; Lombok generates its accessors, equals, hashCode
 * and toString.
 */
package com.alipay.gateway.facade.model;

import java.io.Serializable;

import lombok.Data;

@Data
public class ResponseData implements Serializable {
    private static final long serialVersionUID = 1L;

    private String message;
}
