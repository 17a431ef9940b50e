/*
 * Contract of eight calls taking nothing, a string, a JSON object or a user list, identical in
 * methods to the other SofaBoot interfaces of this package and differing only in type.
 */
package com.alipay.gateway.facade.rpc.triple;

import com.alibaba.fastjson.JSONObject;
import com.alipay.gateway.facade.model.User;

import java.util.List;
import java.util.Map;

public interface SofaBootApigw2SofagwHessian4NoUid {
    String hello();

    Map<String, String> noParamForMap();

    String simpleParam(String msg);

    Map<String, String> simpleParamForMap(String msg);

    String jsonParam(JSONObject json);

    Map<String, String> jsonParamForMap(JSONObject json);

    List<String> listNoParam();

    List<User> listSimpleParam(List<User> users);
}
