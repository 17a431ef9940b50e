/*
 * Declares JAX-RS GET endpoints that share the v2 prefix and the sub-paths of the DELETE, POST and
 * PUT contracts, so the HTTP method is what separates them. Every method is marked NeedSign and
 * declares JSON for both Produces and Consumes. Scalars are taken from the query string, a path
 * segment or a header. User, AuthRequest, map and list parameters have no JAX-RS annotation, so
 * they bind to the request entity.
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
import javax.ws.rs.GET;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

/**
 * The class-level v2 is the prefix of every method path below, so changing it moves all of these
 * routes at once.
 */
@Path("v2")
public interface SofaRestSignGetService {

    @GET
    @Path("noParam")
    @NeedSign
    @Produces({ MediaType.APPLICATION_JSON })
    @Consumes({ MediaType.APPLICATION_JSON })
    String noParam();

    /**
     * The param query value is passed as-is, and a request with no param passes null.
     */
    @GET
    @Path("sampleParam")
    @NeedSign
    @Produces({ MediaType.APPLICATION_JSON })
    @Consumes({ MediaType.APPLICATION_JSON })
    String sampleParam(@QueryParam("param") String param);

    /**
     * uid is the segment matched by the template, so GET v2/param/abc passes "abc".
     */
    @GET
    @Path("param/{uid}")
    @NeedSign
    @Produces({ MediaType.APPLICATION_JSON })
    @Consumes({ MediaType.APPLICATION_JSON })
    String uidParam(@PathParam("uid") String uid);

    /**
     * Two values come from the query string (param, param2) and one from the header param1, so a
     * missing one arrives as null rather than failing the match.
     */
    @GET
    @Path("moreParam")
    @NeedSign
    @Produces({ MediaType.APPLICATION_JSON })
    @Consumes({ MediaType.APPLICATION_JSON })
    String moreParam(@QueryParam("param") String param,
                     @HeaderParam("param1") String param1, @QueryParam("param2") String param2);

    @GET
    @Path("headerParam")
    @NeedSign
    @Produces({ MediaType.APPLICATION_JSON })
    @Consumes({ MediaType.APPLICATION_JSON })
    Map<String, String> headerParam(HttpServletRequest request);

    @GET
    @Path("jsonParam")
    @NeedSign
    @Produces( { MediaType.APPLICATION_JSON })
    @Consumes( { MediaType.APPLICATION_JSON })
    Map<String, Object> jsonParam(User param);

    /**
     * sleepTime is read from the query string as text, e.g. ?sleepTime=500 gives "500", and
     * parsing it is left to the implementation.
     */
    @GET
    @Path("timeout")
    @NeedSign
    @Produces({ MediaType.APPLICATION_JSON })
    @Consumes({ MediaType.APPLICATION_JSON })
    String timeout(@QueryParam("sleepTime") String sleepTime);

    /**
     * With a void return the response carries no entity on success, and checked exceptions thrown
     * by the implementation go to the framework.
     */
    @GET
    @Path("exception")
    @NeedSign
    @Produces({ MediaType.APPLICATION_JSON })
    @Consumes({ MediaType.APPLICATION_JSON })
    void exception() throws Exception;

    /**
     * AuthRequest is unannotated, so it is deserialized from the JSON entity of the GET request,
     * and the AuthResponse is returned as JSON.
     */
    @GET
    @Path("auth")
    @NeedSign
    @Produces( { MediaType.APPLICATION_JSON })
    @Consumes( { MediaType.APPLICATION_JSON })
    AuthResponse auth(AuthRequest request);

    @GET
    @Path("hello")
    @NeedSign
    @Produces( { MediaType.APPLICATION_JSON })
    @Consumes( { MediaType.APPLICATION_JSON })
    Map<String, String> hello();


    // NO PARAM ***************************************


    @GET
    @Path("objectNoParam")
    @NeedSign
    @Produces( { MediaType.APPLICATION_JSON })
    @Consumes( { MediaType.APPLICATION_JSON })
    User objectNoParam();


    // SIMPLE PARAM **********************************


    @GET
    @Path("objectSimpleParam")
    @NeedSign
    @Produces( { MediaType.APPLICATION_JSON })
    @Consumes( { MediaType.APPLICATION_JSON })
    User objectSimpleParam(User param);


    // MAP ****************************************

    @GET
    @Path("mapNoParam")
    @NeedSign
    @Produces( { MediaType.APPLICATION_JSON })
    @Consumes( { MediaType.APPLICATION_JSON })
    Map<String, String> mapNoParam();


    /**
     * The map is the request entity, a JSON object whose values each deserialize to User.
     */
    @GET
    @Path("mapSimpleParam")
    @NeedSign
    @Produces( { MediaType.APPLICATION_JSON })
    @Consumes( { MediaType.APPLICATION_JSON })
    Map<String,User> mapSimpleParam(Map<String, User> param);


    // LIST ***************************


    @GET
    @Path("listNoParam")
    @NeedSign
    @Produces( { MediaType.APPLICATION_JSON })
    @Consumes( { MediaType.APPLICATION_JSON })
    List<String> listNoParam();


    /**
     * The list is the request entity, a JSON array of User objects, and the result has the same
     * element type.
     */
    @GET
    @Path("listSimpleParam")
    @NeedSign
    @Produces( { MediaType.APPLICATION_JSON })
    @Consumes( { MediaType.APPLICATION_JSON })
    List<User> listSimpleParam(List<User> param);


}
