/*
 * Input type adding one string body to BaseInput; equals and hashCode take in BaseInput's fields
 * as well as the body.
 */
package com.alipay.gateway.facade.model;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class StringInput extends BaseInput {
    private static final long serialVersionUID = 1L;

    private String body;

    public StringInput(String body) {
        this.body = body;
    }
}
