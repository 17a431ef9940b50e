/*
 * Offers GET endpoints under /alipay/triple/sofagw2gatewayHessian4NoUid, each passing a prepared
 * argument to the same-named method of the injected SofaBootSofagw2ApigwHessian4NoUid client. The
 * client's return value goes straight back as the response body. Most arguments are constants
 * built in the handler, while simpleParam derives its string from the optional bodySize parameter.
 * Handlers share only the static random generator and may be called in any order.
 */
package com.alipay.gateway.controller.tripleController;

import com.alibaba.fastjson.JSONObject;
import com.alipay.gateway.facade.model.User;
import com.alipay.gateway.facade.rpc.triple.SofaBootSofagw2ApigwHessian4NoUid;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/alipay/triple/sofagw2gatewayHessian4NoUid")
public class SofagwToGatewayHessian4NoUidController {


    /**
     * Spring injects this client, and each handler below makes exactly one call on it.
     */
    @Autowired
    private SofaBootSofagw2ApigwHessian4NoUid sofaBootSofagw2ApigwHessian4NoUid;
    /**
     * All simpleParam requests on this controller draw from this single static generator.
     */
    public static Random random = new Random();

    @RequestMapping(value = "hello", method = RequestMethod.GET)
    public String hello() {

        return sofaBootSofagw2ApigwHessian4NoUid.hello();
    }

    @RequestMapping(value = "noParamForMap", method = RequestMethod.GET)
    public Map<String, String> noParamForMap() {
        return sofaBootSofagw2ApigwHessian4NoUid.noParamForMap();
    }

    /**
     * The default bodySize of -1 chooses the fixed string. A value of 0 sends an empty string, and
     * any other negative value throws NegativeArraySizeException when the array is created.
     */
    @RequestMapping(value = "simpleParam", method = RequestMethod.GET)
    public String simpleParam(@RequestParam(name = "bodySize", required = false, defaultValue = "-1") int bodySize) {
        String msg;
        if (bodySize == -1) {
            msg = "xiaobai";
        } else {
            byte[] body = new byte[bodySize];
            for (int i = 0; i < bodySize; i++) {
                // The cast to byte drops the upper bits of the 0..4095 draw, so 384 becomes -128
                // and 4095 becomes -1.
                body[i] = (byte) random.nextInt(4096);
            }
            // Because the default charset decodes the bytes, malformed sequences can be replaced
            // and the resulting length may differ from bodySize.
            msg = new String(body);
        }
        return sofaBootSofagw2ApigwHessian4NoUid.simpleParam(msg);
    }

    @RequestMapping(value = "simpleParamForMap", method = RequestMethod.GET)
    public Map<String, String> simpleParamForMap() {
        return sofaBootSofagw2ApigwHessian4NoUid.simpleParamForMap("xiaohei");
    }

    @RequestMapping(value = "jsonParam", method = RequestMethod.GET)
    public String jsonParam() {
        // The fastjson object carries two integer entries as a fixed test payload.
        JSONObject json = new JSONObject();
        json.put("xiaobai", 13);
        json.put("xiaohei", 14);
        return sofaBootSofagw2ApigwHessian4NoUid.jsonParam(json);
    }


    @RequestMapping(value = "jsonParamForMap", method = RequestMethod.GET)
    public Map<String, String> jsonParamForMap() {
        JSONObject json = new JSONObject();
        json.put("xiaobai", 13);
        json.put("xiaohei", 14);
        return sofaBootSofagw2ApigwHessian4NoUid.jsonParamForMap(json);
    }

    @RequestMapping(value = "listNoParam", method = RequestMethod.GET)
    public List<String> listNoParam() {
        return sofaBootSofagw2ApigwHessian4NoUid.listNoParam();
    }

    @RequestMapping(value = "listSimpleParam", method = RequestMethod.GET)
    public List<User> listSimpleParam() {

        // The two users are added in this order, and the list is handed to the client unchanged.
        User u1 = new User("xiaohei", 13);
        User u2 = new User("xiaobai", 14);
        List<User> list = new ArrayList<>();
        list.add(u1);
        list.add(u2);
        return sofaBootSofagw2ApigwHessian4NoUid.listSimpleParam(list);
    }
}
