/*
 * Calls the RpcInNewOutNewService operation whose downstream leg is also named RpcInNewOutNew and
 * prints each StringOutput as JSON. One test sends a body-only StringInput; the other sends the
 * body plus a full ControlData. Neither test asserts anything, so each passes unless the call
 * throws. The ControlData literals match the full set in the InOldOutOld and InNewOutNew Param
 * tests of RpcInNewOutNew2DapTest. Apart from reqTime, outputs from the two classes can be
 * compared for the same input.
 */
package com.alipay.gateway.web.test.usercase.mainchain.rpc;

import com.alibaba.fastjson.JSON;
import com.alipay.gateway.facade.rpc.RpcInNewOutNewService;
import com.alipay.gateway.web.test.base.AbstractTestBase;
import com.alipay.gateway.web.test.base.TestCategory;
import com.dalsalio.common.domain.ControlData;
import com.dalsalio.common.domain.StringInput;
import com.dalsalio.common.domain.StringOutput;

import java.util.Date;

import javax.annotation.Resource;

import org.junit.Test;
import org.junit.experimental.categories.Category;

public class RpcInNewOutNew2RpcTest extends AbstractTestBase {

    @Resource
    private RpcInNewOutNewService rpcInNewOutNewService;

    @Override
    public void childSetUp() {

    }

    @Test
    @Category(TestCategory.MainChain.class)
    public void rpcInNewOutNewRpcInNewOutNew() {
        StringInput qryInput = new StringInput();
        // No ctrlData is set, so this runs the call with only a body.
        qryInput.setBody("hello world !");

        StringOutput qryResult = rpcInNewOutNewService.rpcInNewOutNewRpcInNewOutNew(qryInput);

        System.out.println(JSON.toJSONString(qryResult));

    }

    @Test
    @Category(TestCategory.MainChain.class)
    public void rpcInNewOutNewRpcInNewOutNewParam() {
        StringInput qryInput = new StringInput();
        ControlData controlData = new ControlData();
        controlData.setTransBranch("BaiDu");
        controlData.setTransMedium("0001245698784");
        controlData.setTransSeqNo("000dc12355c6846a48374S8c74er8974");
        controlData.setTransTeller("00000015");
        controlData.setSysIndicator("0000085");
        controlData.setServcId("0001");
        controlData.setTermId("ca002");
        controlData.setUserId("user01");
        // new Date() makes reqTime the only field that differs from run to run.
        controlData.setReqTime(new Date());
        controlData.setBizTrackNo("00012351");
        controlData.setPageSize(100);
        controlData.setPageIndex(1);
        controlData.setHostIp("203.0.113.25");
        controlData.setAuthTransAmtSuccFlag("true");
        controlData.setAuthTransSuccFlag("true");
        controlData.setTellerSeqNo("026451514dw84dewdw864894cwe448");
        controlData.setTransDesc("交易成功");
        controlData.setAppPushId("app01234");
        controlData.setServRemark("test");

        // These five corporate and authorisation fields are included, so this test sends the full
        // control data, not the reduced set.
        controlData.setCorpId("AD451841556");
        controlData.setCorpCoreId("etdtw72egwdg376dtyf2");
        controlData.setCorpAuthFlag("true");
        controlData.setAuthTeller("authUser001");
        controlData.setTransRemark("test2");

        qryInput.setBody("hello world !");
        qryInput.setCtrlData(controlData);

        StringOutput qryResult = rpcInNewOutNewService.rpcInNewOutNewRpcInNewOutNewParam(qryInput);

        // The result is only printed; a null result still passes.
        System.out.println(JSON.toJSONString(qryResult));


    }
}
