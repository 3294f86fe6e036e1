/*
 * Endpoint interface of the query port, with no operations declared.
 */
package es.pelvovio.clientesws.pfirmav2CXFClient.client.query.service;

import javax.jws.WebService;

@WebService(targetNamespace = "urn:pelvovio:cice:pfirma:query:v2.0", name = "QueryService")
public interface QueryService {
}
