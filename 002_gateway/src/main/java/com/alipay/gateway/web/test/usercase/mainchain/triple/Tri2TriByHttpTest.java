/*
 * Sends requests through the gateway test harness inherited from Http2HttpTest and checks the
 * string responses of API routes named apigw-sofagw, sofagw-apigw, sofa4-* and triple-triple, each
 * in h2/h4 and uid/no-uid variants. Each test builds a request without app authentication from a
 * path and the inherited getMethod(). It then hands that request, the API name and the expected
 * text to checkStringResponseWithoutAuth. The only override, getGroupId, reads the group from the
 * triple.triple.group property in place of the inherited implementation.
 */
package com.alipay.gateway.web.test.usercase.mainchain.triple;

import com.alipay.gateway.utils.PropertyUtil;
import com.alipay.gateway.web.test.base.TestCategory;
import com.alipay.gateway.web.test.usercase.mainchain.http.http2http.Http2HttpTest;
import com.alipay.sofa.gateway.api.domain.request.GwSdkApiRequest;

import org.junit.Test;
import org.junit.experimental.categories.Category;

public class Tri2TriByHttpTest extends Http2HttpTest {

    /**
     * Every test here carries both the MainChain and Smoking categories, so a suite that includes
     * either category picks it up.
     */
    @Test
    @Category({ TestCategory.MainChain.class,
            TestCategory.Smoking.class })
    public void testApigw2SofagwHession2Uid(){
        // apiName and path hold the same string in every test, and both must match the API as
        // configured in the gateway character for character.
        String apiName = "apigw-sofagw-h2-uid-http";
        String path = "apigw-sofagw-h2-uid-http";
        // buildBaseRequestNoAppAuth and getMethod are inherited; the request carries no app
        // authentication, matching the WithoutAuth check that follows.
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());
        // This form passes two strings, "hello" and "xiaobai", as the expected content, while the
        // sofa4 tests further down use the overload that takes a single expected string.
        checkStringResponseWithoutAuth(request, apiName, "hello", "xiaobai");
    }
    
    
    @Test
    @Category({ TestCategory.MainChain.class,
            TestCategory.Smoking.class })
    public void testApigw2SofagwHession4Uid() {
        String apiName = "apigw-sofagw-h4-uid-http";
        String path = "apigw-sofagw-h4-uid-http";
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());
        checkStringResponseWithoutAuth(request, apiName, "hello", "xiaobai");
    }
    
    @Test
    @Category({ TestCategory.MainChain.class,
            TestCategory.Smoking.class })
    public void testApigw2SofagwHession2NoUid() {
        String apiName = "apigw-sofagw-h2-no-uid-http";
        String path = "apigw-sofagw-h2-no-uid-http";
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());
        checkStringResponseWithoutAuth(request, apiName, "hello", "xiaobai");
    }
    
    
    @Test
    @Category({ TestCategory.MainChain.class,
            TestCategory.Smoking.class })
    public void testApigw2SofagwHession4NoUid() {
        String apiName = "apigw-sofagw-h4-no-uid-http";
        String path = "apigw-sofagw-h4-no-uid-http";
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());
        checkStringResponseWithoutAuth(request, apiName, "hello", "xiaobai");
    }
    
    
    /**
     * The sofagw-apigw tests mirror the apigw-sofagw ones above, with the two segments of the API
     * name swapped and the same expected strings.
     */
    @Test
    @Category({ TestCategory.MainChain.class,
            TestCategory.Smoking.class })
    public void testSofagw2ApigwHession2Uid() {
        String apiName = "sofagw-apigw-h2-uid-http";
        String path = "sofagw-apigw-h2-uid-http";
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());
        checkStringResponseWithoutAuth(request, apiName, "hello", "xiaobai");
    }
    
    
    @Test
    @Category({ TestCategory.MainChain.class,
            TestCategory.Smoking.class })
    public void testSofagw2ApigwHession4Uid() {
        String apiName = "sofagw-apigw-h4-uid-http";
        String path = "sofagw-apigw-h4-uid-http";
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());
        checkStringResponseWithoutAuth(request, apiName, "hello", "xiaobai");
    }
    
    @Test
    @Category({ TestCategory.MainChain.class,
            TestCategory.Smoking.class })
    public void testSofagw2ApigwHession2NoUid() {
        String apiName = "sofagw-apigw-h2-no-uid-http";
        String path = "sofagw-apigw-h2-no-uid-http";
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());
        checkStringResponseWithoutAuth(request, apiName, "hello", "xiaobai");
    }
    
    
    @Test
    @Category({ TestCategory.MainChain.class,
            TestCategory.Smoking.class })
    public void testSofagw2ApigwHession4NoUid() {
        String apiName = "sofagw-apigw-h4-no-uid-http";
        String path = "sofagw-apigw-h4-no-uid-http";
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());
        checkStringResponseWithoutAuth(request, apiName, "hello", "xiaobai");
    }
    
    
    /**
     * From here the API names spell the no-uid variants as nouid rather than no-uid, and the two
     * spellings are different API names and paths, so a name copied between the groups must keep
     * its own spelling.
     */
    @Test
    @Category({ TestCategory.MainChain.class,
            TestCategory.Smoking.class })
    public void testSofa4ClientApigw2SofagwHession2Uid(){
        String apiName = "sofa4-apigw-sofagw-h2-uid-http";
        String path = "sofa4-apigw-sofagw-h2-uid-http";
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());
        // Each sofa4 route has its own expected text instead of the shared hello/xiaobai pair, for
        // example gateway2sofagwH2 here and gateway2sofagwH2NoUid for its nouid twin.
        checkStringResponseWithoutAuth(request, apiName,"gateway2sofagwH2");
    }
    
    
    @Test
    @Category({ TestCategory.MainChain.class,
            TestCategory.Smoking.class })
    public void testSofa4ClientApigw2SofagwHession4Uid(){
        String apiName = "sofa4-apigw-sofagw-h4-uid-http";
        String path = "sofa4-apigw-sofagw-h4-uid-http";
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());
        checkStringResponseWithoutAuth(request, apiName,"gateway2sofagwH4");
    }
    
    @Test
    @Category({ TestCategory.MainChain.class,
            TestCategory.Smoking.class })
    public void testSofa4ClientApigw2SofagwHession2NoUid(){
        String apiName = "sofa4-apigw-sofagw-h2-nouid-http";
        String path = "sofa4-apigw-sofagw-h2-nouid-http";
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());
        checkStringResponseWithoutAuth(request, apiName,"gateway2sofagwH2NoUid");
    }
    
    
    @Test
    @Category({ TestCategory.MainChain.class,
            TestCategory.Smoking.class })
    public void testSofa4ClientApigw2SofagwHession4NoUid(){
        String apiName = "sofa4-apigw-sofagw-h4-nouid-http";
        String path = "sofa4-apigw-sofagw-h4-nouid-http";
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());
        checkStringResponseWithoutAuth(request, apiName,"gateway2sofagwH4NoUid");
    }
    
    
    /**
     * The sofagw-to-apigw sofa4 routes expect the sofagw2gateway prefix, the reverse of the
     * gateway2sofagw text expected by the routes above.
     */
    @Test
    @Category({ TestCategory.MainChain.class,
            TestCategory.Smoking.class })
    public void testSofa4ClientSofagw2ApigwHession2Uid(){
        String apiName = "sofa4-sofagw-apigw-h2-uid-http";
        String path = "sofa4-sofagw-apigw-h2-uid-http";
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());
        checkStringResponseWithoutAuth(request, apiName,"sofagw2gatewayH2");
    }
    
    
    @Test
    @Category({ TestCategory.MainChain.class,
            TestCategory.Smoking.class })
    public void testSofa4ClientSofagw2ApigwHession4Uid(){
        String apiName = "sofa4-sofagw-apigw-h4-uid-http";
        String path = "sofa4-sofagw-apigw-h4-uid-http";
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());
        checkStringResponseWithoutAuth(request, apiName,"sofagw2gatewayH4");
    }
    
    @Test
    @Category({ TestCategory.MainChain.class,
            TestCategory.Smoking.class })
    public void testSofa4ClientSofagw2ApigwHession2NoUid(){
        String apiName = "sofa4-sofagw-apigw-h2-nouid-http";
        String path = "sofa4-sofagw-apigw-h2-nouid-http";
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());
        checkStringResponseWithoutAuth(request, apiName,"sofagw2gatewayH2NoUid");
    }
    
    
    @Test
    @Category({ TestCategory.MainChain.class,
            TestCategory.Smoking.class })
    public void testSofa4ClientSofagw2ApigwHession4NoUid(){
        String apiName = "sofa4-sofagw-apigw-h4-nouid-http";
        String path = "sofa4-sofagw-apigw-h4-nouid-http";
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());
        checkStringResponseWithoutAuth(request, apiName,"sofagw2gatewayH4NoUid");
    }
    
    
    /**
     * The triple-triple tests go back to the hello/xiaobai pair and use the nouid spelling for
     * their no-uid variants.
     */
    @Test
    @Category({ TestCategory.MainChain.class,
            TestCategory.Smoking.class })
    public void testTripleHession2Uid(){
        String apiName = "triple-triple-h2-uid-http";
        String path = "triple-triple-h2-uid-http";
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());
        checkStringResponseWithoutAuth(request, apiName,"hello","xiaobai");
    }
    
    @Test
    @Category({ TestCategory.MainChain.class,
            TestCategory.Smoking.class })
    public void testTripleHession4Uid(){
        String apiName = "triple-triple-h4-uid-http";
        String path = "triple-triple-h4-uid-http";
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());
        checkStringResponseWithoutAuth(request, apiName,"hello","xiaobai");
    }
    
    @Test
    @Category({ TestCategory.MainChain.class,
            TestCategory.Smoking.class })
    public void testTripleHession2NoUid(){
        String apiName = "triple-triple-h2-nouid-http";
        String path = "triple-triple-h2-nouid-http";
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());
        checkStringResponseWithoutAuth(request, apiName,"hello","xiaobai");
    }
    
    
    @Test
    @Category({ TestCategory.MainChain.class,
            TestCategory.Smoking.class })
    public void testTripleHession4NoUid(){
        String apiName = "triple-triple-h4-nouid-http";
        String path = "triple-triple-h4-nouid-http";
        GwSdkApiRequest request = buildBaseRequestNoAppAuth(path, getMethod());
        checkStringResponseWithoutAuth(request, apiName,"hello","xiaobai");
    }
    
    
    /**
     * Replaces the inherited group lookup with the value of the triple.triple.group property, so
     * that key has to be present in the configuration PropertyUtil reads; otherwise the group is
     * whatever PropertyUtil returns for a missing key.
     */
    @Override
    protected String getGroupId() {
        return PropertyUtil.getConfig("triple.triple.group");
    }
}
