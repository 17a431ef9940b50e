/*
 * Builds gateway addresses and credential lists from values looked up through PropertyUtil.
 * isPublic decides, from the active profile, whether the URL comes from a group id plus a
 * configured host suffix or from a single configured "gateway.url".
 */
package com.alipay.gateway.utils;

import com.alipay.sofa.gateway.api.domain.ApiSecretKey;

import java.util.List;

import org.assertj.core.util.Lists;

public class CommonUtils {

    /**
     * isPublic matches the active profile against these entries; a null profile never matches.
     */
    private static final List<String> ENVS = Lists.newArrayList(
            ""
    );

    public static String buildHttpDomain(String groupId) {
        return "http://" + buildDomain(groupId);
    }

    public static String buildDomain(String groupId) {
        // For example, group "g1" with suffix ".x" gives "g1.x"; an unset suffix appends the text
        // "null".
        return groupId + PropertyUtil.getConfig("gateway.host.suffix");
    }

    public static String getGroup(String groupKey) {
        return PropertyUtil.getConfig(groupKey);
    }

    public static boolean isPublic() {
        String env = PropertyUtil.getEnv();
        return ENVS.contains(env);
    }

    public static String getGatewayUrl(String groupId) {
        return isPublic() ? buildHttpDomain(groupId) : PropertyUtil.getConfig("gateway.url");
    }

    public static List<ApiSecretKey> getAccessSecret(String accessKey, String secretKey) {
        String access = PropertyUtil.getConfig(accessKey);
        String secret = PropertyUtil.getConfig(secretKey);
        // Both keys are resolved through configuration and then wrapped as one key pair in a new
        // list.
        return Lists.newArrayList(new ApiSecretKey(access, secret));
    }

}
