/*
 * Declares a JAX-RS contract for POST endpoints under the base path v2, with each method's own
 * path appended, so getTourist is served at v2/getTourist. Every method carries the NeedSign
 * annotation from the gateway filter package alongside the standard routing annotations. Most
 * methods produce and consume JSON, but formParam consumes URL-encoded forms and uidParam declares
 * no media types. Parameters without a JAX-RS annotation bind to the request body, while the
 * others are read from the path, a cookie, a header or form fields.
 */
package com.alipay.gateway.facade.rest.sign;

import com.alipay.gateway.facade.model.AuthRequest;
import com.alipay.gateway.facade.model.AuthResponse;
import com.alipay.gateway.facade.model.Point;
import com.alipay.gateway.facade.model.Ship;
import com.alipay.gateway.facade.model.Tourist;
import com.alipay.gateway.facade.model.User;
import com.alipay.sofa.gateway.api.filter.jax.NeedSign;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.Consumes;
import javax.ws.rs.CookieParam;
import javax.ws.rs.FormParam;
import javax.ws.rs.HeaderParam;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

import org.springframework.web.bind.annotation.RequestBody;

/**
 * @description: apiflow
 */
@Path("v2")
public interface ApiflowRestSignPostService {

    /**
     * The unannotated String s is the request entity, read from the JSON body; the Tourist result
     * is written back as JSON.
     */
    @Path("getTourist")
    @POST
    @NeedSign
    @Produces({ MediaType.APPLICATION_JSON })
    @Consumes({ MediaType.APPLICATION_JSON })
    Tourist getTourist(String s);

    /**
     * jsonParam is overloaded three times, and Java tells the overloads apart by parameter type
     * (Point, Ship, User) while JAX-RS tells them apart by path, so this one serves v2/getPoint
     * and returns a Point.
     */
    @Path("getPoint")
    @POST
    @NeedSign
    @Produces({ MediaType.APPLICATION_JSON })
    @Consumes({ MediaType.APPLICATION_JSON })
    Point jsonParam(Point point);

    /**
     * This has the same method name as the Point and User variants but is routed to v2/getShip;
     * renaming the method leaves the URL alone, while changing the Path moves it.
     */
    @Path("getShip")
    @POST
    @NeedSign
    @Produces({ MediaType.APPLICATION_JSON })
    @Consumes({ MediaType.APPLICATION_JSON })
    Ship jsonParam(Ship param);

    @Path("noParam")
    @POST
    @NeedSign
    @Produces({ MediaType.APPLICATION_JSON })
    @Consumes({ MediaType.APPLICATION_JSON })
    String noParam();

    @Path("sampleParam")
    @POST
    @NeedSign
    @Produces({ MediaType.APPLICATION_JSON })
    @Consumes({ MediaType.APPLICATION_JSON })
    String sampleParam(String param);

    /**
     * Neither this method nor the interface declares Produces or Consumes, so no media type is
     * enforced on this route; uid comes from the last path segment, so v2/param/42 passes "42".
     */
    @Path("param/{uid}")
    @POST
    @NeedSign
    String uidParam(@PathParam("uid") String param);

    /**
     * Three sources feed one call: param from the cookie named param, param1 from the header
     * param1, and param2 from the JSON body as the only unannotated parameter, since JAX-RS allows
     * just one such entity parameter.
     */
    @Path("moreParam")
    @POST
    @NeedSign
    @Produces({ MediaType.APPLICATION_JSON })
    @Consumes({ MediaType.APPLICATION_JSON })
    String moreParam(@CookieParam("param") String param,
                     @HeaderParam("param1") String param1, String param2);

    @Path("headerParam")
    @POST
    @NeedSign
    @Produces({ MediaType.APPLICATION_JSON })
    @Consumes({ MediaType.APPLICATION_JSON })
    Map<String, String> headerParam(HttpServletRequest request);

    /**
     * RequestBody is a Spring annotation rather than a JAX-RS one, so under JAX-RS the User still
     * binds as the unannotated entity from the JSON body.
     */
    @Path("jsonParam")
    @POST
    @NeedSign
    @Produces( { MediaType.APPLICATION_JSON })
    @Consumes( { MediaType.APPLICATION_JSON })
    Map<String, Object> jsonParam(@RequestBody User param);

    /**
     * The route consumes form URL-encoded content, so name and age are read as strings from form
     * fields, and a request sent as JSON does not match it.
     */
    @Path("formParam")
    @POST
    @NeedSign
    @Produces( { MediaType.APPLICATION_JSON })
    @Consumes( { MediaType.APPLICATION_FORM_URLENCODED })
    Map<String, Object> formParam(@FormParam("name") String name, @FormParam("age") String age);

    /**
     * The sleep time arrives as the raw body string, and any numeric parsing is left to the
     * implementation.
     */
    @Path("timeout")
    @POST
    @NeedSign
    @Produces({ MediaType.APPLICATION_JSON })
    @Consumes({ MediaType.APPLICATION_JSON })
    String timeout(String sleepTime);

    /**
     * A void return sends no response entity on success, and the declared Exception lets the
     * implementation pass checked exceptions up to the framework.
     */
    @Path("exception")
    @POST
    @NeedSign
    @Produces({ MediaType.APPLICATION_JSON })
    @Consumes({ MediaType.APPLICATION_JSON })
    void exception() throws Exception;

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
     * Both the key and value types are fixed, so the JSON body must be an object whose values
     * deserialize to User.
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


    /**
     * The body must be a JSON array of User objects, and the result uses the same element type.
     */
    @Path("listSimpleParam")
    @POST
    @NeedSign
    @Produces( { MediaType.APPLICATION_JSON })
    @Consumes( { MediaType.APPLICATION_JSON })
    List<User> listSimpleParam(List<User> param);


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
     * getApiParam3 takes its value from the body, but this variant reads param from an HTTP
     * header, so no parameter is bound to the body.
     */
    @Path("getApiParam3Sign")
    @POST
    @NeedSign
    @Produces({ MediaType.APPLICATION_JSON })
    @Consumes({ MediaType.APPLICATION_JSON })
    String getApiParam3Sign(@HeaderParam("param")String param);

}
