/*
 * Spring Boot entry point that starts the test client application and also loads the web bean
 * definitions from the test-client-web.xml files found on the classpath.
 */
package com.alipay.gateway;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.ImportResource;

@ImportResource(value = { "classpath*:META-INF/gateway-test-client/test-client-web.xml" })
@SpringBootApplication
@Configuration
public class TestClientStarter {

    public static void main(String[] args) {
        SpringApplication.run(TestClientStarter.class, args);
    }
}
