/*
 * Declares GET endpoints under the rest path for testing gateway forwarding. They cover
 * query-string, path-segment and header inputs, JSON object, map and list payloads, a timeout call
 * and a thrown error. Scalar inputs come from the URI: sampleParam reads the query value param,
 * timeout reads sleepTime, and moreParam takes param and param2 from the query and param1 from a
 * header. Parameters such as User, AuthRequest, Map and List carry no annotation, so JAX-RS binds
 * them from the request entity even on GET. This interface also exposes weightRouter, which the
 * PUT and DELETE sets do not.
 */
package com.alipay.gateway.facade.rest.nosign;

import com.alipay.gateway.facade.model.AuthRequest;
import com.alipay.gateway.facade.model.AuthResponse;
import com.alipay.gateway.facade.model.User;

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
 * Paths resolve relative to this rest prefix. For example, GET rest/param/42 calls uidParam with
 * uid "42", and GET rest/sampleParam?param=x passes "x" to sampleParam.
 */
@Path("rest")
public interface SofaRestGetService {

	/**
	 * 无参测试
	 * 
	 * @return
	 */
	@GET
	@Path("noParam")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	String noParam();

	/**
	 * 路径带query参数
	 * 
	 * @param str
	 * @return
	 */
	@GET
	@Path("sampleParam")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	String sampleParam(@QueryParam("param") String str);


	/**
	 * rest风格参数
	 * 
	 * @param uid
	 * @return
	 */
	@GET
	@Path("param/{uid}")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	String uidParam(@PathParam("uid") String uid);

	/**
	 * 多入参
	 * 
	 * @param param
	 * @param param1
	 * @param body
	 * @return
	 */
	@GET
	@Path("moreParam")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	String moreParam(@QueryParam("param") String param, @HeaderParam("param1") String param1,
			@QueryParam("param2") String body);

	/**
	 * header测试
	 * 
	 * @param request
	 * @return
	 */
	@GET
	@Path("headerParam")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	Map<String, String> headerParam(HttpServletRequest request);

	/**
	 * json串
	 * 
	 * @param user
	 * @return
	 */
	@GET
	@Path("jsonParam")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	Map<String, Object> jsonParam(User user);

	/**
	 * 客户端超时
	 * 
	 * @param sleepTime
	 * @return
	 * 
	 */
	@GET
	@Path("timeout")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	String timeout(@QueryParam("sleepTime") String sleepTime);

	/**
	 * 服务端异常
	 * 
	 * @throws Exception
	 */
	@GET
	@Path("exception")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	void exception() throws Exception;

	
	
	/**
	 * 包装数据
	 * @param request
	 * @return
	 */
	@GET
	@Path("auth")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	AuthResponse auth(AuthRequest request);
	
	/**
	 * 异构参数
	 */
	@GET
	@Path("hello")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	Map<String, String> hello();
	
	/**
	 * Binds no request input and returns a User as JSON.
	 */
	@GET
	@Path("objectNoParam")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	User objectNoParam();
	
	/**
	 * The User is read from the JSON entity of the GET request, not from the query string.
	 */
	@GET
	@Path("objectSimpleParam")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	User objectSimpleParam(User user);
	
	/**
	 * Binds nothing from the request and returns a string-valued map as a JSON object.
	 */
	@GET
	@Path("mapNoParam")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	Map<String, String> mapNoParam();
	
	/**
	 * The request entity must be a JSON object, and each field value is deserialized into a User
	 * under the field's name.
	 */
	@GET
	@Path("mapSimpleParam")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	Map<String, User> mapSimpleParam(Map<String, User> map);
	
	/**
	 * Binds nothing from the request and returns a JSON array of strings.
	 */
	@GET
	@Path("listNoParam")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	List<String> listNoParam();
	
	/**
	 * The request entity must be a JSON array, and each element becomes one User.
	 */
	@GET
	@Path("listSimpleParam")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	List<User> listSimpleParam(List<User> list);
	
    /**
     * Reached at rest/weightRouter, not by the Java name router. It takes no input and returns a
     * string.
     */
    @GET
    @Path("weightRouter")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    public String router();
    
}
