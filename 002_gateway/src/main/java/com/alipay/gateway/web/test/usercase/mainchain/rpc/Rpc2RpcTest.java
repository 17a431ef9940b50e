/*
 * Runs ten RPC-to-RPC scenarios by handing each to an injected Rpc2RpcTestService and asserting
 * that the boolean it returns is true. All pass/fail logic lives in that service. This class only
 * maps JUnit test names onto its methods and tags them as MainChain.
 */
package com.alipay.gateway.web.test.usercase.mainchain.rpc;

import com.alipay.gateway.service.Rpc2RpcTestService;
import com.alipay.gateway.web.test.base.AbstractTestBase;
import com.alipay.gateway.web.test.base.TestCategory;

import javax.annotation.Resource;

import org.junit.Assert;
import org.junit.Test;
import org.junit.experimental.categories.Category;

public class Rpc2RpcTest extends AbstractTestBase {
    /**
     * The container injects this, and every test depends on it; childSetUp below prepares nothing
     * else.
     */
    @Resource
    private Rpc2RpcTestService rpc2RpcTestService;

    @Override
    public void childSetUp( ) {
    }

    @Test
    @Category(TestCategory.MainChain.class)
    public void testNoParam( ) {
        // The no-param and simple-param cases, with and without auth, call the service's ForMap
        // methods; the other cases call methods named after the test.
        Assert.assertTrue(rpc2RpcTestService.testNoParamForMap());
    }

    @Test
    @Category(TestCategory.MainChain.class)
    public void testSimpleParam( ) {
        Assert.assertTrue(rpc2RpcTestService.testSimpleParamForMap());
    }

    @Test
    @Category(TestCategory.MainChain.class)
    public void testUser1( ) {
        Assert.assertTrue(rpc2RpcTestService.testUser1());
    }

    @Test
    @Category(TestCategory.MainChain.class)
    public void testUser2( ) {
        Assert.assertTrue(rpc2RpcTestService.testUser2());
    }

    @Test
    @Category(TestCategory.MainChain.class)
    public void testQueryAccountBalance( ) {
        Assert.assertTrue(rpc2RpcTestService.testQueryAccountBalance());
    }

    @Test
    @Category(TestCategory.MainChain.class)
    public void testNoParamNoAuth( ) {
        Assert.assertTrue(rpc2RpcTestService.testNoParamForMapNoAuth());
    }

    @Test
    @Category(TestCategory.MainChain.class)
    public void testSimpleParamNoAuth( ) {
        Assert.assertTrue(rpc2RpcTestService.testSimpleParamForMapNoAuth());
    }

    @Test
    @Category(TestCategory.MainChain.class)
    public void testWeightRouter( ) {
        // A false result fails with a bare AssertionError, since assertTrue gets no message.
        Assert.assertTrue(rpc2RpcTestService.testWeightRouter());
    }

    @Test
    @Category(TestCategory.MainChain.class)
    public void testNoParamForRegistry( ) {
        Assert.assertTrue(rpc2RpcTestService.testNoParamForRegistry());
    }

    @Test
    @Category(TestCategory.MainChain.class)
    public void testSimpleParamForRegistry( ) {
        Assert.assertTrue(rpc2RpcTestService.testSimpleParamForRegistry());
    }

}
