/*
 * Checks how requests to one API are spread between two backends by sending 100 identical POSTs
 * and counting which of two address strings each response body contains. testStep2 needs all 100
 * answers to name the first address. testStep5 needs both addresses to appear and every answer to
 * name one of them. Both run against the group from the fault.group setting, using the apiClient
 * field after the constructor has called the inherited initClient.
 */
package com.alipay.gateway.web.test.usercase.fault;

import com.alipay.gateway.utils.PropertyUtil;
import com.alipay.gateway.web.test.base.TestCategory;
import com.alipay.gateway.web.test.usercase.mainchain.http.HttpTest;
import com.alipay.sofa.gateway.api.domain.request.GwSdkApiRequest;
import com.alipay.sofa.gateway.api.domain.response.ApiResponse;
import com.alipay.sofa.gateway.api.domain.response.DefaultSdkApiResponse;
import com.alipay.sofa.gateway.api.exception.ApiException;
import com.alipay.sofa.gateway.api.internal.parser.json.ObjectStringParser;

import org.apache.commons.lang3.StringUtils;
import org.junit.Assert;
import org.junit.Test;
import org.junit.experimental.categories.Category;

public class SofaRegistryClientTest extends HttpTest {

    public SofaRegistryClientTest() {
        // Called in the constructor rather than in a @Before method; JUnit 4 creates a new
        // instance for each test method, so this still runs once per test.
        super.initClient();
    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testStep2() {
        String apiName = "http-sofarpc-registry-test";
        String path = "http-sofarpc-registry-test";
        String method = "POST";
        testStep2(apiName, path, method);
    }

    @Test
    @Category(TestCategory.Smoking.class)
    public void testStep5() {
        String apiName = "http-sofarpc-registry-test";
        String path = "http-sofarpc-registry-test";
        String method = "POST";
        testStep5(apiName, path, method);
    }

    public void testStep2(String apiName, String path, String method) {
        int res1 = 0;
        int res2 = 0;
        // The loop count of 100 is tied to the assertions below; changing it means changing the
        // 100 in them too.
        for (int i = 0; i < 100; i++) {
            try {
                GwSdkApiRequest request = buildBaseRequest(path, method);
                ApiResponse response = apiClient.execute(request,new ObjectStringParser(DefaultSdkApiResponse.class));
                String responseBody = response.getBody();
                // Because of the else-if, a body holding both addresses counts only toward res1,
                // and a body holding neither counts toward neither.
                if (StringUtils.containsIgnoreCase(responseBody, "203.0.113.21")) {
                    res1++;
                } else if (StringUtils.containsIgnoreCase(responseBody, "203.0.113.22")) {
                    res2++;
                }
            } catch (ApiException e){
                System.out.println(e.getMessage());
            }
        }
        System.out.println(res1 + " " + res2);
        Assert.assertTrue(apiName + " case 校验失败", res1 == 100 && res2 == 0);
    }

    public void testStep5(String apiName, String path, String method) {
        int res1 = 0;
        int res2 = 0;
        for (int i = 0; i < 100; i++) {
            GwSdkApiRequest request = buildBaseRequest(path, method);
            // There is no catch here, unlike in testStep2, so the first ApiException ends the test
            // at once.
            ApiResponse response = apiClient.execute(request,new ObjectStringParser(DefaultSdkApiResponse.class));
            String responseBody = response.getBody();
            if (StringUtils.containsIgnoreCase(responseBody, "203.0.113.21")) {
                res1++;
            } else if (StringUtils.containsIgnoreCase(responseBody, "203.0.113.22")) {
                res2++;
            }
        }
        System.out.println(res1 + " " + res2);
        // Passes for a split such as 60 and 40. Fails for 100 and 0, and also when any body names
        // neither address, since the sum then drops below 100.
        Assert.assertTrue(apiName + " case 校验失败", res1 + res2 == 100 && res1 > 0 && res2 > 0);
    }

    @Override
    protected String getGroupId() {
        return PropertyUtil.getConfig("fault.group");
    }

}
