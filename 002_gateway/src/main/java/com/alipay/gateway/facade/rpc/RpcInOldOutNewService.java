/*
 * Declares calls that take the Old StringInput and return the New StringOutput, whatever Old/New
 * pair a method name adds after Dap or Rpc. Every call shares this one signature.
 */
package com.alipay.gateway.facade.rpc;

import com.obnenia.param.StringInput;
import com.dalsalio.common.domain.StringOutput;

/**
 * In/Out name the input and output models: Old is {@link com.obnenia.param.StringInput},
 * New is {@link com.dalsalio.common.domain.StringInput}.
 */

public interface RpcInOldOutNewService {
    StringOutput rpcInOldOutNew(StringInput input);
    StringOutput rpcInOldOutNewDapInOldOutOld(StringInput input);
    StringOutput rpcInOldOutNewDapInOldOutNew(StringInput input);
    StringOutput rpcInOldOutNewDapInNewOutOld(StringInput input);
    StringOutput rpcInOldOutNewDapInNewOutNew(StringInput input);

    /**
     * The Param variants repeat the four Dap combinations and keep the same types.
     */
    StringOutput rpcInOldOutNewDapInOldOutOldParam(StringInput input);
    StringOutput rpcInOldOutNewDapInOldOutNewParam(StringInput input);
    StringOutput rpcInOldOutNewDapInNewOutOldParam(StringInput input);
    StringOutput rpcInOldOutNewDapInNewOutNewParam(StringInput input);

    /**
     * After Rpc, only the Old-in New-out pair appears, matching this interface's own models.
     */
    StringOutput rpcInOldOutNewRpcInOldOutNew(StringInput input);
    StringOutput rpcInOldOutNewRpcInOldOutNewParam(StringInput input);
}
