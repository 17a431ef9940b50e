package com.alipay.gateway.facade.model;

import java.io.Serializable;

/**
 * Used only as a parameter or return type of the REST and Dubbo contracts.
 */
public class Ship implements Serializable {
    private static final long serialVersionUID = 1L;
}
