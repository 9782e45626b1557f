/*
 * Tests the identity token adapter. A static block builds the managed connection factory, a
 * connection manager whose Subject carries the signed-on user and a directory credential, and a
 * JNDI context that hands out the resulting connection factory for any name. One test checks the
 * generated token and its signature size; the other runs a single sign-on program call expected to
 * run as that user.
 */
package com.ibm.jca.idtoken;

import static org.junit.Assert.assertEquals;

import com.ibm.connector.as400.AS400ConnectionSpec;
import com.ibm.connector.as400.AS400InteractionSpec;
import com.ibm.connector.as400.Fakes;
import com.ibm.connector.as400.ProgramCallCommand;
import com.ibm.connector2.iseries.pgmcall.ProgramCallRecord;
import com.ibm.eim.token.IdentityToken;

import java.lang.reflect.Proxy;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.spi.InitialContextFactory;
import javax.resource.cci.Connection;
import javax.resource.spi.ConnectionManager;
import javax.resource.spi.security.PasswordCredential;
import javax.security.auth.Subject;
import javax.servlet.http.HttpSession;

import org.junit.Test;

public class IdentityTokenTest {

	/**
	 * Set once by the static block and returned by every JNDI lookup.
	 */
	static ConnectionFactoryImpl factory;

	/** JNDI of the test: every name is bound to the adapter's connection factory. */
	public static class Jndi implements InitialContextFactory {
		public Context getInitialContext(Hashtable env) {
			// Any lookup, whatever the name, returns the factory; all other Context methods return
			// null.
			return (Context) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { Context.class },
					(p, m, a) -> m.getName().equals("lookup") ? factory : null);
		}
	}

	static {
		ManagedConnectionFactoryImpl mcf = new ManagedConnectionFactoryImpl();
		mcf.setLdapHostName("localhost");
		mcf.setEimDomainName("OrderEntry");
		mcf.setSourceRegistryName("WebUsers");
		// The container's connection manager: the signed-on Web user is the Subject's principal,
		// the directory sign-on its password credential.
		ConnectionManager cm = (m, cri) -> {
			Subject subject = new Subject();
			subject.getPrincipals().add(() -> "oeuser");
			PasswordCredential credential = new PasswordCredential("cn=administrator", "eimadmin".toCharArray());
			// Tying the credential to this managed connection factory tells the adapter which
			// factory it belongs to.
			credential.setManagedConnectionFactory(m);
			subject.getPrivateCredentials().add(credential);
			return m.createManagedConnection(subject, cri).getConnection(subject, cri);
		};
		try {
			factory = (ConnectionFactoryImpl) mcf.createConnectionFactory(cm);
		} catch (javax.resource.ResourceException e) {
			throw new IllegalStateException(e);
		}
		// Installed when the class loads, so any new InitialContext, such as the lookup of
		// "eis/idtoken", uses Jndi.
		System.setProperty(Context.INITIAL_CONTEXT_FACTORY, Jndi.class.getName());
	}

	@Test
	public void connectionGeneratesTokenForTheUser() throws Exception {
		ConnectionSpecImpl spec = new ConnectionSpecImpl();
		spec.setSourceInstanceID(factory.generateInstanceID());
		spec.setSourceApplicationID("WebApp");
		Connection conn = factory.getConnection(spec);
		// The connection itself implements IdentityTokenFactory.
		IdentityToken token = ((IdentityTokenFactory) conn).generateIdentityToken();
		conn.close();
		// Verifying the token gives back the Subject's principal, "oeuser".
		assertEquals("oeuser", IdentityToken.verify(token.toBytes()));
		// by default the token is signed with a 2048-bit key: a 256-byte signature after the body
		byte[] bytes = token.toBytes();
		// The token starts with a 4-byte big-endian body length; total length minus 4 minus that
		// length leaves the signature, 256 bytes.
		assertEquals(256, bytes.length - 4 - java.nio.ByteBuffer.wrap(bytes).getInt());
	}

	@Test
	public void singleSignOnCallsProgramAsTheWebUser() {
		HttpSession session = Fakes.session("SSO", null);
		ProgramCallCommand cmd = new ProgramCallCommand(session, Fakes.request(session), null, this, "error");
		AS400ConnectionSpec spec = (AS400ConnectionSpec) cmd.getConnectionSpec();
		spec.setServer("localhost");
		// An empty logon id together with SSO on makes the host user come from the identity token.
		spec.setLogonID("");
		spec.setSso(true);
		spec.setSsoJNDI("eis/idtoken");
		spec.setSsoAppEid("WebApp");
		spec.setSsoHttpServletRequest(Fakes.request(session));
		spec.setProjectName("TestPcml");
		spec.setAS400LibList(new String[] { "WEBTEST" });
		((AS400InteractionSpec) cmd.getInteractionSpec()).setProgramName("echo");
		ProgramCallRecord record = new ProgramCallRecord();
		record.setValue("echo.text", "sso");
		cmd.setInput(record);
		cmd.setOutput(record);
		cmd.execute();
		assertEquals("SSO", ((String) record.getValue("echo.text")).trim());
		// The host user is the Web principal "oeuser" in upper case.
		assertEquals("OEUSER", cmd.getAS400Obj().getUserId());
	}
}
