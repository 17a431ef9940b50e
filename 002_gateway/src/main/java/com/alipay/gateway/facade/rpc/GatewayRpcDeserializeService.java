/*
 * Account-query RPC contract whose calls use Account, which is not Serializable, and AccountSer,
 * which is, as parameters and results, plus a hello call answering a string map.
 */
package com.alipay.gateway.facade.rpc;

import com.alipay.gateway.facade.model.Account;
import com.alipay.gateway.facade.model.AccountQueryResult;
import com.alipay.gateway.facade.model.AccountSer;

import java.util.Map;

public interface GatewayRpcDeserializeService {
    AccountQueryResult queryAccountBalance(String accountNo);

    Account queryAccount(String accountNo);

    AccountQueryResult queryAccountBalance2(Account account);

    AccountSer queryAccountSer(String accountNo);

    AccountQueryResult queryAccountSerBalance2(AccountSer account);

    Map<String, String> hello();
}
