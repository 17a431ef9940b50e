package com.alipay.gateway.common;

import org.springframework.beans.factory.FactoryBean;

/**
 * Makes one RPC consumer of the gateway with {@link BoltProxyFactory#createRpcClient}, as a bean
 * whose type is the consumer's interface, so that it can be injected by type.
 */
public class BoltConsumerFactoryBean<T> implements FactoryBean<T> {

    private final Class<T> targetInterface;
    private final String targetIP;
    private final int targetPort;
    private final int timeout;
    private final String appName;
    private final String uniqueId;
    private final String serialization;

    public BoltConsumerFactoryBean(Class<T> targetInterface, String targetIP, int targetPort, int timeout,
                                   String appName, String uniqueId, String serialization) {
        this.targetInterface = targetInterface;
        this.targetIP = targetIP;
        this.targetPort = targetPort;
        this.timeout = timeout;
        this.appName = appName;
        this.uniqueId = uniqueId;
        this.serialization = serialization;
    }

    @Override
    public T getObject() {
        return new BoltProxyFactory<T>().createRpcClient(targetInterface, targetIP, targetPort, timeout, appName,
            uniqueId, serialization);
    }

    @Override
    public Class<T> getObjectType() {
        return targetInterface;
    }
}
