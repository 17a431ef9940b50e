/*
 * Calls two RpcInOldOutOldService methods whose names carry the Rpc segment and prints each result
 * as JSON. One sends a StringInput with only a body, and the other adds a populated ControlData.
 * Both tests are in the MainChain category and share only the injected service field.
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

public class RpcInOldOutOld2RpcTest extends 
	AbstractTestBase{
	

	/**
	 * Empty override of the base-class hook, so no class-specific setup runs before these tests.
	 */
	@Override
	public void childSetUp() {
		
	}
	
	@Resource
	private RpcInOldOutOldService rpcInOldOutOldService;
	

	@Test
	@Category(TestCategory.MainChain.class)
	public void rpcInOldOutOldRpcInOldOutOld(){
		StringInput qryInput = new StringInput();
		qryInput.setBody("hello world !");
		StringOutput qryResult = rpcInOldOutOldService.rpcInOldOutOldRpcInOldOutOld(qryInput);
		
		System.out.println(JSON.toJSONString(qryResult));
	}

	@Test
	@Category(TestCategory.MainChain.class)
	public void rpcInOldOutOldRpcInOldOutOldParam(){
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
        // new Date() stamps reqTime at run time, so the printed JSON differs from run to run even
        // when every other field is identical.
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
		StringOutput qryResult = rpcInOldOutOldService.rpcInOldOutOldRpcInOldOutOldParam(qryInput);
		
		System.out.println(JSON.toJSONString(qryResult));
	}
}
