/*
 * Serializable reply of an account query: the Account found, with a message code and a message
 * text alongside it.
 */
package com.alipay.gateway.facade.model;

import java.io.Serializable;

import lombok.Data;

@Data
public class AccountQueryResult implements Serializable {
    private static final long serialVersionUID = 1L;

    private Account account;
    private String msgCode;
    private String msgText;
}
