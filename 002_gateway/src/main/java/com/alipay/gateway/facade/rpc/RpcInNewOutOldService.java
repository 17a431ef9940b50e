/*
 * Declares calls that take the New StringInput and return the Old StringOutput, as the imports
 * show. The Dap and Rpc suffix pairs in the method names never alter these types.
 */
package com.alipay.gateway.facade.rpc;

import com.obnenia.param.StringOutput;
import com.dalsalio.common.domain.StringInput;

/**
 * In/Out name the input and output models: Old is {@link com.obnenia.param.StringInput},
 * New is {@link com.dalsalio.common.domain.StringInput}.
 */

public interface RpcInNewOutOldService {
    StringOutput rpcInNewOutOld(StringInput input);
    StringOutput rpcInNewOutOldDapInOldOutOld(StringInput input);
    StringOutput rpcInNewOutOldDapInOldOutNew(StringInput input);
    StringOutput rpcInNewOutOldDapInNewOutOld(StringInput input);
    StringOutput rpcInNewOutOldDapInNewOutNew(StringInput input);

    /**
     * The Param variants cover the same four Dap combinations with the same signature.
     */
    StringOutput rpcInNewOutOldDapInOldOutOldParam(StringInput input);
    StringOutput rpcInNewOutOldDapInOldOutNewParam(StringInput input);
    StringOutput rpcInNewOutOldDapInNewOutOldParam(StringInput input);
    StringOutput rpcInNewOutOldDapInNewOutNewParam(StringInput input);

    /**
     * After Rpc, only the New-in Old-out pair appears, matching this interface's own models.
     */
    StringOutput rpcInNewOutOldRpcInNewOutOld(StringInput input);
    StringOutput rpcInNewOutOldRpcInNewOutOldParam(StringInput input);
}
