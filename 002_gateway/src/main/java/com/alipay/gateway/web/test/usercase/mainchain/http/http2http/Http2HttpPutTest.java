/*
 * Exercises PUT pass-through from HTTP APIs to HTTP backends under appAuth, sysAuth and no-auth
 * setups. Each test pairs a gateway API name with a backend path and calls an inherited
 * Http2HttpTest helper. testNoParam and testSimpleParam are used for appAuth, and
 * testNoParamNoAppAuth and testSimpleParamNoAuth for the rest. getMethod is overridden to return
 * "PUT".
 */
package com.alipay.gateway.web.test.usercase.mainchain.http.http2http;

import com.alipay.gateway.web.test.base.TestCategory;

import org.junit.Test;
import org.junit.experimental.categories.Category;

/**
 * 本类进行各鉴权模式下的PUT方法Http2Http的普通接口的功能测试
 * 
 *
 */
public class Http2HttpPutTest extends Http2HttpTest {

    /**
     * 验证PUT方法的无参数类型的接口透传请求.验证方式为“AppAuth”授权
     */
    @Test
    @Category({ TestCategory.Smoking.class })
    public void testNoParamAppAuth() {
        String apiName = "http-http-put-noParam-appAuth";
        // The API name ends in appAuth while the path ends in noAuth; the two are passed
        // separately and need not match.
        String path = "http-http-put-noParam-noAuth";
        super.testNoParam(apiName, path);
    }

    /**
     * 验证PUT方法的简单string类型的接口透传请求.验证方式为“AppAuth”授权
     */
    @Test
    @Category({ TestCategory.Smoking.class })
    public void testSimpleParamAppAuth() {
        String apiName = "http-http-put-simple-appAuth";
        String path = "http-http-put-simple-noAuth";
        super.testSimpleParam(apiName, path);
    }

    /**
     * PUT方法的无参数,采用NoAppAuth授权
     */
    @Test
    @Category({ TestCategory.Smoking.class })
    public void testNoParamClusterAuth() {
        String apiName = "http-http-put-noParam-sysAuth";
        String path = "http-http-put-noParam-sysAuth";
        // Unlike the GET and POST classes, the sysAuth no-param case here uses
        // testNoParamNoAppAuth, not the secret-key helper.
        super.testNoParamNoAppAuth(apiName, path);
    }

    /**
     *  PUT方法的简单string参数,采用NoAppAuth授权
     *  
     */
    @Test
    @Category({ TestCategory.Smoking.class })
    public void testSimpleParamClusterAuth() {
        String apiName = "http-http-put-simple-sysAuth";
        String path = "http-http-put-simple-sysAuth";
        super.testSimpleParamNoAuth(apiName, path);
    }

    /** 
     * a.PUT方法的无参数类型的接口透传请求，相对路径。
     * b.无鉴权方式
     */
    @Test
    @Category({ TestCategory.Smoking.class })
    public void testNoParamPrefix() {
        String apiName = "http-http-put-prefix";
        String path = "springmvc/test/nosign/param/noParam";
        // The "nosign" no-param route uses the no-app-auth helper, whereas the GET and POST
        // classes send it through testNoParam.
        super.testNoParamNoAppAuth(apiName, path);
    }

    /** 
     * a.PUT方法的简单string类型的接口透传请求，绝对路径。
     * b.无鉴权方式
     */
    @Test
    @Category({ TestCategory.Smoking.class })
    public void testSimpleParamAbsolute() {
        String apiName = "http-http-put-absolute";
        String path = "springmvc/test/nosign/param/simpleParam";
        super.testSimpleParamNoAuth(apiName, path);
    }

    /** 
     * a.PUT方法的无参数类型的接口透传请求，相对路径。
     * b.集群授权鉴权方式
     */
    @Test
    @Category({ TestCategory.Smoking.class })
    public void testNoParamSysAuthPrefix() {
        String apiName = "http-http-put-sysAuth-prefix";
        String path = "springmvc/test/sign/param/noParam";
        // The "sign" no-param route also goes through testNoParamNoAppAuth here, where GET and
        // POST use testNoParam.
        super.testNoParamNoAppAuth(apiName, path);
    }

    /** 
     * a.PUT方法的简单string类型的接口透传请求，绝对路径。
     * b.集群授权鉴权方式
     */
    @Test
    @Category({ TestCategory.Smoking.class })
    public void testSimpleParamSysAuthAbsolute() {
        String apiName = "http-http-put-sysAuth-absolute";
        String path = "springmvc/test/sign/param/simpleParam";
        super.testSimpleParamNoAuth(apiName, path);
    }

    /**
     * 获取调用的http方法,http2http的PUT方法的接口透传
     * @return PUT
     */
    @Override
    protected String getMethod() {
        // The DELETE and POST classes override this the same way with their own method names.
        return "PUT";
    }
}
