package es.pelvovio.clientesws.pfirmav2CXFClient.type;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * JAXB registry of the service types.
 */
@XmlRegistry
public class ObjectFactory {
}
