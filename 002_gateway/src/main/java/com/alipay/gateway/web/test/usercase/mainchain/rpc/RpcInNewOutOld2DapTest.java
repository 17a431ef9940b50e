/*
 * Exercises RpcInNewOutOldService through eight JUnit tests, one for each service method called,
 * and each test is named after the method it calls. Every test builds a StringInput with the body
 * "hello world !", attaches a populated ControlData in the Param cases, makes one call on the
 * injected service and prints the result serialized by fastjson. No result is asserted, so a test
 * fails only if the call or the serialization throws, and the tests share nothing but the injected
 * service field. StringInput and ControlData are imported from one package and StringOutput from
 * another, and the InOldOutNew test classes swap these.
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

/**
 * The class keeps no per-test state: each test builds its own input objects locally, so any single
 * test can run alone.
 */
public class RpcInNewOutOld2DapTest extends AbstractTestBase {

    @Resource
    private RpcInNewOutOldService rpcInNewOutOldService;

    /**
     * Overrides the base class setup hook with an empty body, so this class prepares nothing of
     * its own before its tests.
     */
    @Override
    public void childSetUp() {
    }

    /**
     * The MainChain category lets a JUnit categories suite select or exclude this test together
     * with the other main-chain cases; this first case sends a body-only request.
     */
    @Test
    @Category(TestCategory.MainChain.class)
    public void rpcInNewOutOldDapInOldOutOld(){
        //1.组装入参
        StringInput qryInput = new StringInput();

        // Every test in the class uses this same body, so results differ only by the method called
        // and by any control data attached.
        qryInput.setBody("hello world !");

        //2.发起主通道调用
        StringOutput qryResult = rpcInNewOutOldService
                .rpcInNewOutOldDapInOldOutOld(qryInput);

        //3.打印返回结果
        System.out.println(JSON.toJSONString(qryResult));
    }

    @Test
    @Category(TestCategory.MainChain.class)
    public void rpcInNewOutOldDapInOldOutNew(){
        //1.组装入参
        StringInput qryInput = new StringInput();

        qryInput.setBody("hello world !");

        //2.发起主通道调用
        StringOutput qryResult = rpcInNewOutOldService
                .rpcInNewOutOldDapInOldOutNew(qryInput);

        //3.打印返回结果
        System.out.println(JSON.toJSONString(qryResult));
    }

    /**
     * The same body-only request goes to the InNewOutOld variant, while its Param counterpart
     * below attaches 24 control fields.
     */
    @Test
    @Category(TestCategory.MainChain.class)
    public void rpcInNewOutOldDapInNewOutOld(){
        //1.组装入参
        StringInput qryInput = new StringInput();

        qryInput.setBody("hello world !");

        //2.发起主通道调用
        StringOutput qryResult = rpcInNewOutOldService
                .rpcInNewOutOldDapInNewOutOld(qryInput);

        //3.打印返回结果
        System.out.println(JSON.toJSONString(qryResult));
    }

    /**
     * This is the last body-only case; the next four call the Param methods of the same variants
     * with a ControlData attached.
     */
    @Test
    @Category(TestCategory.MainChain.class)
    public void rpcInNewOutOldDapInNewOutNew(){
        //1.组装入参
        StringInput qryInput = new StringInput();

        qryInput.setBody("hello world !");

        //2.发起主通道调用
        StringOutput qryResult = rpcInNewOutOldService
                .rpcInNewOutOldDapInNewOutNew(qryInput);

        //3.打印返回结果
        System.out.println(JSON.toJSONString(qryResult));
    }

    /**
     * This ControlData sets 19 fields, the same set as the InOldOutNew Param test that follows,
     * while the two InNew Param tests add five more.
     */
    @Test
    @Category(TestCategory.MainChain.class)
    public void rpcInNewOutOldDapInOldOutOldParam(){
        //1.组装入参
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
        // reqTime is the only value taken at run time, from the current clock, so it changes
        // between runs while every other control field is a fixed literal.
        controlData.setReqTime(new Date());
        controlData.setBizTrackNo("00012351");
        controlData.setPageSize(100);
        controlData.setPageIndex(1);
        controlData.setHostIp("203.0.113.25");
        // Both auth flags are passed the string "true", not a boolean.
        controlData.setAuthTransAmtSuccFlag("true");
        controlData.setAuthTransSuccFlag("true");
        controlData.setTellerSeqNo("026451514dw84dewdw864894cwe448");
        controlData.setTransDesc("交易成功");
        controlData.setAppPushId("app01234");
        controlData.setServRemark("test");

        qryInput.setBody("hello world !");
        // Apart from this control data, the request equals the one sent by the body-only test
        // above whose name lacks the Param suffix.
        qryInput.setCtrlData(controlData);

        //2.发起主通道调用
        StringOutput qryResult = rpcInNewOutOldService
                .rpcInNewOutOldDapInOldOutOldParam(qryInput);

        //3.打印返回结果
        System.out.println(JSON.toJSONString(qryResult));
    }

    @Test
    @Category(TestCategory.MainChain.class)
    public void rpcInNewOutOldDapInOldOutNewParam(){
        //1.组装入参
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
        StringOutput qryResult = rpcInNewOutOldService
                .rpcInNewOutOldDapInOldOutNewParam(qryInput);

        //3.打印返回结果
        System.out.println(JSON.toJSONString(qryResult));
    }

    /**
     * This case sets 24 control fields: the 19 of the InOld Param cases plus the five set from
     * setCorpId through setTransRemark.
     */
    @Test
    @Category(TestCategory.MainChain.class)
    public void rpcInNewOutOldDapInNewOutOldParam(){
        //1.组装入参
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
        qryInput.setCtrlData(controlData);

        //2.发起主通道调用
        StringOutput qryResult = rpcInNewOutOldService
                .rpcInNewOutOldDapInNewOutOldParam(qryInput);

        //3.打印返回结果
        System.out.println(JSON.toJSONString(qryResult));
    }

    /**
     * Builds the same 24-field ControlData as the previous test; each test keeps its own copy, so
     * changing a control value means editing every test that sets it.
     */
    @Test
    @Category(TestCategory.MainChain.class)
    public void rpcInNewOutOldDapInNewOutNewParam(){
        //1.组装入参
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
        // As in every test here, the result is only printed, so checking the response means
        // reading the console output.
        qryInput.setCtrlData(controlData);

        //2.发起主通道调用
        StringOutput qryResult = rpcInNewOutOldService
                .rpcInNewOutOldDapInNewOutNewParam(qryInput);

        //3.打印返回结果
        System.out.println(JSON.toJSONString(qryResult));
    }
}
