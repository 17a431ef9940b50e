/*
 * Plain data holder of an int and a String, with Lombok-generated accessors.
 */
package com.alipay.gateway.facade.model;

import lombok.Data;

@Data
public class ComplexRequest {
    private int intV;
    private String stringV;
}
