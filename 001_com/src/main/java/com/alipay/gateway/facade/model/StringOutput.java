/*
 * Output type adding one string body to BaseOutput, compared by that body together with
 * BaseOutput's fields.
 */
package com.alipay.gateway.facade.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class StringOutput extends BaseOutput {
    private static final long serialVersionUID = 1L;

    private String body;
}
