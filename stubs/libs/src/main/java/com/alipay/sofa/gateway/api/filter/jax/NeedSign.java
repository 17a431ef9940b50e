/*
 * Stand-in for the gateway SDK's marker of REST methods whose calls carry a gateway signature.
 */
package com.alipay.sofa.gateway.api.filter.jax;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface NeedSign {
}
