/*
 * Tests ClientManager against the local StandInService, which is started once for the class on a
 * free port with user alice and password secret. They check the out interceptors of query clients
 * with and without security, the create, send and delete cycle of a modify client, that a wrong
 * password and malformed URLs are refused, and a JAXB round trip of HistoricListList. The URLs are
 * static and shared by all tests. The pfirma.password system property is process-wide state, so
 * tests that set it must not run at the same time.
 */
package es.pelvovio.clientesws.pfirmav2CXFClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import es.pelvovio.clientesws.pfirmav2CXFClient.client.modify.service.ModifyService;
import es.pelvovio.clientesws.pfirmav2CXFClient.example.Example.PasswordCallback;
import es.pelvovio.clientesws.pfirmav2CXFClient.exception.PfirmaException;
import es.pelvovio.clientesws.pfirmav2CXFClient.stub.StandInService;
import es.pelvovio.clientesws.pfirmav2CXFClient.type.HistoricListList;
import es.pelvovio.clientesws.pfirmav2CXFClient.type.HistoricObjectResponse;
import es.pelvovio.clientesws.pfirmav2CXFClient.type.RequestByReference;

import java.io.StringReader;
import java.io.StringWriter;
import java.net.MalformedURLException;
import java.net.ServerSocket;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXB;
import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;
import javax.xml.transform.stream.StreamSource;
import javax.xml.ws.Holder;
import javax.xml.ws.WebServiceException;

import org.apache.cxf.binding.soap.saaj.SAAJOutInterceptor;
import org.apache.cxf.frontend.ClientProxy;
import org.apache.cxf.interceptor.Interceptor;
import org.apache.cxf.ws.security.wss4j.WSS4JOutInterceptor;
import org.junit.BeforeClass;
import org.junit.Test;

public class ClientManagerTest {

    private static String[] urls;
    private final ClientManager manager = new ClientManager();

    @BeforeClass
    public static void startService() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // start returns the WSDL URLs with modify first, so urls[0] is modify and urls[1] is
        // query.
        urls = StandInService.start(port, "alice", "secret");
    }

    /**
     * PasswordCallback reads this property each time a message is secured, so the value set here
     * is the one sent on the calls that follow.
     */
    private ModifyService modify(String password) throws Exception {
        System.setProperty("pfirma.password", password);
        return manager.getModifyServiceClient(urls[0], "alice", PasswordCallback.class);
    }

    @Test
    public void queryClientsCarrySecurityOnlyWhenAsked() throws Exception {
        List<Interceptor<?>> plain = ClientProxy.getClient(manager.getQueryServiceClient(urls[1]))
                .getEndpoint().getOutInterceptors();
        // A client built without a user must have neither the WSS4J nor the SAAJ out interceptor.
        assertTrue(plain.stream().noneMatch(i -> i instanceof WSS4JOutInterceptor || i instanceof SAAJOutInterceptor));
        List<Interceptor<?>> secured = ClientProxy.getClient(manager.getQueryServiceClient(urls[1], "alice", PasswordCallback.class))
                .getEndpoint().getOutInterceptors();
        // The last two out interceptors must be WSS4J and then SAAJ, in that order.
        assertTrue(secured.get(secured.size() - 1) instanceof SAAJOutInterceptor);
        assertEquals(Map.of("user", "alice", "action", "UsernameToken", "passwordType", "PasswordDigest",
                "passwordCallbackClass", PasswordCallback.class.getName()),
                ((WSS4JOutInterceptor) secured.get(secured.size() - 2)).getProperties());
    }

    @Test
    public void modifyClientCreatesSendsAndDeletesRequests() throws Exception {
        ModifyService modify = modify("secret");
        String id = modify.createRequestByReference(new RequestByReference());
        String other = modify.createRequestByReference(new RequestByReference());
        // Each create has to give a fresh id.
        assertNotEquals(id, other);
        Holder<String> held = new Holder<>(id);
        modify.sendRequest(held);
        // Sending must leave the id in the holder unchanged.
        assertEquals(id, held.value);
        // A second send of the same id must fail with a PfirmaException whose message names the
        // id.
        assertTrue(assertThrows(PfirmaException.class, () -> modify.sendRequest(held)).getMessage().contains(id));
        modify.deleteRequest(held);
        // Deleting one request must not affect another, which can still be sent.
        modify.sendRequest(new Holder<>(other));
        // Deleting an id a second time must fail with a message that names it.
        assertTrue(assertThrows(PfirmaException.class, () -> modify.deleteRequest(held)).getMessage().contains(id));
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        ModifyService modify = modify("wrong");
        // A bad password is refused on the security check and surfaces as a WebServiceException,
        // not as a PfirmaException.
        assertThrows(WebServiceException.class, () -> modify.createRequestByReference(new RequestByReference()));
    }

    @Test
    public void malformedUrlIsRefused() {
        assertThrows(MalformedURLException.class, () -> manager.getQueryServiceClient("no url"));
        // URL parsing has to fail before the null callback class is used, or a different exception
        // would reach this check.
        assertThrows(MalformedURLException.class, () -> manager.getQueryServiceClient("no url", "alice", null));
        assertThrows(MalformedURLException.class, () -> manager.getModifyServiceClient("no url", "alice", null));
    }

    @Test
    public void historicListListRoundTrip() {
        HistoricListList list = new HistoricListList();
        list.getHistoricObjectResponseList().add(new HistoricObjectResponse());
        list.getHistoricObjectResponseList().add(new HistoricObjectResponse());
        StringWriter xml = new StringWriter();
        JAXB.marshal(new JAXBElement<>(new QName("list"), HistoricListList.class, list), xml);
        // Two empty list entries must marshal as two empty elements named after the list property.
        // The check depends on the exact indentation and line breaks the marshaller writes.
        assertTrue(xml.toString().contains("<list>\n    <historicObjectResponseList/>\n    <historicObjectResponseList/>\n</list>"));
        // Reading the text back must give the two entries again.
        assertEquals(2, JAXB.unmarshal(new StreamSource(new StringReader(xml.toString())), HistoricListList.class)
                .getHistoricObjectResponseList().size());
    }
}
