/*
 * Calls the two RpcInOldOutNewService methods named RpcInOldOutNew, first with a body-only
 * StringInput and then with a 19-field ControlData attached, printing each result as JSON. The
 * input types come from the package that supplies StringOutput in the InNewOutOld classes, and
 * vice versa. Nothing is asserted, so only an exception fails a test.
 */
package com.alipay.gateway.web.test.usercase.mainchain.rpc;

import com.alibaba.fastjson.JSON;
import com.alipay.gateway.facade.rpc.RpcInOldOutNewService;
import com.alipay.gateway.web.test.base.AbstractTestBase;
import com.alipay.gateway.web.test.base.TestCategory;
import com.obnenia.param.ControlData;
import com.obnenia.param.StringInput;
import com.dalsalio.common.domain.StringOutput;

import java.util.Date;

import javax.annotation.Resource;

import org.junit.Test;
import org.junit.experimental.categories.Category;

public class RpcInOldOutNew2RpcTest extends AbstractTestBase {

    @Resource
    private RpcInOldOutNewService rpcInOldOutNewService;

    @Override
    public void childSetUp() {
    }

    /**
     * In this body-only call, no ControlData is attached, so the service receives just the body.
     */
    @Test
    @Category(TestCategory.MainChain.class)
    public void rpcInOldOutNewRpcInOldOutNew(){
        //1.组装入参
        StringInput qryInput = new StringInput();

        // "hello world !" is the body used by every test in these classes, so results can be
        // compared across them.
        qryInput.setBody("hello world !");

        //2.发起主通道调用
        StringOutput qryResult = rpcInOldOutNewService
                .rpcInOldOutNewRpcInOldOutNew(qryInput);

        //3.打印返回结果
        System.out.println(JSON.toJSONString(qryResult));
    }

    @Test
    @Category(TestCategory.MainChain.class)
    public void rpcInOldOutNewRpcInOldOutNewParam(){
        //1.组装入参
        StringInput qryInput = new StringInput();

        // These are the same 19 fields as the InOld Param cases in the Dap class, with reqTime
        // again the only value taken at run time.
        ControlData controlData = new ControlData();
        controlData.setTransBranch("BaiDu");
        controlData.setTransMedium("0001245698784");
        controlData.setTransSeqNo("000dc12355c6846a48374S8c74er8974");
        controlData.setTransTeller("00000015");
        controlData.setSysIndicator("0000085");
        controlData.setServcId("0001");
        controlData.setTermId("ca002");
        controlData.setUserId("user01");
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

        qryInput.setBody("hello world !");
        qryInput.setCtrlData(controlData);

        //2.发起主通道调用
        StringOutput qryResult = rpcInOldOutNewService
                .rpcInOldOutNewRpcInOldOutNewParam(qryInput);

        //3.打印返回结果
        System.out.println(JSON.toJSONString(qryResult));
    }
}
