/*
 * Serves GET endpoints under /alipay/triple/gateway2sofagwHessian4NoUid. Each endpoint forwards a
 * fixed or generated argument to the same-named method of the injected
 * SofaBootApigw2SofagwHessian4NoUid client and returns the result as the HTTP body. The
 * gateway2sofagwHessian4 endpoint does not use that client; it asks
 * GatewayToSofagwHessian4SofabootService for eight Boolean results and returns them in a map.
 * Apart from the static random generator used by simpleParam, nothing persists between requests,
 * and no handler requires another to run first.
 */
package com.alipay.gateway.controller.tripleController;

import com.alibaba.fastjson.JSONObject;
import com.alipay.gateway.facade.model.User;
import com.alipay.gateway.facade.rpc.triple.SofaBootApigw2SofagwHessian4NoUid;
import com.alipay.gateway.service.triple.GatewayToSofagwHessian4SofabootService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/alipay/triple/gateway2sofagwHessian4NoUid")
public class GatewayToSofagwHessian4NoUidController {

    /**
     * This client receives every forwarding call in the class; gateway2sofagwHessian4 is the only
     * handler that bypasses it.
     */
    @Autowired
    private SofaBootApigw2SofagwHessian4NoUid sofaBootApigw2SofagwHessian4NoUid;
    /**
     * This is a public static instance, so every simpleParam call on this controller draws from
     * the same sequence.
     */
    public static Random random = new Random();
    @Autowired
    private GatewayToSofagwHessian4SofabootService gatewayToSofagwHessian4SofabootService;

    @RequestMapping(value = "hello", method = RequestMethod.GET)
    public String hello() {

        return sofaBootApigw2SofagwHessian4NoUid.hello();
    }

    @RequestMapping(value = "noParamForMap", method = RequestMethod.GET)
    public Map<String, String> noParamForMap() {
        return sofaBootApigw2SofagwHessian4NoUid.noParamForMap();
    }

    /**
     * A request without bodySize gets the default -1 and sends the fixed string. bodySize=0 sends
     * an empty string, and other negative values throw NegativeArraySizeException before any call
     * is made.
     */
    @RequestMapping(value = "simpleParam", method = RequestMethod.GET)
    public String simpleParam(@RequestParam(name = "bodySize", required = false, defaultValue = "-1") int bodySize) {
        String msg;
        if (bodySize == -1) {
            msg = "xiaobai";
        } else {
            byte[] body = new byte[bodySize];
            for (int i = 0; i < bodySize; i++) {
                // Values 0..4095 are narrowed to a byte by dropping the high bits; for example
                // 4096 would never occur, while 257 becomes 1.
                body[i] = (byte) random.nextInt(4096);
            }
            // The bytes are decoded with the default charset, so the character count can differ
            // from bodySize when bytes form multi-byte or invalid sequences.
            msg = new String(body);
        }
        return sofaBootApigw2SofagwHessian4NoUid.simpleParam(msg);
    }

    @RequestMapping(value = "simpleParamForMap", method = RequestMethod.GET)
    public Map<String, String> simpleParamForMap() {
        return sofaBootApigw2SofagwHessian4NoUid.simpleParamForMap("xiaohei");
    }

    @RequestMapping(value = "jsonParam", method = RequestMethod.GET)
    public String jsonParam() {
        // The two integer entries give the JSON object a known content, which makes the echoed
        // result predictable.
        JSONObject json = new JSONObject();
        json.put("xiaobai", 13);
        json.put("xiaohei", 14);
        return sofaBootApigw2SofagwHessian4NoUid.jsonParam(json);
    }


    @RequestMapping(value = "jsonParamForMap", method = RequestMethod.GET)
    public Map<String, String> jsonParamForMap() {
        JSONObject json = new JSONObject();
        json.put("xiaobai", 13);
        json.put("xiaohei", 14);
        return sofaBootApigw2SofagwHessian4NoUid.jsonParamForMap(json);
    }

    @RequestMapping(value = "listNoParam", method = RequestMethod.GET)
    public List<String> listNoParam() {
        return sofaBootApigw2SofagwHessian4NoUid.listNoParam();
    }

    @RequestMapping(value = "listSimpleParam", method = RequestMethod.GET)
    public List<User> listSimpleParam() {

        // The two users are added in the order xiaohei, then xiaobai, and the list is passed in
        // that order.
        User u1 = new User("xiaohei", 13);
        User u2 = new User("xiaobai", 14);
        List<User> list = new ArrayList<>();
        list.add(u1);
        list.add(u2);
        return sofaBootApigw2SofagwHessian4NoUid.listSimpleParam(list);
    }

    /**
     * This endpoint calls the shared service sequentially in the written order and maps each
     * endpoint name to its Boolean result. A failure in any call aborts the request instead of
     * producing a partial map.
     */
    @RequestMapping(value = "gateway2sofagwHessian4", method = RequestMethod.GET)
    public Map<String, Boolean> gateway2sofagwHessian4() {

        // A HashMap keeps no ordering, so clients should read entries by key rather than by
        // position.
        Map<String, Boolean> resMap = new HashMap<>();
        resMap.put("hello", gatewayToSofagwHessian4SofabootService.hello());
        resMap.put("noParamForMap", gatewayToSofagwHessian4SofabootService.noParamForMap());
        resMap.put("simpleParam", gatewayToSofagwHessian4SofabootService.simpleParam());
        resMap.put("simpleParamForMap", gatewayToSofagwHessian4SofabootService.simpleParamForMap());
        resMap.put("jsonParam", gatewayToSofagwHessian4SofabootService.jsonParam());
        resMap.put("jsonParamForMap", gatewayToSofagwHessian4SofabootService.jsonParamForMap());
        resMap.put("listNoParam", gatewayToSofagwHessian4SofabootService.listNoParam());
        resMap.put("listSimpleParam", gatewayToSofagwHessian4SofabootService.listSimpleParam());

        return resMap;
    }


}
