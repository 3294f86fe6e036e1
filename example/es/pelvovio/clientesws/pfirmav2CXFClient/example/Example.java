/*
 * Command-line walk through ClientManager. It builds a query client without security and one with
 * the user key and PasswordCallback, then a secured modify client, and takes one new request
 * through create, send and delete, printing each step. Arguments are read by position: args[0] is
 * the modify WSDL, args[1] the query WSDL and args[2] the user key.
 */
package es.pelvovio.clientesws.pfirmav2CXFClient.example;

import es.pelvovio.clientesws.pfirmav2CXFClient.ClientManager;
import es.pelvovio.clientesws.pfirmav2CXFClient.client.modify.service.ModifyService;
import es.pelvovio.clientesws.pfirmav2CXFClient.type.RequestByReference;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.xml.ws.Holder;

import org.apache.wss4j.common.ext.WSPasswordCallback;

/**
 * Arguments: modify WSDL URL, query WSDL URL, user key; the password is the system property pfirma.password.
 */
public class Example {

    /**
     * Only the class is handed to ClientManager, and WSS4J creates the handler from its name, so
     * it has to stay public, static and with a no-argument constructor.
     */
    public static class PasswordCallback implements CallbackHandler {
        @Override
        public void handle(Callback[] callbacks) {
            // The property is read on every call, so its value at the time a message is secured
            // decides the password.
            for (Callback callback : callbacks) {
                ((WSPasswordCallback) callback).setPassword(System.getProperty("pfirma.password"));
            }
        }
    }

    public static void main(String[] args) throws Exception {
        ClientManager manager = new ClientManager();
        manager.getQueryServiceClient(args[1]);
        manager.getQueryServiceClient(args[1], args[2], PasswordCallback.class);
        System.out.println("query clients built");
        ModifyService modify = manager.getModifyServiceClient(args[0], args[2], PasswordCallback.class);
        String id = modify.createRequestByReference(new RequestByReference());
        System.out.println("created request " + id);
        // The id travels in a Holder because send and delete take it as an in/out parameter.
        modify.sendRequest(new Holder<>(id));
        System.out.println("sent request " + id);
        modify.deleteRequest(new Holder<>(id));
        System.out.println("deleted request " + id);
    }
}
