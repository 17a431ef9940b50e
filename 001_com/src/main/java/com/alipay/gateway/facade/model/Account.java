package com.alipay.gateway.facade.model;

import lombok.Data;

/**
 * Not Serializable, unlike AccountSer: the deserialisation cases send both.
 */
@Data
public class Account {
    private String accountNo;
    private Long balance;
}
