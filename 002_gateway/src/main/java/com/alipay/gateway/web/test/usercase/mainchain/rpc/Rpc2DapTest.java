/*
 * Checks the DAP cases through an injected Rpc2DapTestService instead of building HTTP requests
 * here. Each test calls one service method and passes only if it returns true. childSetUp adds no
 * setup of its own.
 */
package com.alipay.gateway.web.test.usercase.mainchain.rpc;

import com.alipay.gateway.service.Rpc2DapTestService;
import com.alipay.gateway.web.test.base.AbstractTestBase;
import com.alipay.gateway.web.test.base.TestCategory;

import javax.annotation.Resource;

import org.junit.Assert;
import org.junit.Test;
import org.junit.experimental.categories.Category;

public class Rpc2DapTest extends AbstractTestBase {

    @Override
    public void childSetUp() {
    }

    @Resource
    private Rpc2DapTestService  rpc2DapTestService;

    /**
     * 简单参数
     */
    @Test
    @Category({ TestCategory.MainChain.class })
    public void stringInputParam() {
        Assert.assertTrue(rpc2DapTestService.stringInputParam());
    }

    /**
     * 异常
     */
    @Test
    @Category({ TestCategory.MainChain.class })
    public void exception() {
        Assert.assertTrue(rpc2DapTestService.exception());
    }
}
