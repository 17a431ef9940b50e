/*
 * Hands a hand-built form POST straight to an in-process Jersey ApplicationHandler, with no
 * network listener, and checks the status, media type and exact JSON text it produces. Only
 * formParam in the nested Service gives a real answer; the other methods are there to satisfy the
 * interface.
 */
package com.alipay.gateway.facade.rest.nosign;

import com.alipay.gateway.facade.model.AuthRequest;
import com.alipay.gateway.facade.model.AuthResponse;
import com.alipay.gateway.facade.model.User;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.core.MediaType;

import org.glassfish.jersey.internal.MapPropertiesDelegate;
import org.glassfish.jersey.server.ApplicationHandler;
import org.glassfish.jersey.server.ContainerRequest;
import org.glassfish.jersey.server.ContainerResponse;
import org.glassfish.jersey.server.ResourceConfig;
import org.junit.Assert;
import org.junit.Test;

/**
 * The REST contract served by a JAX-RS runtime, as a service behind the gateway implements it.
 */
public class SofaRestPostServiceTest {

    @Test
    public void formPostIsAnsweredWithItsFields() throws Exception {
        // Service carries no JAX-RS annotations, so its routing comes from those on the interface
        // methods it implements.
        ApplicationHandler handler = new ApplicationHandler(new ResourceConfig(Service.class));
        ContainerRequest request = new ContainerRequest(URI.create("http://localhost/"),
            URI.create("http://localhost/rest/formParam"), "POST", null, new MapPropertiesDelegate(),
            handler.getConfiguration());
        // The form-urlencoded type makes Jersey parse the entity as name=value pairs for the form
        // parameters.
        request.header("Content-Type", "application/x-www-form-urlencoded");
        // Age arrives as the String "12", not a number, because formParam declares it as String.
        request.setEntityStream(new ByteArrayInputStream("name=lucy&age=12".getBytes(StandardCharsets.UTF_8)));
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // apply returns a future; get waits until the response is complete and its entity has been
        // written into body.
        ContainerResponse response = handler.apply(request, body).get();
        Assert.assertEquals(200, response.getStatus());
        Assert.assertEquals(MediaType.APPLICATION_JSON_TYPE, response.getMediaType());
        // Compared as exact text, so age must stay the quoted "12" and name must be written before
        // age.
        Assert.assertEquals("{\"name\":\"lucy\",\"age\":\"12\"}", body.toString(StandardCharsets.UTF_8));
    }

    /**
     * formParam copies both form values, unconverted, into a new map that becomes the JSON object.
     */
    public static class Service implements SofaRestPostService {
        public Map<String, Object> formParam(String name, String age) {
            Map<String, Object> fields = new HashMap<>();
            fields.put("name", name);
            fields.put("age", age);
            return fields;
        }

        /**
         * None of these stubs is called by this test.
         */
        public String noParam() { return null; }
        public String sampleParam(String str) { return null; }
        public String uidParam(String uid) { return null; }
        public String moreParam(String param, String param1, String body) { return null; }
        public Map<String, String> headerParam(HttpServletRequest request) { return null; }
        public Map<String, Object> jsonParam(User user) { return null; }
        public String timeout(String sleepTime) { return null; }
        public void exception() { }
        public AuthResponse auth(AuthRequest request) { return null; }
        public Map<String, String> hello() { return null; }
        public User objectNoParam() { return null; }
        public User objectSimpleParam(User user) { return null; }
        public Map<String, String> mapNoParam() { return null; }
        public Map<String, User> mapSimpleParam(Map<String, User> map) { return null; }
        public List<String> listNoParam() { return null; }
        public List<User> listSimpleParam(List<User> list) { return null; }
        public String getApiParam2(String name) { return null; }
        public String getApiParam3(String name) { return null; }
        public String getApiParam3Sign(String param) { return null; }
        public String router() { return null; }
    }
}
