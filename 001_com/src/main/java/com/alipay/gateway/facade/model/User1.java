/*
 * Pairs a Long ID with a Boolean flag, set by the constructor.
 */
package com.alipay.gateway.facade.model;

public class User1 {
    Long ID;
    Boolean success;

    public User1(Long ID, Boolean success) {
        this.ID = ID;
        this.success = success;
    }
}
