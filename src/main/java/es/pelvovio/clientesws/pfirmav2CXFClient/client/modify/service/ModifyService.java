/*
 * Declares the JAX-WS service interface for the modify SOAP service, from which CXF builds the
 * port proxy returned by ClientManager.getModifyServiceClient. createRequestByReference sends a
 * RequestByReference and returns the new request id. sendRequest and deleteRequest take that id in
 * a Holder marked INOUT, so the id goes out in the request and the holder's value is replaced by
 * the one in the response. Server faults reach the caller as PfirmaException. Each operation is
 * wrapped in request and response elements of the request namespace, while its parameters use an
 * empty namespace and so are unqualified.
 */
package es.pelvovio.clientesws.pfirmav2CXFClient.client.modify.service;

import es.pelvovio.clientesws.pfirmav2CXFClient.client.modify.request.v2.ObjectFactory;
import es.pelvovio.clientesws.pfirmav2CXFClient.exception.PfirmaException;
import es.pelvovio.clientesws.pfirmav2CXFClient.type.RequestByReference;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.Holder;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(targetNamespace = "urn:pelvovio:cice:pfirma:modify:v2.0", name = "ModifyService")
@XmlSeeAlso({ObjectFactory.class, es.pelvovio.clientesws.pfirmav2CXFClient.type.ObjectFactory.class})
public interface ModifyService {

    /**
     *
     * @param requestId
     * @throws PfirmaException
     */
    @RequestWrapper(localName = "sendRequest", targetNamespace = "urn:pelvovio:cice:pfirma:modify:request:v2.0",
            className = "pelvovio.cice.pfirma.modify.request.v2.SendRequest")
    @ResponseWrapper(localName = "sendRequestResponse", targetNamespace = "urn:pelvovio:cice:pfirma:modify:request:v2.0",
            className = "pelvovio.cice.pfirma.modify.request.v2.SendRequestResponse")
    @WebMethod
    public void sendRequest(
            @WebParam(name = "requestId", targetNamespace = "", mode = WebParam.Mode.INOUT)
            Holder<String> requestId)
            throws PfirmaException;

    /**
     *
     * @param request the request
     * @return the request id
     * @throws PfirmaException
     */
    @RequestWrapper(localName = "createRequestByReference", targetNamespace = "urn:pelvovio:cice:pfirma:modify:request:v2.0",
            className = "pelvovio.cice.pfirma.modify.request.v2.CreateRequestByReference")
    @ResponseWrapper(localName = "createRequestByReferenceResponse", targetNamespace = "urn:pelvovio:cice:pfirma:modify:request:v2.0",
            className = "pelvovio.cice.pfirma.modify.request.v2.CreateRequestByReferenceResponse")
    @WebMethod
    @WebResult(name = "requestId", targetNamespace = "")
    public String createRequestByReference(
            @WebParam(name = "request", targetNamespace = "")
            RequestByReference request)
            throws PfirmaException;

    /**
     *
     * @param requestId
     * @throws PfirmaException
     */
    @RequestWrapper(localName = "deleteRequest", targetNamespace = "urn:pelvovio:cice:pfirma:modify:request:v2.0",
            className = "pelvovio.cice.pfirma.modify.request.v2.DeleteRequest")
    @ResponseWrapper(localName = "deleteRequestResponse", targetNamespace = "urn:pelvovio:cice:pfirma:modify:request:v2.0",
            className = "pelvovio.cice.pfirma.modify.request.v2.DeleteRequestResponse")
    @WebMethod
    public void deleteRequest(
            @WebParam(name = "requestId", targetNamespace = "", mode = WebParam.Mode.INOUT)
            Holder<String> requestId)
            throws PfirmaException;

}
