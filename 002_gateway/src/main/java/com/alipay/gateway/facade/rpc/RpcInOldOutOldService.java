/*
 * Declares calls that take and return the Old StringInput and StringOutput. The Old/New pairs
 * after Dap or Rpc in the names leave these types unchanged.
 */
package com.alipay.gateway.facade.rpc;

import com.obnenia.param.StringInput;
import com.obnenia.param.StringOutput;

/**
 * In/Out name the input and output models: Old is {@link com.obnenia.param.StringInput},
 * New is {@link com.dalsalio.common.domain.StringInput}.
 */

public interface RpcInOldOutOldService {
    StringOutput rpcInOldOutOld(StringInput input);
    StringOutput rpcInOldOutOldDapInOldOutOld(StringInput input);
    StringOutput rpcInOldOutOldDapInOldOutNew(StringInput input);
    StringOutput rpcInOldOutOldDapInNewOutOld(StringInput input);
    StringOutput rpcInOldOutOldDapInNewOutNew(StringInput input);

    /**
     * The Param variants repeat the four Dap combinations with an identical signature.
     */
    StringOutput rpcInOldOutOldDapInOldOutOldParam(StringInput input);
    StringOutput rpcInOldOutOldDapInOldOutNewParam(StringInput input);
    StringOutput rpcInOldOutOldDapInNewOutOldParam(StringInput input);
    StringOutput rpcInOldOutOldDapInNewOutNewParam(StringInput input);

    /**
     * After Rpc, only the Old-in Old-out pair appears.
     */
    StringOutput rpcInOldOutOldRpcInOldOutOld(StringInput input);
    StringOutput rpcInOldOutOldRpcInOldOutOldParam(StringInput input);

    /**
     * Unlike every other call here, its name carries no In/Out pair, but its types match the rest.
     */
    StringOutput rpc2DapTest(StringInput input);
}
