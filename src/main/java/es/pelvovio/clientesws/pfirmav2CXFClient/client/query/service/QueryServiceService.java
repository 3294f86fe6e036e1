/*
 * JAX-WS entry point for the query port. It reads the WSDL at the given URL and returns a
 * QueryService proxy, so the QName parts must match that WSDL.
 */
package es.pelvovio.clientesws.pfirmav2CXFClient.client.query.service;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebServiceClient;

@WebServiceClient(name = "QueryServiceService", targetNamespace = "urn:pelvovio:cice:pfirma:query:v2.0")
public class QueryServiceService extends Service {

    private static final String NS = "urn:pelvovio:cice:pfirma:query:v2.0";

    public QueryServiceService(URL wsdlLocation) {
        super(wsdlLocation, new QName(NS, "QueryServiceService"));
    }

    public QueryService getQueryServicePort() {
        return super.getPort(new QName(NS, "QueryServicePort"), QueryService.class);
    }
}
