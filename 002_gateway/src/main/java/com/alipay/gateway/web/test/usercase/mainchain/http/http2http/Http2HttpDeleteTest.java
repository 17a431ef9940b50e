/*
 * Exercises DELETE pass-through from HTTP APIs to HTTP backends under several auth setups. Each
 * method pairs a gateway API name with a backend path and calls an inherited Http2HttpTest helper.
 * The annotated tests use testNoParamNoAppAuth or testSimpleParamNoAuth, and the app-auth pair
 * uses testNoParam or testSimpleParam. getMethod is overridden to return "DELETE".
 */
package com.alipay.gateway.web.test.usercase.mainchain.http.http2http;

import com.alipay.gateway.web.test.base.TestCategory;

import org.junit.Test;
import org.junit.experimental.categories.Category;

/**
 * 本类进行各鉴权模式下的DELETE方法Http2Http的普通接口的功能测试
 * 
 *
 */
public class Http2HttpDeleteTest extends Http2HttpTest {

    /**
     * 验证DELETE方法的无参数类型的接口透传请求.验证方式为“AppAuth”授权
     */
    @Category({ TestCategory.Smoking.class })
    public void testNoParamAppAuth() {
        String apiName = "http-http-delete-noParam-appAuth";
        // The API name ends in appAuth while the path ends in noAuth; the two strings are passed
        // separately and need not share a suffix.
        String path = "http-http-delete-noParam-noAuth";
        super.testNoParam(apiName, path);
    }

    /**
     * 验证DELETE方法的简单string类型的接口透传请求.验证方式为“AppAuth”授权
     */
    @Category({ TestCategory.Smoking.class })
    public void testSimpleParamAppAuth() {
        String apiName = "http-http-delete-simple-appAuth";
        String path = "http-http-delete-simple-noAuth";
        super.testSimpleParam(apiName, path);
    }

    /**
     * DELETE方法的无参数,采用NoAppAuth授权
     */
    @Test
    @Category({ TestCategory.Smoking.class })
    public void testNoParamClusterAuth() {
        String apiName = "http-http-delete-noParam-sysAuth";
        String path = "http-http-delete-noParam-sysAuth";
        // The sysAuth API goes through the same no-app-auth helper as the prefix cases below, not
        // through testNoParam.
        super.testNoParamNoAppAuth(apiName, path);
    }

    /**
     *  DELETE方法的简单string参数,采用NoAppAuth授权
     *  
     */
    @Test
    @Category({ TestCategory.Smoking.class })
    public void testSimpleParamClusterAuth() {
        String apiName = "http-http-delete-simple-sysAuth";
        String path = "http-http-delete-simple-sysAuth";
        super.testSimpleParamNoAuth(apiName, path);
    }

    /** 
     * a.DELETE方法的无参数类型的接口透传请求，相对路径。
     * b.无鉴权方式
     */
    @Test
    @Category({ TestCategory.Smoking.class })
    public void testNoParamPrefix() {
        String apiName = "http-http-delete-prefix";
        // Here the path is a multi-segment backend route rather than an API-style name; its
        // "nosign" segment sets it apart from the "sign" routes used by the sysAuth cases further
        // down.
        String path = "springmvc/test/nosign/param/noParam";
        super.testNoParamNoAppAuth(apiName, path);
    }

    /** 
     * a.DELETE方法的简单string类型的接口透传请求，绝对路径。
     * b.无鉴权方式
     */
    @Test
    @Category({ TestCategory.Smoking.class })
    public void testSimpleParamAbsolute() {
        String apiName = "http-http-delete-absolute";
        String path = "springmvc/test/nosign/param/simpleParam";
        super.testSimpleParamNoAuth(apiName, path);
    }

    /** 
     * a.DELETE方法的无参数类型的接口透传请求，相对路径。
     * b.集群授权鉴权方式
     */
    @Test
    @Category({ TestCategory.Smoking.class })
    public void testNoParamSysAuthPrefix() {
        String apiName = "http-http-delete-sysAuth-prefix";
        // Apart from the API name and the "sign" segment in the path, this matches
        // testNoParamPrefix, including the helper.
        String path = "springmvc/test/sign/param/noParam";
        super.testNoParamNoAppAuth(apiName, path);
    }

    /** 
     * a.DELETE方法的简单string类型的接口透传请求，绝对路径。
     * b.集群授权鉴权方式
     */
    @Test
    @Category({ TestCategory.Smoking.class })
    public void testSimpleParamSysAuthAbsolute() {
        String apiName = "http-http-delete-sysAuthAbsolute";
        String path = "springmvc/test/sign/param/simpleParam";
        super.testSimpleParamNoAuth(apiName, path);
    }

    /**
     * 获取调用的http方法,http2http的DELETE方法的接口透传
     * @return DELETE
     */
    @Override
    protected String getMethod() {
        // The PUT and POST classes override this the same way, each returning its own method name.
        return "DELETE";
    }
}
