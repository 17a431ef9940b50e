/*
 * Declares JAX-RS PUT endpoints under v2 that mirror the POST contract's sub-paths, so the same
 * path answers to different methods in each contract. Every method is marked NeedSign, and all
 * except formParam both produce and consume JSON. Unannotated parameters bind to the PUT body.
 * Annotated ones are read from a path segment, the query string, a header or form fields.
 */
package com.alipay.gateway.facade.rest.sign;

import com.alipay.gateway.facade.model.User;
import com.alipay.sofa.gateway.api.filter.jax.NeedSign;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.Consumes;
import javax.ws.rs.FormParam;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

import org.springframework.web.bind.annotation.RequestBody;

/**
 * This v2 prefix is combined with each method Path, so PUT v2/hello reaches hello.
 */
@Path("v2")
public interface SofaRestSignPutService {

    @PUT
    @Path("noParam")
    @NeedSign
    @Produces({ MediaType.APPLICATION_JSON })
    @Consumes({ MediaType.APPLICATION_JSON })
    String noParam();

    /**
     * Unlike the GET and DELETE variants, which read param from the query string, here the
     * unannotated String is the PUT body.
     */
    @PUT
    @Path("sampleParam")
    @NeedSign
    @Produces({ MediaType.APPLICATION_JSON })
    @Consumes({ MediaType.APPLICATION_JSON })
    String sampleParam(String param);

    /**
     * uid comes from the path segment, so PUT v2/param/5 passes "5".
     */
    @PUT
    @Path("param/{uid}")
    @NeedSign
    @Produces({ MediaType.APPLICATION_JSON })
    @Consumes({ MediaType.APPLICATION_JSON })
    String uidParam(@PathParam("uid") String uid);

    /**
     * param is a query value and param1 a header, while param2 has no annotation and so receives
     * the body text.
     */
    @PUT
    @Path("moreParam")
    @NeedSign
    @Produces({ MediaType.APPLICATION_JSON })
    @Consumes({ MediaType.APPLICATION_JSON })
    String moreParam(@QueryParam("param") String param,
                     @HeaderParam("param1") String param1, String param2);

    @PUT
    @Path("headerParam")
    @NeedSign
    @Produces({ MediaType.APPLICATION_JSON })
    @Consumes({ MediaType.APPLICATION_JSON })
    Map<String, String> headerParam(HttpServletRequest request);

    /**
     * RequestBody is a Spring annotation, so under JAX-RS the User still binds as the unannotated
     * JSON entity.
     */
    @PUT
    @Path("jsonParam")
    @NeedSign
    @Produces( { MediaType.APPLICATION_JSON })
    @Consumes( { MediaType.APPLICATION_JSON })
    Map<String, Object> jsonParam(@RequestBody User param);

    /**
     * Consumes form URL-encoded content, so name and age are taken from form fields as strings,
     * and a JSON body does not match this route.
     */
    @PUT
    @Path("formParam")
    @NeedSign
    @Produces( { MediaType.APPLICATION_JSON })
    @Consumes( { MediaType.APPLICATION_FORM_URLENCODED })
    Map<String, Object> formParam(@FormParam("name") String name, @FormParam("age") String age);

    /**
     * The body text is the sleep time, and turning it into a number is left to the implementation.
     */
    @PUT
    @Path("timeout")
    @NeedSign
    @Produces({ MediaType.APPLICATION_JSON })
    @Consumes({ MediaType.APPLICATION_JSON })
    String timeout(String sleepTime);

    @PUT
    @Path("exception")
    @NeedSign
    @Produces({ MediaType.APPLICATION_JSON })
    @Consumes({ MediaType.APPLICATION_JSON })
    void exception() throws Exception;

    @PUT
    @Path("hello")
    @NeedSign
    @Produces( { MediaType.APPLICATION_JSON })
    @Consumes( { MediaType.APPLICATION_JSON })
    Map<String, String> hello();

    // NO PARAM ***************************************


    @PUT
    @Path("objectNoParam")
    @NeedSign
    @Produces( { MediaType.APPLICATION_JSON })
    @Consumes( { MediaType.APPLICATION_JSON })
    User objectNoParam();

    // SIMPLE PARAM **********************************


    @PUT
    @Path("objectSimpleParam")
    @NeedSign
    @Produces( { MediaType.APPLICATION_JSON })
    @Consumes( { MediaType.APPLICATION_JSON })
    User objectSimpleParam(User param);


    // MAP ****************************************

    @PUT
    @Path("mapNoParam")
    @NeedSign
    @Produces( { MediaType.APPLICATION_JSON })
    @Consumes( { MediaType.APPLICATION_JSON })
    Map<String, String> mapNoParam();


    /**
     * The body is a JSON object whose values deserialize to User, and the result keeps that shape.
     */
    @PUT
    @Path("mapSimpleParam")
    @NeedSign
    @Produces( { MediaType.APPLICATION_JSON })
    @Consumes( { MediaType.APPLICATION_JSON })
    Map<String,User> mapSimpleParam(Map<String, User> param);


    // LIST ***************************


    @PUT
    @Path("listNoParam")
    @NeedSign
    @Produces( { MediaType.APPLICATION_JSON })
    @Consumes( { MediaType.APPLICATION_JSON })
    List<String> listNoParam();


    /**
     * The body is a JSON array of User objects, and the result uses the same element type.
     */
    @PUT
    @Path("listSimpleParam")
    @NeedSign
    @Produces( { MediaType.APPLICATION_JSON })
    @Consumes( { MediaType.APPLICATION_JSON })
    List<User> listSimpleParam(List<User> param);


    /**
     * A PUT to v2/getApiParam3 passes the raw body as param and returns a String as JSON.
     */
    @PUT
    @Path("getApiParam3")
    @NeedSign
    @Produces({ MediaType.APPLICATION_JSON })
    @Consumes({ MediaType.APPLICATION_JSON })
    String getApiParam3(String param);
}
