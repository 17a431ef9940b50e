/*
 * Exposes four GET endpoints under /alipay/triple, each of which builds a message string and
 * passes it to a different injected Triple proxy's simpleParam, returning that call's result as
 * the response body. All four build the message the same way: with no bodySize they send the fixed
 * literal, and otherwise they send a random payload of bodySize bytes. The endpoints differ only
 * in which proxy receives the message.
 */
package com.alipay.gateway.controller.tripleController;

import com.alipay.gateway.facade.rpc.triple.TripleHessian2NoUid;
import com.alipay.gateway.facade.rpc.triple.TripleHessian2Uid;
import com.alipay.gateway.facade.rpc.triple.TripleHessian4NoUid;
import com.alipay.gateway.facade.rpc.triple.TripleHessian4Uid;

import java.util.Random;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/alipay/triple")
public class Triple2TripleController {
    /**
     * One unseeded generator shared by all four endpoints and every request, so payload contents
     * differ from call to call and from run to run.
     */
    public static Random random = new Random();


    @Autowired
    private TripleHessian2Uid tripleHessian2Uid;

    @Autowired
    private TripleHessian2NoUid tripleHessian2NoUid;

    @Autowired
    private TripleHessian4Uid tripleHessian4Uid;

    @Autowired
    private TripleHessian4NoUid tripleHessian4NoUid;

    @RequestMapping(value = "hessian2UidSimpleParam", method = RequestMethod.GET)
    public String hessian2UidSimpleParam(@RequestParam(name = "bodySize", required = false, defaultValue = "-1") int bodySize) {
        String msg;
        if (bodySize == -1) {
            msg = "xiaobai";
        } else {
            byte[] body = new byte[bodySize];
            for (int i = 0; i < bodySize; i++) {
                // The cast keeps only the low 8 bits, so any byte value can occur; for example 300
                // becomes 44 and 200 becomes -56.
                body[i] = (byte) random.nextInt(4096);
            }
            // The bytes are decoded with the platform default charset, so the resulting string's
            // length need not equal bodySize.
            msg = new String(body);
        }
        return tripleHessian2Uid.simpleParam(msg);
    }

    @RequestMapping(value = "hessian2NoUidSimpleParam", method = RequestMethod.GET)
    public String hessian2NoUidSimpleParam(@RequestParam(name = "bodySize", required = false, defaultValue = "-1") int bodySize) {
        String msg;
        if (bodySize == -1) {
            msg = "xiaobai";
        } else {
            byte[] body = new byte[bodySize];
            for (int i = 0; i < bodySize; i++) {
                body[i] = (byte) random.nextInt(4096);
            }
            msg = new String(body);
        }
        return tripleHessian2NoUid.simpleParam(msg);
    }

    @RequestMapping(value = "hessian4UidSimpleParam", method = RequestMethod.GET)
    public String hessian4UidSimpleParam(@RequestParam(name = "bodySize", required = false, defaultValue = "-1") int bodySize) {
        String msg;
        if (bodySize == -1) {
            msg = "xiaobai";
        } else {
            byte[] body = new byte[bodySize];
            for (int i = 0; i < bodySize; i++) {
                body[i] = (byte) random.nextInt(4096);
            }
            msg = new String(body);
        }
        return tripleHessian4Uid.simpleParam(msg);
    }

    @RequestMapping(value = "hessian4NoUidSimpleParam", method = RequestMethod.GET)
    public String hessian4NoUidSimpleParam(@RequestParam(name = "bodySize", required = false, defaultValue = "-1") int bodySize) {
        String msg;
        if (bodySize == -1) {
            msg = "xiaobai";
        } else {
            byte[] body = new byte[bodySize];
            for (int i = 0; i < bodySize; i++) {
                body[i] = (byte) random.nextInt(4096);
            }
            msg = new String(body);
        }
        return tripleHessian4NoUid.simpleParam(msg);
    }

}
