/*
 * Covers POST pass-through from HTTP APIs to HTTP backends with the same set of cases as the GET
 * class. That set includes parameter shapes, a uid path, headers, the timeout, limit and cache
 * helpers, and no-param and simple-param cases across appAuth, no-app-auth, secret-key, sysAuth
 * and bothAuth APIs. Each test sets an API name and a backend path and calls an inherited
 * Http2HttpTest helper. getMethod is overridden to return "POST".
 */
package com.alipay.gateway.web.test.usercase.mainchain.http.http2http;

import com.alipay.gateway.web.test.base.TestCategory;

import org.junit.Test;
import org.junit.experimental.categories.Category;

/**
 * 本类进行各鉴权模式下的POST方法Http2Http的普通接口功能测试
 * 
 *
 */
public class Http2HttpPostTest extends Http2HttpTest {
    /**
     * testNoParam 验证POST方法的无参数类型的接口透传请求.验证方式为“appAuth”授权
     */
    @Test
    @Category({ TestCategory.Smoking.class })
    public void testNoParam() {
        String apiName = "http-http-post-noParam-appAuth";
        String path = "http-http-post-noParam";
        // Only the path and API name differ from the GET class; the request method comes from
        // getMethod below.
        super.testNoParam(apiName, path);
    }

    /**
     * testSimpleParam 验证POST方法的简单string类型的接口透传请求.验证方式为“appAuth”授权
     */
    @Test
    @Category({ TestCategory.Smoking.class })
    public void testSimpleParam() {
        String apiName = "http-http-post-simple-appAuth";
        String path = "http-http-post-simple";
        super.testSimpleParam(apiName, path);
    }

    /**
     * POST方法的json类型的参数
     */
    @Test
    @Category({ TestCategory.Smoking.class })
    public void testJsonParam() {
        String apiName = "http-http-post-jsonParam-appAuth";
        String path = "http-http-post-jsonParam";

        super.testJsonParam(apiName, path);
    }

    /**
     * POST方法的Multi类型的参数
     */
    @Test
    @Category({ TestCategory.Smoking.class })
    public void testMultiParam() {
        String apiName = "http-http-post-multi-appAuth";
        String path = "http-http-post-multi";

        // The path here is "http-http-post-multi", not the "multiParam" form used by the GET
        // class, and it must match the backend route as written.
        super.testMultiParam(apiName, path);
    }

    /**
     * POST方法添加系统参数UID
     */
    @Test
    @Category({ TestCategory.Smoking.class })
    public void testUid() {
        String apiName = "http-http-post-uid-appAuth";
        String uid = "123455";
        // With uid "123455" the path becomes "springmvc/test/nosign/param/123455/", and the uid is
        // also passed on its own to testUid.
        String path = "springmvc/test/nosign/param/" + uid + "/";

        super.testUid(apiName, path, uid);
    }

    /**
     * POST方法的带请求头的增加
     */
    @Test
    @Category({ TestCategory.Smoking.class })
    public void testWithHeader() {
        String apiName = "http-http-post-header-appAuth";
        String path = "http-http-post-withheader";

        // The path is spelled "withheader" here, unlike the GET class's "http-http-get-header".
        super.testWithHeader(apiName, path);
    }

    /**
     * POST请求更多参数类型测试
     */
    @Test
    @Category({ TestCategory.Smoking.class })
    public void testMoreParam() {
        String apiName = "http-http-post-moreParam-appAuth";
        String path = "http-http-post-moreParam";

        super.testMoreParam(apiName, path);
    }

    /**
     * POST请求超时接口测试
     */
    @Test
    @Category({ TestCategory.Smoking.class })
    public void testTimeOut() {
        String apiName = "http-http-post-timeout-appAuth";
        String path = "http-http-post-timeout";
        // The timeout behaviour is inside the inherited helper; this method only names the POST
        // timeout API and its path.
        super.testTimeOut(apiName, path);
    }

    /**
     * POST请求接口限流测试
     */
    @Test
    @Category({ TestCategory.Smoking.class })
    public void testLimit() {
        String apiName = "http-http-post-limit-appAuth";
        String path = "http-http-post-limit";

        // Limit handling is in the inherited testLimit; only the POST limit API name and path are
        // chosen here.
        super.testLimit(apiName, path);
    }

    /**
     * POST请求接口缓存测试
     * @throws InterruptedException
     */
    @Test
    @Category({ TestCategory.Smoking.class })
    public void testCache() throws InterruptedException {
        String apiName = "http-http-post-cache-appAuth";
        String path = "http-http-post-cache";

        // The cache helper may wait between calls, and its InterruptedException is passed up to
        // JUnit.
        super.testCache(apiName, path);
    }

    /**
     * POST方法的无参数,采用非AppAuth授权
     */
    @Test
    @Category({ TestCategory.Smoking.class })
    public void testNoParamNoAuth() {
        String apiName = "http-http-post-noParam";
        String path = "http-http-post-noParam-noAuth";
        // The API name has no suffix while the path ends in "-noAuth", the same pattern as the GET
        // class.
        super.testNoParamNoAppAuth(apiName, path);
    }

