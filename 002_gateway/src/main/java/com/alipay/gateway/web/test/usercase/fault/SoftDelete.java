/*
 * Sends GET requests without app auth to three fixed three-segment paths in the group from the
 * path.match.group setting. For each path it passes "mock" and an expected value to the inherited
 * checkResponse, in order.
 */
package com.alipay.gateway.web.test.usercase.fault;

import com.alipay.gateway.utils.PropertyUtil;
import com.alipay.gateway.web.test.base.TestCategory;
import com.alipay.gateway.web.test.usercase.mainchain.http.http2http.Http2HttpTest;
import com.alipay.sofa.gateway.api.domain.request.GwSdkApiRequest;

import org.junit.Test;
import org.junit.experimental.categories.Category;

public class SoftDelete extends Http2HttpTest  {

    @Test
    @Category(TestCategory.Fault.class)
    public void testSoftDeleteProblem() {
        String apiName = "testSoftDeleteProblem";
        testSoftDeleteProblem(apiName);
    }

    private void testSoftDeleteProblem(String apiName) {
        GwSdkApiRequest request1=buildBaseRequestNoAppAuth("/aaa/aaa/aaa","GET");
        // The checks run one after another, so a failure on an earlier path stops the later paths
        // from being tried.
        checkResponse(request1, apiName,"mock","aaa");
        GwSdkApiRequest request2=buildBaseRequestNoAppAuth("/bbb/bbb/bbb","GET");
        // The expected value here is "ccc", while the other two paths expect their own segment
        // text.
        checkResponse(request2, apiName,"mock","ccc");

        GwSdkApiRequest request3=buildBaseRequestNoAppAuth("/ddd/ddd/ddd","GET");
        checkResponse(request3, apiName,"mock","ddd");

    }

    @Override
    protected String getGroupId(){
        return PropertyUtil.getConfig("path.match.group");
    }
}
