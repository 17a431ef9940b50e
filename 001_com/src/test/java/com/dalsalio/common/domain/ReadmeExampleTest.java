/*
 * Round-trips a StringInput through fastjson text and back, checking that the body and the nested
 * ControlData both survive.
 */
package com.dalsalio.common.domain;

import com.alibaba.fastjson.JSON;

import org.junit.Assert;
import org.junit.Test;

/**
 * The facade library's example from the README, as written there.
 */
public class ReadmeExampleTest {

    @Test
    public void stringInputTravelsAsJson() {
        ControlData ctrlData = new ControlData();
        ctrlData.setTransBranch("BaiDu");
        ctrlData.setTransDesc("交易成功");
        StringInput input = new StringInput();
        input.setBody("hello world !");
        input.setCtrlData(ctrlData);

        String json = JSON.toJSONString(input);
        StringInput received = JSON.parseObject(json, StringInput.class);

        // Only body and transBranch are compared after parsing; transDesc is set but not checked.
        Assert.assertEquals("hello world !", received.getBody());
        Assert.assertEquals("BaiDu", received.getCtrlData().getTransBranch());
    }
}
