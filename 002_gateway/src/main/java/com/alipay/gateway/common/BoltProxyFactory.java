/*
 * Builds SOFA RPC consumer proxies that call a given service interface over the Bolt protocol.
 * Both createRpcClient overloads share buildConsumerConfig, which fixes protocol and bootstrap to
 * bolt and applies each optional setting only when it is non-blank. The second overload then adds
 * a registry and extra parameters. Each overload ends with refer(), which turns the finished
 * config into a callable proxy of type T.
 */
package com.alipay.gateway.common;

import com.alipay.sofa.rpc.config.ApplicationConfig;
import com.alipay.sofa.rpc.config.ConsumerConfig;
import com.alipay.sofa.rpc.config.RegistryConfig;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Generic on the service interface so refer() hands back a proxy typed as T; the class keeps no
 * fields, so one instance can build clients for any number of targets.
 */
public class BoltProxyFactory<T> {

    public T createRpcClient(Class<T> targetInterface, String targetIP, int targetPort,
                             int timeout, String appName, String uniqueId, String serialization) {
        // Uses only the shared settings: with a blank targetIP no direct URL is set and no
        // registry is given here.
        ConsumerConfig<T> consumerConfig = buildConsumerConfig(targetInterface, targetIP,
            targetPort, timeout, appName, uniqueId, serialization);
        return consumerConfig.refer();
    }

    public T createRpcClient(Class<T> targetInterface, String targetIP, int targetPort,
                             int timeout, String appName, String uniqueId, String serialization,
                             RegistryConfig registryConfig, Map<String, String> parameters) {
        ConsumerConfig<T> consumerConfig = buildConsumerConfig(targetInterface, targetIP,
            targetPort, timeout, appName, uniqueId, serialization);
        // Registry and parameters are applied after the shared build, so a direct URL set from a
        // non-blank targetIP is still on the config alongside them.
        consumerConfig.setRegistry(registryConfig);
        consumerConfig.setParameters(parameters);

        return consumerConfig.refer();
    }

    private ConsumerConfig<T> buildConsumerConfig(Class<T> targetInterface, String targetIP,
                                                  int targetPort, int timeout, String appName,
                                                  String uniqueId, String serialization) {
        ConsumerConfig<T> consumerConfig = new ConsumerConfig<>();
        consumerConfig.setInterfaceId(targetInterface.getName());
        if (StringUtils.isNotBlank(targetIP)) {
            consumerConfig.setDirectUrl("bolt://" + targetIP + ":" + targetPort);
        }
        consumerConfig.setProtocol("bolt");
        consumerConfig.setBootstrap("bolt");
        consumerConfig.setApplication(new ApplicationConfig().setAppName(appName));

        //设置超时时间
        consumerConfig.setTimeout(timeout);
        // uniqueId and serialization are set only when non-blank, so null, empty or
        // whitespace-only values leave the consumer's own values untouched.
        if (StringUtils.isNotBlank(uniqueId)) {
            consumerConfig.setUniqueId(uniqueId);
        }

        if (StringUtils.isNotBlank(serialization)) {
            consumerConfig.setSerialization(serialization);
        }

        return consumerConfig;
    }
}
