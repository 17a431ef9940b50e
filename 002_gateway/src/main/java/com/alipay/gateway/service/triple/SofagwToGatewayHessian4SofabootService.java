/*
 * Calls the injected Hessian RPC facade once per method, each time with fixed inputs, and turns
 * the reply into a pass or fail boolean by checking for an expected substring, map value or list
 * order. The methods share no state beyond the proxy and can run in any order.
 */
package com.alipay.gateway.service.triple;

import com.alibaba.fastjson.JSONObject;
import com.alipay.gateway.facade.model.User;
import com.alipay.gateway.facade.rpc.triple.SofaBootSofagw2ApigwHessian4Uid;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SofagwToGatewayHessian4SofabootService {

    /**
     * Spring injects this proxy, and every check below goes through it.
     */
    @Autowired
    private SofaBootSofagw2ApigwHessian4Uid sofaBootSofagw2ApigwHessian4Uid;

    public boolean hello() {
        // The check passes only when the reply text contains that substring; a null reply throws
        // NullPointerException instead of returning false.
        return sofaBootSofagw2ApigwHessian4Uid.hello().contains("currentTimeMillis");
    }

    public boolean noParamForMap() {
        Map<String, String> resMap = sofaBootSofagw2ApigwHessian4Uid.noParamForMap();
        // A null or empty map gives false. Otherwise the value under "xiaohei" must equal "13",
        // and StringUtils.equals gives false rather than throwing when that value is null.
        return MapUtils.isNotEmpty(resMap) && StringUtils.equals("13", MapUtils.getString(resMap, "xiaohei"));
    }

    public boolean simpleParam() {
        // The check passes when the argument comes back somewhere in the reply text.
        return sofaBootSofagw2ApigwHessian4Uid.simpleParam("xiaobai").contains("xiaobai");
    }

    public boolean simpleParamForMap() {
        Map<String, String> resMap = sofaBootSofagw2ApigwHessian4Uid.simpleParamForMap("xiaohei");
        return MapUtils.isNotEmpty(resMap) && StringUtils.equals("13", MapUtils.getString(resMap, "xiaohei"));
    }

    public boolean jsonParam() {
        JSONObject json = new JSONObject();
        json.put("xiaobai", 13);
        json.put("xiaohei", 14);
        String resString = sofaBootSofagw2ApigwHessian4Uid.jsonParam(json);
        // The request holds xiaobai=13 and xiaohei=14, so the reply must mention the key "xiaobai"
        // and the value "14".
        return resString.contains("xiaobai") && resString.contains("14");
    }

    public boolean jsonParamForMap() {
        JSONObject json = new JSONObject();
        json.put("xiaobai", 13);
        json.put("xiaohei", 14);
        Map<String, String> resMap = sofaBootSofagw2ApigwHessian4Uid.jsonParamForMap(json);
        // "14" is expected because that is the value put under "xiaohei" above.
        return MapUtils.isNotEmpty(resMap) && StringUtils.equals("14", MapUtils.getString(resMap, "xiaohei"));
    }

    public boolean listNoParam() {
        List<String> reslist = sofaBootSofagw2ApigwHessian4Uid.listNoParam();
        // The reply needs at least two elements in this order; a shorter list throws
        // IndexOutOfBoundsException.
        return reslist.get(0).contains("xiaobai") && reslist.get(1).contains("xiaohei");
    }

    public boolean listSimpleParam() {
        User u1 = new User("xiaohei", 13);
        User u2 = new User("xiaobai", 14);
        List<User> list = new ArrayList<>();
        list.add(u1);
        list.add(u2);
        List<User> reslist = sofaBootSofagw2ApigwHessian4Uid.listSimpleParam(list);
        // The returned users must keep the order sent, "xiaohei" then "xiaobai", or the check
        // fails.
        return reslist.get(0).getName().contains("xiaohei") && reslist.get(1).getName().contains("xiaobai");
    }

}
