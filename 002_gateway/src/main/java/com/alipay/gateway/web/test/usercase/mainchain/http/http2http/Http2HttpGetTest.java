/*
 * Covers GET pass-through from HTTP APIs to HTTP backends. It tests plain, string, JSON, multi and
 * extra parameters, a uid path parameter and request headers, plus the timeout, limit and cache
 * helpers. It also runs no-param and simple-param cases under appAuth, no-app-auth, secret-key,
 * sysAuth and bothAuth APIs. Each test only sets an API name and a backend path and calls the
 * matching Http2HttpTest helper. Unlike the DELETE, POST and PUT classes, this class does not
 * override getMethod, so it uses whatever Http2HttpTest returns.
 */
package com.alipay.gateway.web.test.usercase.mainchain.http.http2http;

import com.alipay.gateway.web.test.base.TestCategory;

import org.junit.Test;
import org.junit.experimental.categories.Category;

/**
 * 
 * <p>本类进行各鉴权模式下的GET方法Http2Http的普通接口功能测试</p> 
 *
 */
public class Http2HttpGetTest extends Http2HttpTest {

    /**
     * testNoParam 验证GET方法的无参数类型的接口透传请求.验证方式为“appAuth”授权
     */
    @Test
    @Category({ TestCategory.Smoking.class })
    public void testNoParam() {
        String apiName = "http-http-get-noParam-appAuth";
        String path = "http-http-get-noParam";

        super.testNoParam(apiName, path);
    }

    /**
     * testSimpleParam 验证GET方法的简单string类型的接口透传请求.验证方式为“appAuth”授权
     */
    @Test
    @Category({ TestCategory.Smoking.class })
    public void testSimpleParam() {
        String apiName = "http-http-get-simple-appAuth";
        String path = "http-http-get-simple";

        super.testSimpleParam(apiName, path);
    }

    /**
     * GET方法的json类型的参数
     */
    @Test
    @Category({ TestCategory.Smoking.class })
    public void testJsonParam() {
        String apiName = "http-http-get-jsonParam-appAuth";
        String path = "http-http-get-jsonParam";

        super.testJsonParam(apiName, path);
    }

    /**
     * GET方法的Multi类型的参数
     */
    @Test
    @Category({ TestCategory.Smoking.class })
    public void testMultiParam() {
        String apiName = "http-http-get-multiParam-appAuth";
        String path = "http-http-get-multiParam";

        super.testMultiParam(apiName, path);
    }

    /**
     * GET方法添加系统参数UID
     */
    @Test
    @Category({ TestCategory.Smoking.class })
    public void testUid() {
        String apiName = "http-http-get-uid-appAuth";
        String uid = "123455";
        // With uid "123455" the path becomes "springmvc/test/nosign/param/123455/", so the helper
        // receives the uid both inside the path and as its own argument.
        String path = "springmvc/test/nosign/param/" + uid + "/";

        super.testUid(apiName, path, uid);
    }

    /**
     * GET请求接口添加请求头
     */
    @Test
    @Category({ TestCategory.Smoking.class })
    public void testWithHeader() {
        String apiName = "http-http-get-header-appAuth";
        String path = "http-http-get-header";

        super.testWithHeader(apiName, path);
    }

    /**
     * GET请求更多参数类型测试
     */
    @Test
    @Category({ TestCategory.Smoking.class })
    public void testMoreParam() {
        String apiName = "http-http-get-moreParam-appAuth";
        String path = "http-http-get-moreParam";

        super.testMoreParam(apiName, path);
    }

    /**
     *  GET请求超时接口测试
     */
    @Test
    @Category({ TestCategory.Smoking.class })
    public void testTimeOut() {
        String apiName = "http-http-get-timeout-appAuth";
        String path = "http-http-get-timeout";
        // Only the API name and path differ from the other cases; the timeout behaviour itself
        // lives in the inherited helper.
        super.testTimeOut(apiName, path);
    }

    /**
     * GET请求接口限流测试
     */
    @Test
    @Category({ TestCategory.Smoking.class })
    public void testLimit() {
        String apiName = "http-http-get-limit-appAuth";
        String path = "http-http-get-limit";

        // Rate-limit handling is left to the inherited testLimit; this method only names the limit
        // API and its path.
        super.testLimit(apiName, path);
    }

    /**
     * GET请求接口缓存测试
     * @throws InterruptedException
     */
    @Test
    @Category({ TestCategory.Smoking.class })
    public void testCache() throws InterruptedException {
        String apiName = "http-http-get-cache-appAuth";
        String path = "http-http-get-cache";

        // The cache helper may wait between calls, and this method passes its InterruptedException
        // up to JUnit.
        super.testCache(apiName, path);
    }

    /**
     * GET方法的无参数类型的接口透传请求.验证方式为非“AppAuth”授权
     */
    @Test
    @Category({ TestCategory.Smoking.class })
    public void testNoParamNoAuth() {
        String apiName = "http-http-get-noParam";
        String path = "http-http-get-noParam-noAuth";
        // The suffixes are swapped compared with the appAuth case: here the path carries "-noAuth"
        // and the API name has none.
        super.testNoParamNoAppAuth(apiName, path);
    }

