/*
 * Plain stand-in for the API gateway host and the services behind it. It is not the gateway: it
 * lets the project's code run on one machine. It routes requests by the route table (Routes) and
 * answers from reply templates (Template), forwards to the test client, or takes targets in turn.
 * Only two generic route limits exist: a time limit and a rate limit. Gateway policies (signature
 * checks, IP lists, caching, external auth, router rules, parameter mapping, path prefixes,
 * custom-domain rules beyond the host lookup, encryption, CORS, registry switching) are not
 * rebuilt.
 *
 *   HTTP entry (SDK traffic)   127.0.0.1:8088   -Dgateway.http.port
 *   RPC entry (JSON over HTTP, as the RPC consumer stand-in speaks it)   127.0.0.1:12200
 *                                               -Dgateway.rpc.port
 *   Dubbo entry (generic services)   20880      -Dgateway.dubbo.port
 * Usage: java -jar stub-gateway-exec.jar [route file]; without one it uses the built-in routes.txt.
 */
package standin.gateway;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.function.Function;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpServerCodec;
import io.netty.handler.codec.http.HttpUtil;
import io.netty.handler.codec.http.HttpVersion;
import io.netty.handler.codec.http.QueryStringDecoder;
import io.netty.handler.codec.http.cookie.Cookie;
import io.netty.handler.codec.http.cookie.ServerCookieDecoder;

public final class StandInGateway {

