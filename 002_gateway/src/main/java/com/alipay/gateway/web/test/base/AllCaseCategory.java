/*
 * Gathers the gateway test classes into one JUnit 4 suite driven by the Categories runner. No
 * include or exclude category is declared, so the runner applies no category filter and runs every
 * test in each listed class. The list covers HTTP routes to mock, HTTP, RPC and REST backends; RPC
 * and triple routes; dubbo, dubbox and dap routes; CORS; three encryption schemes; other gateway
 * features; fault cases; RPC old and new in and out combinations against dap; and data
 * consistency. It therefore reaches beyond TestCategory, which filters by category.
 */
package com.alipay.gateway.web.test.base;

import com.alipay.gateway.web.test.usercase.fault.DataConsistency;
import com.alipay.gateway.web.test.usercase.fault.Deserialize;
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
import com.alipay.gateway.web.test.usercase.mainchain.http.http2dap.Http2DapTest;
import com.alipay.gateway.web.test.usercase.mainchain.http.http2dubbo.Http2DubboTest;
import com.alipay.gateway.web.test.usercase.mainchain.http.http2dubbox.Http2DubboxTest;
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
import com.alipay.gateway.web.test.usercase.mainchain.rpc.Rpc2DapByHttpTest;
import com.alipay.gateway.web.test.usercase.mainchain.rpc.Rpc2DubboByHttpTest;
import com.alipay.gateway.web.test.usercase.mainchain.rpc.Rpc2DubboxByHttpTest;
import com.alipay.gateway.web.test.usercase.mainchain.rpc.Rpc2HttpByHttpTest;
import com.alipay.gateway.web.test.usercase.mainchain.rpc.Rpc2MockByHttpTest;
import com.alipay.gateway.web.test.usercase.mainchain.rpc.Rpc2RpcByHttpTest;
import com.alipay.gateway.web.test.usercase.mainchain.rpc.RpcInNewOutNew2DapTest;
import com.alipay.gateway.web.test.usercase.mainchain.rpc.RpcInNewOutOld2DapTest;
import com.alipay.gateway.web.test.usercase.mainchain.rpc.RpcInOldOutNew2DapTest;
import com.alipay.gateway.web.test.usercase.mainchain.rpc.RpcInOldOutOld2DapTest;
import com.alipay.gateway.web.test.usercase.mainchain.triple.Tri2TriByHttpTest;

import org.junit.experimental.categories.Categories;
import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(Categories.class)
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
        //rpc and triple
        Rpc2MockByHttpTest.class,
        Rpc2HttpByHttpTest.class,
        Rpc2RpcByHttpTest.class,
        Tri2TriByHttpTest.class,
        //dubbo, dubbox and dap
        Http2DubboTest.class,
        Http2DubboxTest.class,
        Http2DapTest.class,
        Rpc2DubboByHttpTest.class,
        Rpc2DubboxByHttpTest.class,
        Rpc2DapByHttpTest.class,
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
        Deserialize.class,
        //rpcChain
        RpcInOldOutOld2DapTest.class,
        RpcInOldOutNew2DapTest.class,
        RpcInNewOutOld2DapTest.class,
        RpcInNewOutNew2DapTest.class,
        //dataConsistency
        DataConsistency.class,

})
public class AllCaseCategory {

}
