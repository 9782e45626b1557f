/*
 * Exercises CommunicationCommand over both connector paths, using dynamic proxies in place of the
 * connector objects. Each test writes the command's events and the names of the proxied methods
 * into one shared log, then compares the exact sequence. The tests cover reply selection through a
 * SelectorRecord, failures that are rethrown or handled by removing the exception property, the
 * JCA path through a connection factory configuration, a Navigator that forwards events after
 * serialization, and the main method.
 */
package com.ibm.ivj.eab.command;

import static org.junit.Assert.*;

import com.ibm.connector.Communication;
import com.ibm.connector.CommunicationException;
import com.ibm.connector.ConnectionSpec;
import com.ibm.record.IByteBuffer;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class CommunicationCommandTest {
	/**
	 * The event property that holds a failure; a listener that removes it marks the failure as
	 * handled.
	 */
	static final String EXCEPTION = "__ComIbmIvjEabCommand_Exception";

	/** A reply record chosen by its first byte. */
	static class Reply implements IByteBuffer {
		final byte tag;
		byte[] bytes;
		Reply(int tag) { this.tag = (byte) tag; }
		/**
		 * The reply matches when its tag equals the first byte; with the stub's reply {2, 42},
		 * Reply(2) matches and Reply(1) does not.
		 */
		public boolean checkBytes(byte[] b) { return b[0] == tag; }
		public byte[] getBytes() { return bytes; }
		public void setBytes(byte[] b) { bytes = b; }
	}

	final List<String> log = new ArrayList<>();

	/** Records the events; removes the exception when handle is set. */
	CommunicationCommand command(boolean handle) {
		CommunicationCommand c = new CommunicationCommand();
		c.addBeforeInternalExecutionListener(e -> log.add("before"));
		c.addAfterInternalExecutionListener(e -> log.add("after"));
		c.addExecutionSuccessfulListener(e -> log.add("success"));
		c.addExecutionUnsuccessfulListener(e -> {
			log.add("failure");
			if (handle)
				e.removePropertyNamed(EXCEPTION);
		});
		return c;
	}

	/** A proxy that logs its calls and answers with the given handler. */
	@SuppressWarnings("unchecked")
	<T> T stub(Class<T> type, java.util.function.BiFunction<String, Object[], Object> answer) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[] { type }, (p, m, a) -> {
			// Object methods are answered here without logging or calling the handler, so equals
			// and hashCode calls from listener tables never show up in the log.
			if (m.getDeclaringClass() == Object.class)
				return m.getName().equals("equals") ? p == a[0] : m.getName().equals("hashCode") ? System.identityHashCode(p) : "stub";
			log.add(m.getName());
			return answer.apply(m.getName(), a);
		});
	}

	/**
	 * Every method of the connection spec stub returns comm, so createCommunication yields it. Its
	 * execute writes {2, 42} into the third argument, the output buffer, or throws the given
	 * failure.
	 */
	CommunicationCommand ccfCommand(boolean handle, RuntimeException failure) {
		Communication comm = stub(Communication.class, (name, a) -> {
			if (name.equals("execute")) {
				if (failure != null)
					throw failure;
				((IByteBuffer) a[2]).setBytes(new byte[] { 2, 42 });
			}
			return null;
		});
		CommunicationCommand c = command(handle);
		c.setConnectionSpec(stub(ConnectionSpec.class, (name, a) -> comm));
		c.setInteractionSpec(stub(com.ibm.connector.InteractionSpec.class, (name, a) -> null));
		return c;
	}

	@Test
	public void ccfPathSelectsTheMatchingReply() {
		CommunicationCommand c = ccfCommand(false, null);
		Reply one = new Reply(1), two = new Reply(2);
		SelectorRecord selector = new SelectorRecord();
		selector.addSelectableRecord(one);
		selector.addSelectableRecord(two);
		// The selector announces the matching record as a property change, and this listener makes
		// that record the command's output, which is what getOutput returns below.
		selector.addPropertyChangeListener(e -> c.setOutput(e.getNewValue()));
		c.setOutput(selector);
		c.execute();
		assertSame(two, c.getOutput());
		assertArrayEquals(new byte[] { 2, 42 }, two.getBytes());
		assertNull(one.getBytes());
		// connect is logged before the before event, and disconnect before the after event.
		assertEquals(List.of("createCommunication", "connect", "before", "execute", "disconnect", "after", "success"), log);
	}

	@Test
	public void unmatchedReplyFailsWithInvalidOutput() {
		CommunicationCommand c = ccfCommand(false, null);
		SelectorRecord selector = new SelectorRecord();
		selector.addSelectableRecord(new Reply(7));
		c.setOutput(selector);
		InvalidOutputStateException e = assertThrows(InvalidOutputStateException.class, c::execute);
		// The invalid output carries the raw reply bytes as its first element.
		assertArrayEquals(new byte[] { 2, 42 }, (byte[]) e.getInvalidOutput().firstElement());
		assertEquals(List.of("createCommunication", "connect", "before", "execute", "disconnect", "after", "failure"), log);
	}

	@Test
	public void failureIsRethrownUnlessAListenerHandlesIt() {
		CommunicationException boom = new CommunicationException("down");
		// Without a handling listener, the very same exception instance reaches the caller.
		assertSame(boom, assertThrows(CommunicationException.class, ccfCommand(false, boom)::execute));
		log.clear();
		// With the handling listener, execute returns normally.
		ccfCommand(true, boom).execute();
		// the handled failure ends the execution: no second after event, no success
		assertEquals(List.of("after", "failure"), log.subList(log.indexOf("after"), log.size()));
	}

	@Test
	public void jcaPathRunsOneInteraction() {
		// Every interaction method answers TRUE, including execute.
		javax.resource.cci.Interaction interaction = stub(javax.resource.cci.Interaction.class, (name, a) -> Boolean.TRUE);
		javax.resource.cci.Connection connection = stub(javax.resource.cci.Connection.class, (name, a) -> name.equals("createInteraction") ? interaction : null);
		javax.resource.cci.ConnectionFactory factory = stub(javax.resource.cci.ConnectionFactory.class, (name, a) -> connection);
		ConnectionFactoryConfiguration config = new ConnectionFactoryConfiguration();
		config.setManagedConnectionFactory(stub(javax.resource.spi.ManagedConnectionFactory.class, (name, a) -> factory));
		CommunicationCommand c = command(false);
		List<String> changes = new ArrayList<>();
		c.addPropertyChangeListener(e -> changes.add(e.getPropertyName()));
		c.setConnectionFactoryConfiguration(config);
		c.setNewInteractionSpec(stub(javax.resource.cci.InteractionSpec.class, (name, a) -> null));
		// neither setter is relayed as a change of the old connection or interaction spec
		assertEquals(List.of(), changes);
		c.setInput(stub(javax.resource.cci.Record.class, (name, a) -> null));
		c.setOutput(stub(javax.resource.cci.Record.class, (name, a) -> null));
		// the caller's properties reach the listeners after the execution too
		c.addExecutionSuccessfulListener(e -> log.add("success " + e.getPropertyNamed("caller")));
		CommandEvent request = new CommandEvent(this);
		request.setPropertyNamed("caller", "data");
		c.execute(request);
		assertTrue(c.isCcf2Command());
		// The two close calls come from the interaction and connection stubs. The command's own
		// success listener logs first and the one added later logs second, and the later one sees
		// the caller's property.
		assertEquals(List.of("createConnectionFactory", "getConnection", "createInteraction", "before", "execute", "close", "close", "after", "success", "success data"), log);
	}

	@Test
	public void selectorRecordNamesAreKeptPerRecord() {
		SelectorRecord a = new SelectorRecord(), b = new SelectorRecord();
		a.setRecordName("A");
		assertEquals("A", a.getRecordName());
		// A record whose name was never set reports the default name, unaffected by the other
		// record's setRecordName.
		assertEquals("SelectorRecord", b.getRecordName());
	}

	/** Forwards the successful executions of a command to its own listeners. */
	static class Forwarder extends Navigator {
		public void returnExecutionSuccessful(CommandEvent e) { fireExecutionSuccessful(e); }
		public void returnExecutionUnsuccessful(CommandEvent e) { fireExecutionUnsuccessful(e); }
		public void checkInputState() {}
		protected void internalExecute() {}
	}

	@Test
	public void navigatorForwardsEventsAndSurvivesSerialization() throws Exception {
		java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
		// The navigator is serialized and read back before any listener is added, so the listeners
		// below attach to the deserialized copy.
		new java.io.ObjectOutputStream(bytes).writeObject(new Forwarder());
		Forwarder nav = (Forwarder) new java.io.ObjectInputStream(new java.io.ByteArrayInputStream(bytes.toByteArray())).readObject();
		nav.addPropertyChangeListener(e -> log.add(e.getPropertyName()));
		nav.addExecutionSuccessfulListener(e -> log.add("forwarded " + e.getSource().getClass().getSimpleName()));
		CommunicationCommand c = ccfCommand(false, null);
		c.addExecutionSuccessfulListener(nav::returnExecutionSuccessful);
		// A plain Reply with tag 2 matches the stub's reply without a selector.
		c.setOutput(new Reply(2));
		// Setting the input fires an "input" property change, which the first listener logs.
		nav.setInput("x");
		c.execute();
		assertTrue(log.contains("input"));
		assertTrue(log.contains("forwarded CommunicationCommand"));
	}

	@Test
	public void mainRuns() {
		java.io.PrintStream err = System.err;
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		System.setErr(new java.io.PrintStream(out));
		try {
			// main is run with no arguments, and the test expects it to write nothing to
			// System.err.
			CommunicationCommand.main(new String[0]);
		} finally {
			System.setErr(err);
		}
		assertEquals("", out.toString());
	}
}
