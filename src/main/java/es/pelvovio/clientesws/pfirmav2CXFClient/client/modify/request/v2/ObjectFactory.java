package es.pelvovio.clientesws.pfirmav2CXFClient.client.modify.request.v2;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * JAXB registry of the modify request types.
 */
@XmlRegistry
public class ObjectFactory {
}
