/*
 * Runs a set of calls against the injected RpcInOldOutOldService, one JUnit test per service
 * method, each tagged with the MainChain category. Every test builds a StringInput whose body is
 * "hello world !", in some tests also attaches a fully populated ControlData, then invokes one
 * service method and prints the returned StringOutput as JSON through fastjson. No test keeps
 * state between calls; the only shared state is the injected service field. A test finishes green
 * as long as the call and the serialization do not throw, so the printed JSON is where the outcome
 * shows.
 */
package com.alipay.gateway.web.test.usercase.mainchain.rpc;

import com.alibaba.fastjson.JSON;
import com.alipay.gateway.facade.rpc.RpcInOldOutOldService;
import com.alipay.gateway.web.test.base.AbstractTestBase;
import com.alipay.gateway.web.test.base.TestCategory;
import com.obnenia.param.ControlData;
import com.obnenia.param.StringInput;
import com.obnenia.param.StringOutput;

import java.util.Date;

import javax.annotation.Resource;

import org.junit.Test;
import org.junit.experimental.categories.Category;

public class RpcInOldOutOld2DapTest extends 
	AbstractTestBase{
	

	/**
	 * The base class declares this hook, and leaving it empty means this class adds no setup of
	 * its own beyond what AbstractTestBase does.
	 */
	@Override
	public void childSetUp() {
		
	}
	
	@Resource
	private RpcInOldOutOldService rpcInOldOutOldService;
	

	/**
	 * The four tests without the Param suffix send only a body, so ctrlData is never set on their
	 * StringInput.
	 */
	@Test
	@Category(TestCategory.MainChain.class)
	public void rpcInOldOutOldDapInOldOutOld(){
		StringInput qryInput = new StringInput();
		qryInput.setBody("hello world !");
		StringOutput qryResult = rpcInOldOutOldService.rpcInOldOutOldDapInOldOutOld(qryInput);
		
		// fastjson's JSON.toJSONString turns a null result into the text null, so a service
		// returning null is printed here rather than failing the test.
		System.out.println(JSON.toJSONString(qryResult));
	}
	
	/**
	 * Same input as the test above; only the service method differs, so any difference in the
	 * printed output comes from that method.
	 */
	@Test
	@Category(TestCategory.MainChain.class)
	public void rpcInOldOutOldDapInOldOutNew(){
		StringInput qryInput = new StringInput();
		qryInput.setBody("hello world !");
		StringOutput qryResult = rpcInOldOutOldService.rpcInOldOutOldDapInOldOutNew(qryInput);
		
		System.out.println(JSON.toJSONString(qryResult));
	}

	@Test
	@Category(TestCategory.MainChain.class)
	public void rpcInOldOutOldDapInNewOutOld(){
		StringInput qryInput = new StringInput();
		qryInput.setBody("hello world !");
		StringOutput qryResult = rpcInOldOutOldService.rpcInOldOutOldDapInNewOutOld(qryInput);
		
		System.out.println(JSON.toJSONString(qryResult));
	}

	@Test
	@Category(TestCategory.MainChain.class)
	public void rpcInOldOutOldDapInNewOutNew(){
		StringInput qryInput = new StringInput();
		qryInput.setBody("hello world !");
		StringOutput qryResult = rpcInOldOutOldService.rpcInOldOutOldDapInNewOutNew(qryInput);
		
		System.out.println(JSON.toJSONString(qryResult));
	}

	/**
	 * Each of the five ControlData-carrying tests in this class builds the same ControlData field
	 * by field, so a change to these values has to be repeated in every copy to keep the tests
	 * comparable.
	 */
	@Test
	@Category(TestCategory.MainChain.class)
	public void rpcInOldOutOldDapInOldOutNewParam(){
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
        // reqTime is the clock time at the moment the test runs, so it is the one ControlData
        // value that differs between runs and between the tests in this class.
        controlData.setReqTime(new Date());
        controlData.setBizTrackNo("00012351");
        // Paging is fixed at page 1 with 100 entries per page in every ControlData-carrying test.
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
        // Attaching ctrlData is the only difference between this input and the ones in the
        // body-only tests.
        qryInput.setCtrlData(controlData);
		// The same ControlData values go to the InNewOutOld, InOldOutOld and InNewOutNew Param
		// methods below, so their outputs can be compared against this one.
		StringOutput qryResult = rpcInOldOutOldService.rpcInOldOutOldDapInOldOutNewParam(qryInput);
		
		System.out.println(JSON.toJSONString(qryResult));
	}

	@Test
	@Category(TestCategory.MainChain.class)
	public void rpcInOldOutOldDapInNewOutOldParam(){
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
		StringOutput qryResult = rpcInOldOutOldService.rpcInOldOutOldDapInNewOutOldParam(qryInput);
		
		System.out.println(JSON.toJSONString(qryResult));
	}
	
	@Test
	@Category(TestCategory.MainChain.class)
	public void rpcInOldOutOldDapInOldOutOldParam(){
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
		StringOutput qryResult = rpcInOldOutOldService.rpcInOldOutOldDapInOldOutOldParam(qryInput);
		
		System.out.println(JSON.toJSONString(qryResult));
	}

	@Test
	@Category(TestCategory.MainChain.class)
	public void rpcInOldOutOldDapInNewOutNewParam(){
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
		StringOutput qryResult = rpcInOldOutOldService.rpcInOldOutOldDapInNewOutNewParam(qryInput);
		
		System.out.println(JSON.toJSONString(qryResult));
	}
	
	/**
	 * Sends the same ControlData-carrying input to rpc2DapTest, the one service method here whose
	 * name does not follow the rpcInOldOutOldDap pattern.
	 */
	@Test
	@Category(TestCategory.MainChain.class)
	public void rpc2DapTest(){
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
		StringOutput qryResult = rpcInOldOutOldService.rpc2DapTest(qryInput);
		
		System.out.println(JSON.toJSONString(qryResult));
	}
}
