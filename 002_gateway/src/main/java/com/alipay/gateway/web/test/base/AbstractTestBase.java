/*
 * Starts a Spring Boot context from TestClientStarter on its configured fixed port for JUnit 4
 * subclasses, and runs the subclass hook before each test method.
 */
package com.alipay.gateway.web.test.base;

import com.alipay.gateway.TestClientStarter;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

@SpringBootTest(classes = {TestClientStarter.class}, webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
@RunWith(SpringJUnit4ClassRunner.class)
public abstract class AbstractTestBase {

    @Before
    public void setUp() {
        childSetUp();
    }

    // Subclasses put per-test preparation here; it runs before every test method.
    public abstract void childSetUp();
}