    private static final ExecutorService WORKERS = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "stand-in-gateway");
        thread.setDaemon(true);
        return thread;
    });

    private final Routes routes;

    private StandInGateway(Routes routes) {
        this.routes = routes;
    }

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? args[0] : null);
        System.out.println("stand-in gateway: HTTP " + port("gateway.http.port", 8088) + ", RPC "
                           + port("gateway.rpc.port", 12200) + ", Dubbo " + port("gateway.dubbo.port", 20880));
        Thread.currentThread().join();
    }

    /**
     * Starts the three entries on their ports, with the given route file or the built-in one.
     */
    public static void start(String routeFile) throws Exception {
        StandInGateway gateway = new StandInGateway(Routes.load(routeFile == null ? null : Paths.get(routeFile)));
        serve(port("gateway.http.port", 8088), gateway::http);
        serve(port("gateway.rpc.port", 12200), gateway::rpc);
        DubboEntry.export(gateway.routes, port("gateway.dubbo.port", 20880));
    }

    private static int port(String name, int fallback) {
        return Integer.getInteger(name, fallback);
    }

    private static void serve(int port, Function<FullHttpRequest, FullHttpResponse> entry) throws InterruptedException {
        EventLoopGroup group = new NioEventLoopGroup(1);
        new ServerBootstrap().group(group).channel(NioServerSocketChannel.class)
            .childHandler(new ChannelInitializer<SocketChannel>() {
                @Override
                protected void initChannel(SocketChannel channel) {
                    channel.pipeline().addLast(new HttpServerCodec(), new HttpObjectAggregator(16 * 1024 * 1024),
                        new SimpleChannelInboundHandler<FullHttpRequest>() {
                            @Override
                            protected void channelRead0(ChannelHandlerContext ctx, FullHttpRequest request) {
                                request.retain();
                                WORKERS.execute(() -> {
                                    boolean keepAlive = HttpUtil.isKeepAlive(request);
                                    FullHttpResponse response;
                                    try {
                                        response = entry.apply(request);
                                    } finally {
                                        request.release();
                                    }
                                    HttpUtil.setContentLength(response, response.content().readableBytes());
                                    HttpUtil.setKeepAlive(response, keepAlive);
                                    ctx.writeAndFlush(response).addListener(
                                        keepAlive ? ChannelFutureListener.CLOSE_ON_FAILURE : ChannelFutureListener.CLOSE);
                                });
                            }
                        });
                }
            })
            .bind(new InetSocketAddress("127.0.0.1", port)).sync();
    }

    /**
     * The HTTP entry: route by host, method and path; 404/3000 when no route matches.
     */
    private FullHttpResponse http(FullHttpRequest request) {
        QueryStringDecoder uri = new QueryStringDecoder(request.uri());
        String path = uri.path().replaceFirst("^/+", "");
        String host = request.headers().get("x-gateway-host", request.headers().get(HttpHeaderNames.HOST, ""));
        host = host.replaceFirst(":\\d+$", "");
        Routes.Route route = routes.find(host, request.method().name(), path);
        if (route == null) {
            return failure(HttpResponseStatus.NOT_FOUND, "3000", "RouterNotFound");
        }
        String body = request.content().toString(StandardCharsets.UTF_8);
        Map<String, List<String>> params = new HashMap<>(uri.parameters());
        String contentType = request.headers().get(HttpHeaderNames.CONTENT_TYPE, "");
        if (contentType.startsWith("application/x-www-form-urlencoded")) {
            params.putAll(new QueryStringDecoder(body, false).parameters());
        }
        Object json = contentType.contains("json") ? Template.value(body) : null;
        Map<String, String> cookies = new HashMap<>();
        for (Cookie cookie : ServerCookieDecoder.LAX.decode(request.headers().get(HttpHeaderNames.COOKIE, ""))) {
            cookies.put(cookie.name(), cookie.value());
        }
        Function<String, Object> lookup = name -> {
            String field = name.contains(".") ? name.substring(name.indexOf('.') + 1) : "";
            if (name.equals("now")) {
                return System.currentTimeMillis();
            } else if (name.equals("body")) {
                return body;
            } else if (name.startsWith("param.")) {
                List<String> values = params.get(field);
                return values != null ? values.get(0) : Template.walk(json, field);
            } else if (name.startsWith("json")) {
                return Template.walk(json, field);
            } else if (name.startsWith("header.")) {
                return request.headers().get(field);
            } else if (name.startsWith("cookie.")) {
                return cookies.get(field);
            }
            return null;
        };
        return limited(route, () -> {
            Routes.Target target = route.next();
            if (target.forward) {
                return forward(target.text, request, uri, body);
            }
            sleep(route, lookup);
            String reply = Template.render(target.text, lookup);
            Object value = Template.value(reply);
            return success(reply, value instanceof Map || value instanceof List
                ? "application/json;charset=UTF-8" : "text/plain;charset=UTF-8");
        });
    }

    /**
     * The RPC entry: {interfaceId, uniqueId, method, args} in, {"result": value} or {"error": text}
     * out.
     */
    private FullHttpResponse rpc(FullHttpRequest request) {
        JSONObject call = JSON.parseObject(request.content().toString(StandardCharsets.UTF_8));
        String service = call.getString("interfaceId");
        String uniqueId = call.getString("uniqueId");
        if (uniqueId != null && !uniqueId.isEmpty()) {
            service += "#" + uniqueId;
        }
        Routes.Route route = routes.find("rpc", service, call.getString("method"));
        if (route == null) {
            return rpcReply(HttpResponseStatus.NOT_FOUND, "error", "no route for " + service + "." + call.getString("method"));
        }
        Object result;
        try {
            result = answer(route, call.getJSONArray("args"));
        } catch (RuntimeException e) {
            return rpcReply(HttpResponseStatus.INTERNAL_SERVER_ERROR, "error", e.getMessage());
        }
        return rpcReply(HttpResponseStatus.OK, "result", result);
    }

    /**
     * Fills a reply template for an RPC or Dubbo call from its arguments, within the route's rate
     * limit (its time limit applies to the HTTP entry).
     */
    static Object answer(Routes.Route route, List<?> args) {
        Function<String, Object> lookup = name -> {
            if (name.equals("now")) {
                return System.currentTimeMillis();
            }
            String[] parts = name.split("\\.", 2);
            if (!parts[0].matches("arg\\d+")) {
                return null;
            }
            int index = Integer.parseInt(parts[0].substring(3));
            Object arg = index < args.size() ? args.get(index) : null;
            return parts.length == 1 ? arg : Template.walk(arg, parts[1]);
        };
        if (route.overRate()) {
            throw new IllegalStateException("1002 TooManyRequests");
        }
        Routes.Target target = route.next();
        sleep(route, lookup);
        return Template.value(Template.render(target.text, lookup));
    }

    private static FullHttpResponse limited(Routes.Route route, Callable<FullHttpResponse> work) {
        if (route.overRate()) {
            return failure(HttpResponseStatus.TOO_MANY_REQUESTS, "1002", "TooManyRequests");
        }
        Future<FullHttpResponse> answer = WORKERS.submit(work);
        try {
            return route.timeLimit > 0 ? answer.get(route.timeLimit, TimeUnit.MILLISECONDS) : answer.get();
        } catch (TimeoutException e) {
            answer.cancel(true);
            return failure(HttpResponseStatus.GATEWAY_TIMEOUT, "4001", "Gateway Timeout");
        } catch (InterruptedException | ExecutionException e) {
            return failure(HttpResponseStatus.BAD_GATEWAY, "4002", "Bad Gateway: " + e.getCause());
        }
    }

    private static void sleep(Routes.Route route, Function<String, Object> lookup) {
        Object millis = route.sleep == null ? null : lookup.apply(route.sleep);
        if (millis != null && String.valueOf(millis).matches("\\d+")) {
            try {
                Thread.sleep(Long.parseLong(String.valueOf(millis)));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static FullHttpResponse forward(String target, FullHttpRequest request, QueryStringDecoder uri,
                                            String body) throws IOException {
        String query = uri.rawQuery();
        HttpURLConnection conn = (HttpURLConnection) new URL(target + (query.isEmpty() ? "" : "?" + query))
            .openConnection();
        try {
            conn.setRequestMethod(request.method().name());
            String contentType = request.headers().get(HttpHeaderNames.CONTENT_TYPE);
            if (contentType != null) {
                conn.setRequestProperty("Content-Type", contentType);
            }
            if (!body.isEmpty()) {
                conn.setDoOutput(true);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = conn.getResponseCode();
            String reply = read(code >= 400 ? conn.getErrorStream() : conn.getInputStream());
            if (code >= 400) {
                return failure(HttpResponseStatus.BAD_GATEWAY, "4002", "Bad Gateway: " + code + " " + reply);
            }
            return success(reply, conn.getContentType() == null ? "text/plain;charset=UTF-8" : conn.getContentType());
        } finally {
            conn.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static FullHttpResponse success(String body, String contentType) {
        FullHttpResponse response = response(HttpResponseStatus.OK, body, contentType);
        response.headers().set("Result-Status", "1000").set("X-Sofagw-Status", "1000");
        return response;
    }

    private static FullHttpResponse failure(HttpResponseStatus status, String code, String message) {
        JSONObject body = new JSONObject(true);
        body.put("resultStatus", code);
        body.put("resultMsg", message);
        body.put("httpStatus", status.code());
        FullHttpResponse response = response(status, body.toJSONString(), "application/json;charset=UTF-8");
        response.headers().set("Result-Status", code).set("X-Sofagw-Status", code).set("Result-Msg", message);
        return response;
    }

    private static FullHttpResponse rpcReply(HttpResponseStatus status, String key, Object value) {
        JSONObject body = new JSONObject();
        body.put(key, value);
        return response(status, JSON.toJSONString(body), "application/json;charset=UTF-8");
    }

    private static FullHttpResponse response(HttpResponseStatus status, String body, String contentType) {
        FullHttpResponse response = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, status,
            Unpooled.copiedBuffer(body, StandardCharsets.UTF_8));
        response.headers().set(HttpHeaderNames.CONTENT_TYPE, contentType);
        return response;
    }
}
