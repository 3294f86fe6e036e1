/*
 * Stand-in for the remote signing-request service, for tests and tries on this machine only.
 * It serves the query and modify ports on localhost, checks each UsernameToken digest against the
 * one user and password it is started with, and keeps the requests in memory.
 */
package es.pelvovio.clientesws.pfirmav2CXFClient.stub;

import es.pelvovio.clientesws.pfirmav2CXFClient.client.modify.service.ModifyService;
import es.pelvovio.clientesws.pfirmav2CXFClient.exception.PfirmaException;
import es.pelvovio.clientesws.pfirmav2CXFClient.type.RequestByReference;

import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.jws.WebService;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.xml.ws.Holder;

import org.apache.cxf.jaxws.EndpointImpl;
import org.apache.cxf.ws.security.wss4j.WSS4JInInterceptor;
import org.apache.wss4j.common.ext.WSPasswordCallback;

public class StandInService {

    @WebService(endpointInterface = "es.pelvovio.clientesws.pfirmav2CXFClient.client.modify.service.ModifyService",
            targetNamespace = "urn:pelvovio:cice:pfirma:modify:v2.0",
            serviceName = "ModifyServiceService", portName = "ModifyServicePort")
    public static class Modify implements ModifyService {

        private final Map<String, RequestByReference> requests = new ConcurrentHashMap<>();
        private final Set<String> sent = ConcurrentHashMap.newKeySet();

        public void sendRequest(Holder<String> requestId) throws PfirmaException {
            if (!requests.containsKey(requestId.value) || !sent.add(requestId.value)) {
                throw new PfirmaException("Request " + requestId.value + " is unknown or already sent");
            }
        }

        public String createRequestByReference(RequestByReference request) {
            String id = UUID.randomUUID().toString();
            requests.put(id, request);
            return id;
        }

        public void deleteRequest(Holder<String> requestId) throws PfirmaException {
            if (requests.remove(requestId.value) == null) {
                throw new PfirmaException("Request " + requestId.value + " is unknown");
            }
        }
    }

    @WebService(targetNamespace = "urn:pelvovio:cice:pfirma:query:v2.0", name = "QueryService",
            serviceName = "QueryServiceService", portName = "QueryServicePort")
    public static class Query {
    }

    /** Publishes both ports on localhost and returns their WSDL URLs, modify first. */
    public static String[] start(int port, String user, String password) {
        CallbackHandler passwords = callbacks -> {
            for (Callback callback : callbacks) {
                WSPasswordCallback pc = (WSPasswordCallback) callback;
                if (user.equals(pc.getIdentifier())) {
                    pc.setPassword(password);
                }
            }
        };
        Map<String, Object> inProps = Map.of("action", "UsernameToken", "passwordCallbackRef", passwords);
        String[] urls = {"http://localhost:" + port + "/modify", "http://localhost:" + port + "/query"};
        Object[] implementors = {new Modify(), new Query()};
        for (int i = 0; i < urls.length; i++) {
            EndpointImpl endpoint = new EndpointImpl(implementors[i]);
            endpoint.getInInterceptors().add(new WSS4JInInterceptor(inProps));
            endpoint.publish(urls[i]);
            urls[i] += "?wsdl";
        }
        return urls;
    }

    /** Arguments: port, user, password. Runs until stopped. */
    public static void main(String[] args) {
        System.out.println(String.join("\n", start(Integer.parseInt(args[0]), args[1], args[2])));
    }
}
