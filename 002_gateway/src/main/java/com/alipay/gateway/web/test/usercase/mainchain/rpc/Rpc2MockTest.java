/*
 * Checks the mock-backed cases through an injected Rpc2MockTestService instead of building HTTP
 * requests here. Each test calls one service method and passes only if it returns true. The
 * result-type variety lives inside that service, not in this class. childSetUp is empty, so the
 * class adds no per-test setup.
 */
package com.alipay.gateway.web.test.usercase.mainchain.rpc;

import com.alipay.gateway.service.Rpc2MockTestService;
import com.alipay.gateway.web.test.base.AbstractTestBase;
import com.alipay.gateway.web.test.base.TestCategory;

import javax.annotation.Resource;

import org.junit.Assert;
import org.junit.Test;
import org.junit.experimental.categories.Category;

public class Rpc2MockTest extends AbstractTestBase {

    @Override
    public void childSetUp() {
    }

    @Resource
    private Rpc2MockTestService  rpc2MockTestService;

    /**
     * Map 返回结果
     */
    @Test
    @Category({ TestCategory.MainChain.class })
    public void forMap() {
        Assert.assertTrue(rpc2MockTestService.forMap());
    }

    /**
     * Map 返回结果
     */
    @Test
    @Category({ TestCategory.MainChain.class })
    public void forMapAuth() {
        // Calls forMapAuth, a separate service method from forMap, so the two map cases can pass
        // or fail independently.
        Assert.assertTrue(rpc2MockTestService.forMapAuth());
    }

    /**
     * 对象 返回结果
     */
    @Test
    @Category({ TestCategory.MainChain.class })
    public void forObject() {
        Assert.assertTrue(rpc2MockTestService.forObject());
    }

    /**
     * 字符串 返回结果
     */
    @Test
    @Category({ TestCategory.MainChain.class })
    public void forString() {
        Assert.assertTrue(rpc2MockTestService.forString());
    }

    /**
     * INT 返回结果
     */
    @Test
    @Category({ TestCategory.MainChain.class })
    public void forInt() {
        Assert.assertTrue(rpc2MockTestService.forInt());
    }

    /**
     * Boolean 返回结果
     */
    @Test
    @Category({ TestCategory.MainChain.class })
    public void forBoolean() {
        Assert.assertTrue(rpc2MockTestService.forBoolean());
    }

    /**
     * List 返回结果
     */
    @Test
    @Category({ TestCategory.MainChain.class })
    public void forList() {
        Assert.assertTrue(rpc2MockTestService.forList());
    }
}
