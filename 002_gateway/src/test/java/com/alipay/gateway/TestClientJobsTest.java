package com.alipay.gateway;

import com.alibaba.dubbo.config.spring.extension.SpringExtensionFactory;
import com.alipay.gateway.web.test.base.TestCategory;
import com.alipay.gateway.web.test.usercase.fault.Deserialize;
import com.alipay.gateway.web.test.usercase.functional.CorsTest;
import com.alipay.gateway.web.test.usercase.mainchain.dubbo.DubboClientServiceTest;
import com.alipay.gateway.web.test.usercase.mainchain.http.http2http.Http2HttpPutTest;

import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * The jobs of the test client, started as the program starts, against the stand-in gateway.
 */
public class TestClientJobsTest {

    /**
     * Run in a child JVM by dubboSuiteClosesItsConsumerContexts: runs DubboClientServiceTest and
     * prints whether it passed and how many Dubbo consumer contexts are still open.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(DubboClientServiceTest.class);
        // Counts the contexts registered with Dubbo's SpringExtensionFactory that are still
        // active, so a registered but closed context is not counted.
        long open = SpringExtensionFactory.getContexts().stream()
            .filter(context -> ((ConfigurableApplicationContext) context).isActive()).count();
        // Prints for example <true 1>[] for a passing run with one open context and no failures;
        // the parent searches its output for that text.
        System.out.print("<" + result.wasSuccessful() + " " + open + ">" + result.getFailures());
        // Exit status is 0 whatever the result, so only the printed text carries the verdict; exit
        // also stops the JVM while threads of the started client still run.
        System.exit(0);
    }

    @BeforeClass
    public static void startPrograms() throws Exception {
        // Programs.start is guarded by a flag, so the gateway and client start once per JVM
        // however many classes call it.
        Programs.start();
    }

    @Test
    public void rpcChainsOfTestRpcControllerAnswerTrue() throws Exception {
        // Each endpoint must answer status 200 with body exactly true; the chain name labels any
        // failure.
        String[] chains = {"testNoParam", "testQueryAccountBalance", "testRpc2MockForList",
            "testRpc2HttpJsonParamPost", "testRpc2HttpTestWeightRouter", "rpc2DubboStringParam",
            "rpc2DubboxNoParam", "rpc2DapStringInputParam", "rpc2DapException", "queryBalance2Ser"};
        for (String chain : chains) {
            Assert.assertEquals(chain, "200 true", Programs.call("GET", "/alipay/v1/" + chain, null));
        }
        // queryBalance answers the balance itself: for account 12123412 the expected body is
        // 11111111.
        Assert.assertEquals("200 11111111", Programs.call("GET", "/alipay/v1/queryBalance?accountNo=12123412", null));
    }

    @Test
    public void dubboControllerReturnsTheGatewayReply() throws Exception {
        Assert.assertEquals("200 {\"result\":\"hello aaa\"}",
            Programs.call("GET", "/alipay/v1/testDubbo2HttpStringParam", null));
        // Taken after the first call, so any consumer context that call set up is already counted.
        int consumerContexts = SpringExtensionFactory.getContexts().size();
        Assert.assertEquals("200 {\"result\":\"hello aaa\"}",
            Programs.call("GET", "/alipay/v1/testDubbo2HttpStringParam", null));
        // The second identical call must leave the count unchanged: with N contexts after the
        // first call, still N after the second.
        Assert.assertEquals(consumerContexts, SpringExtensionFactory.getContexts().size());
    }

    @Test
    public void tripleControllersAnswer() throws Exception {
        String aggregate = Programs.call("GET", "/alipay/triple/gateway2sofagwHessian4/gateway2sofagwHessian4", null);
        // Any occurrence of false in the reply, as a value or inside text, fails the check, as
        // does a status other than 200 or a body that is not an object.
        Assert.assertTrue(aggregate, aggregate.startsWith("200 {") && !aggregate.contains("false"));
        Assert.assertEquals("200 hello xiaobai", Programs.call("GET", "/alipay/triple/hessian2UidSimpleParam", null));
    }

    @Test
    public void concurrentTripleCallsEachSendTheirOwnBody() throws Exception {
        // Eight calls on eight threads run at once; even i asks for bodySize 100000 and odd i for
        // 1, so four large and four small requests overlap.
        ExecutorService pool = Executors.newFixedThreadPool(8);
        List<Future<String>> replies = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            String bodySize = i % 2 == 0 ? "100000" : "1";
            replies.add(pool.submit(() -> Programs.call("GET",
                "/alipay/triple/gateway2sofagwHessian2/simpleParam?bodySize=" + bodySize, null)));
        }
        // Each reply only has to start with 200 hello; get rethrows any exception from a call,
        // wrapped in ExecutionException.
        for (Future<String> reply : replies) {
            Assert.assertTrue(reply.get().startsWith("200 hello "));
        }
        pool.shutdown();
    }

    @Test
    public void pressureRelayReturnsTheRoutedBodyAndFailsOnAnUnknownPath() throws Exception {
        // The relay request is left open after "path": so each case appends its own path value and
        // the closing brace.
        String request = "{\"gatewayUrl\":\"http://127.0.0.1:8088\",\"method\":\"GET\","
                         + "\"gatewayHost\":\"http-http.gw.test\",\"body\":{\"param\":\"lucy\"},\"path\":";
        // A known path on the http-http.gw.test host relays the gateway's body, hello lucy, with
        // status 200.
        Assert.assertEquals("200 hello lucy",
            Programs.call("POST", "/pressure/test/execute/http", request + "\"http-http-get-simple\"}"));
        // An unknown API path makes the relay answer 500.
        Assert.assertTrue(Programs.call("POST", "/pressure/test/execute/http", request + "\"no-such-api\"}")
            .startsWith("500 "));
        // A request with no gatewayHost and no body, pointed at the client's own port 8080, gets
        // 400.
        Assert.assertTrue(Programs.call("POST", "/pressure/test/execute/http",
            "{\"gatewayUrl\":\"http://127.0.0.1:8080\",\"method\":\"GET\",\"path\":\"alipay/v1/testNoParam\"}")
            .startsWith("400 "));
    }

    @Test
    public void smokeSuitePassesWhole() {
        // wasSuccessful alone holds when nothing runs, so the run count must also exceed 100.
        Result result = JUnitCore.runClasses(TestCategory.class);
        Assert.assertTrue(result.getFailures().toString(), result.wasSuccessful());
        Assert.assertTrue(result.getRunCount() > 100);
    }

    @Test
    public void putAppAuthCasesRun() {
        for (String method : new String[] {"testNoParamAppAuth", "testSimpleParamAppAuth"}) {
            Result result = new JUnitCore().run(Request.method(Http2HttpPutTest.class, method));
            // Request.method runs one method alone, so each must report exactly one run and no
            // failures; the message names the method and its failures.
            Assert.assertTrue(method + result.getFailures(), result.wasSuccessful() && result.getRunCount() == 1);
        }
    }

    @Test
    public void dubboSuiteClosesItsConsumerContexts() throws Exception {
        // DubboClientServiceTest starts its own test client; it runs apart from this JVM's client
        // and gateway, as the README's suite command runs it. Only the client's own context stays open.
        String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
        // server.port=0 asks for a free port, so the child's client does not collide with this
        // JVM's client on 8080; --add-opens opens java.lang to unnamed modules for reflection.
        Process process = new ProcessBuilder(java, "--add-opens", "java.base/java.lang=ALL-UNNAMED", "-Dserver.port=0",
            "-cp", System.getProperty("java.class.path"), TestClientJobsTest.class.getName()).redirectErrorStream(true).start();
        // Output and error are merged and read to the end before waiting, so a full pipe cannot
        // stall the child.
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        process.waitFor();
        // Passing needs the suite green, exactly one active context left and an empty failure
        // list.
        Assert.assertTrue(out, out.contains("<true 1>[]"));
    }

    @Test
    public void functionalAndFaultClassesPassWhereRoutingServes() {
        // Runs the CORS and deserialisation classes in-process against the already started
        // programs; both must pass in full.
        Result result = JUnitCore.runClasses(CorsTest.class, Deserialize.class);
        Assert.assertTrue(result.getFailures().toString(), result.wasSuccessful());
    }
}
