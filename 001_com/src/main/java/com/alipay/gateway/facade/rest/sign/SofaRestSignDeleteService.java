/*
 * Declares JAX-RS DELETE endpoints under v2, each route built from v2 plus the method's Path, for
 * example v2/noParam. Every method is marked NeedSign and declares JSON for both Produces and
 * Consumes. Simple values come from query strings, path segments and headers. Object, map and list
 * parameters carry no JAX-RS annotation, so they bind to the request body.
 */
package com.alipay.gateway.facade.rest.sign;

import com.alipay.gateway.facade.model.User;
import com.alipay.sofa.gateway.api.filter.jax.NeedSign;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.Consumes;
import javax.ws.rs.DELETE;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

/**
 * @description: sofa
 */

@Path("v2")
public interface SofaRestSignDeleteService {

    @DELETE
    @Path("noParam")
    @NeedSign
    @Produces({ MediaType.APPLICATION_JSON })
    @Consumes({ MediaType.APPLICATION_JSON })
    String noParam();

    /**
     * param is read from the query string, so ?param=a gives "a", and if the parameter is absent
     * the value is null.
     */
    @DELETE
    @Path("sampleParam")
    @NeedSign
    @Produces({ MediaType.APPLICATION_JSON })
    @Consumes({ MediaType.APPLICATION_JSON })
    String sampleParam(@QueryParam("param") String param);

    /**
     * uid is the path segment after param/, so DELETE v2/param/7 passes "7".
     */
    @DELETE
    @Path("param/{uid}")
    @NeedSign
    @Produces({ MediaType.APPLICATION_JSON })
    @Consumes({ MediaType.APPLICATION_JSON })
    String uidParam(@PathParam("uid") String uid);

    /**
     * param and param2 come from the query string and param1 from the header of that name, so none
     * of them reads the body.
     */
    @DELETE
    @Path("moreParam")
    @NeedSign
    @Produces({ MediaType.APPLICATION_JSON })
    @Consumes({ MediaType.APPLICATION_JSON })
    String moreParam(@QueryParam("param") String param,
                     @HeaderParam("param1") String param1, @QueryParam("param2") String param2);

    /**
     * The request object is declared as a plain parameter, so whatever header data it yields
     * depends on how the runtime supplies it.
     */
    @DELETE
    @Path("headerParam")
    @NeedSign
    @Produces({ MediaType.APPLICATION_JSON })
    @Consumes({ MediaType.APPLICATION_JSON })
    Map<String, String> headerParam(HttpServletRequest request);

    @DELETE
    @Path("jsonParam")
    @NeedSign
    @Produces( { MediaType.APPLICATION_JSON })
    @Consumes( { MediaType.APPLICATION_JSON })
    Map<String, Object> jsonParam(User param);

    /**
     * sleepTime is a query value and stays a string, so converting it to a number is up to the
     * implementation.
     */
    @DELETE
    @Path("timeout")
    @NeedSign
    @Produces({ MediaType.APPLICATION_JSON })
    @Consumes({ MediaType.APPLICATION_JSON })
    String timeout(@QueryParam("sleepTime") String sleepTime);

    /**
     * void means no response entity on success, and the throws clause passes checked exceptions up
     * to the framework.
     */
    @DELETE
    @Path("exception")
    @NeedSign
    @Produces({ MediaType.APPLICATION_JSON })
    @Consumes({ MediaType.APPLICATION_JSON })
    void exception() throws Exception;

    @DELETE
    @Path("hello")
    @NeedSign
    @Produces( { MediaType.APPLICATION_JSON })
    @Consumes( { MediaType.APPLICATION_JSON })
    Map<String, String> hello();


    // NO PARAM ***************************************


    @DELETE
    @Path("objectNoParam")
    @NeedSign
    @Produces( { MediaType.APPLICATION_JSON })
    @Consumes( { MediaType.APPLICATION_JSON })
    User objectNoParam();


    // SIMPLE PARAM **********************************


    @DELETE
    @Path("objectSimpleParam")
    @NeedSign
    @Produces( { MediaType.APPLICATION_JSON })
    @Consumes( { MediaType.APPLICATION_JSON })
    User objectSimpleParam(User param);


    // MAP ****************************************

    @DELETE
    @Path("mapNoParam")
    @NeedSign
    @Produces( { MediaType.APPLICATION_JSON })
    @Consumes( { MediaType.APPLICATION_JSON })
    Map<String, String> mapNoParam();


    /**
     * The map parameter has no JAX-RS annotation, so it is filled from the JSON body of the DELETE
     * request, with each key mapping to a User value.
     */
    @DELETE
    @Path("mapSimpleParam")
    @NeedSign
    @Produces( { MediaType.APPLICATION_JSON })
    @Consumes( { MediaType.APPLICATION_JSON })
    Map<String,User> mapSimpleParam(Map<String, User> param);


    // LIST ***************************


    @DELETE
    @Path("listNoParam")
    @NeedSign
    @Produces( { MediaType.APPLICATION_JSON })
    @Consumes( { MediaType.APPLICATION_JSON })
    List<String> listNoParam();


    /**
     * Binding works as in mapSimpleParam, except that the body must be a JSON array of User
     * objects.
     */
    @DELETE
    @Path("listSimpleParam")
    @NeedSign
    @Produces( { MediaType.APPLICATION_JSON })
    @Consumes( { MediaType.APPLICATION_JSON })
    List<User> listSimpleParam(List<User> param);

}
