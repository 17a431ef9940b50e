/*
 * Declares POST endpoints under the rest path for testing gateway forwarding, with most inputs
 * sent in the request body. Unannotated String parameters, as in sampleParam, timeout and
 * getApiParam2/3, receive the raw entity text. moreParam takes param from the query string, param1
 * from a header and the body as its third argument. formParam consumes form-urlencoded data, so a
 * body of name=Tom&age=18 yields name "Tom" and age "18", both as strings. getApiParam3Sign reads
 * only the param header, and weightRouter is reached by its path rather than its Java name.
 */
package com.alipay.gateway.facade.rest.nosign;

import com.alipay.gateway.facade.model.AuthRequest;
import com.alipay.gateway.facade.model.AuthResponse;
import com.alipay.gateway.facade.model.User;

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
 * Method paths resolve under this rest prefix. For example, POST rest/param/abc calls uidParam
 * with uid "abc", and nothing is read from the body.
 */
@Path("rest")
public interface SofaRestPostService {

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
	String sampleParam(String str) throws InterruptedException;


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
	String moreParam(@QueryParam("param") String param, @HeaderParam("param1") String param1, String body);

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
	 * Binds no request input and returns a User as JSON.
	 */
	@POST
	@Path("objectNoParam")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	User objectNoParam();
	
	/**
	 * The User argument is unannotated, so it is deserialized from the JSON request body, and a
	 * User is returned.
	 */
	@POST
	@Path("objectSimpleParam")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	User objectSimpleParam(User user);
	
	/**
	 * Binds nothing from the request and returns a string-valued map as a JSON object.
	 */
	@POST
	@Path("mapNoParam")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	Map<String, String> mapNoParam();
	
	/**
	 * The JSON body becomes a map whose values are deserialized into User objects under their
	 * field names.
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
	 * Expects a JSON array body and converts each element into one User.
	 */
	@POST
	@Path("listSimpleParam")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	List<User> listSimpleParam(List<User> list);
	
	/**
	 * The name argument receives the whole request body as text, because it carries no parameter
	 * annotation.
	 */
	@POST
	@Path("getApiParam2")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	public String getApiParam2(String name);
    
	
	/**
	 * Binds name from the request body, just as getApiParam2 does, on its own path.
	 */
	@POST
	@Path("getApiParam3")
	@Produces(MediaType.APPLICATION_JSON)
	@Consumes(MediaType.APPLICATION_JSON)
	public String getApiParam3(String name);
	
    /**
     * Nothing is read from the body here. param is the value of the request header of that name,
     * and it is null when the header is missing.
     */
    @POST
    @Path("getApiParam3Sign")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    public String getApiParam3Sign(@HeaderParam("param") String param);

    /**
     * The Java name router differs from the weightRouter path. Callers address the path, which is
     * what JAX-RS matches.
     */
    @POST
    @Path("weightRouter")
    @Produces(MediaType.APPLICATION_JSON)
    @Consumes(MediaType.APPLICATION_JSON)
    public String router();

}
