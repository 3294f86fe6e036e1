/*
 * Builds client proxies for the query and modify SOAP services from an endpoint URL string. Each
 * method parses the string into a URL, passes it to the generated service class and takes that
 * service's port proxy. The secured variants then reach the underlying CXF endpoint through
 * ClientProxy and add outgoing WS-Security interceptors that attach a UsernameToken with a
 * password digest. No state is kept between calls, so each call returns its own proxy with its own
 * interceptor chain.
 */
package es.pelvovio.clientesws.pfirmav2CXFClient;

import es.pelvovio.clientesws.pfirmav2CXFClient.client.modify.service.ModifyService;
import es.pelvovio.clientesws.pfirmav2CXFClient.client.modify.service.ModifyServiceService;
import es.pelvovio.clientesws.pfirmav2CXFClient.client.query.service.QueryService;
import es.pelvovio.clientesws.pfirmav2CXFClient.client.query.service.QueryServiceService;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.apache.cxf.binding.soap.saaj.SAAJOutInterceptor;
import org.apache.cxf.endpoint.Client;
import org.apache.cxf.endpoint.Endpoint;
import org.apache.cxf.frontend.ClientProxy;
import org.apache.cxf.ws.security.wss4j.WSS4JOutInterceptor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClientManager {
	
	private static final Logger log = LoggerFactory.getLogger(ClientManager.class);
	
	/**
	 * 
	 * @param urlQuery URL query
	 * @return QueryService Client
	 * @throws MalformedURLException URL wrong format
	 */
	public QueryService getQueryServiceClient(String urlQuery) throws MalformedURLException {
		log.info("getQueryServiceClient init");
		// new URL throws MalformedURLException for a string without a known protocol, so a bad
		// address fails here before any service object is built.
		URL queryServiceURL = new URL(urlQuery);
		QueryServiceService queryService = new QueryServiceService(queryServiceURL);
		QueryService client = queryService.getQueryServicePort();
		log.info("getQueryServiceClient end");
		return client;
	}
	
	/**
	 * 
	 * @param urlQuery URL query
	 * @param userkey
	 * @param passwordCallbackClass
	 * @return QueryService Client with security interceptor loaded
	 * @throws MalformedURLException
	 */
	@SuppressWarnings("rawtypes")
	public QueryService getQueryServiceClient(String urlQuery, String userkey, Class passwordCallbackClass) throws MalformedURLException {
		log.info("getQueryServiceClientWithSecurity init");
		URL queryServiceURL = new URL(urlQuery);
		QueryServiceService queryService = new QueryServiceService(queryServiceURL);
		QueryService client = queryService.getQueryServicePort();
		// ClientProxy exposes the CXF client behind the typed proxy; interceptors added to its
		// endpoint's outgoing chain apply to calls later made through this returned proxy.
		Client cxfClient = ClientProxy.getClient(client);
		Endpoint endpoint = cxfClient.getEndpoint();
		Map<String, Object> outProps = new HashMap<String, Object>();
		WSS4JOutInterceptor wssOut = new WSS4JOutInterceptor(outProps);
		endpoint.getOutInterceptors().add(wssOut);
		endpoint.getOutInterceptors().add(new SAAJOutInterceptor());
		// For WSS4J, user is the token username and UsernameToken adds a username token header.
		// PasswordDigest sends a hash of the password instead of plain text, and the password
		// comes from the callback class, passed by name. A null passwordCallbackClass throws
		// NullPointerException at getName().
		outProps.put("user", userkey);
		outProps.put("action", "UsernameToken");
		outProps.put("passwordType", "PasswordDigest");
		outProps.put("passwordCallbackClass", passwordCallbackClass.getName());
		log.info("getQueryServiceClientWithSecurity end");
		return client;
	}
	
	/**
	 * 
	 * @param urlModify URL modify
	 * @param userkey
	 * @param passwordCallbackClass
	 * @return ModifyService Client with security interceptor loaded
	 * @throws MalformedURLException
	 */
	@SuppressWarnings("rawtypes")
	public ModifyService getModifyServiceClient(String urlModify, String userkey, Class passwordCallbackClass) throws MalformedURLException {
		log.info("getModifyServiceClientWithSecurity init");
		URL modifyServiceURL = new URL(urlModify);
		ModifyServiceService modifyService = new ModifyServiceService(modifyServiceURL);
		ModifyService client = modifyService.getModifyServicePort();
		Client cxfClient = ClientProxy.getClient(client);
		Endpoint endpoint = cxfClient.getEndpoint();
		Map<String, Object> outProps = new HashMap<String, Object>();
		WSS4JOutInterceptor wssOut = new WSS4JOutInterceptor(outProps);
		endpoint.getOutInterceptors().add(wssOut);
		endpoint.getOutInterceptors().add(new SAAJOutInterceptor());
		// Same security settings as the secured query client, so both services authenticate with
		// the same user and callback.
		outProps.put("user", userkey);
		outProps.put("action", "UsernameToken");
		outProps.put("passwordType", "PasswordDigest");
		outProps.put("passwordCallbackClass", passwordCallbackClass.getName());
		log.info("getModifyServiceClientWithSecurity end");
		return client;
	}

}
