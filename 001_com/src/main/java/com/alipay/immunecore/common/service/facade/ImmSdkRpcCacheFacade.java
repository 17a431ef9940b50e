/*
 * Declares one no-argument call that returns a SelectResult; implementations supply the behavior.
 */
package com.alipay.immunecore.common.service.facade;

import com.alipay.immune.model.result.SelectResult;

public interface ImmSdkRpcCacheFacade {

    SelectResult queryImmFullDataTimestamp();

}
