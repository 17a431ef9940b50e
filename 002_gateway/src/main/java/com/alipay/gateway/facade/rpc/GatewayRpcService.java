/*
 * RPC contract mixing string-map calls, User answers for a User or a name argument, and an account
 * balance query by number.
 */
package com.alipay.gateway.facade.rpc;

import com.alipay.gateway.facade.model.AccountQueryResult;
import com.alipay.gateway.facade.model.User;

import java.util.Map;

public interface GatewayRpcService {
    Map<String, String> noParamForMap();

    Map<String, String> simpleParamForMap(String test);

    User user1(User user);

    User user2(String name);

    AccountQueryResult queryAccountBalance(String accountNo);
}
