/*
 * Declares POST endpoints under the rest path that test how a gateway forwards different request
 * shapes. The shapes are: no input, a plain string body, path, cookie and header values, and JSON
 * objects, including nested and polymorphic models. There are also form fields, maps and lists,
 * plus a slow call and a thrown error. Each full path is the class-level rest prefix joined to the
 * method path, so the Ship overload is served at rest/getShip. Routing follows path and HTTP
 * method rather than the Java name, which lets three jsonParam overloads coexist on the getPoint,
 * getShip and jsonParam paths.
 */
package com.alipay.gateway.facade.rest.nosign;

import com.alipay.gateway.facade.model.AuthRequest;
import com.alipay.gateway.facade.model.AuthResponse;
import com.alipay.gateway.facade.model.Point;
import com.alipay.gateway.facade.model.Ship;
import com.alipay.gateway.facade.model.Tourist;
import com.alipay.gateway.facade.model.User;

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
 * API 网关流程测试
 */
@Path("rest")
public interface ApiflowRestPostService {

	/**
	 * 单个参数复杂类型(嵌套)
	 * 
	 * @return
	 */
	@POST
	@Path("getTourist")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
    public Tourist getTourist(String  str);
	
	/**
	 * 单个参数复杂类型(字段) 
	 * 
	 * @return
	 */
	@POST
	@Path("getPoint")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
    public Point jsonParam(Point point);
	
	/**
	 * 多态
	 * @param ship
	 * @return
	 */
	@POST
	@Path("getShip")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
    public Ship jsonParam(Ship ship );

	/**
	 * 无参测试
	 * 
	 * @return
	 */
	@POST
	@Path("noParam")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	String noParam();

	/**
	 * 路径带post参数
	 * 
	 * @param str
	 * @return
	 */
	@POST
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
	@POST
	@Path("param/{uid}")
	String uidParam(@PathParam("uid") String uid);

	/**
	 * 多入参
	 * 
	 * @param param
	 * @param param1
	 * @param body
	 * @return
	 */
	@POST
	@Path("moreParam")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	String moreParam(@CookieParam("param") String param, @HeaderParam("param1") String param1, String body);

	/**
	 * header测试
	 * 
	 * @param request
	 * @return
	 */
	@POST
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
	@POST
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
	@POST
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
	@POST
	@Path("timeout")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	String timeout(String sleepTime);

	/**
	 * 服务端异常
	 * 
	 * @throws Exception
	 */
	@POST
	@Path("exception")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	void exception() throws Exception;

	
	
	/**
	 * 包装数据
	 * @param request
	 * @return
	 */
	@POST
	@Path("auth")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	AuthResponse auth(AuthRequest request);
	
	/**
	 * 异构参数
	 */
	@POST
	@Path("hello")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	Map<String, String> hello();
	
	/**
	 * Binds no request input and returns a User serialized as JSON, the object counterpart of
	 * noParam.
	 */
	@POST
	@Path("objectNoParam")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	User objectNoParam();
	
	/**
	 * The User argument carries no JAX-RS parameter annotation, so it is read from the JSON
	 * request entity, and a User is written back as JSON.
	 */
	@POST
	@Path("objectSimpleParam")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	User objectSimpleParam(User user);
	
	/**
	 * Binds nothing from the request and returns a map of strings, which is written as a flat JSON
	 * object.
	 */
	@POST
	@Path("mapNoParam")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	Map<String, String> mapNoParam();
	
	/**
	 * The whole JSON body binds to one map, and each value is deserialized into a User. For
	 * example {"a":{...},"b":{...}} yields two entries under keys a and b.
	 */
	@POST
	@Path("mapSimpleParam")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	Map<String, User> mapSimpleParam(Map<String, User> map);
	
	/**
	 * Binds nothing from the request and returns a JSON array of strings.
	 */
	@POST
	@Path("listNoParam")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	List<String> listNoParam();
	
	/**
	 * The request body must be a JSON array, and each element becomes one User in the list.
	 */
	@POST
	@Path("listSimpleParam")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	List<User> listSimpleParam(List<User> list);
	
	/**
	 * The name argument is unannotated, so it receives the raw request entity as a string rather
	 * than a query or form value.
	 */
	@POST
	@Path("getApiParam2")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	public String getApiParam2(String name);
		
	/**
	 * Binds name from the request entity, exactly like getApiParam2, but it is reached on its own
	 * path.
	 */
	@POST
	@Path("getApiParam3")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	public String getApiParam3(String name);
	
    
    /**
     * Unlike getApiParam3, this reads nothing from the body. Its only input is the request header
     * named param, and the value is null when that header is absent.
     */
    @POST
    @Path("getApiParam3Sign")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    public String getApiParam3Sign(@HeaderParam("param") String param);


	/**
	 * The Java name router does not match the path. Clients must call rest/weightRouter, because
	 * JAX-RS matches on the path, not the method name.
	 */
	@POST
	@Path("weightRouter")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	public String router();


}
