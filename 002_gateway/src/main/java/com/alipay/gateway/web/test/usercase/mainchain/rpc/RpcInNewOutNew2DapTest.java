/*
 * Calls four RpcInNewOutNewService operations that differ in the In/Out naming of their downstream
 * leg. Each is called twice: once with a StringInput carrying only a body, and once with the body
 * plus a filled ControlData. Every test builds its input, makes one service call and prints the
 * StringOutput as JSON through fastjson. There are no assertions, so a test fails only when the
 * call throws. The Param tests for InOldOutOld and InNewOutNew also set five corporate and
 * authorisation fields on ControlData, while InOldOutNew and InNewOutOld leave them unset, so the
 * two pairs do not send the same control data.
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

/**
 * Extends AbstractTestBase with an empty childSetUp, so the injected service is the only fixture
 * these tests use.
 */
public class RpcInNewOutNew2DapTest extends AbstractTestBase {
    @Resource
    private RpcInNewOutNewService rpcInNewOutNewService;



    @Override
    public void childSetUp() {

    }

    @Test
    @Category(TestCategory.MainChain.class)
    public void rpcInNewOutNewDapInOldOutOld() {
        // The four body-only tests attach no ControlData, so the call sees whatever ctrlData a new
        // StringInput holds by default.
        StringInput qryInput = new StringInput();
        qryInput.setBody("hello world !");

        // Only the name of the called method picks which In/Out pairing of the downstream leg is
        // exercised.
        StringOutput qryResult = rpcInNewOutNewService.rpcInNewOutNewDapInOldOutOld(qryInput);

        // The output is printed, not checked; compare it with the matching Param test below to see
        // what adding control data changes.
        System.out.println(JSON.toJSONString(qryResult));

    }

    @Test
    @Category(TestCategory.MainChain.class)
    public void rpcInNewOutNewDapInOldOutNew() {
        // This input is the same as in the InOldOutOld test; only the called method differs.
        StringInput qryInput = new StringInput();
        qryInput.setBody("hello world !");

        StringOutput qryResult = rpcInNewOutNewService.rpcInNewOutNewDapInOldOutNew(qryInput);

        System.out.println(JSON.toJSONString(qryResult));

    }

    @Test
    @Category(TestCategory.MainChain.class)
    public void rpcInNewOutNewDapInNewOutOld() {
        StringInput qryInput = new StringInput();
        qryInput.setBody("hello world !");

        StringOutput qryResult = rpcInNewOutNewService.rpcInNewOutNewDapInNewOutOld(qryInput);

        System.out.println(JSON.toJSONString(qryResult));

    }

    @Test
    @Category(TestCategory.MainChain.class)
    public void rpcInNewOutNewDapInNewOutNew() {
        StringInput qryInput = new StringInput();
        qryInput.setBody("hello world !");

        StringOutput qryResult = rpcInNewOutNewService.rpcInNewOutNewDapInNewOutNew(qryInput);

        System.out.println(JSON.toJSONString(qryResult));

    }

    @Test
    @Category(TestCategory.MainChain.class)
    public void rpcInNewOutNewDapInOldOutOldParam() {
        StringInput qryInput = new StringInput();
        // The same literal ControlData values recur in every Param test here and in
        // RpcInNewOutNew2RpcTest, so a change made in one place leaves the others sending the old
        // values.
        ControlData controlData = new ControlData();
        controlData.setTransBranch("BaiDu");
        controlData.setTransMedium("0001245698784");
        controlData.setTransSeqNo("000dc12355c6846a48374S8c74er8974");
        controlData.setTransTeller("00000015");
        controlData.setSysIndicator("0000085");
        controlData.setServcId("0001");
        controlData.setTermId("ca002");
        controlData.setUserId("user01");
        // The request time is the only value that changes between runs, since every other field is
        // a literal.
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

        // These five corporate and authorisation fields are set only here and in
        // rpcInNewOutNewDapInNewOutNewParam; the InOldOutNew and InNewOutOld Param tests leave
        // them out.
        controlData.setCorpId("AD451841556");
        controlData.setCorpCoreId("etdtw72egwdg376dtyf2");
        controlData.setCorpAuthFlag("true");
        controlData.setAuthTeller("authUser001");
        controlData.setTransRemark("test2");

        qryInput.setBody("hello world !");
        // Attaching ctrlData is what separates the Param tests from the body-only tests above.
        qryInput.setCtrlData(controlData);

        StringOutput qryResult = rpcInNewOutNewService.rpcInNewOutNewDapInOldOutOldParam(qryInput);

        System.out.println(JSON.toJSONString(qryResult));

    }
    /**
     * Unlike the InOldOutOld and InNewOutNew Param tests, this one stops at servRemark and sends
     * no corpId, corpCoreId, corpAuthFlag, authTeller or transRemark.
     */
    @Test
    @Category(TestCategory.MainChain.class)
    public void rpcInNewOutNewDapInOldOutNewParam() {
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

        StringOutput qryResult = rpcInNewOutNewService.rpcInNewOutNewDapInOldOutNewParam(qryInput);

        System.out.println(JSON.toJSONString(qryResult));


    }

    /**
     * Uses the same reduced ControlData as the InOldOutNew Param test, without the five corporate
     * fields.
     */
    @Test
    @Category(TestCategory.MainChain.class)
    public void rpcInNewOutNewDapInNewOutOldParam() {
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

        StringOutput qryResult = rpcInNewOutNewService.rpcInNewOutNewDapInNewOutOldParam(qryInput);

        System.out.println(JSON.toJSONString(qryResult));


    }

    /**
     * Uses the full ControlData with the corporate fields, matching the InOldOutOld Param test
     * field for field.
     */
    @Test
    @Category(TestCategory.MainChain.class)
    public void rpcInNewOutNewDapInNewOutNewParam() {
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

        StringOutput qryResult = rpcInNewOutNewService.rpcInNewOutNewDapInNewOutNewParam(qryInput);

        // As in every test in this class, the result is only printed, so a null or error-valued
        // StringOutput still passes.
        System.out.println(JSON.toJSONString(qryResult));
    }
}
