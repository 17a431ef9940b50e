/*
 * Declares a service contract with one method per argument kind: each boxed primitive wrapper, a
 * String, a Person, or none. All but personParam, which returns a Person, return a
 * string-to-string map.
 */
package com.alipay.gateway.facade.dubbo;

import com.alipay.gateway.facade.model.Person;

import java.util.Map;

public interface DubboService {
     Map<String,String> booleanParam(Boolean b);
     Map<String,String> byteParam(Byte b);
     Map<String,String> charParam(Character ch);
     Map<String,String> shortParam(Short s);
     Map<String,String> intParam(Integer i);
     Map<String,String> longParam(Long l);
     Map<String,String> floatParam(Float f);
     Map<String,String> doubleParam(Double d);
     Map<String,String> noParam();

     Person personParam(Person payload);

     Map<String,String> stringParam(String label);
}
