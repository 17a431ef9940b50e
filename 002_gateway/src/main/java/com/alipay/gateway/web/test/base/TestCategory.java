/*
 * Declares four empty marker classes used as JUnit category keys, plus a suite that filters its
 * listed classes by them. The suite runs only tests tagged MainChain or Smoking and drops any also
 * tagged Functional or Fault. Because the markers sit inside the suite class, test classes name
 * them as TestCategory.MainChain and so on in their @Category annotations.
 */
package com.alipay.gateway.web.test.base;

import com.alipay.gateway.web.test.usercase.fault.SoftDelete;
import com.alipay.gateway.web.test.usercase.functional.CorsTest;
import com.alipay.gateway.web.test.usercase.functional.DefineDomainTest;
import com.alipay.gateway.web.test.usercase.functional.ExternalAuthTest;
import com.alipay.gateway.web.test.usercase.functional.IpStrategyTest;
import com.alipay.gateway.web.test.usercase.functional.ParamMappingTest;
import com.alipay.gateway.web.test.usercase.functional.PathMatchTest;
import com.alipay.gateway.web.test.usercase.functional.RouterRuleTest;
import com.alipay.gateway.web.test.usercase.functional.encrypt.EccTest;
import com.alipay.gateway.web.test.usercase.functional.encrypt.GmTest;
import com.alipay.gateway.web.test.usercase.functional.encrypt.RsaTest;
import com.alipay.gateway.web.test.usercase.mainchain.http.http2http.Http2HttpDeleteTest;
import com.alipay.gateway.web.test.usercase.mainchain.http.http2http.Http2HttpGetTest;
import com.alipay.gateway.web.test.usercase.mainchain.http.http2http.Http2HttpPostTest;
import com.alipay.gateway.web.test.usercase.mainchain.http.http2http.Http2HttpPutTest;
import com.alipay.gateway.web.test.usercase.mainchain.http.http2mock.Http2MockDeleteTest;
import com.alipay.gateway.web.test.usercase.mainchain.http.http2mock.Http2MockGetTest;
import com.alipay.gateway.web.test.usercase.mainchain.http.http2mock.Http2MockPostTest;
import com.alipay.gateway.web.test.usercase.mainchain.http.http2mock.Http2MockPutTest;
import com.alipay.gateway.web.test.usercase.mainchain.http.http2rest.Http2RestDeleteTest;
import com.alipay.gateway.web.test.usercase.mainchain.http.http2rest.Http2RestGetTest;
import com.alipay.gateway.web.test.usercase.mainchain.http.http2rest.Http2RestPostTest;
import com.alipay.gateway.web.test.usercase.mainchain.http.http2rest.Http2RestPutTest;
import com.alipay.gateway.web.test.usercase.mainchain.http.http2rpc.Http2RpcPostTest;
import com.alipay.gateway.web.test.usercase.mainchain.http.http2rpc.Http2RpcPutTest;
import com.alipay.gateway.web.test.usercase.mainchain.rpc.Rpc2HttpByHttpTest;
import com.alipay.gateway.web.test.usercase.mainchain.rpc.Rpc2MockByHttpTest;
import com.alipay.gateway.web.test.usercase.mainchain.rpc.Rpc2RpcByHttpTest;

import org.junit.experimental.categories.Categories;
import org.junit.runner.RunWith;
import org.junit.runners.Suite;

/**
 * Inclusion matches any one of the listed markers, but exclusion wins. A test tagged both
 * MainChain and Fault is skipped, and a listed class whose tests carry none of the included
 * markers contributes nothing. So if a class listed below is tagged only Functional or Fault, it
 * is named here but runs no tests. Compared with AllCaseCategory, this list leaves out the triple,
 * dubbo, dubbox and dap routes, the RPC chain cases, Deserialize and DataConsistency, so no filter
 * setting can run those.
 */
@RunWith(Categories.class)
@Categories.IncludeCategory({TestCategory.MainChain.class, TestCategory.Smoking.class})
@Categories.ExcludeCategory({TestCategory.Functional.class, TestCategory.Fault.class})
@Suite.SuiteClasses({
        //http2mock
        Http2MockGetTest.class,
        Http2MockPostTest.class,
        Http2MockPutTest.class,
        Http2MockDeleteTest.class,
        //http2http
        Http2HttpGetTest.class,
        Http2HttpPostTest.class,
        Http2HttpPutTest.class,
        Http2HttpDeleteTest.class,
        //http2rpc
        Http2RpcPostTest.class,
        Http2RpcPutTest.class,
        //http2rest
        Http2RestGetTest.class,
        Http2RestPostTest.class,
        Http2RestPutTest.class,
        Http2RestDeleteTest.class,
        //rpc
        Rpc2MockByHttpTest.class,
        Rpc2HttpByHttpTest.class,
        Rpc2RpcByHttpTest.class,
        //cors
        CorsTest.class,
        //encrypt
        EccTest.class,
        RsaTest.class,
        GmTest.class,
        //others
        DefineDomainTest.class,
        ExternalAuthTest.class,
        IpStrategyTest.class,
        ParamMappingTest.class,
        PathMatchTest.class,
        RouterRuleTest.class,
        //fault
        SoftDelete.class,
})
public class TestCategory {

    // Category key for smoke tests; the class has no members because only its identity is
    // compared.
    public static class Smoking {

    }

    // Category key for main request-chain tests, which the suite includes.
    public static class MainChain {

    }

    // Category key that the suite excludes even when a test also carries an included key.
    public static class Functional {

    }

    // Category key for fault cases, which the suite excludes in the same way as Functional.
    public static class Fault {

    }

}
