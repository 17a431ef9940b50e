/*
 * Part of the plain stand-in for the API gateway host (not the gateway): the Dubbo entry. It
 * exports the four com.alipay.gateway.facade.dubbo interfaces as generic services, without their
 * classes, and answers each call from the route "dubbo <interface> <method>".
 */
package standin.gateway;

import com.alibaba.dubbo.config.ApplicationConfig;
import com.alibaba.dubbo.config.ProtocolConfig;
import com.alibaba.dubbo.config.RegistryConfig;
import com.alibaba.dubbo.config.ServiceConfig;
import com.alibaba.dubbo.rpc.service.GenericException;
import com.alibaba.dubbo.rpc.service.GenericService;

import java.util.Arrays;
import java.util.Collections;

final class DubboEntry {

    static final String[] INTERFACES = {
        "com.alipay.gateway.facade.dubbo.GatewayDubbo2HttpService",
        "com.alipay.gateway.facade.dubbo.GatewayDubbo2RpcService",
        "com.alipay.gateway.facade.dubbo.GatewayDubbox2HttpService",
        "com.alipay.gateway.facade.dubbo.GatewayDubbox2RpcService",
    };

    private DubboEntry() {
    }

    static void export(Routes routes, int port) {
        ApplicationConfig application = new ApplicationConfig("stand-in-gateway");
        application.setQosEnable(false);
        ProtocolConfig protocol = new ProtocolConfig("dubbo", port);
        for (String name : INTERFACES) {
            ServiceConfig<GenericService> service = new ServiceConfig<>();
            service.setApplication(application);
            service.setRegistry(new RegistryConfig(RegistryConfig.NO_AVAILABLE));
            service.setProtocol(protocol);
            service.setInterface(name);
            service.setGeneric("true");
            service.setRef((method, types, args) -> {
                // The lookup goes by method name alone and never reads the parameter types in
                // `types`, so overloads of one method share one route, whereas a real Dubbo
                // service tells overloads apart by their signatures.
                Routes.Route route = routes.find("dubbo", name, method);
                if (route == null) {
                    throw new GenericException(new IllegalStateException("no route for " + name + "." + method));
                }
                return StandInGateway.answer(route, args == null ? Collections.emptyList() : Arrays.asList(args));
            });
            service.export();
        }
    }
}
