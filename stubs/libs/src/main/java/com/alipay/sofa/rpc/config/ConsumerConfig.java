/*
 * Stand-in for the RPC framework's consumer, written for this project. refer() returns a proxy
 * whose every call is sent over the network to the host and port of the direct URL
 * (bolt://host:port) as an HTTP POST of JSON {interfaceId, uniqueId, appName, method, args}; the
 * far end answers {"result": value} or, on failure, {"error": message}. The value is converted to
 * the method's generic return type; a failure becomes a RuntimeException with its message, and the
 * timeout bounds connecting and reading.
 */
package com.alipay.sofa.rpc.config;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

public class ConsumerConfig<T> {
    private String interfaceId;
    private String directUrl;
    private String protocol;
    private String bootstrap;
    private ApplicationConfig application;
    private int timeout = 3000;
    private String uniqueId = "";
    private String serialization;
    private RegistryConfig registry;
    private Map<String, String> parameters = Collections.emptyMap();

    public ConsumerConfig<T> setInterfaceId(String interfaceId) {
        this.interfaceId = interfaceId;
        return this;
    }

    public ConsumerConfig<T> setDirectUrl(String directUrl) {
        this.directUrl = directUrl;
        return this;
    }

    /**
     * The protocol is stored but never read in this stub, and every call goes out as plain HTTP;
     * SOFARPC instead picks its transport, such as bolt, from this value.
     */
    public ConsumerConfig<T> setProtocol(String protocol) {
        this.protocol = protocol;
        return this;
    }

    public ConsumerConfig<T> setBootstrap(String bootstrap) {
        this.bootstrap = bootstrap;
        return this;
    }

    public ConsumerConfig<T> setApplication(ApplicationConfig application) {
        this.application = application;
        return this;
    }

    public ConsumerConfig<T> setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public ConsumerConfig<T> setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
        return this;
    }

    /**
     * Serialization, like bootstrap and parameters, is kept but never used here, since this stub
     * always sends fastjson JSON; SOFARPC serializes calls according to this setting.
     */
    public ConsumerConfig<T> setSerialization(String serialization) {
        this.serialization = serialization;
        return this;
    }

    public ConsumerConfig<T> setRegistry(RegistryConfig registry) {
        this.registry = registry;
        return this;
    }

    public ConsumerConfig<T> setParameters(Map<String, String> parameters) {
        this.parameters = parameters;
        return this;
    }

    @SuppressWarnings("unchecked")
    public T refer() {
        try {
            Class<?> type = Class.forName(interfaceId, true, Thread.currentThread().getContextClassLoader());
            return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (proxy, method, args) -> method.getDeclaringClass() == Object.class
                    ? objectMethod(proxy, method, args) : invoke(method, args));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no interface " + interfaceId, e);
        }
    }

    private Object objectMethod(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "equals":
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            default:
                return "ConsumerConfig proxy of " + interfaceId + " -> " + directUrl;
        }
    }

    private Object invoke(Method method, Object[] args) {
        // Without a direct URL this stub fails at call time and never consults the registry,
        // unlike SOFARPC, which can find providers through the configured registry.
        if (directUrl == null) {
            throw new IllegalStateException("no provider address for " + interfaceId);
        }
        JSONObject call = new JSONObject(true);
        call.put("interfaceId", interfaceId);
        call.put("uniqueId", uniqueId);
        call.put("appName", application == null ? null : application.getAppName());
        call.put("method", method.getName());
        call.put("args", args == null ? Collections.emptyList() : Arrays.asList(args));
        HttpURLConnection conn = null;
        try {
            URI target = URI.create(directUrl);
            conn = (HttpURLConnection) new URL("http", target.getHost(), target.getPort(), "/").openConnection();
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(JSON.toJSONBytes(call));
            }
            int code = conn.getResponseCode();
            JSONObject reply = JSON.parseObject(read(code >= 400 ? conn.getErrorStream() : conn.getInputStream()));
            if (code >= 400 || reply == null || reply.containsKey("error")) {
                throw new RuntimeException(interfaceId + "." + method.getName() + " failed: "
                                           + (reply == null ? "HTTP " + code : reply.getString("error")));
            }
            return reply.getObject("result", method.getGenericReturnType());
        } catch (IOException e) {
            throw new RuntimeException(interfaceId + "." + method.getName() + " to " + directUrl + " failed: " + e, e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return null;
        }
        try (InputStream stream = in) {
            return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
