/*
 * Checks the Dubbox cases through an injected Rpc2DubboxTestService instead of sending HTTP
 * requests here. Each test makes a single service call and asserts that it returned true.
 * childSetUp is empty, so this class adds no setup of its own.
 */
package com.alipay.gateway.web.test.usercase.mainchain.rpc;

import com.alipay.gateway.service.Rpc2DubboxTestService;
import com.alipay.gateway.web.test.base.AbstractTestBase;
import com.alipay.gateway.web.test.base.TestCategory;

import javax.annotation.Resource;

import org.junit.Assert;
import org.junit.Test;
import org.junit.experimental.categories.Category;

public class Rpc2DubboxTest extends AbstractTestBase {

    @Override
    public void childSetUp() {
    }

    @Resource
    private Rpc2DubboxTestService  rpc2DubboxTestService;

    /**
     * 无参数
     */
    @Test
    @Category({ TestCategory.MainChain.class })
    public void noParam() {
        Assert.assertTrue(rpc2DubboxTestService.noParam());
    }

    /**
     * 简单参数
     */
    @Test
    @Category({ TestCategory.MainChain.class })
    public void stringParam() {
        Assert.assertTrue(rpc2DubboxTestService.stringParam());
    }
}
