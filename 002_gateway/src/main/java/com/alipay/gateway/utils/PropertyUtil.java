/*
 * Reads properties from classpath files through the system class loader, reopening and parsing a
 * file on each call with no cache. getConfig first calls getEnv to read the active profile from
 * the base file, then loads the profile-specific file, or the base file when no profile is set.
 * Any failure, including an absent file, is rethrown as RuntimeException.
 */
package com.alipay.gateway.utils;

import com.alibaba.common.lang.StringUtil;

import java.io.InputStream;
import java.util.Properties;

public class PropertyUtil {

    public static String getEnv() {
        try {
            Properties properties = new Properties();
            try (InputStream in = ClassLoader.getSystemResourceAsStream("config/application.properties")) {
                // An absent resource leaves in null, so load throws NullPointerException, which
                // the catch below wraps.
                properties.load(in);
            }
            return properties.getProperty("spring.profiles.active");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static String getConfig(String key) {
        try {
            Properties properties = new Properties();
            String env = getEnv();
            // For example, profile "test" selects "config/application-test.properties".
            String path = StringUtil.isEmpty(env) ? "config/application.properties" :
                    String.format("config/application-%s.properties", env);
            try (InputStream in = ClassLoader.getSystemResourceAsStream(path)) {
                properties.load(in);
            }
            // A key absent from the file yields null.
            return properties.getProperty(key);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
