/*
 * Runs eight single-call tests against RpcInOldOutNewService: four send a body-only StringInput
 * and four attach a ControlData, and each calls the service method carrying its own name. The
 * tests share nothing but the injected service field, so any one can run alone. Unlike the
 * InNewOutOld classes, every control-data test here, the InNew ones included, sets the same 19
 * fields.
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

/**
 * Mirror of RpcInNewOutOld2DapTest for RpcInOldOutNewService. Here StringInput and ControlData
 * come from com.obnenia.param and the result is com.dalsalio.common.domain.StringOutput, the reverse of
 * that class. Outputs are only printed, so a test fails only if the call throws.
 */
public class RpcInOldOutNew2DapTest extends AbstractTestBase {

    @Resource
    private RpcInOldOutNewService rpcInOldOutNewService;

    /**
     * This empty setup override prepares nothing beyond the base class and the injected field.
     */
    @Override
    public void childSetUp() {
    }

    /**
     * ctrlData is never set here, so the service sees only "hello world !" and StringInput's
     * default control data.
     */
    @Test
    @Category(TestCategory.MainChain.class)
    public void rpcInOldOutNewDapInOldOutOld(){
        //1.组装入参
        StringInput qryInput = new StringInput();

        qryInput.setBody("hello world !");

        //2.发起主通道调用
        StringOutput qryResult = rpcInOldOutNewService
                .rpcInOldOutNewDapInOldOutOld(qryInput);

        //3.打印返回结果
        System.out.println(JSON.toJSONString(qryResult));
    }

    /**
     * The input matches the test above, so the printed results differ only through the service
     * method called.
     */
    @Test
    @Category(TestCategory.MainChain.class)
    public void rpcInOldOutNewDapInOldOutNew(){
        //1.组装入参
        StringInput qryInput = new StringInput();

        qryInput.setBody("hello world !");

        //2.发起主通道调用
        StringOutput qryResult = rpcInOldOutNewService
                .rpcInOldOutNewDapInOldOutNew(qryInput);

        //3.打印返回结果
        System.out.println(JSON.toJSONString(qryResult));
    }

    /**
     * The same body-only input goes to the DapInNewOutOld method, whose Param counterpart below
     * still sends only 19 control fields.
     */
    @Test
    @Category(TestCategory.MainChain.class)
    public void rpcInOldOutNewDapInNewOutOld(){
        //1.组装入参
        StringInput qryInput = new StringInput();

        qryInput.setBody("hello world !");

        //2.发起主通道调用
        StringOutput qryResult = rpcInOldOutNewService
                .rpcInOldOutNewDapInNewOutOld(qryInput);

        //3.打印返回结果
        System.out.println(JSON.toJSONString(qryResult));
    }

    /**
     * This is the fourth body-only case; the four Param tests below call the matching Param
     * methods with control data attached.
     */
    @Test
    @Category(TestCategory.MainChain.class)
    public void rpcInOldOutNewDapInNewOutNew(){
        //1.组装入参
        StringInput qryInput = new StringInput();

        qryInput.setBody("hello world !");

        //2.发起主通道调用
        StringOutput qryResult = rpcInOldOutNewService
                .rpcInOldOutNewDapInNewOutNew(qryInput);

        //3.打印返回结果
        System.out.println(JSON.toJSONString(qryResult));
    }

    /**
     * In the first Param case, all 19 control fields are set before the object is attached with
     * setCtrlData and the call is made.
     */
    @Test
    @Category(TestCategory.MainChain.class)
    public void rpcInOldOutNewDapInOldOutOldParam(){
        //1.组装入参
        StringInput qryInput = new StringInput();

        // This is com.obnenia.param.ControlData, matching the StringInput import rather than the zjrc
        // class used by the InNewOutOld tests.
        ControlData controlData = new ControlData();
        controlData.setTransBranch("BaiDu");
        controlData.setTransMedium("0001245698784");
        controlData.setTransSeqNo("000dc12355c6846a48374S8c74er8974");
        controlData.setTransTeller("00000015");
        controlData.setSysIndicator("0000085");
        controlData.setServcId("0001");
        controlData.setTermId("ca002");
        controlData.setUserId("user01");
        // reqTime comes from the clock at run time; all other control values are fixed literals,
        // so repeated runs send identical data except this timestamp.
        controlData.setReqTime(new Date());
        controlData.setBizTrackNo("00012351");
        // pageSize and pageIndex are the only numeric values; the remaining setters receive string
        // literals, including the flags set to "true".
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
        // The control data rides on the same StringInput as the body, so this request differs from
        // the body-only InOldOutOld test only by this field.
        qryInput.setCtrlData(controlData);

        //2.发起主通道调用
        StringOutput qryResult = rpcInOldOutNewService
                .rpcInOldOutNewDapInOldOutOldParam(qryInput);

        //3.打印返回结果
        System.out.println(JSON.toJSONString(qryResult));
    }

    /**
     * This test sends the same 19-field control data as the previous one to the
     * DapInOldOutNewParam method.
     */
    @Test
    @Category(TestCategory.MainChain.class)
    public void rpcInOldOutNewDapInOldOutNewParam(){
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
        StringOutput qryResult = rpcInOldOutNewService
                .rpcInOldOutNewDapInOldOutNewParam(qryInput);

        //3.打印返回结果
        System.out.println(JSON.toJSONString(qryResult));
    }

    /**
     * Although named InNew, this case sets the same 19 fields as the InOld cases, without the five
     * fields from setCorpId onward that the InNew cases of the InNewOutOld classes add.
     */
    @Test
    @Category(TestCategory.MainChain.class)
    public void rpcInOldOutNewDapInNewOutOldParam(){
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
        StringOutput qryResult = rpcInOldOutNewService
                .rpcInOldOutNewDapInNewOutOldParam(qryInput);

        //3.打印返回结果
        System.out.println(JSON.toJSONString(qryResult));
    }

    /**
     * In the last Param case, again with 19 fields, the test builds its own ControlData, so a
     * change to a control value has to be repeated in each test.
     */
    @Test
    @Category(TestCategory.MainChain.class)
    public void rpcInOldOutNewDapInNewOutNewParam(){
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
        // Output goes only to standard out, so checking a result means reading the printed JSON.
        qryInput.setCtrlData(controlData);

        //2.发起主通道调用
        StringOutput qryResult = rpcInOldOutNewService
                .rpcInOldOutNewDapInNewOutNewParam(qryInput);

        //3.打印返回结果
        System.out.println(JSON.toJSONString(qryResult));
    }
}
