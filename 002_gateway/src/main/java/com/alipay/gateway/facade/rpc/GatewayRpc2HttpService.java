/*
 * Declares the same six calls once for each HTTP verb suffix (Get, Post, Put and Delete): a
 * no-argument call and a one-String call returning String maps, an Auth variant of the String
 * call, String-returning forms of the first two, and a User-in User-out call.
 */
package com.alipay.gateway.facade.rpc;

import com.alipay.gateway.facade.model.User;

import java.util.Map;

public interface GatewayRpc2HttpService {

    Map<String, String> noParamGet();

    Map<String, String> simpleParamGet(String test);

    Map<String, String> simpleParamGetAuth(String test);

    String noParamForStringGet();

    String simpleParamForStringGet(String test);

    User jsonParamGet(User user);


    Map<String, String> noParamPost();

    Map<String, String> simpleParamPost(String test);

    Map<String, String> simpleParamPostAuth(String test);

    String noParamForStringPost();

    String simpleParamForStringPost(String test);

    User jsonParamPost(User user);

    Map<String, String> noParamPut();

    Map<String, String> simpleParamPut(String test);

    Map<String, String> simpleParamPutAuth(String test);

    String noParamForStringPut();

    String simpleParamForStringPut(String test);

    User jsonParamPut(User user);

    Map<String, String> noParamDelete();

    Map<String, String> simpleParamDelete(String test);

    Map<String, String> simpleParamDeleteAuth(String test);

    String noParamForStringDelete();

    String simpleParamForStringDelete(String test);

    User jsonParamDelete(User user);

    /**
     * This is the only call outside the per-verb set, and the only one whose map values are typed
     * Object rather than String.
     */
    Map<String, Object> routerWeight();
}
