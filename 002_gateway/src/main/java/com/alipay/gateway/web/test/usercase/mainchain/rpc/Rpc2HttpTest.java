/*
 * Checks the HTTP-backend cases through an injected Rpc2HttpTestService instead of building
 * requests here. Each test calls one service method and asserts that it returned true. All tests
 * are tagged MainChain except routerWeight, which is tagged Functional. A run filtered by category
 * therefore picks up the weight-routing case separately from the others. childSetUp adds no setup.
 */
package com.alipay.gateway.web.test.usercase.mainchain.rpc;

import com.alipay.gateway.service.Rpc2HttpTestService;
import com.alipay.gateway.web.test.base.AbstractTestBase;
import com.alipay.gateway.web.test.base.TestCategory;

import javax.annotation.Resource;

import org.junit.Assert;
import org.junit.Test;
import org.junit.experimental.categories.Category;

public class Rpc2HttpTest extends AbstractTestBase {

    @Override
    public void childSetUp() {
    }

    @Resource
    private Rpc2HttpTestService  rpc2HttpTestService;

    /**
     * 无参数
     */
    @Test
    @Category({ TestCategory.MainChain.class })
    public void noParamGet() {
        Assert.assertTrue(rpc2HttpTestService.noParamGet());
    }

    /**
     * 无参数
     */
    @Test
    @Category({ TestCategory.MainChain.class })
    public void noParamPost() {
        Assert.assertTrue(rpc2HttpTestService.noParamPost());
    }

    /**
     * 简单参数
     */
    @Test
    @Category({ TestCategory.MainChain.class })
    public void simpleParamPost() {
        Assert.assertTrue(rpc2HttpTestService.simpleParamPost());
    }

    /**
     * 简单参数
     */
    @Test
    @Category({ TestCategory.MainChain.class })
    public void simpleParamPostAuth() {
        // The auth variant has its own service method, so any auth handling lives there; this test
        // only asserts its boolean result.
        Assert.assertTrue(rpc2HttpTestService.simpleParamPostAuth());
    }


    /**
     * JSON参数
     */
    @Test
    @Category({ TestCategory.MainChain.class })
    public void jsonParamPost() {
        Assert.assertTrue(rpc2HttpTestService.jsonParamPost());
    }

    /**
     * 无参数
     */
    @Test
    @Category({ TestCategory.MainChain.class })
    public void noParamPut() {
        Assert.assertTrue(rpc2HttpTestService.noParamPut());
    }

    /**
     * 简单参数
     */
    @Test
    @Category({ TestCategory.MainChain.class })
    public void simpleParamPut() {
        Assert.assertTrue(rpc2HttpTestService.simpleParamPut());
    }

    /**
     * JSON参数
     */
    @Test
    @Category({ TestCategory.MainChain.class })
    public void jsonParamPut() {
        Assert.assertTrue(rpc2HttpTestService.jsonParamPut());
    }

    /**
     * 无参数
     */
    @Test
    @Category({ TestCategory.MainChain.class })
    public void noParamDelete() {
        Assert.assertTrue(rpc2HttpTestService.noParamDelete());
    }

    /**
     * 权重路由
     */
    @Test
    @Category({ TestCategory.Functional.class })
    public void routerWeight() {
        // Unlike its HTTP-driven counterpart, this case is tagged only Functional, so runs that
        // include just MainChain or Smoking skip it. The service method it calls is
        // testWeightRouter, not routerWeight.
        Assert.assertTrue(rpc2HttpTestService.testWeightRouter());
    }
}
