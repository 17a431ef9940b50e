/*
 * Calls the two RpcInNewOutOldService methods named RpcInNewOutOld, first with a body-only
 * StringInput and then with its Param form. Both follow the input pattern of the Dap test class: a
 * "hello world !" body, optionally a ControlData, one call, and fastjson output to the console. No
 * assertion is made, so only an exception fails a test.
 */
package com.alipay.gateway.web.test.usercase.mainchain.rpc;

import com.alibaba.fastjson.JSON;
import com.alipay.gateway.facade.rpc.RpcInNewOutOldService;
import com.alipay.gateway.web.test.base.AbstractTestBase;
import com.alipay.gateway.web.test.base.TestCategory;
import com.obnenia.param.StringOutput;
import com.dalsalio.common.domain.ControlData;
import com.dalsalio.common.domain.StringInput;

import java.util.Date;

import javax.annotation.Resource;

import org.junit.Test;
import org.junit.experimental.categories.Category;

public class RpcInNewOutOld2RpcTest extends AbstractTestBase {

    @Resource
    private RpcInNewOutOldService rpcInNewOutOldService;

    /**
     * An empty setup hook, because each test builds its inputs locally.
     */
    @Override
    public void childSetUp() {
    }

    /**
     * Without setCtrlData, the input carries only the body and whatever control data StringInput
     * holds by default.
     */
    @Test
    @Category(TestCategory.MainChain.class)
    public void rpcInNewOutOldRpcInNewOutOld(){
        //1.组装入参
        StringInput qryInput = new StringInput();

        qryInput.setBody("hello world !");

        //2.发起主通道调用
        StringOutput qryResult = rpcInNewOutOldService
                .rpcInNewOutOldRpcInNewOutOld(qryInput);

        //3.打印返回结果
        System.out.println(JSON.toJSONString(qryResult));
    }

    @Test
    @Category(TestCategory.MainChain.class)
    public void rpcInNewOutOldRpcInNewOutOldParam(){
        //1.组装入参
        StringInput qryInput = new StringInput();

        // This InNew Param case sends the full 24-field ControlData, including the five fields
        // from setCorpId onward that the InOld Param cases omit.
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
        controlData.setCorpId("AD451841556");
        controlData.setCorpCoreId("etdtw72egwdg376dtyf2");
        controlData.setCorpAuthFlag("true");
        controlData.setAuthTeller("authUser001");
        controlData.setTransRemark("test2");

        qryInput.setBody("hello world !");
        // The body matches the plain test above, so output differences between the two come from
        // the control data and the Param method.
        qryInput.setCtrlData(controlData);

        //2.发起主通道调用
        StringOutput qryResult = rpcInNewOutOldService
                .rpcInNewOutOldRpcInNewOutOldParam(qryInput);

        //3.打印返回结果
        System.out.println(JSON.toJSONString(qryResult));
    }
}
