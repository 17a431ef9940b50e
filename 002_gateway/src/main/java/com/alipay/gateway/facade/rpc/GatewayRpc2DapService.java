/*
 * Declares calls that all return StringOutput, using StringInput and StringOutput from the
 * gateway's own model package rather than the Old or New packages of the Rpc* interfaces.
 * Parameters cover each boxed wrapper, String, User and StringInput, and there is also one
 * no-argument call.
 */
package com.alipay.gateway.facade.rpc;

import com.alipay.gateway.facade.model.StringInput;
import com.alipay.gateway.facade.model.StringOutput;
import com.alipay.gateway.facade.model.User;

public interface GatewayRpc2DapService {
    StringOutput booleanParam(Boolean booleanParam);

    StringOutput byteParam(Byte byteParam);

    StringOutput charParam(Character charParam);

    StringOutput shortParam(Short shortParam);

    StringOutput intParam(Integer intParam);

    StringOutput longParam(Long longParam);

    StringOutput floatParam(Float floatParam);

    StringOutput doubleParam(Double doubleParam);

    StringOutput noParam();

    StringOutput userParam(User user);

    StringOutput inputParam(StringInput input);

    StringOutput stringParam(String test);

    StringOutput exception(StringInput input);
}
