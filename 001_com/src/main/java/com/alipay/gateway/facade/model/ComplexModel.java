/*
 * Plain data holder of an int, String, double and float, with Lombok-generated accessors.
 */
package com.alipay.gateway.facade.model;

import lombok.Data;

@Data
public class ComplexModel {
    private int intV;
    private String stringV;
    private double doubleV;
    private float floatV;
}
