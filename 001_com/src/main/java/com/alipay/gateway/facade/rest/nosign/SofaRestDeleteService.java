/*
 * Declares DELETE endpoints under the rest path for testing gateway forwarding. They share path
 * names with the GET, POST and PUT interfaces, and JAX-RS tells them apart by HTTP verb. Scalar
 * inputs come from the URI and headers: sampleParam reads the query value param, timeout reads
 * sleepTime, and moreParam takes param and param2 from the query and param1 from a header. The
 * object, map and list parameters have no annotation, so they are read from the JSON entity sent
 * with the DELETE.
 */
package com.alipay.gateway.facade.rest.nosign;

import com.alipay.gateway.facade.model.User;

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
 * Method paths resolve under this rest prefix. For example, DELETE rest/param/7 calls uidParam
 * with uid "7".
 */
@Path("rest")
public interface SofaRestDeleteService {

	/**
	 * 无参测试
	 * 
	 * @return
	 */
	@DELETE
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
	@DELETE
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
	@DELETE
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
	@DELETE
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
	@DELETE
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
	@DELETE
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
	@DELETE
	@Path("timeout")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	String timeout(@QueryParam("sleepTime") String sleepTime);

	/**
	 * 服务端异常
	 * 
	 * @throws Exception
	 */
	@DELETE
	@Path("exception")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	void exception() throws Exception;
	
	/**
	 * 异构参数
	 */
	@DELETE
	@Path("hello")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	Map<String, String> hello();
	
	/**
	 * Binds no request input and returns a User as JSON.
	 */
	@DELETE
	@Path("objectNoParam")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	User objectNoParam();
	
	/**
	 * The User comes from the JSON entity, so the client has to send a body with the DELETE
	 * request for this call.
	 */
	@DELETE
	@Path("objectSimpleParam")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	User objectSimpleParam(User user);
	
	/**
	 * Binds nothing from the request and returns a string-valued map as a JSON object.
	 */
	@DELETE
	@Path("mapNoParam")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	Map<String, String> mapNoParam();
	
	/**
	 * Deserializes the DELETE body into a map of User values keyed by the JSON object's field
	 * names.
	 */
	@DELETE
	@Path("mapSimpleParam")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	Map<String, User> mapSimpleParam(Map<String, User> map);
	
	/**
	 * Binds nothing from the request and returns a JSON array of strings.
	 */
	@DELETE
	@Path("listNoParam")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	List<String> listNoParam();
	
	/**
	 * Expects a JSON array in the DELETE body and turns each element into one User.
	 */
	@DELETE
	@Path("listSimpleParam")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	List<User> listSimpleParam(List<User> list);
	
}
