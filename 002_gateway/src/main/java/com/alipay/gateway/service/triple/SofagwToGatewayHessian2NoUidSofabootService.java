/*
 * Calls each operation of an injected RPC proxy with constant arguments and checks the reply,
 * returning true on a match. The proxy field is the only shared state, so the methods need no call
 * order. A null string reply or an undersized list throws rather than yielding false.
 */
package com.alipay.gateway.service.triple;

import com.alibaba.fastjson.JSONObject;
import com.alipay.gateway.facade.model.User;
import com.alipay.gateway.facade.rpc.triple.SofaBootSofagw2ApigwHessian2NoUid;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SofagwToGatewayHessian2NoUidSofabootService {

    @Autowired
    private SofaBootSofagw2ApigwHessian2NoUid sofaBootSofagw2ApigwHessian2NoUid;

    public boolean hello() {
        return sofaBootSofagw2ApigwHessian2NoUid.hello().contains("currentTimeMillis");
    }

    public boolean noParamForMap() {
        Map<String, String> resMap = sofaBootSofagw2ApigwHessian2NoUid.noParamForMap();
        return MapUtils.isNotEmpty(resMap) && StringUtils.equals("13", MapUtils.getString(resMap, "xiaohei"));
    }

    public boolean simpleParam() {
        // Passes when the echoed text contains the argument "xiaobai". The check is a substring
        // match, not an equality test.
        return sofaBootSofagw2ApigwHessian2NoUid.simpleParam("xiaobai").contains("xiaobai");
    }

    public boolean simpleParamForMap() {
        Map<String, String> resMap = sofaBootSofagw2ApigwHessian2NoUid.simpleParamForMap("xiaohei");
        // MapUtils.isNotEmpty returns false for a null map, so a null reply fails cleanly here
        // instead of throwing.
        return MapUtils.isNotEmpty(resMap) && StringUtils.equals("13", MapUtils.getString(resMap, "xiaohei"));
    }

    public boolean jsonParam() {
        JSONObject json = new JSONObject();
        json.put("xiaobai", 13);
        json.put("xiaohei", 14);
        String resString = sofaBootSofagw2ApigwHessian2NoUid.jsonParam(json);
        return resString.contains("xiaobai") && resString.contains("14");
    }

    public boolean jsonParamForMap() {
        JSONObject json = new JSONObject();
        json.put("xiaobai", 13);
        json.put("xiaohei", 14);
        Map<String, String> resMap = sofaBootSofagw2ApigwHessian2NoUid.jsonParamForMap(json);

        // Checks only "xiaohei" against "14". The "xiaobai" entry sent in the request is not
        // verified.
        return MapUtils.isNotEmpty(resMap) && StringUtils.equals("14", MapUtils.getString(resMap, "xiaohei"));
    }

    public boolean listNoParam() {
        List<String> reslist = sofaBootSofagw2ApigwHessian2NoUid.listNoParam();
        // Reads two fixed positions, so the reply must have at least two entries in the order
        // "xiaobai", then "xiaohei".
        return reslist.get(0).contains("xiaobai") && reslist.get(1).contains("xiaohei");
    }

    public boolean listSimpleParam() {

        User u1 = new User("xiaohei", 13);
        User u2 = new User("xiaobai", 14);
        List<User> list = new ArrayList<User>();
        list.add(u1);
        list.add(u2);
        List<User> reslist = sofaBootSofagw2ApigwHessian2NoUid.listSimpleParam(list);
        // The result depends on the reply order matching the send order. Ages are not checked.
        return  reslist.get(0).getName().contains("xiaohei") && reslist.get(1).getName().contains("xiaobai") ;
    }

}