    /**
     * GET方法的简单string类型的接口透传请求.验证方式为非“AppAuth”授权
     */
    @Test
    @Category({ TestCategory.Smoking.class })
    public void testSimpleParamNoAuth() {
        String apiName = "http-http-get-simple";
        String path = "http-http-get-simple-noAuth";
        super.testSimpleParamNoAuth(apiName, path);
    }

    /**
     * GET方法的无参数,采用非AppAuth授权
     */
    @Test
    @Category({ TestCategory.Smoking.class })
    public void testNoParamNoAuthForSecretKeys() {
        String apiName = "http-http-get-noParam";
        String path = "http-http-get-noParam-noAuth";
        // Uses the same API name and path as testNoParamNoAuth, with a different helper, so a
        // failure in only one of the two points to what testNoParamNoAuthForSecretKeys adds.
        super.testNoParamNoAuthForSecretKeys(apiName, path);
    }

    /**
     *  GET方法的简单string参数,采用非AppAuth授权
     *  
     */
    @Test
    @Category({ TestCategory.Smoking.class })
    public void testSimpleParamNoAuthForSecretKeys() {
        String apiName = "http-http-get-simple";
        String path = "http-http-get-simple-noAuth";
        // Shares its API name and path with testSimpleParamNoAuth; only the helper differs.
        super.testSimpleParamNoAuthForSecretKeys(apiName, path);
    }

    /**
     * GET方法的无参数,采用NoAppAuth授权
     */
    @Test
    @Category({ TestCategory.Smoking.class })
    public void testNoParamClusterAuth() {
        String apiName = "http-http-get-noParam-sysAuth";
        String path = "http-http-get-noParam-sysAuth";
        // The sysAuth no-param case goes through the secret-key helper, while its simple-param
        // counterpart below uses testSimpleParamNoAuth; the POST class pairs them the same way.
        super.testNoParamNoAuthForSecretKeys(apiName, path);
    }

    /**
     *  GET方法的简单string参数,采用NoAppAuth授权
     *  
     */
    @Test
    @Category({ TestCategory.Smoking.class })
    public void testSimpleParamClusterAuth() {
        String apiName = "http-http-get-simple-sysAuth";
        String path = "http-http-get-simple-sysAuth";
        super.testSimpleParamNoAuth(apiName, path);
    }

    /**
     * GET方法的无参数,采用bothAuth授权
     */
    @Test
    @Category({ TestCategory.Smoking.class })
    public void testNoParamBothAuth() {
        String apiName = "http-http-get-noParam-bothAuth";
        String path = "http-http-get-noParam-bothAuth";
        // bothAuth APIs reuse the appAuth helpers testNoParam and testSimpleParam rather than the
        // no-auth ones.
        super.testNoParam(apiName, path);
    }

    /**
     * GET方法的简单string参数,采用bothAuth授权
     */
    @Test
    @Category({ TestCategory.Smoking.class })
    public void testSimpleParamBothAuth() {
        String apiName = "http-http-get-simple-bothAuth";
        String path = "http-http-get-simple-bothAuth";
        super.testSimpleParam(apiName, path);
    }

    /** 
     * a.GET方法的无参数类型的接口透传请求，相对路径。
     * b.采用APPAUTH授权
     */
    @Test
    @Category({ TestCategory.Smoking.class })
    public void testNoParamPrefix() {
        String apiName = "http-http-get-prefix-appAuth";
        String path = "springmvc/test/nosign/param/noParam";
        // A full backend route is used as the path, yet the appAuth helper is still the one
        // called.
        super.testNoParam(apiName, path);
    }

    /** 
     * a.GET方法的简单string类型的接口透传请求，绝对路径
     * b.无鉴权方式
     */
    @Test
    @Category({ TestCategory.Smoking.class })
    public void testSimpleParamAbsolute() {
        String apiName = "http-http-get-absolute";
        String path = "springmvc/test/nosign/param/simpleParam";
        // The "nosign" simple-param route is reached through the no-auth helper, while the
        // no-param route above goes through the appAuth helper.
        super.testSimpleParamNoAuth(apiName, path);
    }

    /** 
     * a.GET方法的无参数类型的接口透传请求，相对路径.
     * b.采用bothAuth授权
     * 
     */
    @Test
    @Category({ TestCategory.Smoking.class })
    public void testNoParamSysAuthPrefix() {
        String apiName = "http-http-get-prefix-bothAuth";
        String path = "springmvc/test/sign/param/noParam";
        // The API name marks bothAuth, so the appAuth helper is used even though the route is the
        // "sign" one.
        super.testNoParam(apiName, path);
    }

    /** 
     * a.GET方法的简单string类型的接口透传请求，绝对路径
     * b.集群授权鉴权方式
     */
    @Test
    @Category({ TestCategory.Smoking.class })
    public void testSimpleParamSysAuthAbsolute() {
        String apiName = "http-http-get-sysAuth-absolute";
        String path = "springmvc/test/sign/param/simpleParam";
        // The "sign" simple-param route goes through the no-auth helper, the same choice as for
        // the "nosign" route in testSimpleParamAbsolute.
        super.testSimpleParamNoAuth(apiName, path);
    }
}
