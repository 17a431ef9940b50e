/*
 * Declares calls that all take the New StringInput and return the New StringOutput. The Old/New
 * pair that follows Dap or Rpc in a method name never changes these signatures.
 */
package com.alipay.gateway.facade.rpc;

import com.dalsalio.common.domain.StringInput;
import com.dalsalio.common.domain.StringOutput;

/**
 * In/Out name the input and output models: Old is {@link com.obnenia.param.StringInput},
 * New is {@link com.dalsalio.common.domain.StringInput}.
 */

public interface RpcInNewOutNewService {
    StringOutput rpcInNewOutNew(StringInput input);
    StringOutput rpcInNewOutNewDapInOldOutOld(StringInput input);
    StringOutput rpcInNewOutNewDapInOldOutNew(StringInput input);
    StringOutput rpcInNewOutNewDapInNewOutOld(StringInput input);
    StringOutput rpcInNewOutNewDapInNewOutNew(StringInput input);

    /**
     * The Param variants repeat all four Dap combinations with an identical signature.
     */
    StringOutput rpcInNewOutNewDapInOldOutOldParam(StringInput input);
    StringOutput rpcInNewOutNewDapInOldOutNewParam(StringInput input);
    StringOutput rpcInNewOutNewDapInNewOutOldParam(StringInput input);
    StringOutput rpcInNewOutNewDapInNewOutNewParam(StringInput input);

    /**
     * After Rpc, only the New-in New-out pair appears, matching this interface's own models.
     */
    StringOutput rpcInNewOutNewRpcInNewOutNew(StringInput input);
    StringOutput rpcInNewOutNewRpcInNewOutNewParam(StringInput input);
}
