/*
 * Declares JAX-RS POST endpoints under v2, where each method's Path is appended to that prefix.
 * Every method is marked NeedSign, and all except uidParam and formParam both produce and consume
 * JSON. Unannotated parameters, such as a String, User, map or list, bind to the POST body. The
 * others are read from the query string, a path segment, a header or URL-encoded form fields.
 */
package com.alipay.gateway.facade.rest.sign;

import com.alipay.gateway.facade.model.AuthRequest;
import com.alipay.gateway.facade.model.AuthResponse;
import com.alipay.gateway.facade.model.User;
import com.alipay.sofa.gateway.api.filter.jax.NeedSign;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.Consumes;
import javax.ws.rs.FormParam;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

import org.springframework.web.bind.annotation.RequestBody;

/**
 * All routes share the v2 prefix, so a method Path of noParam resolves to v2/noParam.
 */
@Path("v2")
public interface SofaRestSignPostService {

    @Path("noParam")
    @POST
    @NeedSign
    @Produces({ MediaType.APPLICATION_JSON })
    @Consumes({ MediaType.APPLICATION_JSON })
    String noParam();

    /**
     * The unannotated String is the whole JSON body passed as text.
     */
    @Path("sampleParam")
    @POST
    @NeedSign
    @Produces({ MediaType.APPLICATION_JSON })
    @Consumes({ MediaType.APPLICATION_JSON })
    String sampleParam(String param);

    /**
     * No media types are declared for this route, here or on the interface, so content type is not
     * restricted by annotation; uid comes from the path, so v2/param/9 gives "9".
     */
    @Path("param/{uid}")
    @POST
    @NeedSign
    String uidParam(@PathParam("uid") String param);

    /**
     * param comes from the query string and param1 from a header, while param2 is unannotated and
     * therefore takes the body, which JAX-RS allows for only one parameter.
     */
    @Path("moreParam")
    @POST
    @NeedSign
    @Produces({ MediaType.APPLICATION_JSON })
    @Consumes({ MediaType.APPLICATION_JSON })
    String moreParam(@QueryParam("param") String param,
                     @HeaderParam("param1") String param1, String param2);

    @Path("headerParam")
    @POST
    @NeedSign
    @Produces({ MediaType.APPLICATION_JSON })
    @Consumes({ MediaType.APPLICATION_JSON })
    Map<String, String> headerParam(HttpServletRequest request);

    /**
     * RequestBody belongs to Spring, not JAX-RS, so the User still binds as the unannotated JSON
     * entity.
     */
    @Path("jsonParam")
    @POST
    @NeedSign
    @Produces( { MediaType.APPLICATION_JSON })
    @Consumes( { MediaType.APPLICATION_JSON })
    Map<String, Object> jsonParam(@RequestBody User param);

    /**
     * This route consumes URL-encoded forms, so name=a&age=3 yields name "a" and age "3", both as
     * strings.
     */
    @Path("formParam")
    @POST
    @NeedSign
    @Produces( { MediaType.APPLICATION_JSON })
    @Consumes( { MediaType.APPLICATION_FORM_URLENCODED })
    Map<String, Object> formParam(@FormParam("name") String name, @FormParam("age") String age);

    /**
     * The sleep time is the raw body text, and any conversion to a number happens in the
     * implementation.
     */
    @Path("timeout")
    @POST
    @NeedSign
    @Produces({ MediaType.APPLICATION_JSON })
    @Consumes({ MediaType.APPLICATION_JSON })
    String timeout(String sleepTime);

    @Path("exception")
    @POST
    @NeedSign
    @Produces({ MediaType.APPLICATION_JSON })
    @Consumes({ MediaType.APPLICATION_JSON })
    void exception() throws Exception;

    /**
     * The AuthRequest is deserialized from the JSON body, and the AuthResponse is written back as
     * JSON.
     */
    @Path("auth")
    @POST
    @NeedSign
    @Produces( { MediaType.APPLICATION_JSON })
    @Consumes( { MediaType.APPLICATION_JSON })
    AuthResponse auth(AuthRequest request);

    @Path("hello")
    @POST
    @NeedSign
    @Produces( { MediaType.APPLICATION_JSON })
    @Consumes( { MediaType.APPLICATION_JSON })
    Map<String, String> hello();

    // NO PARAM ***************************************


    @Path("objectNoParam")
    @POST
    @NeedSign
    @Produces( { MediaType.APPLICATION_JSON })
    @Consumes( { MediaType.APPLICATION_JSON })
    User objectNoParam();

    // SIMPLE PARAM **********************************


    @Path("objectSimpleParam")
    @POST
    @NeedSign
    @Produces( { MediaType.APPLICATION_JSON })
    @Consumes( { MediaType.APPLICATION_JSON })
    User objectSimpleParam(User param);


    // MAP ****************************************

    @Path("mapNoParam")
    @POST
    @NeedSign
    @Produces( { MediaType.APPLICATION_JSON })
    @Consumes( { MediaType.APPLICATION_JSON })
    Map<String, String> mapNoParam();


    /**
     * The body must be a JSON object whose values each map to User, and the result keeps the same
     * key and value types.
     */
    @Path("mapSimpleParam")
    @POST
    @NeedSign
    @Produces( { MediaType.APPLICATION_JSON })
    @Consumes( { MediaType.APPLICATION_JSON })
    Map<String,User> mapSimpleParam(Map<String, User> param);


    // LIST ***************************


    @Path("listNoParam")
    @POST
    @NeedSign
    @Produces( { MediaType.APPLICATION_JSON })
    @Consumes( { MediaType.APPLICATION_JSON })
    List<String> listNoParam();


    @Path("listSimpleParam")
    @POST
    @NeedSign
    @Produces( { MediaType.APPLICATION_JSON })
    @Consumes( { MediaType.APPLICATION_JSON })
    List<User> listSimpleParam(List<User> param);


    /**
     * getApiParam2 and getApiParam3 declare the same shape, a String body in and a String out, and
     * differ only by path.
     */
    @Path("getApiParam2")
    @POST
    @NeedSign
    @Produces({ MediaType.APPLICATION_JSON })
    @Consumes({ MediaType.APPLICATION_JSON })
    String getApiParam2(String param);

    @Path("getApiParam3")
    @POST
    @NeedSign
    @Produces({ MediaType.APPLICATION_JSON })
    @Consumes({ MediaType.APPLICATION_JSON })
    String getApiParam3(String param);

    /**
     * Unlike getApiParam3, which reads the body, this variant takes param from a request header,
     * so the body is not bound.
     */
    @Path("getApiParam3Sign")
    @POST
    @NeedSign
    @Produces({ MediaType.APPLICATION_JSON })
    @Consumes({ MediaType.APPLICATION_JSON })
    String getApiParam3Sign(@HeaderParam("param") String param);
}
