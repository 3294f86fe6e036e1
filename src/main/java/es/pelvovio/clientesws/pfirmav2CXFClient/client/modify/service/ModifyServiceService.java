/*
 * JAX-WS entry point for the modify port. It loads the WSDL from the given URL and hands out a
 * ModifyService proxy, so the service and port names used here must match the names in that WSDL.
 */
package es.pelvovio.clientesws.pfirmav2CXFClient.client.modify.service;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebServiceClient;

@WebServiceClient(name = "ModifyServiceService", targetNamespace = "urn:pelvovio:cice:pfirma:modify:v2.0")
public class ModifyServiceService extends Service {

    private static final String NS = "urn:pelvovio:cice:pfirma:modify:v2.0";

    public ModifyServiceService(URL wsdlLocation) {
        super(wsdlLocation, new QName(NS, "ModifyServiceService"));
    }

    public ModifyService getModifyServicePort() {
        // Each call asks JAX-WS for a port proxy, so callers set up each proxy they get on their
        // own.
        return super.getPort(new QName(NS, "ModifyServicePort"), ModifyService.class);
    }
}