    /**
     * POST方法的简单string参数,采用非AppAuth授权
     */
    @Test
    @Category({ TestCategory.Smoking.class })
    public void testSimpleParamNoAuth() {
        String apiName = "http-http-post-simple";
        String path = "http-http-post-simple-noAuth";

        super.testSimpleParamNoAuth(apiName, path);
    }

    /**
     * POST方法的无参数,采用非AppAuth授权
     */
    @Test
    @Category({ TestCategory.Smoking.class })
    public void testNoParamNoAuthForSecretKeys() {
        String apiName = "http-http-post-noParam-noAuth";
        String path = "http-http-post-noParam-noAuth";
        // Unlike the GET counterpart, the API name and the path are the same "-noAuth" string
        // here.
        super.testNoParamNoAuthForSecretKeys(apiName, path);
    }

    /**
     *  POST方法的简单string参数,采用非AppAuth授权
     *  
     */
    @Test
    @Category({ TestCategory.Smoking.class })
    public void testSimpleParamNoAuthForSecretKeys() {
        String apiName = "http-http-post-simple-noAuth";
        String path = "http-http-post-simple-noAuth";
        // The API name and the path are both "http-http-post-simple-noAuth", unlike
        // testSimpleParamNoAuth, which uses a different name for each.
        super.testSimpleParamNoAuthForSecretKeys(apiName, path);
    }

    /**
     * POST方法的无参数,采用NoAppAuth授权
     */
    @Test
    @Category({ TestCategory.Smoking.class })
    public void testNoParamClusterAuth() {
        String apiName = "http-http-post-noParam-sysAuth";
        String path = "http-http-post-noParam-sysAuth";
        // The sysAuth no-param case uses the secret-key helper, while the simple-param sysAuth
        // case below uses testSimpleParamNoAuth.
        super.testNoParamNoAuthForSecretKeys(apiName, path);
    }

    /**
     *  POST方法的简单string参数,采用NoAppAuth授权
     *  
     */
    @Test
    @Category({ TestCategory.Smoking.class })
    public void testSimpleParamClusterAuth() {
        String apiName = "http-http-post-simple-sysAuth";
        String path = "http-http-post-simple-sysAuth";

        super.testSimpleParamNoAuth(apiName, path);
    }

    /**
     * POST方法的无参数,采用bothAuth授权
     */
    @Test
    @Category({ TestCategory.Smoking.class })
    public void testNoParamBothAuth() {
        String apiName = "http-http-post-noParam-bothAuth";
        String path = "http-http-post-noParam-bothAuth";
        // bothAuth APIs reuse the appAuth helpers testNoParam and testSimpleParam.
        super.testNoParam(apiName, path);
    }

    /**
     * POST方法的简单string参数,采用bothAuth授权
     */
    @Test
    @Category({ TestCategory.Smoking.class })
    public void testSimpleParamBothAuth() {
        String apiName = "http-http-post-simple-bothAuth";
        String path = "http-http-post-simple-bothAuth";

        super.testSimpleParam(apiName, path);
    }

    /** 
     * a.POST方法的无参数类型的接口透传请求，相对路径。
     * b.采用APPAUTH授权
     */
    @Test
    @Category({ TestCategory.Smoking.class })
    public void testNoParamPrefix() {
        String apiName = "http-http-post-prefix-appAuth";
        String path = "springmvc/test/nosign/param/noParam";
        // A full backend route serves as the path, and the appAuth helper is still used.
        super.testNoParam(apiName, path);
    }

    /** 
     * a.POST方法的简单string类型的接口透传请求，绝对路径
     * b.无鉴权方式
     */
    @Test
    @Category({ TestCategory.Smoking.class })
    public void testSimpleParamAbsolute() {
        String apiName = "http-http-post-absolute";
        String path = "springmvc/test/nosign/param/simpleParam";
        // The "nosign" simple-param route is called through the no-auth helper.
        super.testSimpleParamNoAuth(apiName, path);
    }

    /** 
     * a.POST方法的无参数类型的接口透传请求，相对路径.
     * b.采用bothAuth授权
     * 
     */
    @Test
    @Category({ TestCategory.Smoking.class })
    public void testNoParamSysAuthPrefix() {
        String apiName = "http-http-post-prefix-both";
        String path = "springmvc/test/sign/param/noParam";
        // The API name is "http-http-post-prefix-both", shorter than the GET class's "-bothAuth"
        // suffix; the appAuth helper is used for this "sign" route.
        super.testNoParam(apiName, path);
    }

    /** 
     * a.POST方法的简单string类型的接口透传请求，绝对路径
     * b.集群授权鉴权方式
     */
    @Test
    @Category({ TestCategory.Smoking.class })
    public void testSimpleParamSysAuthAbsolute() {
        String apiName = "http-http-post-sysAuth-absolute";
        String path = "springmvc/test/sign/param/simpleParam";
        // The "sign" simple-param route uses the no-auth helper, as it does for "nosign" in
        // testSimpleParamAbsolute.
        super.testSimpleParamNoAuth(apiName, path);
    }

    /**
     * 获取调用的http方法,http2http的POST方法的接口透传
     * @return POST
     */
    @Override
    protected String getMethod() {
        // Sends "POST", which sets this class apart from its DELETE and PUT siblings, since the
        // test bodies differ only in names.
        return "POST";
    }

}
