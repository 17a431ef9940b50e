/*
 * Declares PUT endpoints under the rest path for testing gateway forwarding. They share path names
 * with the other verb interfaces and are told apart by HTTP method. sampleParam and timeout read
 * their string from the request body. moreParam takes param from the query string, param1 from a
 * header and the body as its third argument. formParam consumes form-urlencoded name and age
 * fields. The object, map and list parameters are deserialized from the JSON entity, while
 * getApiParam3 receives the raw body text as name.
 */
package com.alipay.gateway.facade.rest.nosign;

import com.alipay.gateway.facade.model.User;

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
 * Method paths resolve under this rest prefix. For example, PUT rest/param/9 calls uidParam with
 * uid "9" taken from the URI segment.
 */
@Path("rest")
public interface SofaRestPutService {

	/**
	 * 无参测试
	 * 
	 * @return
	 */
	@PUT
	@Path("noParam")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	String noParam();

	/**
	 * 请求体参数
	 * 
	 * @param str
	 * @return
	 */
	@PUT
	@Path("sampleParam")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	String sampleParam(String str);


	/**
	 * rest风格参数
	 * 
	 * @param uid
	 * @return
	 */
	@PUT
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
	@PUT
	@Path("moreParam")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	String moreParam(@QueryParam("param") String param, @HeaderParam("param1") String param1, String body);

	/**
	 * header测试
	 * 
	 * @param request
	 * @return
	 */
	@PUT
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
	@PUT
	@Path("jsonParam")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	Map<String, Object> jsonParam(@RequestBody User user);
	
	/**
	 * form表单
	 * @param name
	 * @param age
	 * @return
	 */
	@PUT
	@Path("formParam")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_FORM_URLENCODED)
	Map<String, Object> formParam(@FormParam("name") String name, @FormParam("age") String age);

	/**
	 * 客户端超时
	 * 
	 * @param sleepTime
	 * @return
	 * 
	 */
	@PUT
	@Path("timeout")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	String timeout(String sleepTime);

	/**
	 * 服务端异常
	 * 
	 * @throws Exception
	 */
	@PUT
	@Path("exception")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	void exception() throws Exception;
	
	/**
	 * 异构参数
	 */
	@PUT
	@Path("hello")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	Map<String, String> hello();
	
	/**
	 * Binds no request input and returns a User as JSON.
	 */
	@PUT
	@Path("objectNoParam")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	User objectNoParam();
	
	/**
	 * The User is deserialized from the JSON body of the PUT, and a User is returned.
	 */
	@PUT
	@Path("objectSimpleParam")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	User objectSimpleParam(User user);
	
	/**
	 * Binds nothing from the request and returns a string-valued map as a JSON object.
	 */
	@PUT
	@Path("mapNoParam")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	Map<String, String> mapNoParam();
	
	/**
	 * The JSON body becomes a map whose values are deserialized into User objects under their
	 * field names.
	 */
	@PUT
	@Path("mapSimpleParam")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	Map<String, User> mapSimpleParam(Map<String, User> map);
	
	/**
	 * Binds nothing from the request and returns a JSON array of strings.
	 */
	@PUT
	@Path("listNoParam")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	List<String> listNoParam();
	
	/**
	 * Expects a JSON array body and converts each element into one User.
	 */
	@PUT
	@Path("listSimpleParam")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	List<User> listSimpleParam(List<User> list);
	/**
	 * The name argument receives the raw PUT body as a string, because it has no parameter
	 * annotation.
	 */
	@PUT
	@Path("getApiParam3")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	public String getApiParam3(String name);
	
	
    
}
